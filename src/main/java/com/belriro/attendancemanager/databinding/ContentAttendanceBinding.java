/*
 * Wraps the content_attendance layout, whose root FrameLayout doubles as the attendance container.
 * inflate creates the tree and then calls bind. bind skips any child search, rejects a null root,
 * and stores the same FrameLayout as both root and container.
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

public final class ContentAttendanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout attendanceContainer;

  private ContentAttendanceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout attendanceContainer) {
    this.rootView = rootView;
    this.attendanceContainer = attendanceContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters. Attaching happens through
    // addView, which throws when the parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.content_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAttendanceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as the container, so attendanceContainer and getRoot() refer to one view.
    // A root that is not a FrameLayout throws ClassCastException.
    FrameLayout attendanceContainer = (FrameLayout) rootView;

    return new ContentAttendanceBinding((FrameLayout) rootView, attendanceContainer);
  }
}
