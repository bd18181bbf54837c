/*
 * Gives item_counter_price_chart_watch_list a data-binding entry type that declares no views or
 * variables, so it only offers factory methods. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, each
 * called with this layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemCounterPriceChartWatchListBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks; it is handed
   * to ViewDataBinding unchanged.
   */
  protected ItemCounterPriceChartWatchListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCounterPriceChartWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCounterPriceChartWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding holders, attaching is left to inflateInternal, which receives root
    // and attachToRoot together.
    return ViewDataBinding.<ItemCounterPriceChartWatchListBinding>inflateInternal(inflater, R.layout.item_counter_price_chart_watch_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCounterPriceChartWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCounterPriceChartWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root-less form inflates with no parent and never attaches, so the returned root carries
    // no layout params from a parent.
    return ViewDataBinding.<ItemCounterPriceChartWatchListBinding>inflateInternal(inflater, R.layout.item_counter_price_chart_watch_list, null, false, component);
  }

  public static ItemCounterPriceChartWatchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCounterPriceChartWatchListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the object ViewDataBinding returns for this layout id is an
    // ItemCounterPriceChartWatchListBinding.
    return (ItemCounterPriceChartWatchListBinding)bind(component, view, R.layout.item_counter_price_chart_watch_list);
  }
}
