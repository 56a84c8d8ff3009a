/*
 * Wraps the content_add_student layout, exposing only its root view, with no child fields. inflate
 * creates the tree and passes it to bind, which checks only that the root is not null.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belriro.attendancemanager.R;

public final class ContentAddStudentBinding implements ViewBinding {
  /**
   * The type is a plain View, so bind accepts any root without a cast.
   */
  @NonNull
  private final View rootView;

  private ContentAddStudentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; the optional addView attaches the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_add_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddStudentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentAddStudentBinding(rootView);
  }
}
