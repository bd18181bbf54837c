/*
 * Binds the fragment_tab_o_c_o_screen layout to typed fields. Its LinearLayout root holds fifteen
 * required children, thirteen of which are includes, each wrapped in its own binding class.
 * Several classes appear more than once: LayoutInvestmentAmountBinding three times,
 * LayoutEdittextTradeTicketBinding three times, and LayoutTrailingStopBinding and
 * LayoutFundSourceBinding twice each. Because each include has a separate id, bind gives every
 * nested binding only that include's own root, so fields of the same type point at separate view
 * subtrees. inflate creates the tree and calls bind. Any missing child stops binding with an
 * exception that names its id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTabOCOScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first of three LayoutInvestmentAmountBinding fields; iclGrossOCO and iclGrossOCOStopLimit
   * share its type but wrap different include roots.
   */
  @NonNull
  public final LayoutInvestmentAmountBinding iclCashBalance;

  @NonNull
  public final IclDatePickerBinding iclDatePicker;

  @NonNull
  public final LayoutInvestmentAmountBinding iclGrossOCO;

  @NonNull
  public final LayoutInvestmentAmountBinding iclGrossOCOStopLimit;

  /**
   * One of three LayoutEdittextTradeTicketBinding fields, alongside iclQuantityOCO and
   * iclQuantityOCOStopLimit; each one reads and writes only its own include.
   */
  @NonNull
  public final LayoutEdittextTradeTicketBinding iclLimitPriceOCO;

  @NonNull
  public final IclPasswordConfirmBinding iclPasswordConfirm;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclQuantityOCO;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclQuantityOCOStopLimit;

  /**
   * One of two LayoutTrailingStopBinding fields, with iclStopPriceOCOStopLimit; the pair are
   * separate instances over separate subtrees.
   */
  @NonNull
  public final LayoutTrailingStopBinding iclStopPriceOCO;

  @NonNull
  public final LayoutTrailingStopBinding iclStopPriceOCOStopLimit;

  /**
   * Both iclStopPriceTriggerOCO and iclValidityOCOStopLimit have the LayoutFundSourceBinding type,
   * so they differ only by which include root bind found for each.
   */
  @NonNull
  public final LayoutFundSourceBinding iclStopPriceTriggerOCO;

  @NonNull
  public final LayoutFundSourceBinding iclValidityOCOStopLimit;

  @NonNull
  public final LinearLayout layoutData;

  /**
   * The shimmer placeholder is an include, so its inner views are reached through
   * LayoutShimmerHeaderItemRightBinding.
   */
  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final TextView tvTriggerPrice;

  /**
   * Sixteen arguments, passed by bind in the same order. Because several arguments share a type,
   * swapping two of them would still compile but would bind the wrong include to a field.
   */
  private FragmentTabOCOScreenBinding(@NonNull LinearLayout rootView, @NonNull LayoutInvestmentAmountBinding iclCashBalance, @NonNull IclDatePickerBinding iclDatePicker, @NonNull LayoutInvestmentAmountBinding iclGrossOCO, @NonNull LayoutInvestmentAmountBinding iclGrossOCOStopLimit, @NonNull LayoutEdittextTradeTicketBinding iclLimitPriceOCO, @NonNull IclPasswordConfirmBinding iclPasswordConfirm, @NonNull LayoutEdittextTradeTicketBinding iclQuantityOCO, @NonNull LayoutEdittextTradeTicketBinding iclQuantityOCOStopLimit, @NonNull LayoutTrailingStopBinding iclStopPriceOCO, @NonNull LayoutTrailingStopBinding iclStopPriceOCOStopLimit, @NonNull LayoutFundSourceBinding iclStopPriceTriggerOCO, @NonNull LayoutFundSourceBinding iclValidityOCOStopLimit, @NonNull LinearLayout layoutData, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull TextView tvTriggerPrice) {
    this.rootView = rootView;
    this.iclCashBalance = iclCashBalance;
    this.iclDatePicker = iclDatePicker;
    this.iclGrossOCO = iclGrossOCO;
    this.iclGrossOCOStopLimit = iclGrossOCOStopLimit;
    this.iclLimitPriceOCO = iclLimitPriceOCO;
    this.iclPasswordConfirm = iclPasswordConfirm;
    this.iclQuantityOCO = iclQuantityOCO;
    this.iclQuantityOCOStopLimit = iclQuantityOCOStopLimit;
    this.iclStopPriceOCO = iclStopPriceOCO;
    this.iclStopPriceOCOStopLimit = iclStopPriceOCOStopLimit;
    this.iclStopPriceTriggerOCO = iclStopPriceTriggerOCO;
    this.iclValidityOCOStopLimit = iclValidityOCOStopLimit;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.tvTriggerPrice = tvTriggerPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places the root itself.
   */
  @NonNull
  public static FragmentTabOCOScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabOCOScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root and not the parent. The
    // optional attach follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_o_c_o_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabOCOScreenBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. After a break, this id names the first missing child
    // in the order below, so a layout missing both iclDatePicker and tvTriggerPrice reports only
    // iclDatePicker.
    int id;
    missingId: {
      id = R.id.iclCashBalance;
      View iclCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (iclCashBalance == null) {
        break missingId;
      }
      // Each include is found as a plain View and then passed to its own binding class. That
      // nested bind may throw on its own missing children before the lookups after it run.
      LayoutInvestmentAmountBinding binding_iclCashBalance = LayoutInvestmentAmountBinding.bind(iclCashBalance);

      id = R.id.iclDatePicker;
      View iclDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (iclDatePicker == null) {
        break missingId;
      }
      IclDatePickerBinding binding_iclDatePicker = IclDatePickerBinding.bind(iclDatePicker);

      id = R.id.iclGrossOCO;
      View iclGrossOCO = ViewBindings.findChildViewById(rootView, id);
      if (iclGrossOCO == null) {
        break missingId;
      }
      // Same binding class as iclCashBalance, but it is given the iclGrossOCO root, so the two
      // instances do not share views.
      LayoutInvestmentAmountBinding binding_iclGrossOCO = LayoutInvestmentAmountBinding.bind(iclGrossOCO);

      id = R.id.iclGrossOCOStopLimit;
      View iclGrossOCOStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (iclGrossOCOStopLimit == null) {
        break missingId;
      }
      LayoutInvestmentAmountBinding binding_iclGrossOCOStopLimit = LayoutInvestmentAmountBinding.bind(iclGrossOCOStopLimit);

      id = R.id.iclLimitPriceOCO;
      View iclLimitPriceOCO = ViewBindings.findChildViewById(rootView, id);
      if (iclLimitPriceOCO == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclLimitPriceOCO = LayoutEdittextTradeTicketBinding.bind(iclLimitPriceOCO);

      id = R.id.iclPasswordConfirm;
      View iclPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (iclPasswordConfirm == null) {
        break missingId;
      }
      IclPasswordConfirmBinding binding_iclPasswordConfirm = IclPasswordConfirmBinding.bind(iclPasswordConfirm);

      id = R.id.iclQuantityOCO;
      View iclQuantityOCO = ViewBindings.findChildViewById(rootView, id);
      if (iclQuantityOCO == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclQuantityOCO = LayoutEdittextTradeTicketBinding.bind(iclQuantityOCO);

      id = R.id.iclQuantityOCOStopLimit;
      View iclQuantityOCOStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (iclQuantityOCOStopLimit == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclQuantityOCOStopLimit = LayoutEdittextTradeTicketBinding.bind(iclQuantityOCOStopLimit);

      id = R.id.iclStopPriceOCO;
      View iclStopPriceOCO = ViewBindings.findChildViewById(rootView, id);
      if (iclStopPriceOCO == null) {
        break missingId;
      }
      // LayoutTrailingStopBinding is bound twice, at iclStopPriceOCO and iclStopPriceOCOStopLimit,
      // each over its own include root.
      LayoutTrailingStopBinding binding_iclStopPriceOCO = LayoutTrailingStopBinding.bind(iclStopPriceOCO);

      id = R.id.iclStopPriceOCOStopLimit;
      View iclStopPriceOCOStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (iclStopPriceOCOStopLimit == null) {
        break missingId;
      }
      LayoutTrailingStopBinding binding_iclStopPriceOCOStopLimit = LayoutTrailingStopBinding.bind(iclStopPriceOCOStopLimit);

      id = R.id.iclStopPriceTriggerOCO;
      View iclStopPriceTriggerOCO = ViewBindings.findChildViewById(rootView, id);
      if (iclStopPriceTriggerOCO == null) {
        break missingId;
      }
      // LayoutFundSourceBinding is likewise bound twice, once for the trigger include and once for
      // the validity include.
      LayoutFundSourceBinding binding_iclStopPriceTriggerOCO = LayoutFundSourceBinding.bind(iclStopPriceTriggerOCO);

      id = R.id.iclValidityOCOStopLimit;
      View iclValidityOCOStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (iclValidityOCOStopLimit == null) {
        break missingId;
      }
      LayoutFundSourceBinding binding_iclValidityOCOStopLimit = LayoutFundSourceBinding.bind(iclValidityOCOStopLimit);

      id = R.id.layoutData;
      // layoutData and tvTriggerPrice are the only plain views here; they are typed directly and
      // need no nested bind.
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.tvTriggerPrice;
      TextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPrice == null) {
        break missingId;
      }

      // Reached only if all fifteen children were found. The root cast requires a LinearLayout top
      // element.
      return new FragmentTabOCOScreenBinding((LinearLayout) rootView, binding_iclCashBalance, binding_iclDatePicker, binding_iclGrossOCO, binding_iclGrossOCOStopLimit, binding_iclLimitPriceOCO, binding_iclPasswordConfirm, binding_iclQuantityOCO, binding_iclQuantityOCOStopLimit, binding_iclStopPriceOCO, binding_iclStopPriceOCOStopLimit, binding_iclStopPriceTriggerOCO, binding_iclValidityOCOStopLimit, layoutData, binding_layoutShimmer, tvTriggerPrice);
    }
    // getResourceName turns the stored int id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
