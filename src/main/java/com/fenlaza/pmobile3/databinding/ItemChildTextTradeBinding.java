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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemChildTextTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View children;

  @NonNull
  public final CtContentBinding ctContent;

  @NonNull
  public final CtContentBinding ctContentLimit;

  @NonNull
  public final EditText edtEnterPassword;

  @NonNull
  public final IclSAleChargeBinding iclAccNo;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclLimitPrice;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclLimitPriceSecond;

  @NonNull
  public final IclStopPriceTriggerOCOBinding iclPaymentCurrencyBond;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclQuantity;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclQuantitySecond;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclTopPrice;

  @NonNull
  public final IclValidityBinding iclValidityFx;

  @NonNull
  public final ImageView imvEyePassword;

  @NonNull
  public final TextView tvCashBalance;

  @NonNull
  public final EditText tvItemChildTradeTicket;

  @NonNull
  public final TextView tvMaxPurchase;

  @NonNull
  public final TextView tvTitleConfirmPassword;

  @NonNull
  public final TextView tvTitleFirst;

  @NonNull
  public final TextView tvTitleSecond;

  @NonNull
  public final TextView tvUtilization;

  private ItemChildTextTradeBinding(@NonNull LinearLayout rootView, @NonNull View children, @NonNull CtContentBinding ctContent, @NonNull CtContentBinding ctContentLimit, @NonNull EditText edtEnterPassword, @NonNull IclSAleChargeBinding iclAccNo, @NonNull LayoutEdittextTradeTicketBinding iclLimitPrice, @NonNull LayoutEdittextTradeTicketBinding iclLimitPriceSecond, @NonNull IclStopPriceTriggerOCOBinding iclPaymentCurrencyBond, @NonNull LayoutEdittextTradeTicketBinding iclQuantity, @NonNull LayoutEdittextTradeTicketBinding iclQuantitySecond, @NonNull LayoutEdittextTradeTicketBinding iclTopPrice, @NonNull IclValidityBinding iclValidityFx, @NonNull ImageView imvEyePassword, @NonNull TextView tvCashBalance, @NonNull EditText tvItemChildTradeTicket, @NonNull TextView tvMaxPurchase, @NonNull TextView tvTitleConfirmPassword, @NonNull TextView tvTitleFirst, @NonNull TextView tvTitleSecond, @NonNull TextView tvUtilization) {
    this.rootView = rootView;
    this.children = children;
    this.ctContent = ctContent;
    this.ctContentLimit = ctContentLimit;
    this.edtEnterPassword = edtEnterPassword;
    this.iclAccNo = iclAccNo;
    this.iclLimitPrice = iclLimitPrice;
    this.iclLimitPriceSecond = iclLimitPriceSecond;
    this.iclPaymentCurrencyBond = iclPaymentCurrencyBond;
    this.iclQuantity = iclQuantity;
    this.iclQuantitySecond = iclQuantitySecond;
    this.iclTopPrice = iclTopPrice;
    this.iclValidityFx = iclValidityFx;
    this.imvEyePassword = imvEyePassword;
    this.tvCashBalance = tvCashBalance;
    this.tvItemChildTradeTicket = tvItemChildTradeTicket;
    this.tvMaxPurchase = tvMaxPurchase;
    this.tvTitleConfirmPassword = tvTitleConfirmPassword;
    this.tvTitleFirst = tvTitleFirst;
    this.tvTitleSecond = tvTitleSecond;
    this.tvUtilization = tvUtilization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildTextTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildTextTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_text_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildTextTradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.children;
      View children = ViewBindings.findChildViewById(rootView, id);
      if (children == null) {
        break missingId;
      }

      id = R.id.ctContent;
      View ctContent = ViewBindings.findChildViewById(rootView, id);
      if (ctContent == null) {
        break missingId;
      }
      CtContentBinding binding_ctContent = CtContentBinding.bind(ctContent);

      id = R.id.ctContentLimit;
      View ctContentLimit = ViewBindings.findChildViewById(rootView, id);
      if (ctContentLimit == null) {
        break missingId;
      }
      CtContentBinding binding_ctContentLimit = CtContentBinding.bind(ctContentLimit);

      id = R.id.edtEnterPassword;
      EditText edtEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterPassword == null) {
        break missingId;
      }

      id = R.id.iclAccNo;
      View iclAccNo = ViewBindings.findChildViewById(rootView, id);
      if (iclAccNo == null) {
        break missingId;
      }
      IclSAleChargeBinding binding_iclAccNo = IclSAleChargeBinding.bind(iclAccNo);

      id = R.id.iclLimitPrice;
      View iclLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclLimitPrice == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclLimitPrice = LayoutEdittextTradeTicketBinding.bind(iclLimitPrice);

      id = R.id.iclLimitPriceSecond;
      View iclLimitPriceSecond = ViewBindings.findChildViewById(rootView, id);
      if (iclLimitPriceSecond == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclLimitPriceSecond = LayoutEdittextTradeTicketBinding.bind(iclLimitPriceSecond);

      id = R.id.iclPaymentCurrencyBond;
      View iclPaymentCurrencyBond = ViewBindings.findChildViewById(rootView, id);
      if (iclPaymentCurrencyBond == null) {
        break missingId;
      }
      IclStopPriceTriggerOCOBinding binding_iclPaymentCurrencyBond = IclStopPriceTriggerOCOBinding.bind(iclPaymentCurrencyBond);

      id = R.id.iclQuantity;
      View iclQuantity = ViewBindings.findChildViewById(rootView, id);
      if (iclQuantity == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclQuantity = LayoutEdittextTradeTicketBinding.bind(iclQuantity);

      id = R.id.iclQuantitySecond;
      View iclQuantitySecond = ViewBindings.findChildViewById(rootView, id);
      if (iclQuantitySecond == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclQuantitySecond = LayoutEdittextTradeTicketBinding.bind(iclQuantitySecond);

      id = R.id.iclTopPrice;
      View iclTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclTopPrice == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclTopPrice = LayoutEdittextTradeTicketBinding.bind(iclTopPrice);

      id = R.id.iclValidityFx;
      View iclValidityFx = ViewBindings.findChildViewById(rootView, id);
      if (iclValidityFx == null) {
        break missingId;
      }
      IclValidityBinding binding_iclValidityFx = IclValidityBinding.bind(iclValidityFx);

      id = R.id.imvEyePassword;
      ImageView imvEyePassword = ViewBindings.findChildViewById(rootView, id);
      if (imvEyePassword == null) {
        break missingId;
      }

      id = R.id.tvCashBalance;
      TextView tvCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBalance == null) {
        break missingId;
      }

      id = R.id.tvItemChildTradeTicket;
      EditText tvItemChildTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildTradeTicket == null) {
        break missingId;
      }

      id = R.id.tvMaxPurchase;
      TextView tvMaxPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPurchase == null) {
        break missingId;
      }

      id = R.id.tvTitleConfirmPassword;
      TextView tvTitleConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tvTitleFirst;
      TextView tvTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFirst == null) {
        break missingId;
      }

      id = R.id.tvTitleSecond;
      TextView tvTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSecond == null) {
        break missingId;
      }

      id = R.id.tvUtilization;
      TextView tvUtilization = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilization == null) {
        break missingId;
      }

      return new ItemChildTextTradeBinding((LinearLayout) rootView, children, binding_ctContent, binding_ctContentLimit, edtEnterPassword, binding_iclAccNo, binding_iclLimitPrice, binding_iclLimitPriceSecond, binding_iclPaymentCurrencyBond, binding_iclQuantity, binding_iclQuantitySecond, binding_iclTopPrice, binding_iclValidityFx, imvEyePassword, tvCashBalance, tvItemChildTradeTicket, tvMaxPurchase, tvTitleConfirmPassword, tvTitleFirst, tvTitleSecond, tvUtilization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
