/*
 * Declares typed references to the notes text view and RecyclerView of the fragment_event_notes
 * layout on top of the data binding base class. A concrete subclass does the actual binding work.
 * Each inflate or bind overload without a component argument fills in DataBindingUtil's default
 * component. It then forwards to the deprecated overload that takes one, which hands this layout's
 * ID to the base class.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;

public abstract class FragmentEventNotesBinding extends ViewDataBinding {
  @NonNull
  public final TextView eventNotesNoNotes;

  @NonNull
  public final RecyclerView eventNotesRecyclerView;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The two view
   * arguments are stored as the public fields.
   */
  protected FragmentEventNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eventNotesNoNotes, RecyclerView eventNotesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventNotesNoNotes = eventNotesNoNotes;
    this.eventNotesRecyclerView = eventNotesRecyclerView;
  }

  @NonNull
  public static FragmentEventNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects which concrete binding class the data binding library creates for the
    // inflated view.
    return ViewDataBinding.<FragmentEventNotesBinding>inflateInternal(inflater, R.layout.fragment_event_notes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<FragmentEventNotesBinding>inflateInternal(inflater, R.layout.fragment_event_notes, null, false, component);
  }

  @NonNull
  public static FragmentEventNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that the base class produces for this layout ID being a
    // FragmentEventNotesBinding.
    return (FragmentEventNotesBinding)bind(component, view, R.layout.fragment_event_notes);
  }
}
