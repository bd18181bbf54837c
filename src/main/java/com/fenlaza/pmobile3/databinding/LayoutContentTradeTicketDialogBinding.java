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

public final class LayoutContentTradeTicketDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclSecondColumnInThirdRow;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclThirdColumnInThirdRow;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclTradeTicketCurrency;

  @NonNull
  public final IclLayoutHeaderTradeTicketBinding iclTradeTicketFillDuring;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclTradeTicketOrderType;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclTradeTicketPaymentType;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclTradeTicketPrice;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclTradeTicketQty;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclTradeTicketValidity;

  @NonNull
  public final View thirdRow;

  @NonNull
  public final TextView tvGrossValue;

  @NonNull
  public final TextView tvTradeTicketLabel;

  @NonNull
  public final TextView tvTradeTicketValue;

  private LayoutContentTradeTicketDialogBinding(@NonNull LinearLayout rootView, @NonNull IclFirstColumnInFirstRowBinding iclSecondColumnInThirdRow, @NonNull IclFirstColumnInFirstRowBinding iclThirdColumnInThirdRow, @NonNull IclFirstColumnInFirstRowBinding iclTradeTicketCurrency, @NonNull IclLayoutHeaderTradeTicketBinding iclTradeTicketFillDuring, @NonNull IclFirstColumnInFirstRowBinding iclTradeTicketOrderType, @NonNull IclFirstColumnInFirstRowBinding iclTradeTicketPaymentType, @NonNull IclFirstColumnInFirstRowBinding iclTradeTicketPrice, @NonNull IclFirstColumnInFirstRowBinding iclTradeTicketQty, @NonNull IclFirstColumnInFirstRowBinding iclTradeTicketValidity, @NonNull View thirdRow, @NonNull TextView tvGrossValue, @NonNull TextView tvTradeTicketLabel, @NonNull TextView tvTradeTicketValue) {
    this.rootView = rootView;
    this.iclSecondColumnInThirdRow = iclSecondColumnInThirdRow;
    this.iclThirdColumnInThirdRow = iclThirdColumnInThirdRow;
    this.iclTradeTicketCurrency = iclTradeTicketCurrency;
    this.iclTradeTicketFillDuring = iclTradeTicketFillDuring;
    this.iclTradeTicketOrderType = iclTradeTicketOrderType;
    this.iclTradeTicketPaymentType = iclTradeTicketPaymentType;
    this.iclTradeTicketPrice = iclTradeTicketPrice;
    this.iclTradeTicketQty = iclTradeTicketQty;
    this.iclTradeTicketValidity = iclTradeTicketValidity;
    this.thirdRow = thirdRow;
    this.tvGrossValue = tvGrossValue;
    this.tvTradeTicketLabel = tvTradeTicketLabel;
    this.tvTradeTicketValue = tvTradeTicketValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentTradeTicketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentTradeTicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_content_trade_ticket_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentTradeTicketDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclSecondColumnInThirdRow;
      View iclSecondColumnInThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (iclSecondColumnInThirdRow == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclSecondColumnInThirdRow = IclFirstColumnInFirstRowBinding.bind(iclSecondColumnInThirdRow);

      id = R.id.iclThirdColumnInThirdRow;
      View iclThirdColumnInThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (iclThirdColumnInThirdRow == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclThirdColumnInThirdRow = IclFirstColumnInFirstRowBinding.bind(iclThirdColumnInThirdRow);

      id = R.id.iclTradeTicketCurrency;
      View iclTradeTicketCurrency = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketCurrency == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclTradeTicketCurrency = IclFirstColumnInFirstRowBinding.bind(iclTradeTicketCurrency);

      id = R.id.iclTradeTicketFillDuring;
      View iclTradeTicketFillDuring = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketFillDuring == null) {
        break missingId;
      }
      IclLayoutHeaderTradeTicketBinding binding_iclTradeTicketFillDuring = IclLayoutHeaderTradeTicketBinding.bind(iclTradeTicketFillDuring);

      id = R.id.iclTradeTicketOrderType;
      View iclTradeTicketOrderType = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketOrderType == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclTradeTicketOrderType = IclFirstColumnInFirstRowBinding.bind(iclTradeTicketOrderType);

      id = R.id.iclTradeTicketPaymentType;
      View iclTradeTicketPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketPaymentType == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclTradeTicketPaymentType = IclFirstColumnInFirstRowBinding.bind(iclTradeTicketPaymentType);

      id = R.id.iclTradeTicketPrice;
      View iclTradeTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketPrice == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclTradeTicketPrice = IclFirstColumnInFirstRowBinding.bind(iclTradeTicketPrice);

      id = R.id.iclTradeTicketQty;
      View iclTradeTicketQty = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketQty == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclTradeTicketQty = IclFirstColumnInFirstRowBinding.bind(iclTradeTicketQty);

      id = R.id.iclTradeTicketValidity;
      View iclTradeTicketValidity = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketValidity == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclTradeTicketValidity = IclFirstColumnInFirstRowBinding.bind(iclTradeTicketValidity);

      id = R.id.thirdRow;
      View thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.tvGrossValue;
      TextView tvGrossValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossValue == null) {
        break missingId;
      }

      id = R.id.tvTradeTicketLabel;
      TextView tvTradeTicketLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTicketLabel == null) {
        break missingId;
      }

      id = R.id.tvTradeTicketValue;
      TextView tvTradeTicketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTicketValue == null) {
        break missingId;
      }

      return new LayoutContentTradeTicketDialogBinding((LinearLayout) rootView, binding_iclSecondColumnInThirdRow, binding_iclThirdColumnInThirdRow, binding_iclTradeTicketCurrency, binding_iclTradeTicketFillDuring, binding_iclTradeTicketOrderType, binding_iclTradeTicketPaymentType, binding_iclTradeTicketPrice, binding_iclTradeTicketQty, binding_iclTradeTicketValidity, thirdRow, tvGrossValue, tvTradeTicketLabel, tvTradeTicketValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
