/*
 * Declares typed fields for the thirteen views of the new market-data subscription item, together
 * with static factories that return a binding for that layout. The class is abstract, so the
 * factories create nothing themselves: inflate goes through ViewDataBinding.inflateInternal with
 * the layout id, and bind goes through ViewDataBinding.bind. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to its component-taking counterpart, so both paths
 * end in the same library call.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public abstract class ItemNewSubscriptionMarketDataBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomRightLayout;

  @NonNull
  public final TextView btnMoreInforMarketData;

  @NonNull
  public final View endSpacing;

  @NonNull
  public final Guideline glNewSubscriptionMarketDataV75;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final LinearLayout layoutMoreInfo;

  @NonNull
  public final ConstraintLayout marketDataContainer;

  @NonNull
  public final ConstraintLayout topRightLayout;

  @NonNull
  public final TextView tvNewSubscriptionsMarketDataStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSubscriptionName;

  @NonNull
  public final TextView tvTimeOption;

  /**
   * Subclasses pass in views they have already found, along with the count of local fields they
   * observe. The fields are final, so each binding keeps the same views for its whole life.
   */
  protected ItemNewSubscriptionMarketDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomRightLayout, TextView btnMoreInforMarketData,
      View endSpacing, Guideline glNewSubscriptionMarketDataV75, ImageView ivDropdown,
      LinearLayout layoutMoreInfo, ConstraintLayout marketDataContainer,
      ConstraintLayout topRightLayout, TextView tvNewSubscriptionsMarketDataStatus,
      TextView tvPrice, TextView tvSubscribe, TextView tvSubscriptionName, TextView tvTimeOption) {
    // The superclass is handed the binding component, the root and the observed-field count before
    // the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRightLayout = bottomRightLayout;
    this.btnMoreInforMarketData = btnMoreInforMarketData;
    this.endSpacing = endSpacing;
    this.glNewSubscriptionMarketDataV75 = glNewSubscriptionMarketDataV75;
    this.ivDropdown = ivDropdown;
    this.layoutMoreInfo = layoutMoreInfo;
    this.marketDataContainer = marketDataContainer;
    this.topRightLayout = topRightLayout;
    this.tvNewSubscriptionsMarketDataStatus = tvNewSubscriptionsMarketDataStatus;
    this.tvPrice = tvPrice;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscriptionName = tvSubscriptionName;
    this.tvTimeOption = tvTimeOption;
  }

  @NonNull
  public static ItemNewSubscriptionMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewSubscriptionMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type. Layout id, parent and attach flag go to the library
    // unchanged.
    return ViewDataBinding.<ItemNewSubscriptionMarketDataBinding>inflateInternal(inflater, R.layout.item_new_subscription_market_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewSubscriptionMarketDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component. That overload inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewSubscriptionMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without parent layout
    // params.
    return ViewDataBinding.<ItemNewSubscriptionMarketDataBinding>inflateInternal(inflater, R.layout.item_new_subscription_market_data, null, false, component);
  }

  public static ItemNewSubscriptionMarketDataBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewSubscriptionMarketDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call returns a ViewDataBinding for the given layout id, and the cast narrows it
    // to this type.
    return (ItemNewSubscriptionMarketDataBinding)bind(component, view, R.layout.item_new_subscription_market_data);
  }
}
