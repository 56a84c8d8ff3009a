/*
 * Wraps the help_add_class_layout view tree, whose only referenced view is its LinearLayout root.
 * inflate creates the tree detached, adds it to the parent when asked, and hands it to bind, which
 * null-checks and casts the root. There are no child lookups, so binding cannot fail on a missing
 * view.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belriro.attendancemanager.R;

public final class HelpAddClassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HelpAddClassLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpAddClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpAddClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_add_class_layout, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpAddClassLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave rootView null, so this check fails early with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HelpAddClassLayoutBinding((LinearLayout) rootView);
  }
}
