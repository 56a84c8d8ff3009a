/*
 * Holds typed references to the five child views of the fragment_express_add_student layout: two
 * name fields, an add button, a list and a total label. Callers reach it through either inflate
 * overload, both of which delegate to bind, or by calling bind on an already inflated root. bind
 * looks each child up by ID in a fixed order and throws on the first one absent. A returned
 * instance therefore never holds a null reference.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class FragmentExpressAddStudentBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot. bind casts its argument to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button expressAddStudentButton;

  @NonNull
  public final EditText expressAddStudentFirstName;

  @NonNull
  public final EditText expressAddStudentLastName;

  @NonNull
  public final RecyclerView expressAddStudentRecyclerView;

  @NonNull
  public final TextView expressAddStudentTotal;

  private FragmentExpressAddStudentBinding(@NonNull LinearLayout rootView,
      @NonNull Button expressAddStudentButton, @NonNull EditText expressAddStudentFirstName,
      @NonNull EditText expressAddStudentLastName,
      @NonNull RecyclerView expressAddStudentRecyclerView,
      @NonNull TextView expressAddStudentTotal) {
    this.rootView = rootView;
    this.expressAddStudentButton = expressAddStudentButton;
    this.expressAddStudentFirstName = expressAddStudentFirstName;
    this.expressAddStudentLastName = expressAddStudentLastName;
    this.expressAddStudentRecyclerView = expressAddStudentRecyclerView;
    this.expressAddStudentTotal = expressAddStudentTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, which leaves the root detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent.
    // That keeps the value passed to bind correct whichever flag the caller gave.
    View root = inflater.inflate(R.layout.fragment_express_add_student, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressAddStudentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the labeled break leaves it pointing at the first missing
    // view. For example, if both name fields were absent, id would hold
    // express_add_student_first_name and only that name would appear in the message.
    missingId: {
      id = R.id.express_add_student_button;
      Button expressAddStudentButton = ViewBindings.findChildViewById(rootView, id);
      if (expressAddStudentButton == null) {
        break missingId;
      }

      id = R.id.express_add_student_first_name;
      EditText expressAddStudentFirstName = ViewBindings.findChildViewById(rootView, id);
      if (expressAddStudentFirstName == null) {
        break missingId;
      }

      id = R.id.express_add_student_last_name;
      EditText expressAddStudentLastName = ViewBindings.findChildViewById(rootView, id);
      if (expressAddStudentLastName == null) {
        break missingId;
      }

      id = R.id.express_add_student_recycler_view;
      RecyclerView expressAddStudentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expressAddStudentRecyclerView == null) {
        break missingId;
      }

      id = R.id.express_add_student_total;
      TextView expressAddStudentTotal = ViewBindings.findChildViewById(rootView, id);
      if (expressAddStudentTotal == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view.
      return new FragmentExpressAddStudentBinding((LinearLayout) rootView, expressAddStudentButton,
          expressAddStudentFirstName, expressAddStudentLastName, expressAddStudentRecyclerView,
          expressAddStudentTotal);
    }
    // getResourceName yields the full package, type and entry name of the ID, which makes the
    // message identify the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
