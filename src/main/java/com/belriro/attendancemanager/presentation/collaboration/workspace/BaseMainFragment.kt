package com.belriro.attendancemanager.presentation.collaboration.workspace

import com.belriro.attendancemanager.presentation.fragment.AMFragment

/**
 * Base of the collaboration screens opened from the More tab; it carries AMFragment's title and
 * navigation listener.
 */
open class BaseMainFragment : AMFragment()
