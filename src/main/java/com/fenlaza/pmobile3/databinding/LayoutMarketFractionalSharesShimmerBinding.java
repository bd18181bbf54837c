/*
 * Typed access to the fractional-shares shimmer layout,
 * R.layout.layout_market_fractional_shares_shimmer, including its contentShimmer child. The
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads attach a binding to an existing view of it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, so every path uses the same
 * layout id. The subclass supplies the contentShimmer instance through the constructor.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public abstract class LayoutMarketFractionalSharesShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout contentShimmer;

  /**
   * The subclass passes the view it found for contentShimmer. The field holds whatever reference
   * is given here.
   */
  protected LayoutMarketFractionalSharesShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout contentShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentShimmer = contentShimmer;
  }

  @NonNull
  public static LayoutMarketFractionalSharesShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is consulted only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMarketFractionalSharesShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMarketFractionalSharesShimmerBinding>inflateInternal(inflater, R.layout.layout_market_fractional_shares_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMarketFractionalSharesShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMarketFractionalSharesShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root detached, with no parent layout params.
    return ViewDataBinding.<LayoutMarketFractionalSharesShimmerBinding>inflateInternal(inflater, R.layout.layout_market_fractional_shares_shimmer, null, false, component);
  }

  public static LayoutMarketFractionalSharesShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMarketFractionalSharesShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this layout's binding type for view.
    return (LayoutMarketFractionalSharesShimmerBinding)bind(component, view, R.layout.layout_market_fractional_shares_shimmer);
  }
}
