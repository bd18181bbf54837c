/*
 * Gives item_counter_watch_list a data-binding type that exposes eighteen views as public final
 * fields, plus one bindable variable holding a CounterDetail. The factory methods inflate or bind
 * the layout through ViewDataBinding using this layout id and return the concrete subclass. That
 * subclass passes the found views into this constructor and implements setCounterDetailModel. How
 * the model's values reach the views is decided in that subclass.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail;
import com.fenlaza.pmobile3.ui.customview.PmpHomeWatchListTitle;
import com.fenlaza.pmobile3.ui.customview.PmpHomeWatchListTitleUS;
import com.fenlaza.pmobile3.ui.customview.PmpHomeWatchListView;
import com.fenlaza.pmobile3.ui.customview.SparkChartCustom;
import com.fenlaza.pmobile3.R;

public abstract class ItemCounterWatchListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCounterIcon;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout ctCounterInfo;

  @NonNull
  public final ImageView fractionShareIndicator;

  @NonNull
  public final LinearLayout layoutLabelUS;

  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final SparkChartCustom lineChartCounter;

  @NonNull
  public final PmpHomeWatchListView pmpFirstData;

  @NonNull
  public final PmpHomeWatchListView pmpSecondData;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCounterCode;

  @NonNull
  public final TextView tvCounterIcon;

  @NonNull
  public final AppCompatTextView tvCounterName;

  /**
   * Each label slot has a view of two types, PmpHomeWatchListTitle and PmpHomeWatchListTitleUS,
   * and layoutLabelUS is a separate container; nothing in this type decides which of the two is
   * shown.
   */
  @NonNull
  public final PmpHomeWatchListTitle tvFirstLabel;

  @NonNull
  public final PmpHomeWatchListTitleUS tvFirstLabelUS;

  @NonNull
  public final PmpHomeWatchListTitle tvSecondLabel;

  @NonNull
  public final PmpHomeWatchListTitleUS tvSecondLabelUS;

  @NonNull
  public final View viewIndicator;

  @Bindable
  protected CounterDetail mCounterDetailModel;

  /**
   * The arguments follow the field order, and several share a type, such as pmpFirstData and
   * pmpSecondData or tvFirstLabel and tvSecondLabel. Swapping two of them would still compile but
   * would bind each field to the wrong view.
   */
  protected ItemCounterWatchListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardCounterIcon, ConstraintLayout clPrice, ConstraintLayout ctCounterInfo, ImageView fractionShareIndicator, LinearLayout layoutLabelUS, LinearLayout layoutValue, SparkChartCustom lineChartCounter, PmpHomeWatchListView pmpFirstData, PmpHomeWatchListView pmpSecondData, ConstraintLayout rootLayout, TextView tvCounterCode, TextView tvCounterIcon, AppCompatTextView tvCounterName, PmpHomeWatchListTitle tvFirstLabel, PmpHomeWatchListTitleUS tvFirstLabelUS, PmpHomeWatchListTitle tvSecondLabel, PmpHomeWatchListTitleUS tvSecondLabelUS, View viewIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCounterIcon = cardCounterIcon;
    this.clPrice = clPrice;
    this.ctCounterInfo = ctCounterInfo;
    this.fractionShareIndicator = fractionShareIndicator;
    this.layoutLabelUS = layoutLabelUS;
    this.layoutValue = layoutValue;
    this.lineChartCounter = lineChartCounter;
    this.pmpFirstData = pmpFirstData;
    this.pmpSecondData = pmpSecondData;
    this.rootLayout = rootLayout;
    this.tvCounterCode = tvCounterCode;
    this.tvCounterIcon = tvCounterIcon;
    this.tvCounterName = tvCounterName;
    this.tvFirstLabel = tvFirstLabel;
    this.tvFirstLabelUS = tvFirstLabelUS;
    this.tvSecondLabel = tvSecondLabel;
    this.tvSecondLabelUS = tvSecondLabelUS;
    this.viewIndicator = viewIndicator;
  }

  /**
   * Abstract, so the concrete subclass stores the model and marks its bindings dirty; null is
   * accepted.
   */
  public abstract void setCounterDetailModel(@Nullable CounterDetail counterDetailModel);

  @Nullable
  public CounterDetail getCounterDetailModel() {
    // Returns the last model stored by the subclass, or null if none has been set.
    return mCounterDetailModel;
  }

  @NonNull
  public static ItemCounterWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCounterWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal builds; root and attachToRoot
    // are handed over as given.
    return ViewDataBinding.<ItemCounterWatchListBinding>inflateInternal(inflater, R.layout.item_counter_watch_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCounterWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCounterWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCounterWatchListBinding>inflateInternal(inflater, R.layout.item_counter_watch_list, null, false, component);
  }

  public static ItemCounterWatchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCounterWatchListBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view already inflated from item_counter_watch_list; the cast assumes the binding
    // returned for this layout id is this type.
    return (ItemCounterWatchListBinding)bind(component, view, R.layout.item_counter_watch_list);
  }
}
