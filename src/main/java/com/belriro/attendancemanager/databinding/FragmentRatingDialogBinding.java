/*
 * Declares the typed view holder for the rating dialog layout, with four views that have ids as
 * final fields and the RatingViewModel they display. The static inflate and bind factories pass
 * fragment_rating_dialog to the data binding base class, which builds the concrete subclass that
 * fills these fields and implements setViewModel. getViewModel returns null until that setter has
 * run.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.presentation.dialogs.ratings.RatingViewModel;

public abstract class FragmentRatingDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Written only by the subclass's setViewModel, which also registers it for change notifications.
   */
  @Bindable
  protected RatingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots; the four views arrive already found in the
   * inflated tree.
   */
  protected FragmentRatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainContent, TextView negativeButton, TextView positiveButton,
      RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.ratingBar = ratingBar;
  }

  public abstract void setViewModel(@Nullable RatingViewModel viewModel);

  @Nullable
  public RatingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must attach the
   * returned root view.
   */
  @NonNull
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingDialogBinding>inflateInternal(inflater, R.layout.fragment_rating_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingDialogBinding>inflateInternal(inflater, R.layout.fragment_rating_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_rating_dialog instead of inflating a new one.
   */
  public static FragmentRatingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRatingDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRatingDialogBinding)bind(component, view, R.layout.fragment_rating_dialog);
  }
}
