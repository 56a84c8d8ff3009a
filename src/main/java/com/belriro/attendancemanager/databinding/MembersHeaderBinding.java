/*
 * Inflates the members_header layout, whose root is itself a single TextView, and wraps it so
 * callers get that text view from a typed field instead of a lookup. Both inflate overloads lead
 * into bind, which casts the root and stores it twice, once as rootView and once as
 * memberHeaderText, so getRoot() and memberHeaderText are always the same view object.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belriro.attendancemanager.R;

public final class MembersHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView memberHeaderText;

  private MembersHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView memberHeaderText) {
    this.rootView = rootView;
    this.memberHeaderText = memberHeaderText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; any attaching is done by hand on the
    // next step.
    View root = inflater.inflate(R.layout.members_header, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null for this call to succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to look up, so a root that is not a TextView throws
    // ClassCastException here.
    TextView memberHeaderText = (TextView) rootView;

    return new MembersHeaderBinding((TextView) rootView, memberHeaderText);
  }
}
