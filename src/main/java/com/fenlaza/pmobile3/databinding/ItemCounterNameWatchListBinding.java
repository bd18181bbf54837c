/*
 * Declares the data-binding holder for the item_counter_name_watch_list row. It keeps typed
 * references to the row's card, image views, spark chart, counter row, two PmpFieldCustomView2
 * fields and two LimitCharacterView views, plus the CounterDetail model the row displays. The
 * class is abstract, and the concrete subclass decides how setting the model refreshes the views.
 * The static inflate and bind methods do not construct it directly but go through ViewDataBinding
 * and DataBindingUtil, which pick the implementation registered for this layout.
 * getCounterDetailModel returns whatever was last set, possibly null.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail;
import com.fenlaza.pmobile3.ui.customview.LimitCharacterView;
import com.fenlaza.pmobile3.ui.customview.PmpFieldCustomView2;
import com.fenlaza.pmobile3.ui.customview.SparkChartCustom;

public abstract class ItemCounterNameWatchListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCounterProduct;

  @NonNull
  public final ImageView fractionalShareIndicator;

  @NonNull
  public final AppCompatImageView imgDelay;

  @NonNull
  public final SparkChartCustom lineHistoryChartCounterItem;

  @NonNull
  public final LinearLayoutCompat llCounter;

  @NonNull
  public final PmpFieldCustomView2 pctChangePMPField;

  @NonNull
  public final PmpFieldCustomView2 pricePMPField;

  @NonNull
  public final RelativeLayout rlCountersName;

  @NonNull
  public final TextView tvProductCounter;

  @NonNull
  public final LimitCharacterView tvProductName;

  @NonNull
  public final LimitCharacterView tvSymbolDisplay;

  @Bindable
  protected CounterDetail mCounterDetailModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The view arguments
   * come from the subclass's mapped binding array and each is stored once.
   */
  protected ItemCounterNameWatchListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardCounterProduct, ImageView fractionalShareIndicator,
      AppCompatImageView imgDelay, SparkChartCustom lineHistoryChartCounterItem,
      LinearLayoutCompat llCounter, PmpFieldCustomView2 pctChangePMPField,
      PmpFieldCustomView2 pricePMPField, RelativeLayout rlCountersName, TextView tvProductCounter,
      LimitCharacterView tvProductName, LimitCharacterView tvSymbolDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCounterProduct = cardCounterProduct;
    this.fractionalShareIndicator = fractionalShareIndicator;
    this.imgDelay = imgDelay;
    this.lineHistoryChartCounterItem = lineHistoryChartCounterItem;
    this.llCounter = llCounter;
    this.pctChangePMPField = pctChangePMPField;
    this.pricePMPField = pricePMPField;
    this.rlCountersName = rlCountersName;
    this.tvProductCounter = tvProductCounter;
    this.tvProductName = tvProductName;
    this.tvSymbolDisplay = tvSymbolDisplay;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setCounterDetailModel(@Nullable CounterDetail counterDetailModel);

  @Nullable
  public CounterDetail getCounterDetailModel() {
    return mCounterDetailModel;
  }

  @NonNull
  public static ItemCounterNameWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCounterNameWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; when attachToRoot is true the
    // row is added to root.
    return ViewDataBinding.<ItemCounterNameWatchListBinding>inflateInternal(inflater, R.layout.item_counter_name_watch_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCounterNameWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCounterNameWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row is neither attached nor given layout params from a container.
    return ViewDataBinding.<ItemCounterNameWatchListBinding>inflateInternal(inflater, R.layout.item_counter_name_watch_list, null, false, component);
  }

  @NonNull
  public static ItemCounterNameWatchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCounterNameWatchListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class belongs to view. The cast assumes view
    // is the root of an inflated item_counter_name_watch_list.
    return (ItemCounterNameWatchListBinding)bind(component, view, R.layout.item_counter_name_watch_list);
  }
}
