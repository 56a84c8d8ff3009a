/*
 * Provides a base fragment that forwards navigation requests to a listener, shows simple info
 * alerts and keeps a CompositeDisposable alive from onStart to onStop. The addToComposite
 * extension lets Rx subscriptions register with that composite so they are disposed when the
 * fragment stops.
 */
package com.belriro.attendancemanager.presentation.fragment

import android.app.AlertDialog

import androidx.fragment.app.Fragment

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.interfaces.IFragmentNavigationListener

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Fragment base class
 */
open class AMFragment : Fragment() {

    @JvmField
    var title: String? = null
    @JvmField
    var menuId = -1
    open var navigationListener: IFragmentNavigationListener? = null
    var onStartComposite: CompositeDisposable? = null

    /**
     * @param fragment Fragment to be shown
     */
    fun onLoadNextFragment(fragment: AMFragment) {
        // Does nothing when no navigation listener is set.
        navigationListener?.onLoadNextFragment(fragment)
    }

    fun displayFullInfo(info: String) {
        val builderPaymentSm = AlertDialog.Builder(context)
        // The only button just closes the alert.
        builderPaymentSm.setPositiveButton(R.string.dialog_ok) { dialog, which -> dialog.dismiss() }
        builderPaymentSm.setMessage(info)
        builderPaymentSm.show()
    }

    override fun onStart() {
        super.onStart()
        // A new composite is created on each start because a disposed CompositeDisposable disposes
        // anything added to it later.
        onStartComposite = CompositeDisposable()
    }

    override fun onStop() {
        super.onStop()
        // Disposing ends every subscription added since onStart. The disposed instance stays in
        // the field until the next onStart, so subscriptions added in between are disposed at
        // once.
        if (onStartComposite != null && !onStartComposite!!.isDisposed) {
            onStartComposite!!.dispose()
        }
    }
}

/**
 * Adds this disposable to the given composite, if there is one.
 */
fun Disposable.addToComposite(compositeDisposable: CompositeDisposable?): Disposable {
    // With a null composite the subscription is not tracked; this is returned either way so calls
    // can be chained.
    compositeDisposable?.add(this)
    return this
}
