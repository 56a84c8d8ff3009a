/*
 * Binds the picture selector layout: a LinearLayout root holding three LinearLayout children for
 * delete, gallery and take-photo actions. inflate loads the layout and passes its root to bind;
 * bind can also be called directly on an inflated view. bind fails on the first missing child, so
 * a returned instance has all three fields set.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class PictureSelectorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pictureSelectorDelete;

  @NonNull
  public final LinearLayout pictureSelectorGallery;

  @NonNull
  public final LinearLayout pictureSelectorTakePhoto;

  /**
   * Reachable only through bind, which checks each child against null before calling it.
   */
  private PictureSelectorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pictureSelectorDelete, @NonNull LinearLayout pictureSelectorGallery,
      @NonNull LinearLayout pictureSelectorTakePhoto) {
    this.rootView = rootView;
    this.pictureSelectorDelete = pictureSelectorDelete;
    this.pictureSelectorGallery = pictureSelectorGallery;
    this.pictureSelectorTakePhoto = pictureSelectorTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that root stays the inflated view; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.picture_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block whose break jumps to the error path with id naming the child that failed. The
    // lookups run as delete, then gallery, then take photo, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.picture_selector_delete;
      LinearLayout pictureSelectorDelete = ViewBindings.findChildViewById(rootView, id);
      if (pictureSelectorDelete == null) {
        break missingId;
      }

      id = R.id.picture_selector_gallery;
      LinearLayout pictureSelectorGallery = ViewBindings.findChildViewById(rootView, id);
      if (pictureSelectorGallery == null) {
        break missingId;
      }

      id = R.id.picture_selector_take_photo;
      LinearLayout pictureSelectorTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (pictureSelectorTakePhoto == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout,
      // even after all three children were found.
      return new PictureSelectorLayoutBinding((LinearLayout) rootView, pictureSelectorDelete,
          pictureSelectorGallery, pictureSelectorTakePhoto);
    }
    // Converts the failing id to its resource name so that the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
