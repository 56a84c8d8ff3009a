/*
 * Abstract holder for the members layout. It has typed references to the add-member view and the
 * RecyclerView of members, plus a bindable MembersViewModel field named mMViewModel. Subclasses
 * receive the views through the protected constructor and implement setMViewModel; getMViewModel
 * only returns the stored field. The static helpers end in ViewDataBinding's inflateInternal or
 * bind with the fragment_members layout id, using the default component when none is given.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.presentation.collaboration.members.MembersViewModel;

/**
 * Data-binding base for fragment_members; the variable mViewModel (BR 5) shows the add-member
 * button through its createVisibility.
 */
public abstract class FragmentMembersBinding extends ViewDataBinding {
  @NonNull
  public final View addMember;

  @NonNull
  public final RecyclerView membersList;

  /**
   * Holds the model stored by the subclass's setMViewModel; it stays null until then and is read
   * by getMViewModel.
   */
  @Bindable
  protected MembersViewModel mMViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the two views are stored as
   * passed.
   */
  protected FragmentMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addMember, RecyclerView membersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMember = addMember;
    this.membersList = membersList;
  }

  /**
   * The concrete class stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setMViewModel(@Nullable MembersViewModel mViewModel);

  @Nullable
  public MembersViewModel getMViewModel() {
    return mMViewModel;
  }

  @NonNull
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMembersBinding>inflateInternal(inflater, R.layout.fragment_members, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached.
    return ViewDataBinding.<FragmentMembersBinding>inflateInternal(inflater, R.layout.fragment_members, null, false, component);
  }

  public static FragmentMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMembersBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view; the view must come from fragment_members.
    return (FragmentMembersBinding)bind(component, view, R.layout.fragment_members);
  }
}
