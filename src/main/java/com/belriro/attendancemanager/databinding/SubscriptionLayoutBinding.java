/*
 * Declares the data binding view holder for subscription_layout: thirty public final view
 * references covering barriers, guidelines, basic and premium columns, feature rows and purchase
 * buttons, filled once through the protected constructor. Callers get instances through the static
 * inflate and bind methods, which hand R.layout.subscription_layout to ViewDataBinding so it
 * resolves the concrete binding for that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

/**
 * Abstract, so only a subclass can build it; the constructor assigns its arguments as given,
 * without checks.
 */
public abstract class SubscriptionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Barrier basicBarrierStart;

  @NonNull
  public final View basicBorder;

  @NonNull
  public final ImageView basicCheck1;

  @NonNull
  public final ImageView basicCheck2;

  @NonNull
  public final TextView basicHeader;

  @NonNull
  public final ImageView closeSubs;

  @NonNull
  public final TextView feature1;

  @NonNull
  public final TextView feature2;

  @NonNull
  public final TextView feature3;

  @NonNull
  public final TextView feature4;

  @NonNull
  public final LinearLayout feature5;

  @NonNull
  public final TextView feature5Text;

  @NonNull
  public final TextView featuresHeader;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView monthlyButton;

  @NonNull
  public final TextView monthlyPriceForYear;

  @NonNull
  public final ImageView pieChart;

  @NonNull
  public final View premiumBorder;

  @NonNull
  public final ImageView premiumCheck1;

  @NonNull
  public final ImageView premiumCheck2;

  @NonNull
  public final ImageView premiumCheck3;

  @NonNull
  public final ImageView premiumCheck4;

  @NonNull
  public final ImageView premiumCheck5;

  @NonNull
  public final TextView premiumHeader;

  @NonNull
  public final TextView subscriptionHeader;

  @NonNull
  public final TextView trialDescription;

  @NonNull
  public final RelativeLayout yearSubButton;

  /**
   * _localFieldCount is passed on to ViewDataBinding unchanged. Each remaining argument fills the
   * field of the same name, so callers must supply views in exactly this parameter order, since
   * several share a type and a swap would still compile.
   */
  protected SubscriptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier3, Barrier barrier4, Barrier basicBarrierStart, View basicBorder,
      ImageView basicCheck1, ImageView basicCheck2, TextView basicHeader, ImageView closeSubs,
      TextView feature1, TextView feature2, TextView feature3, TextView feature4,
      LinearLayout feature5, TextView feature5Text, TextView featuresHeader, Guideline guidelineEnd,
      Guideline guidelineStart, TextView monthlyButton, TextView monthlyPriceForYear,
      ImageView pieChart, View premiumBorder, ImageView premiumCheck1, ImageView premiumCheck2,
      ImageView premiumCheck3, ImageView premiumCheck4, ImageView premiumCheck5,
      TextView premiumHeader, TextView subscriptionHeader, TextView trialDescription,
      RelativeLayout yearSubButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.basicBarrierStart = basicBarrierStart;
    this.basicBorder = basicBorder;
    this.basicCheck1 = basicCheck1;
    this.basicCheck2 = basicCheck2;
    this.basicHeader = basicHeader;
    this.closeSubs = closeSubs;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.feature4 = feature4;
    this.feature5 = feature5;
    this.feature5Text = feature5Text;
    this.featuresHeader = featuresHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.monthlyButton = monthlyButton;
    this.monthlyPriceForYear = monthlyPriceForYear;
    this.pieChart = pieChart;
    this.premiumBorder = premiumBorder;
    this.premiumCheck1 = premiumCheck1;
    this.premiumCheck2 = premiumCheck2;
    this.premiumCheck3 = premiumCheck3;
    this.premiumCheck4 = premiumCheck4;
    this.premiumCheck5 = premiumCheck5;
    this.premiumHeader = premiumHeader;
    this.subscriptionHeader = subscriptionHeader;
    this.trialDescription = trialDescription;
    this.yearSubButton = yearSubButton;
  }

  @NonNull
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so this behaves like the four-argument
    // overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, using root for layout params and attaching to it only
    // when attachToRoot is true, then returns the binding; the explicit type argument fixes the
    // return type.
    return ViewDataBinding.<SubscriptionLayoutBinding>inflateInternal(inflater, R.layout.subscription_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant that chains to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot give a detached tree whose root has no container layout
    // params.
    return ViewDataBinding.<SubscriptionLayoutBinding>inflateInternal(inflater, R.layout.subscription_layout, null, false, component);
  }

  public static SubscriptionLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the result, so the cast
    // assumes view is the root of a subscription_layout tree.
    return (SubscriptionLayoutBinding)bind(component, view, R.layout.subscription_layout);
  }
}
