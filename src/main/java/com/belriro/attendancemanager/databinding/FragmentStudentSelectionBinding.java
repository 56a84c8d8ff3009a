/*
 * Binds the student selection layout: a search EditText, a RecyclerView for the list and a
 * TextView named noSelection, under a LinearLayout root. inflate always leads to bind. bind finds
 * the three views in a fixed order and either returns a binding holding them or throws an
 * exception that names the first id it could not find. Callers then attach an adapter and a text
 * listener through the public fields, and use getRoot for the fragment's view.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class FragmentStudentSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noSelection;

  @NonNull
  public final EditText studentSelectionListSearchBar;

  @NonNull
  public final RecyclerView studentSelectionRecyclerView;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private FragmentStudentSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noSelection, @NonNull EditText studentSelectionListSearchBar,
      @NonNull RecyclerView studentSelectionRecyclerView) {
    this.rootView = rootView;
    this.noSelection = noSelection;
    this.studentSelectionListSearchBar = studentSelectionListSearchBar;
    this.studentSelectionRecyclerView = studentSelectionRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout's root rather than the parent; addView
    // below attaches it when asked, and bind gets the right view either way.
    View root = inflater.inflate(R.layout.fragment_student_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentSelectionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so a failed lookup can be reported by name.
    int id;
    // A null from any lookup breaks to the throw, bypassing the return.
    missingId: {
      id = R.id.no_selection;
      TextView noSelection = ViewBindings.findChildViewById(rootView, id);
      if (noSelection == null) {
        break missingId;
      }

      id = R.id.student_selection_list_search_bar;
      EditText studentSelectionListSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (studentSelectionListSearchBar == null) {
        break missingId;
      }

      id = R.id.student_selection_recycler_view;
      RecyclerView studentSelectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (studentSelectionRecyclerView == null) {
        break missingId;
      }

      // Casting requires the layout's top view to be a LinearLayout; any other type fails with a
      // ClassCastException.
      return new FragmentStudentSelectionBinding((LinearLayout) rootView, noSelection,
          studentSelectionListSearchBar, studentSelectionRecyclerView);
    }
    // For example, if student_selection_recycler_view is absent, the first two lookups pass and id
    // holds the recycler view's id. Its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
