/*
 * Gives view models the Observable contract that data binding expects. Bindings add a callback to
 * the PropertyChangeRegistry when the model is set as a variable and remove it when unbound.
 * Properties are not tracked one by one: notifyChange is the only notification, and it is always
 * for all of them.
 */
package com.belriro.attendancemanager.common.viewmodels

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import com.belriro.attendancemanager.BR

/**
 * A ViewModel that data bindings can observe: notifyChange refreshes every bound property.
 */
open class BaseViewModel : ViewModel(), Observable {

    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /**
     * Field id 0 is BR._all, which tells observers that every property changed.
     */
    fun notifyChange() {
        // Callbacks run synchronously inside this call, and each binding then schedules its own
        // rebind.
        callbacks.notifyCallbacks(this, BR._all, null)
    }
}
