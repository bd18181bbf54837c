/*
 * Base class for data binding on fragment_tab_trade_position_bond. It declares the four views
 * callers use and static factories that hand inflation and binding to ViewDataBinding. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones that take an explicit component. Those pass the layout id to inflateInternal or
 * to the static bind and return the result as this type.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.fenlaza.pmobile3.R;

public abstract class FragmentTabTradePositionBondBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentTab;

  @NonNull
  public final TextView tvHolding;

  @NonNull
  public final TextView tvIntraday;

  @NonNull
  public final ViewPager2 vpgPositionDetail;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed local fields the
   * subclass tracks.
   */
  protected FragmentTabTradePositionBondBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentTab, TextView tvHolding, TextView tvIntraday, ViewPager2 vpgPositionDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTab = contentTab;
    this.tvHolding = tvHolding;
    this.tvIntraday = tvIntraday;
    this.vpgPositionDetail = vpgPositionDetail;
  }

  @NonNull
  public static FragmentTabTradePositionBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is passed on so its layout params apply; attachToRoot decides whether the inflated
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabTradePositionBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabTradePositionBondBinding>inflateInternal(inflater, R.layout.fragment_tab_trade_position_bond, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabTradePositionBondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabTradePositionBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached.
    return ViewDataBinding.<FragmentTabTradePositionBondBinding>inflateInternal(inflater, R.layout.fragment_tab_trade_position_bond, null, false, component);
  }

  public static FragmentTabTradePositionBondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabTradePositionBondBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout id.
    return (FragmentTabTradePositionBondBinding)bind(component, view, R.layout.fragment_tab_trade_position_bond);
  }
}
