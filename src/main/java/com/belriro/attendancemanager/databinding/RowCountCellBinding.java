/*
 * Binds the row count cell layout: a LinearLayout root with one TextView for the present total.
 * inflate loads the layout and calls bind, which looks up that single child and throws if it is
 * missing. The result holds both the root and the text view.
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

public final class RowCountCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView presentTotal;

  private RowCountCellBinding(@NonNull LinearLayout rootView, @NonNull TextView presentTotal) {
    this.rootView = rootView;
    this.presentTotal = presentTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCountCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCountCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated view, not parent, reaches bind; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_count_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCountCellBinding bind(@NonNull View rootView) {
    // With only one required child, the check is inline instead of going through the labeled-block
    // pattern used by the larger bindings.
    TextView presentTotal = ViewBindings.findChildViewById(rootView, R.id.present_total);
    if (presentTotal == null) {
      // The exception message carries the resource name of the missing text view.
      String missingId = rootView.getResources().getResourceName(R.id.present_total);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException when the root is not a LinearLayout; this cast happens only after
    // the child was found.
    return new RowCountCellBinding((LinearLayout) rootView, presentTotal);
  }
}
