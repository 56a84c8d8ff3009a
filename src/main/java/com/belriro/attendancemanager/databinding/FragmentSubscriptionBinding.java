/*
 * Holds typed references to the subscription layout's root FrameLayout and its WebView. inflate
 * always inflates detached and adds the root to the parent afterwards if asked. bind finds the
 * WebView by id and throws a NullPointerException naming the missing resource when it is absent.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView subscriptionFragmentWebview;

  private FragmentSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull WebView subscriptionFragmentWebview) {
    this.rootView = rootView;
    this.subscriptionFragmentWebview = subscriptionFragmentWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind casts to FrameLayout;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the id that was not
    // found, for the error message.
    missingId: {
      id = R.id.subscription_fragment_webview;
      WebView subscriptionFragmentWebview = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionFragmentWebview == null) {
        break missingId;
      }

      return new FragmentSubscriptionBinding((FrameLayout) rootView, subscriptionFragmentWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
