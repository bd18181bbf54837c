package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTabTradeTicketCFDScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView context;

  @NonNull
  public final ImageView cvProductIcon;

  @NonNull
  public final IclMinSubInvestBinding iclAccNo;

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

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclLimitPriceCFD;

  @NonNull
  public final LayoutTrailingStopBinding iclLimitSpread;

  @NonNull
  public final IclMinSubInvestBinding iclMinInvest;

  @NonNull
  public final IclMinSubInvestBinding iclMinSubInvest;

  @NonNull
  public final DialogConfirmWithPasswordBinding iclPasswordConfirm;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclPriceCFD;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclQuantityCFD;

  @NonNull
  public final IclCallHotlineCategoryBinding iclRSP;

  @NonNull
  public final IclCallHotlineCategoryBinding iclSAleCharge;

  @NonNull
  public final LayoutSearchCounterCfdBinding iclSearch;

  @NonNull
  public final IclStopPriceTriggerOCOBinding iclStopPriceTriggerCFD;

  @NonNull
  public final LayoutTrailingStopBinding iclTrailingStop;

  @NonNull
  public final IclValidityOCOStopLimitBinding iclValidity;

  @NonNull
  public final View isChecked;

  @NonNull
  public final LinearLayout layoutCounterChoose;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final ViewGroup llContentEQ;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final View searchViewModel;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final EditText tvItemChildTradeTicket;

  @NonNull
  public final TextView tvNameCompany;

  @NonNull
  public final TextView tvProductIcon;

  @NonNull
  public final TextView tvSelectOrderNo;

  @NonNull
  public final TextView tvSymbolDisplay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLineTrigger;

  private FragmentTabTradeTicketCFDScreenBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider, @NonNull TextView context, @NonNull ImageView cvProductIcon, @NonNull IclMinSubInvestBinding iclAccNo, @NonNull LayoutInvestmentAmountBinding iclCashBalance, @NonNull LayoutTextviewTradeTicketBinding iclCondition, @NonNull IclDatePickerBinding iclDatePicker, @NonNull LayoutTextviewTradeTicketBinding iclFillDuring, @NonNull LayoutInvestmentAmountBinding iclGross, @NonNull IclTooltipBinding iclLayoutTooltip, @NonNull LayoutEdittextTradeTicketBinding iclLimitPriceCFD, @NonNull LayoutTrailingStopBinding iclLimitSpread, @NonNull IclMinSubInvestBinding iclMinInvest, @NonNull IclMinSubInvestBinding iclMinSubInvest, @NonNull DialogConfirmWithPasswordBinding iclPasswordConfirm, @NonNull LayoutEdittextTradeTicketBinding iclPriceCFD, @NonNull LayoutEdittextTradeTicketBinding iclQuantityCFD, @NonNull IclCallHotlineCategoryBinding iclRSP, @NonNull IclCallHotlineCategoryBinding iclSAleCharge, @NonNull LayoutSearchCounterCfdBinding iclSearch, @NonNull IclStopPriceTriggerOCOBinding iclStopPriceTriggerCFD, @NonNull LayoutTrailingStopBinding iclTrailingStop, @NonNull IclValidityOCOStopLimitBinding iclValidity, @NonNull View isChecked, @NonNull LinearLayout layoutCounterChoose, @NonNull LinearLayout layoutData, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull ViewGroup llContentEQ, @NonNull RecyclerView rvSearch, @NonNull View searchViewModel, @NonNull View space, @NonNull TextView tvDate, @NonNull EditText tvItemChildTradeTicket, @NonNull TextView tvNameCompany, @NonNull TextView tvProductIcon, @NonNull TextView tvSelectOrderNo, @NonNull TextView tvSymbolDisplay, @NonNull TextView tvTitle, @NonNull View viewLineTrigger) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.context = context;
    this.cvProductIcon = cvProductIcon;
    this.iclAccNo = iclAccNo;
    this.iclCashBalance = iclCashBalance;
    this.iclCondition = iclCondition;
    this.iclDatePicker = iclDatePicker;
    this.iclFillDuring = iclFillDuring;
    this.iclGross = iclGross;
    this.iclLayoutTooltip = iclLayoutTooltip;
    this.iclLimitPriceCFD = iclLimitPriceCFD;
    this.iclLimitSpread = iclLimitSpread;
    this.iclMinInvest = iclMinInvest;
    this.iclMinSubInvest = iclMinSubInvest;
    this.iclPasswordConfirm = iclPasswordConfirm;
    this.iclPriceCFD = iclPriceCFD;
    this.iclQuantityCFD = iclQuantityCFD;
    this.iclRSP = iclRSP;
    this.iclSAleCharge = iclSAleCharge;
    this.iclSearch = iclSearch;
    this.iclStopPriceTriggerCFD = iclStopPriceTriggerCFD;
    this.iclTrailingStop = iclTrailingStop;
    this.iclValidity = iclValidity;
    this.isChecked = isChecked;
    this.layoutCounterChoose = layoutCounterChoose;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.llContentEQ = llContentEQ;
    this.rvSearch = rvSearch;
    this.searchViewModel = searchViewModel;
    this.space = space;
    this.tvDate = tvDate;
    this.tvItemChildTradeTicket = tvItemChildTradeTicket;
    this.tvNameCompany = tvNameCompany;
    this.tvProductIcon = tvProductIcon;
    this.tvSelectOrderNo = tvSelectOrderNo;
    this.tvSymbolDisplay = tvSymbolDisplay;
    this.tvTitle = tvTitle;
    this.viewLineTrigger = viewLineTrigger;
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
    View root = inflater.inflate(R.layout.fragment_tab_trade_ticket_c_f_d_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTradeTicketCFDScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.context;
      TextView context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.cvProductIcon;
      ImageView cvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvProductIcon == null) {
        break missingId;
      }

      id = R.id.iclAccNo;
      View iclAccNo = ViewBindings.findChildViewById(rootView, id);
      if (iclAccNo == null) {
        break missingId;
      }
      IclMinSubInvestBinding binding_iclAccNo = IclMinSubInvestBinding.bind(iclAccNo);

      id = R.id.iclCashBalance;
      View iclCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (iclCashBalance == null) {
        break missingId;
      }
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

      id = R.id.iclMinInvest;
      View iclMinInvest = ViewBindings.findChildViewById(rootView, id);
      if (iclMinInvest == null) {
        break missingId;
      }
      IclMinSubInvestBinding binding_iclMinInvest = IclMinSubInvestBinding.bind(iclMinInvest);

      id = R.id.iclMinSubInvest;
      View iclMinSubInvest = ViewBindings.findChildViewById(rootView, id);
      if (iclMinSubInvest == null) {
        break missingId;
      }
      IclMinSubInvestBinding binding_iclMinSubInvest = IclMinSubInvestBinding.bind(iclMinSubInvest);

      id = R.id.iclPasswordConfirm;
      View iclPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (iclPasswordConfirm == null) {
        break missingId;
      }
      DialogConfirmWithPasswordBinding binding_iclPasswordConfirm = DialogConfirmWithPasswordBinding.bind(iclPasswordConfirm);

      id = R.id.iclPriceCFD;
      View iclPriceCFD = ViewBindings.findChildViewById(rootView, id);
      if (iclPriceCFD == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclPriceCFD = LayoutEdittextTradeTicketBinding.bind(iclPriceCFD);

      id = R.id.iclQuantityCFD;
      View iclQuantityCFD = ViewBindings.findChildViewById(rootView, id);
      if (iclQuantityCFD == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclQuantityCFD = LayoutEdittextTradeTicketBinding.bind(iclQuantityCFD);

      id = R.id.iclRSP;
      View iclRSP = ViewBindings.findChildViewById(rootView, id);
      if (iclRSP == null) {
        break missingId;
      }
      IclCallHotlineCategoryBinding binding_iclRSP = IclCallHotlineCategoryBinding.bind(iclRSP);

      id = R.id.iclSAleCharge;
      View iclSAleCharge = ViewBindings.findChildViewById(rootView, id);
      if (iclSAleCharge == null) {
        break missingId;
      }
      IclCallHotlineCategoryBinding binding_iclSAleCharge = IclCallHotlineCategoryBinding.bind(iclSAleCharge);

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
      IclStopPriceTriggerOCOBinding binding_iclStopPriceTriggerCFD = IclStopPriceTriggerOCOBinding.bind(iclStopPriceTriggerCFD);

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
      IclValidityOCOStopLimitBinding binding_iclValidity = IclValidityOCOStopLimitBinding.bind(iclValidity);

      id = R.id.isChecked;
      View isChecked = ViewBindings.findChildViewById(rootView, id);
      if (isChecked == null) {
        break missingId;
      }

      id = R.id.layoutCounterChoose;
      LinearLayout layoutCounterChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounterChoose == null) {
        break missingId;
      }

      id = R.id.layoutData;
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

      id = R.id.llContentEQ;
      ViewGroup llContentEQ = ViewBindings.findChildViewById(rootView, id);
      if (llContentEQ == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.searchViewModel;
      View searchViewModel = ViewBindings.findChildViewById(rootView, id);
      if (searchViewModel == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvItemChildTradeTicket;
      EditText tvItemChildTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildTradeTicket == null) {
        break missingId;
      }

      id = R.id.tvNameCompany;
      TextView tvNameCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCompany == null) {
        break missingId;
      }

      id = R.id.tvProductIcon;
      TextView tvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIcon == null) {
        break missingId;
      }

      id = R.id.tvSelectOrderNo;
      TextView tvSelectOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOrderNo == null) {
        break missingId;
      }

      id = R.id.tvSymbolDisplay;
      TextView tvSymbolDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolDisplay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLineTrigger;
      View viewLineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrigger == null) {
        break missingId;
      }

      return new FragmentTabTradeTicketCFDScreenBinding((LinearLayout) rootView, bottomDivider, context, cvProductIcon, binding_iclAccNo, binding_iclCashBalance, binding_iclCondition, binding_iclDatePicker, binding_iclFillDuring, binding_iclGross, binding_iclLayoutTooltip, binding_iclLimitPriceCFD, binding_iclLimitSpread, binding_iclMinInvest, binding_iclMinSubInvest, binding_iclPasswordConfirm, binding_iclPriceCFD, binding_iclQuantityCFD, binding_iclRSP, binding_iclSAleCharge, binding_iclSearch, binding_iclStopPriceTriggerCFD, binding_iclTrailingStop, binding_iclValidity, isChecked, layoutCounterChoose, layoutData, binding_layoutShimmer, llContentEQ, rvSearch, searchViewModel, space, tvDate, tvItemChildTradeTicket, tvNameCompany, tvProductIcon, tvSelectOrderNo, tvSymbolDisplay, tvTitle, viewLineTrigger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
