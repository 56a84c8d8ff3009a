/*
 * Wraps the selection dialog row layout, whose root is a single CheckedTextView with no children
 * to look up. inflate loads the layout and calls bind, which only checks for null and casts.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belriro.attendancemanager.R;

/**
 * The root is the whole layout, so getRoot is the only accessor.
 */
public final class SelectionDialogCustomRowBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private SelectionDialogCustomRowBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionDialogCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionDialogCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that bind receives the CheckedTextView and not the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.selection_dialog_custom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionDialogCustomRowBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a CheckedTextView.
    return new SelectionDialogCustomRowBinding((CheckedTextView) rootView);
  }
}
