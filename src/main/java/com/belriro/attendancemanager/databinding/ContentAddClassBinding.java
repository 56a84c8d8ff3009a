/*
 * Wraps the content_add_class layout, whose root FrameLayout is itself the add-class container.
 * inflate builds the tree and passes it to bind. bind needs no child lookup, so the only checks
 * are for null and for the root's type.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belriro.attendancemanager.R;

public final class ContentAddClassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addClassContainer;

  private ContentAddClassBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addClassContainer) {
    this.rootView = rootView;
    this.addClassContainer = addClassContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_add_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddClassBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made, because the root itself is exposed as the container. addClassContainer
    // and getRoot() therefore return the same object.
    FrameLayout addClassContainer = (FrameLayout) rootView;

    // Both casts throw ClassCastException if the root is not a FrameLayout.
    return new ContentAddClassBinding((FrameLayout) rootView, addClassContainer);
  }
}
