/*
 * Typed entry points for the grid shimmer layout, R.layout.layout_market_grid_shimmer. The inflate
 * overloads end in ViewDataBinding.inflateInternal with that id, and the bind overloads end in the
 * library's bind with the same id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. No child view
 * fields are declared.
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

public abstract class LayoutMarketGridShimmerBinding extends ViewDataBinding {
  /**
   * Passes the local field count to the base class, where it sizes the table of observable-field
   * listeners.
   */
  protected LayoutMarketGridShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMarketGridShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root only provides layout params when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMarketGridShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMarketGridShimmerBinding>inflateInternal(inflater, R.layout.layout_market_grid_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMarketGridShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMarketGridShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is a detached root lacking parent layout params.
    return ViewDataBinding.<LayoutMarketGridShimmerBinding>inflateInternal(inflater, R.layout.layout_market_grid_shimmer, null, false, component);
  }

  public static LayoutMarketGridShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMarketGridShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library resolving view to this layout's binding class.
    return (LayoutMarketGridShimmerBinding)bind(component, view, R.layout.layout_market_grid_shimmer);
  }
}
