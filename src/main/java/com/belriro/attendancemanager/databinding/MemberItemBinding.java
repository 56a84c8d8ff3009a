/*
 * Binds member_item, a LinearLayout whose single exposed child is the memberItemEmail TextView.
 * bind finds that TextView by ID and fails with a NullPointerException naming member_item_email if
 * it is absent. inflate creates the root and hands it to bind.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class MemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberItemEmail;

  private MemberItemBinding(@NonNull LinearLayout rootView, @NonNull TextView memberItemEmail) {
    this.rootView = rootView;
    this.memberItemEmail = memberItemEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attachment is decided by attachToParent, so
    // callers that add the item themselves pass false.
    View root = inflater.inflate(R.layout.member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.member_item_email;
      TextView memberItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (memberItemEmail == null) {
        break missingId;
      }

      // With a single required child, the break path below is taken only when member_item_email is
      // missing.
      return new MemberItemBinding((LinearLayout) rootView, memberItemEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
