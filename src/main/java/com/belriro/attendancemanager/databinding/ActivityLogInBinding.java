/*
 * Abstract data-binding holder for the log-in screen layout. It keeps final references to the form
 * fields, buttons, progress bar, logo and sign-up views, plus a bindable LoginViewModel slot.
 * Subclasses hand the views to the protected constructor and implement setViewModel, while
 * getViewModel only reads the stored field. The static inflate and bind helpers all end in
 * ViewDataBinding's inflateInternal or bind with the activity_log_in layout id. They use
 * DataBindingUtil's default component when none is passed.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.presentation.login.LoginViewModel;

/**
 * Data-binding base for activity_log_in; the fields are in alphabetical order, as the Impl passes
 * them, and the log-in view model drives texts, visibilities and clicks.
 */
public abstract class ActivityLogInBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityLogIn;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView loginActivityAccountTextView;

  @NonNull
  public final EditText loginActivityEmailEditText;

  @NonNull
  public final EditText loginActivityFirstName;

  @NonNull
  public final ProgressBar loginActivityLoading;

  @NonNull
  public final Button loginActivityLogInButton;

  @NonNull
  public final EditText loginActivityPasswordEditText;

  @NonNull
  public final TextView loginActivitySignUpText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Button signUpStart;

  @NonNull
  public final LinearLayout signUpValueProposition;

  /**
   * Bindable field returned by getViewModel; it stays null until a subclass's setViewModel stores
   * a model.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. Every other parameter is stored unchanged in the public field of the same name.
   */
  protected ActivityLogInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityLogIn, TextView forgotPassword, LinearLayout inputLayout,
      TextView loginActivityAccountTextView, EditText loginActivityEmailEditText,
      EditText loginActivityFirstName, ProgressBar loginActivityLoading,
      Button loginActivityLogInButton, EditText loginActivityPasswordEditText,
      TextView loginActivitySignUpText, ImageView logoImage, Button signUpStart,
      LinearLayout signUpValueProposition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLogIn = activityLogIn;
    this.forgotPassword = forgotPassword;
    this.inputLayout = inputLayout;
    this.loginActivityAccountTextView = loginActivityAccountTextView;
    this.loginActivityEmailEditText = loginActivityEmailEditText;
    this.loginActivityFirstName = loginActivityFirstName;
    this.loginActivityLoading = loginActivityLoading;
    this.loginActivityLogInButton = loginActivityLogInButton;
    this.loginActivityPasswordEditText = loginActivityPasswordEditText;
    this.loginActivitySignUpText = loginActivitySignUpText;
    this.logoImage = logoImage;
    this.signUpStart = signUpStart;
    this.signUpValueProposition = signUpValueProposition;
  }

  /**
   * Abstract, so the concrete class decides how the model is stored and which views are rebound
   * when it changes.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates, so the deprecated four-argument
    // overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_log_in under root, attaching it only when attachToRoot is
    // true. It returns the binding created for that layout, typed as this class.
    return ViewDataBinding.<ActivityLogInBinding>inflateInternal(inflater, R.layout.activity_log_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the root view comes back detached and without layout params from
    // a parent.
    return ViewDataBinding.<ActivityLogInBinding>inflateInternal(inflater, R.layout.activity_log_in, null, false, component);
  }

  public static ActivityLogInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogInBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind finds or creates the binding for a view already inflated from a
    // layout. The cast relies on the view coming from activity_log_in.
    return (ActivityLogInBinding)bind(component, view, R.layout.activity_log_in);
  }
}
