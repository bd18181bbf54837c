/*
 * Abstract binding type for the volume detail shimmer layout that exposes no view fields, only
 * static factories. Each inflate overload ends in inflateInternal with the same layout resource.
 * The overloads without a component argument fill in DataBindingUtil's default component.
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

public abstract class LayoutMarketTopVolumeDetailShimmerBinding extends ViewDataBinding {
  protected LayoutMarketTopVolumeDetailShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMarketTopVolumeDetailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMarketTopVolumeDetailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource decides which concrete binding inflateInternal builds, and callers
    // receive it typed as this abstract class.
    return ViewDataBinding.<LayoutMarketTopVolumeDetailShimmerBinding>inflateInternal(inflater, R.layout.layout_market_top_volume_detail_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMarketTopVolumeDetailShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMarketTopVolumeDetailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // from a parent.
    return ViewDataBinding.<LayoutMarketTopVolumeDetailShimmerBinding>inflateInternal(inflater, R.layout.layout_market_top_volume_detail_shimmer, null, false, component);
  }

  public static LayoutMarketTopVolumeDetailShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMarketTopVolumeDetailShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view: the binding is looked up for this layout id through the
    // given component rather than inflated again.
    return (LayoutMarketTopVolumeDetailShimmerBinding)bind(component, view, R.layout.layout_market_top_volume_detail_shimmer);
  }
}
