/*
 * Gives an activity a view binding created on first read. It calls the binding class's static bind
 * or inflate through reflection and caches the result in the delegate, so later reads skip both
 * the lookup and the reflection.
 */
package com.belriro.attendancemanager.common.extensions.view_binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Delegate for an activity's view binding, made on first use and kept: it binds the content view
 * when the activity has set one, otherwise it inflates the layout and sets it as the content view.
 * First use must come in or after onCreate.
 */
class ActivityViewBindingProperty<T : ViewBinding>(
    private val activity: Activity,
    private val bindingClass: Class<T>
) : ReadOnlyProperty<Any, T> {

    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Once cached, the same binding is returned even if the activity later replaces its
        // content view.
        binding?.let { return it }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val newBinding = if (content != null && content.childCount > 0) {
            // The first child of android.R.id.content is the root view that setContentView added.
            // The binding class must declare a static bind(View).
            bindingClass.getMethod("bind", View::class.java).invoke(null, content.getChildAt(0)) as T
        } else {
            val inflated = bindingClass.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, activity.layoutInflater) as T
            // Setting the inflated root as content makes findViewById and any later bind see the
            // same views the binding holds.
            activity.setContentView(inflated.root)
            inflated
        }
        binding = newBinding
        return newBinding
    }
}
