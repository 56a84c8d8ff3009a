/*
 * Gives typed access to the add-group layout's root RelativeLayout and its two EditText fields.
 * inflate always inflates without letting the inflater attach the view, adds it to the parent
 * itself when asked, and then hands the root to bind. bind looks up each required view by id and
 * builds the holder, throwing if any is absent.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class FragmentAddGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addGroupAdditionalInfo;

  @NonNull
  public final EditText addGroupName;

  private FragmentAddGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addGroupAdditionalInfo, @NonNull EditText addGroupName) {
    this.rootView = rootView;
    this.addGroupAdditionalInfo = addGroupAdditionalInfo;
    this.addGroupName = addGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_add_group, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, so the exception can name the exact view that was not found.
    missingId: {
      id = R.id.add_group_additional_info;
      EditText addGroupAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (addGroupAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.add_group_name;
      EditText addGroupName = ViewBindings.findChildViewById(rootView, id);
      if (addGroupName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type fails here
      // with a ClassCastException.
      return new FragmentAddGroupBinding((RelativeLayout) rootView, addGroupAdditionalInfo,
          addGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
