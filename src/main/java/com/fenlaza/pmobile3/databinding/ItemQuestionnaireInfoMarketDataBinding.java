/*
 * Declares the data-binding type for the item_questionnaire_info_market_data layout: a title text
 * view and a yes/no radio group with its two buttons. The class is abstract, and
 * ItemQuestionnaireInfoMarketDataBindingImpl supplies the views to its constructor. The static
 * methods ask ViewDataBinding to inflate or bind this layout id and return the result as this
 * type. Each overload without a component argument fills in DataBindingUtil's default component,
 * and the overloads that take a component are deprecated.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.R;

public abstract class ItemQuestionnaireInfoMarketDataBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgQuestionnaireInfoMarketData;

  @NonNull
  public final TextView tvQuestionnaireInfoMarketDataTitle;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The four views
   * are stored exactly as the subclass passes them.
   */
  protected ItemQuestionnaireInfoMarketDataBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rbNo, RadioButton rbYes, RadioGroup rgQuestionnaireInfoMarketData, TextView tvQuestionnaireInfoMarketDataTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgQuestionnaireInfoMarketData = rgQuestionnaireInfoMarketData;
    this.tvQuestionnaireInfoMarketDataTitle = tvQuestionnaireInfoMarketDataTitle;
  }

  @NonNull
  public static ItemQuestionnaireInfoMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionnaireInfoMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result type of inflateInternal. With attachToRoot true, the
    // inflated root is also added to the given parent.
    return ViewDataBinding.<ItemQuestionnaireInfoMarketDataBinding>inflateInternal(inflater, R.layout.item_questionnaire_info_market_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionnaireInfoMarketDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionnaireInfoMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, matching the three-argument inflate called with null and false.
    return ViewDataBinding.<ItemQuestionnaireInfoMarketDataBinding>inflateInternal(inflater, R.layout.item_questionnaire_info_market_data, null, false, component);
  }

  public static ItemQuestionnaireInfoMarketDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionnaireInfoMarketDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts its result to this type.
    return (ItemQuestionnaireInfoMarketDataBinding)bind(component, view, R.layout.item_questionnaire_info_market_data);
  }
}
