/*
 * Declares the data-binding view for collaboration_help_dialog: seven text views, two guidelines
 * and a close image, all exposed as final fields. The type is abstract. Every inflate and bind
 * overload hands the layout id to ViewDataBinding, which builds the concrete subclass and fills
 * these fields through the protected constructor. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), so callers normally use the two inflate forms and the
 * single-argument bind.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

public abstract class CollaborationHelpDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView collaborationFeature1;

  @NonNull
  public final TextView collaborationFeature2;

  @NonNull
  public final TextView collaborationFeature3;

  @NonNull
  public final TextView collaborationFeature4;

  @NonNull
  public final TextView collaborationHelpBody;

  @NonNull
  public final TextView collaborationHelpHeader;

  @NonNull
  public final TextView featuresHeader;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView helpClose;

  /**
   * The subclass supplies each view already cast to its type, plus the local field count, which is
   * the number of observed fields for the base class to track.
   */
  protected CollaborationHelpDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView collaborationFeature1, TextView collaborationFeature2,
      TextView collaborationFeature3, TextView collaborationFeature4,
      TextView collaborationHelpBody, TextView collaborationHelpHeader, TextView featuresHeader,
      Guideline guideline, Guideline guideline2, ImageView helpClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collaborationFeature1 = collaborationFeature1;
    this.collaborationFeature2 = collaborationFeature2;
    this.collaborationFeature3 = collaborationFeature3;
    this.collaborationFeature4 = collaborationFeature4;
    this.collaborationHelpBody = collaborationHelpBody;
    this.collaborationHelpHeader = collaborationHelpHeader;
    this.featuresHeader = featuresHeader;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.helpClose = helpClose;
  }

  @NonNull
  public static CollaborationHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths share one
    // inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollaborationHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through the data-binding machinery and returns the
    // matching binding subclass. When attachToRoot is true, the result's root is attached to root.
    return ViewDataBinding.<CollaborationHelpDialogBinding>inflateInternal(inflater, R.layout.collaboration_help_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CollaborationHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollaborationHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the tree comes back unattached and without layout
    // parameters from any parent.
    return ViewDataBinding.<CollaborationHelpDialogBinding>inflateInternal(inflater, R.layout.collaboration_help_dialog, null, false, component);
  }

  @NonNull
  public static CollaborationHelpDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollaborationHelpDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for the view and layout id. The cast relies on that
    // layout mapping to this type.
    return (CollaborationHelpDialogBinding)bind(component, view, R.layout.collaboration_help_dialog);
  }
}
