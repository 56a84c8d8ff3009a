/*
 * Binds the about screen's layout and gives callers its three text views (privacy, subscription
 * and terms) as public fields. The inflate overloads load the layout and pass it to bind. bind
 * finds every required child by ID and constructs the binding, or throws NullPointerException
 * naming the first ID it could not find.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutFragmentPrivacy;

  @NonNull
  public final TextView aboutFragmentSubscription;

  @NonNull
  public final TextView aboutFragmentTerms;

  private FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutFragmentPrivacy, @NonNull TextView aboutFragmentSubscription,
      @NonNull TextView aboutFragmentTerms) {
    this.rootView = rootView;
    this.aboutFragmentPrivacy = aboutFragmentPrivacy;
    this.aboutFragmentSubscription = aboutFragmentSubscription;
    this.aboutFragmentTerms = aboutFragmentTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the view is added by hand only when attachToParent asks for it; a
    // parent, if given, still provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error text: privacy is checked first, so if both privacy and
    // terms are missing, the message names privacy.
    missingId: {
      id = R.id.about_fragment_privacy;
      TextView aboutFragmentPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (aboutFragmentPrivacy == null) {
        break missingId;
      }

      id = R.id.about_fragment_subscription;
      TextView aboutFragmentSubscription = ViewBindings.findChildViewById(rootView, id);
      if (aboutFragmentSubscription == null) {
        break missingId;
      }

      id = R.id.about_fragment_terms;
      TextView aboutFragmentTerms = ViewBindings.findChildViewById(rootView, id);
      if (aboutFragmentTerms == null) {
        break missingId;
      }

      return new FragmentAboutBinding((LinearLayout) rootView, aboutFragmentPrivacy,
          aboutFragmentSubscription, aboutFragmentTerms);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message; this
    // runs only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
