/*
 * Gives typed access to the views of the main activity layout, whose root is a LinearLayout.
 * inflate builds the layout and hands its root to bind. bind looks up each required child by id
 * and builds the binding only when all of them are found. The first id not found stops the lookup
 * and is reported in a NullPointerException.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belriro.attendancemanager.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout boardingProgressLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout bottomNavigationLayout;

  @NonNull
  public final FrameLayout mainActivityFragmentContainer;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView switchWorkspace;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout boardingProgressLayout,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull LinearLayout bottomNavigationLayout,
      @NonNull FrameLayout mainActivityFragmentContainer, @NonNull LinearLayout mainContent,
      @NonNull TextView switchWorkspace, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.boardingProgressLayout = boardingProgressLayout;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationLayout = bottomNavigationLayout;
    this.mainActivityFragmentContainer = mainActivityFragmentContainer;
    this.mainContent = mainContent;
    this.switchWorkspace = switchWorkspace;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching turned off so the returned view is the layout root rather than the
   * parent, then adds it by hand when attachToParent is true. parent must be non-null in that
   * case, since addView is called on it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.boarding_progress_layout;
      RelativeLayout boardingProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardingProgressLayout == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_layout;
      LinearLayout bottomNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationLayout == null) {
        break missingId;
      }

      id = R.id.main_activity_fragment_container;
      FrameLayout mainActivityFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityFragmentContainer == null) {
        break missingId;
      }

      // mainContent is the root view itself, so it needs no lookup or null check.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.switch_workspace;
      TextView switchWorkspace = ViewBindings.findChildViewById(rootView, id);
      if (switchWorkspace == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, appbar, boardingProgressLayout,
          bottomNavigation, bottomNavigationLayout, mainActivityFragmentContainer, mainContent,
          switchWorkspace, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
