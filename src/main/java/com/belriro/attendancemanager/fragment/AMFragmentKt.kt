/*
 * Adds the disposable to the given composite, skipping a null one, and returns it so calls can
 * chain.
 */
@file:JvmName("AMFragmentKt")

package com.belriro.attendancemanager.fragment

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun Disposable.addToComposite(compositeDisposable: CompositeDisposable?): Disposable {
    compositeDisposable?.add(this)
    return this
}
