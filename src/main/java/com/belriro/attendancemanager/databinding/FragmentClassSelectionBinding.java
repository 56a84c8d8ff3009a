/*
 * Holds the class-selection screen's root FrameLayout and its RecyclerView. Both inflate forms
 * inflate fragment_class_selection unattached, add it to the parent if asked, and pass the root to
 * bind. bind finds the list by id or throws NullPointerException naming the missing id.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class FragmentClassSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView classSelectionClassList;

  private FragmentClassSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView classSelectionClassList) {
    this.rootView = rootView;
    this.classSelectionClassList = classSelectionClassList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root that bind expects.
    // Attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_class_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id for the error
    // message.
    missingId: {
      id = R.id.class_selection_class_list;
      RecyclerView classSelectionClassList = ViewBindings.findChildViewById(rootView, id);
      if (classSelectionClassList == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentClassSelectionBinding((FrameLayout) rootView, classSelectionClassList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
