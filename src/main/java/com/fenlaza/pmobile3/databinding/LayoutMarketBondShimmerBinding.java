/*
 * Typed entry points for the bond shimmer layout, R.layout.layout_market_bond_shimmer. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends in the
 * library's bind(component, view, layoutId). The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The class declares no
 * view fields, so callers reach only the root view.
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

public abstract class LayoutMarketBondShimmerBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observable-field
   * listeners from it.
   */
  protected LayoutMarketBondShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMarketBondShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root supplies only layout params and the returned root view
    // stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMarketBondShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMarketBondShimmerBinding>inflateInternal(inflater, R.layout.layout_market_bond_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMarketBondShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMarketBondShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a root view that has no parent layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<LayoutMarketBondShimmerBinding>inflateInternal(inflater, R.layout.layout_market_bond_shimmer, null, false, component);
  }

  public static LayoutMarketBondShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMarketBondShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library resolves view to this layout's binding type.
    return (LayoutMarketBondShimmerBinding)bind(component, view, R.layout.layout_market_bond_shimmer);
  }
}
