/*
 * Wraps the help_group_layout view tree, whose LinearLayout root is the only view held. inflate
 * creates the tree detached, adds it to the parent on request, then calls bind. bind checks for
 * null and casts the root, so only a null or non-LinearLayout root makes it fail.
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

public final class HelpGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HelpGroupLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the adding happens below, so the returned root is the
    // layout's own.
    View root = inflater.inflate(R.layout.help_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpGroupLayoutBinding bind(@NonNull View rootView) {
    // Null would survive the cast, so it is turned into an exception named rootView here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HelpGroupLayoutBinding((LinearLayout) rootView);
  }
}
