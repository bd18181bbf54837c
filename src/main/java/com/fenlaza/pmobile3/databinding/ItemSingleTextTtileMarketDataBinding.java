/*
 * Declares the data binding type for the item_single_text_ttile_market_data layout, exposing one
 * TextView as a final field. Because it extends ViewDataBinding, inflation and binding go through
 * that base class's static helpers instead of manual id lookups. The overloads without a component
 * argument fetch the default component from DataBindingUtil and forward to the deprecated
 * overloads that take one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public abstract class ItemSingleTextTtileMarketDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMarketLivePriceTitle;

  /**
   * The component, root view and _localFieldCount go straight to the ViewDataBinding constructor,
   * and only the TextView is stored here.
   */
  protected ItemSingleTextTtileMarketDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMarketLivePriceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMarketLivePriceTitle = tvMarketLivePriceTitle;
  }

  @NonNull
  public static ItemSingleTextTtileMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding classes beside it, this forwards attachToRoot to the inflation helper
    // rather than attaching with addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleTextTtileMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSingleTextTtileMarketDataBinding>inflateInternal(inflater, R.layout.item_single_text_ttile_market_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleTextTtileMarketDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleTextTtileMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays detached and gets no layout
    // params from a container.
    return ViewDataBinding.<ItemSingleTextTtileMarketDataBinding>inflateInternal(inflater, R.layout.item_single_text_ttile_market_data, null, false, component);
  }

  @NonNull
  public static ItemSingleTextTtileMarketDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleTextTtileMarketDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static bind with this layout id and casts the result, so a
    // ClassCastException follows if the returned binding is not of this type.
    return (ItemSingleTextTtileMarketDataBinding) bind(component, view, R.layout.item_single_text_ttile_market_data);
  }
}
