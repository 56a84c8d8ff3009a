/*
 * Data-binding adapters: visibilityCondition shows a view only for true and hides it as GONE for
 * false or null, and errorText sets a TextInputLayout's error message.
 */
package com.belriro.attendancemanager.Util

import android.view.View

import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputLayout

@BindingAdapter("visibilityCondition")
fun setVisibilityCondition(view: View?, condition: Boolean?) {
    if (condition == true) {
        view?.visibility = View.VISIBLE
    } else {
        view?.visibility = View.GONE
    }
}

@BindingAdapter("errorText")
fun setErrorMessage(view: TextInputLayout, errorMessage: String?) {
    view.error = errorMessage
}
