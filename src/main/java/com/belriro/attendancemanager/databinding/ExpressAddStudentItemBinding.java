/*
 * Holds typed references to the views of one express-add student row: a delete icon, a name label
 * and the row container. Inflating goes through bind, which looks up each required child by ID. It
 * returns a new instance only when all three exist, and otherwise throws with the missing view's
 * resource name.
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

public final class ExpressAddStudentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expressAddStudentDelete;

  @NonNull
  public final TextView expressAddStudentName;

  @NonNull
  public final LinearLayout expressAddStudentRow;

  private ExpressAddStudentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expressAddStudentDelete, @NonNull TextView expressAddStudentName,
      @NonNull LinearLayout expressAddStudentRow) {
    this.rootView = rootView;
    this.expressAddStudentDelete = expressAddStudentDelete;
    this.expressAddStudentName = expressAddStudentName;
    this.expressAddStudentRow = expressAddStudentRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressAddStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, so the caller must
    // attach getRoot() itself and may need to set layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressAddStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than the parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.express_add_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressAddStudentItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the single error path with id set to the
    // view that was not found; for example, a missing name label puts its name ID in the message.
    missingId: {
      id = R.id.express_add_student_delete;
      ImageView expressAddStudentDelete = ViewBindings.findChildViewById(rootView, id);
      if (expressAddStudentDelete == null) {
        break missingId;
      }

      id = R.id.express_add_student_name;
      TextView expressAddStudentName = ViewBindings.findChildViewById(rootView, id);
      if (expressAddStudentName == null) {
        break missingId;
      }

      id = R.id.express_add_student_row;
      LinearLayout expressAddStudentRow = ViewBindings.findChildViewById(rootView, id);
      if (expressAddStudentRow == null) {
        break missingId;
      }

      return new ExpressAddStudentItemBinding((LinearLayout) rootView, expressAddStudentDelete,
          expressAddStudentName, expressAddStudentRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
