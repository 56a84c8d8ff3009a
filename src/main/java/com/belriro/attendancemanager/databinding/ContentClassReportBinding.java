/*
 * Wraps the content_class_report layout, a RelativeLayout root containing a vertical ScrollView, a
 * HorizontalScrollView and the report TableLayout. bind finds the three inner views by id and
 * stores the root twice: in the private field root returned by getRoot(), and in the public field
 * rootView. inflate creates the tree and passes it to bind.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class ContentClassReportBinding implements ViewBinding {
  /**
   * The field is named root because the public field rootView below already takes the usual name.
   * Both hold the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TableLayout classReportTable;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final ScrollView layout;

  /**
   * This public field points to the same object as getRoot(); it is exposed so callers can use it
   * directly.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ContentClassReportBinding(@NonNull RelativeLayout root,
      @NonNull TableLayout classReportTable, @NonNull HorizontalScrollView horizontalView,
      @NonNull ScrollView layout, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.classReportTable = classReportTable;
    this.horizontalView = horizontalView;
    this.layout = layout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContentClassReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_class_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentClassReportBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The lookups run in the order table, horizontal scroll, vertical scroll. id is set before
    // each search, so a break reports the first absent one; a tree missing only the ScrollView
    // reports layout.
    missingId: {
      id = R.id.class_report_table;
      TableLayout classReportTable = ViewBindings.findChildViewById(rootView, id);
      if (classReportTable == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      HorizontalScrollView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.layout;
      ScrollView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The trailing underscore keeps this local apart from the rootView parameter. Like the cast
      // below it, the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new ContentClassReportBinding((RelativeLayout) rootView, classReportTable,
          horizontalView, layout, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
