/*
 * Declares the typed view handles for message_type_picker_layout, a data-binding layout with a
 * header plus an email and an SMS choice, each made of a clickable view, an icon and a label.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout
 * id, and the data binding library uses that id to choose the concrete subclass that fills the
 * fields. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * constructor is protected, so callers obtain instances only through these factory methods.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

public abstract class MessageTypePickerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View emailButton;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView messageTypeEmail;

  @NonNull
  public final TextView messageTypeHeader;

  @NonNull
  public final TextView messageTypeSms;

  @NonNull
  public final View smsButton;

  @NonNull
  public final ImageView smsIcon;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the view arguments arrive
   * already found in the inflated hierarchy.
   */
  protected MessageTypePickerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emailButton, ImageView emailIcon, TextView messageTypeEmail, TextView messageTypeHeader,
      TextView messageTypeSms, View smsButton, ImageView smsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailButton = emailButton;
    this.emailIcon = emailIcon;
    this.messageTypeEmail = messageTypeEmail;
    this.messageTypeHeader = messageTypeHeader;
    this.messageTypeSms = messageTypeSms;
    this.smsButton = smsButton;
    this.smsIcon = smsIcon;
  }

  @NonNull
  public static MessageTypePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static MessageTypePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even with attachToRoot true, the result is the binding for the picker layout's own views,
    // not one for root.
    return ViewDataBinding.<MessageTypePickerLayoutBinding>inflateInternal(inflater, R.layout.message_type_picker_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MessageTypePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static MessageTypePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params until it is added to a container.
    return ViewDataBinding.<MessageTypePickerLayoutBinding>inflateInternal(inflater, R.layout.message_type_picker_layout, null, false, component);
  }

  @NonNull
  public static MessageTypePickerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static MessageTypePickerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library selects the implementation from this layout id and the root's layout tag, which
    // is why the cast holds for views inflated from this layout.
    return (MessageTypePickerLayoutBinding)bind(component, view, R.layout.message_type_picker_layout);
  }
}
