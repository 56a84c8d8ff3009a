/*
 * Declares the data-binding view of marks_layout: seven public widgets, six ImageView marks and an
 * add-note Button, which a subclass constructor fills in. The static inflate and bind methods
 * route through ViewDataBinding with R.layout.marks_layout, use DataBindingUtil's default
 * component unless one is given, and cast the result to this type.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

public abstract class MarksLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView absentMark;

  @NonNull
  public final Button addNoteBtn;

  @NonNull
  public final ImageView lateMark;

  @NonNull
  public final ImageView medicalMark;

  @NonNull
  public final ImageView presentMark;

  @NonNull
  public final ImageView thumbDownMark;

  @NonNull
  public final ImageView thumbUpMark;

  /**
   * Passes the binding component, root view and count of observed local fields to ViewDataBinding,
   * then stores each child view exactly as the subclass supplies it.
   */
  protected MarksLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView absentMark, Button addNoteBtn, ImageView lateMark, ImageView medicalMark,
      ImageView presentMark, ImageView thumbDownMark, ImageView thumbUpMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absentMark = absentMark;
    this.addNoteBtn = addNoteBtn;
    this.lateMark = lateMark;
    this.medicalMark = medicalMark;
    this.presentMark = presentMark;
    this.thumbDownMark = thumbDownMark;
    this.thumbUpMark = thumbUpMark;
  }

  @NonNull
  public static MarksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates marks_layout and builds its binding. The cast assumes that binding
    // is a MarksLayoutBinding subclass.
    return (MarksLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.marks_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MarksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the root-taking form with root null and attachToRoot false, so the result has no
    // parent.
    return (MarksLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.marks_layout, null, false, component);
  }

  @NonNull
  public static MarksLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarksLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view rather than inflating a new one, passing marks_layout as the
    // expected layout ID.
    return (MarksLayoutBinding) bind(component, view, R.layout.marks_layout);
  }
}
