/*
 * Declares the data-binding holder for item_my_subscribe_market_data. It has seventeen views:
 * three date label/value pairs each with its own Group, a Barrier, a checkbox, an expand image, a
 * content ConstraintLayout and four name, status and remark texts. The class is abstract.
 * Instances come from ViewDataBinding.inflateInternal or the data-binding bind, which pick the
 * concrete binding for this layout ID and feed the views into the protected constructor. Every
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and funnels
 * into one that takes a component.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public abstract class ItemMySubscribeMarketDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView activeDate;

  /**
   * A ConstraintLayout Group. Setting its visibility applies the same visibility to every view it
   * references, so a whole date row can be shown or hidden at once.
   */
  @NonNull
  public final Group activeDateGroup;

  @NonNull
  public final TextView activeDateLabel;

  @NonNull
  public final ImageView btExpand;

  @NonNull
  public final AppCompatCheckBox cbMySubscriptionsMarketDataSelect;

  @NonNull
  public final ConstraintLayout ctContent;

  /**
   * A ConstraintLayout Barrier positions itself at the extreme edge of the views it references, so
   * views constrained to it move as those date views change size.
   */
  @NonNull
  public final Barrier dateBarrier;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final Group expireDateGroup;

  @NonNull
  public final TextView expireDateLabel;

  @NonNull
  public final TextView subDate;

  @NonNull
  public final Group subDateGroup;

  @NonNull
  public final TextView subDateLabel;

  @NonNull
  public final TextView tvMySubscriptionsMarketDataName;

  @NonNull
  public final TextView tvMySubscriptionsMarketDataRemark;

  @NonNull
  public final TextView tvMySubscriptionsMarketDataRemarkTitle;

  @NonNull
  public final TextView tvMySubscriptionsMarketDataStatus;

  protected ItemMySubscribeMarketDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activeDate, Group activeDateGroup, TextView activeDateLabel,
      ImageView btExpand, AppCompatCheckBox cbMySubscriptionsMarketDataSelect,
      ConstraintLayout ctContent, Barrier dateBarrier, TextView expireDate, Group expireDateGroup,
      TextView expireDateLabel, TextView subDate, Group subDateGroup, TextView subDateLabel,
      TextView tvMySubscriptionsMarketDataName, TextView tvMySubscriptionsMarketDataRemark,
      TextView tvMySubscriptionsMarketDataRemarkTitle,
      TextView tvMySubscriptionsMarketDataStatus) {
    // Root view, binding component and the count of observable local fields are handed to
    // ViewDataBinding, which manages rebinding. This class only stores the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeDate = activeDate;
    this.activeDateGroup = activeDateGroup;
    this.activeDateLabel = activeDateLabel;
    this.btExpand = btExpand;
    this.cbMySubscriptionsMarketDataSelect = cbMySubscriptionsMarketDataSelect;
    this.ctContent = ctContent;
    this.dateBarrier = dateBarrier;
    this.expireDate = expireDate;
    this.expireDateGroup = expireDateGroup;
    this.expireDateLabel = expireDateLabel;
    this.subDate = subDate;
    this.subDateGroup = subDateGroup;
    this.subDateLabel = subDateLabel;
    this.tvMySubscriptionsMarketDataName = tvMySubscriptionsMarketDataName;
    this.tvMySubscriptionsMarketDataRemark = tvMySubscriptionsMarketDataRemark;
    this.tvMySubscriptionsMarketDataRemarkTitle = tvMySubscriptionsMarketDataRemarkTitle;
    this.tvMySubscriptionsMarketDataStatus = tvMySubscriptionsMarketDataStatus;
  }

  @NonNull
  public static ItemMySubscribeMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds as its default, possibly
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMySubscribeMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike a plain ViewBinding, inflating and binding happen in one library call. attachToRoot
    // is passed straight through, so the same non-null root rule applies when it is true.
    return ViewDataBinding.<ItemMySubscribeMarketDataBinding>inflateInternal(inflater, R.layout.item_my_subscribe_market_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMySubscribeMarketDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no root and no attaching, so the returned binding's root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMySubscribeMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the layout root is returned unattached and without
    // parent-derived layout params.
    return ViewDataBinding.<ItemMySubscribeMarketDataBinding>inflateInternal(inflater, R.layout.item_my_subscribe_market_data, null, false, component);
  }

  public static ItemMySubscribeMarketDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMySubscribeMarketDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID lets data binding select the binding class for this layout. The cast assumes
    // that the class is a subtype of this one.
    return (ItemMySubscribeMarketDataBinding)bind(component, view, R.layout.item_my_subscribe_market_data);
  }
}
