/*
 * Binds the workspace_switch_list_item layout, a LinearLayout root with an ImageView mark and a
 * TextView label, to typed fields. Inflation always ends in bind, which looks up switch_mark and
 * then switch_text and throws an exception naming the first missing id, so any returned instance
 * has both fields set.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class WorkspaceSwitchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView switchMark;

  @NonNull
  public final TextView switchText;

  private WorkspaceSwitchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView switchMark, @NonNull TextView switchText) {
    this.rootView = rootView;
    this.switchMark = switchMark;
    this.switchText = switchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceSwitchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceSwitchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; addView does the attaching, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.workspace_switch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceSwitchListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.switch_mark;
      // Checked before switch_text, so if both are absent the exception names switch_mark.
      ImageView switchMark = ViewBindings.findChildViewById(rootView, id);
      if (switchMark == null) {
        break missingId;
      }

      id = R.id.switch_text;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new WorkspaceSwitchListItemBinding((LinearLayout) rootView, switchMark, switchText);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
