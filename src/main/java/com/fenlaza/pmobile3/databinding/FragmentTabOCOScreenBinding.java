package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

  @NonNull
  public final EditText context;

  @NonNull
  public final TextView edtTriggerPrice;

  @NonNull
  public final IclOrderNoBinding iclAccNo;

  @NonNull
  public final LayoutInvestmentAmountBinding iclCashBalance;

  @NonNull
  public final HeaderDateBinding iclDatePicker;

  @NonNull
  public final LayoutInvestmentAmountBinding iclGrossOCO;

  @NonNull
  public final LayoutInvestmentAmountBinding iclGrossOCOStopLimit;

  @NonNull
  public final FragmentStopLimitScreenBinding iclLimitPriceOCO;

  @NonNull
  public final IclMinSubInvestBinding iclMinInvest;

  @NonNull
  public final IclMinSubInvestBinding iclMinSubInvest;

  @NonNull
  public final DialogConfirmWithPasswordBinding iclPasswordConfirm;

  @NonNull
  public final IclQuantityOCOStopLimitBinding iclQuantityOCO;

  @NonNull
  public final IclQuantityOCOStopLimitBinding iclQuantityOCOStopLimit;

  @NonNull
  public final IclCallHotlineCategoryBinding iclRSP;

  @NonNull
  public final IclCallHotlineCategoryBinding iclSAleCharge;

  @NonNull
  public final LayoutTrailingStopBinding iclStopPriceOCO;

  @NonNull
  public final LayoutTrailingStopBinding iclStopPriceOCOStopLimit;

  @NonNull
  public final IclStopPriceTriggerOCOBinding iclStopPriceTriggerOCO;

  @NonNull
  public final IclValidityOCOStopLimitBinding iclValidityOCOStopLimit;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPaymentTypeTrade;

  @NonNull
  public final TextView tvTriggerPrice;

  @NonNull
  public final View viewLineTrigger;

  private FragmentTabOCOScreenBinding(@NonNull LinearLayout rootView, @NonNull EditText context, @NonNull TextView edtTriggerPrice, @NonNull IclOrderNoBinding iclAccNo, @NonNull LayoutInvestmentAmountBinding iclCashBalance, @NonNull HeaderDateBinding iclDatePicker, @NonNull LayoutInvestmentAmountBinding iclGrossOCO, @NonNull LayoutInvestmentAmountBinding iclGrossOCOStopLimit, @NonNull FragmentStopLimitScreenBinding iclLimitPriceOCO, @NonNull IclMinSubInvestBinding iclMinInvest, @NonNull IclMinSubInvestBinding iclMinSubInvest, @NonNull DialogConfirmWithPasswordBinding iclPasswordConfirm, @NonNull IclQuantityOCOStopLimitBinding iclQuantityOCO, @NonNull IclQuantityOCOStopLimitBinding iclQuantityOCOStopLimit, @NonNull IclCallHotlineCategoryBinding iclRSP, @NonNull IclCallHotlineCategoryBinding iclSAleCharge, @NonNull LayoutTrailingStopBinding iclStopPriceOCO, @NonNull LayoutTrailingStopBinding iclStopPriceOCOStopLimit, @NonNull IclStopPriceTriggerOCOBinding iclStopPriceTriggerOCO, @NonNull IclValidityOCOStopLimitBinding iclValidityOCOStopLimit, @NonNull LinearLayout layoutData, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull View space, @NonNull TextView tvDate, @NonNull TextView tvPaymentTypeTrade, @NonNull TextView tvTriggerPrice, @NonNull View viewLineTrigger) {
    this.rootView = rootView;
    this.context = context;
    this.edtTriggerPrice = edtTriggerPrice;
    this.iclAccNo = iclAccNo;
    this.iclCashBalance = iclCashBalance;
    this.iclDatePicker = iclDatePicker;
    this.iclGrossOCO = iclGrossOCO;
    this.iclGrossOCOStopLimit = iclGrossOCOStopLimit;
    this.iclLimitPriceOCO = iclLimitPriceOCO;
    this.iclMinInvest = iclMinInvest;
    this.iclMinSubInvest = iclMinSubInvest;
    this.iclPasswordConfirm = iclPasswordConfirm;
    this.iclQuantityOCO = iclQuantityOCO;
    this.iclQuantityOCOStopLimit = iclQuantityOCOStopLimit;
    this.iclRSP = iclRSP;
    this.iclSAleCharge = iclSAleCharge;
    this.iclStopPriceOCO = iclStopPriceOCO;
    this.iclStopPriceOCOStopLimit = iclStopPriceOCOStopLimit;
    this.iclStopPriceTriggerOCO = iclStopPriceTriggerOCO;
    this.iclValidityOCOStopLimit = iclValidityOCOStopLimit;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.space = space;
    this.tvDate = tvDate;
    this.tvPaymentTypeTrade = tvPaymentTypeTrade;
    this.tvTriggerPrice = tvTriggerPrice;
    this.viewLineTrigger = viewLineTrigger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabOCOScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabOCOScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_o_c_o_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabOCOScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.context;
      EditText context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.edtTriggerPrice;
      TextView edtTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtTriggerPrice == null) {
        break missingId;
      }

      id = R.id.iclAccNo;
      View iclAccNo = ViewBindings.findChildViewById(rootView, id);
      if (iclAccNo == null) {
        break missingId;
      }
      IclOrderNoBinding binding_iclAccNo = IclOrderNoBinding.bind(iclAccNo);

      id = R.id.iclCashBalance;
      View iclCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (iclCashBalance == null) {
        break missingId;
      }
      LayoutInvestmentAmountBinding binding_iclCashBalance = LayoutInvestmentAmountBinding.bind(iclCashBalance);

      id = R.id.iclDatePicker;
      View iclDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (iclDatePicker == null) {
        break missingId;
      }
      HeaderDateBinding binding_iclDatePicker = HeaderDateBinding.bind(iclDatePicker);

      id = R.id.iclGrossOCO;
      View iclGrossOCO = ViewBindings.findChildViewById(rootView, id);
      if (iclGrossOCO == null) {
        break missingId;
      }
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
      FragmentStopLimitScreenBinding binding_iclLimitPriceOCO = FragmentStopLimitScreenBinding.bind(iclLimitPriceOCO);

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

      id = R.id.iclQuantityOCO;
      View iclQuantityOCO = ViewBindings.findChildViewById(rootView, id);
      if (iclQuantityOCO == null) {
        break missingId;
      }
      IclQuantityOCOStopLimitBinding binding_iclQuantityOCO = IclQuantityOCOStopLimitBinding.bind(iclQuantityOCO);

      id = R.id.iclQuantityOCOStopLimit;
      View iclQuantityOCOStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (iclQuantityOCOStopLimit == null) {
        break missingId;
      }
      IclQuantityOCOStopLimitBinding binding_iclQuantityOCOStopLimit = IclQuantityOCOStopLimitBinding.bind(iclQuantityOCOStopLimit);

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

      id = R.id.iclStopPriceOCO;
      View iclStopPriceOCO = ViewBindings.findChildViewById(rootView, id);
      if (iclStopPriceOCO == null) {
        break missingId;
      }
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
      IclStopPriceTriggerOCOBinding binding_iclStopPriceTriggerOCO = IclStopPriceTriggerOCOBinding.bind(iclStopPriceTriggerOCO);

      id = R.id.iclValidityOCOStopLimit;
      View iclValidityOCOStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (iclValidityOCOStopLimit == null) {
        break missingId;
      }
      IclValidityOCOStopLimitBinding binding_iclValidityOCOStopLimit = IclValidityOCOStopLimitBinding.bind(iclValidityOCOStopLimit);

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

      id = R.id.tvPaymentTypeTrade;
      TextView tvPaymentTypeTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTypeTrade == null) {
        break missingId;
      }

      id = R.id.tvTriggerPrice;
      TextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPrice == null) {
        break missingId;
      }

      id = R.id.viewLineTrigger;
      View viewLineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrigger == null) {
        break missingId;
      }

      return new FragmentTabOCOScreenBinding((LinearLayout) rootView, context, edtTriggerPrice, binding_iclAccNo, binding_iclCashBalance, binding_iclDatePicker, binding_iclGrossOCO, binding_iclGrossOCOStopLimit, binding_iclLimitPriceOCO, binding_iclMinInvest, binding_iclMinSubInvest, binding_iclPasswordConfirm, binding_iclQuantityOCO, binding_iclQuantityOCOStopLimit, binding_iclRSP, binding_iclSAleCharge, binding_iclStopPriceOCO, binding_iclStopPriceOCOStopLimit, binding_iclStopPriceTriggerOCO, binding_iclValidityOCOStopLimit, layoutData, binding_layoutShimmer, space, tvDate, tvPaymentTypeTrade, tvTriggerPrice, viewLineTrigger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
