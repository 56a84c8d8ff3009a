/*
 * Binds the selectable student row layout: a LinearLayout root holding an avatar ImageView, first
 * and last name TextViews, and a row LinearLayout. inflate loads the layout and passes its root to
 * bind, or callers bind an existing view directly. bind checks the four children in a fixed order
 * and throws for the first one absent. A returned instance has every field non-null.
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

public final class SelectableStudentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectableStudentsListAvatar;

  @NonNull
  public final TextView selectableStudentsListFirstName;

  @NonNull
  public final TextView selectableStudentsListLastName;

  /**
   * A descendant found by id, separate from rootView. findChildViewById searches the root's
   * children and does not match the root itself.
   */
  @NonNull
  public final LinearLayout selectableStudentsListRow;

  /**
   * Private; only bind creates instances, after checking each child.
   */
  private SelectableStudentRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectableStudentsListAvatar,
      @NonNull TextView selectableStudentsListFirstName,
      @NonNull TextView selectableStudentsListLastName,
      @NonNull LinearLayout selectableStudentsListRow) {
    this.rootView = rootView;
    this.selectableStudentsListAvatar = selectableStudentsListAvatar;
    this.selectableStudentsListFirstName = selectableStudentsListFirstName;
    this.selectableStudentsListLastName = selectableStudentsListLastName;
    this.selectableStudentsListRow = selectableStudentsListRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableStudentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is left detached and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableStudentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the inflated row. Attaching happens only afterwards, and only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.selectable_student_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableStudentRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id set to that child, so the error names
    // exactly one view. For example, a layout missing both name views reports only the first name,
    // because it is checked first.
    missingId: {
      id = R.id.selectable_students_list_avatar;
      ImageView selectableStudentsListAvatar = ViewBindings.findChildViewById(rootView, id);
      if (selectableStudentsListAvatar == null) {
        break missingId;
      }

      id = R.id.selectable_students_list_first_name;
      TextView selectableStudentsListFirstName = ViewBindings.findChildViewById(rootView, id);
      if (selectableStudentsListFirstName == null) {
        break missingId;
      }

      id = R.id.selectable_students_list_last_name;
      TextView selectableStudentsListLastName = ViewBindings.findChildViewById(rootView, id);
      if (selectableStudentsListLastName == null) {
        break missingId;
      }

      id = R.id.selectable_students_list_row;
      LinearLayout selectableStudentsListRow = ViewBindings.findChildViewById(rootView, id);
      if (selectableStudentsListRow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all four children were found.
      return new SelectableStudentRowBinding((LinearLayout) rootView, selectableStudentsListAvatar,
          selectableStudentsListFirstName, selectableStudentsListLastName,
          selectableStudentsListRow);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
