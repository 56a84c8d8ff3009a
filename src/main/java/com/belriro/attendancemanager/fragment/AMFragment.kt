/*
 * Base fragment that gives subclasses three things: an optional navigation listener for requests
 * to open the next fragment, a simple OK dialog for long text, and an RxJava composite. That
 * composite lives from onStart to onStop.
 */
package com.belriro.attendancemanager.fragment

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.interfaces.IFragmentNavigationListener
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class AMFragment : Fragment() {

    private var navigationListener: IFragmentNavigationListener? = null

    fun getNavigationListener(): IFragmentNavigationListener? {
        return navigationListener
    }

    open fun setNavigationListener(listener: IFragmentNavigationListener?) {
        navigationListener = listener
    }

    @JvmField
    var title: String? = null
    @JvmField
    var menuId = -1

    /**
     * Does nothing when no listener has been set.
     */
    fun onLoadNextFragment(fragment: AMFragment) {
        navigationListener?.onLoadNextFragment(fragment)
    }

    fun displayFullInfo(info: String) {
        val builder = AlertDialog.Builder(context)
        builder.setPositiveButton(R.string.dialog_ok) { dialog, which -> dialog.dismiss() }
        builder.setMessage(info)
        builder.show()
    }

    /**
     * Null before the first onStart, so subscriptions added through addToComposite before then are
     * not tracked.
     */
    var onStartComposite: CompositeDisposable? = null

    override fun onStart() {
        super.onStart()
        // A new composite is made on every start, because one disposed in onStop would immediately
        // dispose anything added to it later.
        onStartComposite = CompositeDisposable()
    }

    override fun onStop() {
        super.onStop()
        if (onStartComposite != null && !onStartComposite!!.isDisposed) {
            onStartComposite!!.dispose()
        }
    }

}
