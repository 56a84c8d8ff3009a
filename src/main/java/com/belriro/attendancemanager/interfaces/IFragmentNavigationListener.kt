/*
 * Single-callback contract that hands implementers a nullable AMFragment.
 */
package com.belriro.attendancemanager.interfaces

import com.belriro.attendancemanager.presentation.fragment.AMFragment

interface IFragmentNavigationListener {
    fun onLoadNextFragment(nextFragment: AMFragment?)
}
