/*
 * Data-binding base for the pointer layout, exposing a CardView content container, an arrow
 * ImageView and the FrameLayout root as public fields. Each static inflate and bind overload
 * funnels into ViewDataBinding helpers with the pointer layout id. The overloads without a
 * component argument supply the default component from DataBindingUtil, and the deprecated
 * overloads take the component explicitly. The concrete object returned comes from the
 * data-binding machinery, not from a constructor in this class.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

/**
 * Abstract; PointerLayoutBindingImpl supplies the dirty-flag and rebind behaviour.
 */
public abstract class PointerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView contentContainer;

  @NonNull
  public final ImageView pointerArrow;

  @NonNull
  public final FrameLayout pointerScreenBackground;

  /**
   * Subclasses pass the binding component, the root view and the count of observable local fields
   * on to ViewDataBinding, then the three mapped views.
   */
  protected PointerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView contentContainer, ImageView pointerArrow, FrameLayout pointerScreenBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.pointerArrow = pointerArrow;
    this.pointerScreenBackground = pointerScreenBackground;
  }

  @NonNull
  public static PointerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the pointer layout into root, attaching it when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<PointerLayoutBinding>inflateInternal(inflater, R.layout.pointer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PointerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching, so the returned binding's root
    // is detached.
    return ViewDataBinding.<PointerLayoutBinding>inflateInternal(inflater, R.layout.pointer_layout, null, false, component);
  }

  public static PointerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view using the pointer layout id. The cast assumes the view was
    // inflated from that layout.
    return (PointerLayoutBinding)bind(component, view, R.layout.pointer_layout);
  }
}
