/*
 * Declares the binding for the add-workspace layout and exposes its two edit texts as final fields
 * set once through the protected constructor. Static inflate and bind methods create or attach a
 * binding for that one layout. The overloads without a component argument forward to the
 * deprecated ones and pass DataBindingUtil's default component.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

public abstract class FragmentAddWorkspaceBinding extends ViewDataBinding {
    @NonNull
    public final EditText workspaceFullName;
    @NonNull
    public final EditText workspaceName;
    /**
     * The views arrive already located; the local field count goes straight to the base class.
     */
    protected FragmentAddWorkspaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText workspaceFullName, EditText workspaceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.workspaceFullName = workspaceFullName;
        this.workspaceName = workspaceName;
    }
    /**
     * Same as the four-argument form with the default component; root and attachToRoot are passed
     * through unchanged.
     */
    @NonNull
    public static FragmentAddWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentAddWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddWorkspaceBinding>inflateInternal(inflater, R.layout.fragment_add_workspace, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the caller must place the returned
     * root view itself.
     */
    @NonNull
    public static FragmentAddWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentAddWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentAddWorkspaceBinding>inflateInternal(inflater, R.layout.fragment_add_workspace, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from this layout.
     */
    @NonNull
    public static FragmentAddWorkspaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentAddWorkspaceBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the base lookup keyed by the fragment_add_workspace layout id and casts the result
        // to this type.
        return (FragmentAddWorkspaceBinding)bind(component, view, R.layout.fragment_add_workspace);
    }
}
