/*
 * Binds the am_list_row layout to typed fields. inflate builds the view tree and passes its root
 * to bind, which looks up five views by id and stores them, with the root, in an immutable holder.
 * The root must be a LinearLayout and every looked-up view must exist; otherwise bind throws
 * rather than returning a partly filled object.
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

public final class AmListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.am_list_row in bind, which makes it a separate lookup from rootView, the view
   * passed in.
   */
  @NonNull
  public final LinearLayout amListRow;

  @NonNull
  public final ImageView amListRowArchiveIcon;

  @NonNull
  public final TextView amListRowStudentCount;

  @NonNull
  public final TextView amListRowTextView;

  @NonNull
  public final TextView amListRowTextView2;

  private AmListRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout amListRow,
      @NonNull ImageView amListRowArchiveIcon, @NonNull TextView amListRowStudentCount,
      @NonNull TextView amListRowTextView, @NonNull TextView amListRowTextView2) {
    this.rootView = rootView;
    this.amListRow = amListRow;
    this.amListRowArchiveIcon = amListRowArchiveIcon;
    this.amListRowStudentCount = amListRowStudentCount;
    this.amListRowTextView = amListRowTextView;
    this.amListRowTextView2 = amListRowTextView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and adds the root by hand below, so
    // parent only supplies layout params here. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.am_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The first missing view breaks out of this block with id still holding its resource id. If
    // every lookup succeeds, the return inside exits before the throw is reached.
    missingId: {
      id = R.id.am_list_row;
      LinearLayout amListRow = ViewBindings.findChildViewById(rootView, id);
      if (amListRow == null) {
        break missingId;
      }

      id = R.id.am_list_row_archive_icon;
      ImageView amListRowArchiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (amListRowArchiveIcon == null) {
        break missingId;
      }

      id = R.id.am_list_row_student_count;
      TextView amListRowStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (amListRowStudentCount == null) {
        break missingId;
      }

      id = R.id.am_list_row_text_view;
      TextView amListRowTextView = ViewBindings.findChildViewById(rootView, id);
      if (amListRowTextView == null) {
        break missingId;
      }

      id = R.id.am_list_row_text_view2;
      TextView amListRowTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (amListRowTextView2 == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout; any other type fails here
      // with ClassCastException.
      return new AmListRowBinding((LinearLayout) rootView, amListRow, amListRowArchiveIcon,
          amListRowStudentCount, amListRowTextView, amListRowTextView2);
    }
    // getResourceName turns the int id into its resource name, so a missing am_list_row_text_view2
    // is reported by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
