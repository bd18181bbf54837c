/*
 * Abstract data-binding type for layout_shimmer_ut_market_detail, declaring no views or variables
 * of its own. The inflate overloads all end in ViewDataBinding.inflateInternal with this layout
 * id, and the bind overloads end in ViewDataBinding.bind. Any overload called without a component
 * uses DataBindingUtil.getDefaultComponent(). The returned object is the binding the library
 * creates for this layout id, cast to this type.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.R;

public abstract class LayoutShimmerUtMarketDetailBinding extends ViewDataBinding {
  /**
   * The observable-field count is handed straight to ViewDataBinding.
   */
  protected LayoutShimmerUtMarketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutShimmerUtMarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShimmerUtMarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and attachToRoot decides whether the view is also added to it.
    return ViewDataBinding.<LayoutShimmerUtMarketDetailBinding>inflateInternal(inflater, R.layout.layout_shimmer_ut_market_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShimmerUtMarketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShimmerUtMarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached and has no parent layout parameters.
    return ViewDataBinding.<LayoutShimmerUtMarketDetailBinding>inflateInternal(inflater, R.layout.layout_shimmer_ut_market_detail, null, false, component);
  }

  public static LayoutShimmerUtMarketDetailBinding bind(@NonNull View view) {
    // Binds an inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShimmerUtMarketDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding, which is then cast to this type.
    return (LayoutShimmerUtMarketDetailBinding)bind(component, view, R.layout.layout_shimmer_ut_market_detail);
  }
}
