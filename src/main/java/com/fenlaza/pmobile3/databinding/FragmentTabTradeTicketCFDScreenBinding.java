/*
 * Binds fragment_tab_trade_ticket_c_f_d_screen, whose fields are mostly included sub-layouts. bind
 * walks 21 ids in one fixed order. Five are plain widgets: edtPassword, imvEyePassword,
 * layoutData, rvSearch and tvItemChildTradeTicket. The other sixteen are include roots, each
 * wrapped by that sub-layout's own binding class before the next lookup. Several binding classes
 * appear more than once, such as three LayoutEdittextTradeTicketBinding includes, so fields are
 * told apart by include id, not by type. The private constructor runs only after every id
 * resolves.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTabTradeTicketCFDScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields from here on are either widgets or include bindings; an include field exposes the
   * sub-layout's views through its own binding rather than being a View.
   */
  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final LayoutInvestmentAmountBinding iclCashBalance;

  @NonNull
  public final LayoutTextviewTradeTicketBinding iclCondition;

  @NonNull
  public final IclDatePickerBinding iclDatePicker;

  @NonNull
  public final LayoutTextviewTradeTicketBinding iclFillDuring;

  @NonNull
  public final LayoutInvestmentAmountBinding iclGross;

  @NonNull
  public final IclTooltipBinding iclLayoutTooltip;

  /**
   * One of three LayoutEdittextTradeTicketBinding instances; iclPriceCFD and iclQuantityCFD reuse
   * the same sub-layout under their own include ids.
   */
  @NonNull
  public final LayoutEdittextTradeTicketBinding iclLimitPriceCFD;

  /**
   * Shares the LayoutTrailingStopBinding type with iclTrailingStop, each over its own include
   * root.
   */
  @NonNull
  public final LayoutTrailingStopBinding iclLimitSpread;

  @NonNull
  public final IclPasswordConfirmBinding iclPasswordConfirm;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclPriceCFD;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclQuantityCFD;

  @NonNull
  public final LayoutSearchCounterCfdBinding iclSearch;

  @NonNull
  public final LayoutFundSourceBinding iclStopPriceTriggerCFD;

  @NonNull
  public final LayoutTrailingStopBinding iclTrailingStop;

  @NonNull
  public final LayoutFundSourceBinding iclValidity;

  @NonNull
  public final ImageView imvEyePassword;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final EditText tvItemChildTradeTicket;

  /**
   * Private, so bind is the only way in, and bind calls this only after all 21 lookups succeed.
   */
  private FragmentTabTradeTicketCFDScreenBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPassword, @NonNull LayoutInvestmentAmountBinding iclCashBalance, @NonNull LayoutTextviewTradeTicketBinding iclCondition, @NonNull IclDatePickerBinding iclDatePicker, @NonNull LayoutTextviewTradeTicketBinding iclFillDuring, @NonNull LayoutInvestmentAmountBinding iclGross, @NonNull IclTooltipBinding iclLayoutTooltip, @NonNull LayoutEdittextTradeTicketBinding iclLimitPriceCFD, @NonNull LayoutTrailingStopBinding iclLimitSpread, @NonNull IclPasswordConfirmBinding iclPasswordConfirm, @NonNull LayoutEdittextTradeTicketBinding iclPriceCFD, @NonNull LayoutEdittextTradeTicketBinding iclQuantityCFD, @NonNull LayoutSearchCounterCfdBinding iclSearch, @NonNull LayoutFundSourceBinding iclStopPriceTriggerCFD, @NonNull LayoutTrailingStopBinding iclTrailingStop, @NonNull LayoutFundSourceBinding iclValidity, @NonNull ImageView imvEyePassword, @NonNull LinearLayout layoutData, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull RecyclerView rvSearch, @NonNull EditText tvItemChildTradeTicket) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.iclCashBalance = iclCashBalance;
    this.iclCondition = iclCondition;
    this.iclDatePicker = iclDatePicker;
    this.iclFillDuring = iclFillDuring;
    this.iclGross = iclGross;
    this.iclLayoutTooltip = iclLayoutTooltip;
    this.iclLimitPriceCFD = iclLimitPriceCFD;
    this.iclLimitSpread = iclLimitSpread;
    this.iclPasswordConfirm = iclPasswordConfirm;
    this.iclPriceCFD = iclPriceCFD;
    this.iclQuantityCFD = iclQuantityCFD;
    this.iclSearch = iclSearch;
    this.iclStopPriceTriggerCFD = iclStopPriceTriggerCFD;
    this.iclTrailingStop = iclTrailingStop;
    this.iclValidity = iclValidity;
    this.imvEyePassword = imvEyePassword;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.rvSearch = rvSearch;
    this.tvItemChildTradeTicket = tvItemChildTradeTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTradeTicketCFDScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTradeTicketCFDScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout's own root for bind;
    // attachment, if asked for, happens through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_trade_ticket_c_f_d_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTradeTicketCFDScreenBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it names the first missing view. With
    // iclGross absent, for example, the message names iclGross and later ids such as
    // iclLayoutTooltip are never looked up.
    int id;
    missingId: {
      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.iclCashBalance;
      // Include roots are fetched as plain Views; the sub-layout binding is built only after the
      // null check.
      View iclCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (iclCashBalance == null) {
        break missingId;
      }
      // The sub-layout is bound right away, so if its own bind throws, it does so before the
      // remaining outer ids are tried.
      LayoutInvestmentAmountBinding binding_iclCashBalance = LayoutInvestmentAmountBinding.bind(iclCashBalance);

      id = R.id.iclCondition;
      View iclCondition = ViewBindings.findChildViewById(rootView, id);
      if (iclCondition == null) {
        break missingId;
      }
      LayoutTextviewTradeTicketBinding binding_iclCondition = LayoutTextviewTradeTicketBinding.bind(iclCondition);

      id = R.id.iclDatePicker;
      View iclDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (iclDatePicker == null) {
        break missingId;
      }
      IclDatePickerBinding binding_iclDatePicker = IclDatePickerBinding.bind(iclDatePicker);

      id = R.id.iclFillDuring;
      View iclFillDuring = ViewBindings.findChildViewById(rootView, id);
      if (iclFillDuring == null) {
        break missingId;
      }
      LayoutTextviewTradeTicketBinding binding_iclFillDuring = LayoutTextviewTradeTicketBinding.bind(iclFillDuring);

      id = R.id.iclGross;
      View iclGross = ViewBindings.findChildViewById(rootView, id);
      if (iclGross == null) {
        break missingId;
      }
      LayoutInvestmentAmountBinding binding_iclGross = LayoutInvestmentAmountBinding.bind(iclGross);

      id = R.id.iclLayoutTooltip;
      View iclLayoutTooltip = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutTooltip == null) {
        break missingId;
      }
      IclTooltipBinding binding_iclLayoutTooltip = IclTooltipBinding.bind(iclLayoutTooltip);

      id = R.id.iclLimitPriceCFD;
      View iclLimitPriceCFD = ViewBindings.findChildViewById(rootView, id);
      if (iclLimitPriceCFD == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclLimitPriceCFD = LayoutEdittextTradeTicketBinding.bind(iclLimitPriceCFD);

      id = R.id.iclLimitSpread;
      View iclLimitSpread = ViewBindings.findChildViewById(rootView, id);
      if (iclLimitSpread == null) {
        break missingId;
      }
      LayoutTrailingStopBinding binding_iclLimitSpread = LayoutTrailingStopBinding.bind(iclLimitSpread);

      id = R.id.iclPasswordConfirm;
      View iclPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (iclPasswordConfirm == null) {
        break missingId;
      }
      IclPasswordConfirmBinding binding_iclPasswordConfirm = IclPasswordConfirmBinding.bind(iclPasswordConfirm);

      id = R.id.iclPriceCFD;
      View iclPriceCFD = ViewBindings.findChildViewById(rootView, id);
      if (iclPriceCFD == null) {
        break missingId;
      }
      // Same binding class as iclLimitPriceCFD, but a separate instance over a different include
      // root, so the two do not share views.
      LayoutEdittextTradeTicketBinding binding_iclPriceCFD = LayoutEdittextTradeTicketBinding.bind(iclPriceCFD);

      id = R.id.iclQuantityCFD;
      View iclQuantityCFD = ViewBindings.findChildViewById(rootView, id);
      if (iclQuantityCFD == null) {
        break missingId;
      }
      // A third instance of the same class, again over its own include root.
      LayoutEdittextTradeTicketBinding binding_iclQuantityCFD = LayoutEdittextTradeTicketBinding.bind(iclQuantityCFD);

      id = R.id.iclSearch;
      View iclSearch = ViewBindings.findChildViewById(rootView, id);
      if (iclSearch == null) {
        break missingId;
      }
      LayoutSearchCounterCfdBinding binding_iclSearch = LayoutSearchCounterCfdBinding.bind(iclSearch);

      id = R.id.iclStopPriceTriggerCFD;
      View iclStopPriceTriggerCFD = ViewBindings.findChildViewById(rootView, id);
      if (iclStopPriceTriggerCFD == null) {
        break missingId;
      }
      // iclStopPriceTriggerCFD and iclValidity both use LayoutFundSourceBinding, each bound to a
      // different include root.
      LayoutFundSourceBinding binding_iclStopPriceTriggerCFD = LayoutFundSourceBinding.bind(iclStopPriceTriggerCFD);

      id = R.id.iclTrailingStop;
      View iclTrailingStop = ViewBindings.findChildViewById(rootView, id);
      if (iclTrailingStop == null) {
        break missingId;
      }
      LayoutTrailingStopBinding binding_iclTrailingStop = LayoutTrailingStopBinding.bind(iclTrailingStop);

      id = R.id.iclValidity;
      View iclValidity = ViewBindings.findChildViewById(rootView, id);
      if (iclValidity == null) {
        break missingId;
      }
      LayoutFundSourceBinding binding_iclValidity = LayoutFundSourceBinding.bind(iclValidity);

      id = R.id.imvEyePassword;
      ImageView imvEyePassword = ViewBindings.findChildViewById(rootView, id);
      if (imvEyePassword == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      // The shimmer placeholder is an include too, wrapped as LayoutShimmerHeaderItemRightBinding
      // rather than kept as a View.
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tvItemChildTradeTicket;
      // Looked up as an EditText; a different widget under this id would fail the cast on
      // assignment.
      EditText tvItemChildTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildTradeTicket == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; many parameters share
      // a type, so a swap between, say, iclPriceCFD and iclQuantityCFD would compile but bind the
      // wrong includes.
      return new FragmentTabTradeTicketCFDScreenBinding((LinearLayout) rootView, edtPassword, binding_iclCashBalance, binding_iclCondition, binding_iclDatePicker, binding_iclFillDuring, binding_iclGross, binding_iclLayoutTooltip, binding_iclLimitPriceCFD, binding_iclLimitSpread, binding_iclPasswordConfirm, binding_iclPriceCFD, binding_iclQuantityCFD, binding_iclSearch, binding_iclStopPriceTriggerCFD, binding_iclTrailingStop, binding_iclValidity, imvEyePassword, layoutData, binding_layoutShimmer, rvSearch, tvItemChildTradeTicket);
    }
    // Runs only after a break; getResourceName expands the failing id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
