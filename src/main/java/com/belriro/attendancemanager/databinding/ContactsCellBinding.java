/*
 * Wraps the contacts_cell layout, a LinearLayout root with three contact text views and an inner
 * background LinearLayout. inflate builds the tree and passes it to bind, which requires all four
 * child views. A cell that lacks any of them fails with a NullPointerException naming that view,
 * rather than returning a partly filled binding.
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

public final class ContactsCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classReportContactDob;

  @NonNull
  public final TextView classReportContactEmail;

  @NonNull
  public final TextView classReportContactPhone;

  /**
   * This is an inner layout found by id, distinct from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout contactCellBackground;

  private ContactsCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classReportContactDob, @NonNull TextView classReportContactEmail,
      @NonNull TextView classReportContactPhone, @NonNull LinearLayout contactCellBackground) {
    this.rootView = rootView;
    this.classReportContactDob = classReportContactDob;
    this.classReportContactEmail = classReportContactEmail;
    this.classReportContactPhone = classReportContactPhone;
    this.contactCellBackground = contactCellBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout parameters. The explicit addView attaches
    // the root, and it throws if the parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.contacts_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsCellBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The four lookups run in the order dob, email, phone, background. Each sets id first, so the
    // thrown message always names the earliest missing view.
    missingId: {
      id = R.id.class_report_contact_dob;
      TextView classReportContactDob = ViewBindings.findChildViewById(rootView, id);
      if (classReportContactDob == null) {
        break missingId;
      }

      id = R.id.class_report_contact_email;
      TextView classReportContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (classReportContactEmail == null) {
        break missingId;
      }

      id = R.id.class_report_contact_phone;
      TextView classReportContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (classReportContactPhone == null) {
        break missingId;
      }

      id = R.id.contact_cell_background;
      LinearLayout contactCellBackground = ViewBindings.findChildViewById(rootView, id);
      if (contactCellBackground == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and otherwise throws ClassCastException.
      return new ContactsCellBinding((LinearLayout) rootView, classReportContactDob,
          classReportContactEmail, classReportContactPhone, contactCellBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
