package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutContentTradeTicketDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iclTradeTicketCurrency;

  @NonNull
  public final IclLayoutHeaderTradeTicketBinding iclTradeTicketFillDuring;

  @NonNull
  public final ImageView iclTradeTicketOrderType;

  @NonNull
  public final ImageView iclTradeTicketPaymentType;

  @NonNull
  public final ImageView iclTradeTicketPrice;

  @NonNull
  public final ImageView iclTradeTicketQty;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclTradeTicketValidity;

  @NonNull
  public final View thirdRow;

  private LayoutContentTradeTicketDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView iclTradeTicketCurrency, @NonNull IclLayoutHeaderTradeTicketBinding iclTradeTicketFillDuring, @NonNull ImageView iclTradeTicketOrderType, @NonNull ImageView iclTradeTicketPaymentType, @NonNull ImageView iclTradeTicketPrice, @NonNull ImageView iclTradeTicketQty, @NonNull IclFirstColumnInFirstRowBinding iclTradeTicketValidity, @NonNull View thirdRow) {
    this.rootView = rootView;
    this.iclTradeTicketCurrency = iclTradeTicketCurrency;
    this.iclTradeTicketFillDuring = iclTradeTicketFillDuring;
    this.iclTradeTicketOrderType = iclTradeTicketOrderType;
    this.iclTradeTicketPaymentType = iclTradeTicketPaymentType;
    this.iclTradeTicketPrice = iclTradeTicketPrice;
    this.iclTradeTicketQty = iclTradeTicketQty;
    this.iclTradeTicketValidity = iclTradeTicketValidity;
    this.thirdRow = thirdRow;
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
      id = R.id.iclTradeTicketCurrency;
      ImageView iclTradeTicketCurrency = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketCurrency == null) {
        break missingId;
      }

      id = R.id.iclTradeTicketFillDuring;
      View iclTradeTicketFillDuring = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketFillDuring == null) {
        break missingId;
      }
      IclLayoutHeaderTradeTicketBinding binding_iclTradeTicketFillDuring = IclLayoutHeaderTradeTicketBinding.bind(iclTradeTicketFillDuring);

      id = R.id.iclTradeTicketOrderType;
      ImageView iclTradeTicketOrderType = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketOrderType == null) {
        break missingId;
      }

      id = R.id.iclTradeTicketPaymentType;
      ImageView iclTradeTicketPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketPaymentType == null) {
        break missingId;
      }

      id = R.id.iclTradeTicketPrice;
      ImageView iclTradeTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketPrice == null) {
        break missingId;
      }

      id = R.id.iclTradeTicketQty;
      ImageView iclTradeTicketQty = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketQty == null) {
        break missingId;
      }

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

      return new LayoutContentTradeTicketDialogBinding((LinearLayout) rootView, iclTradeTicketCurrency, binding_iclTradeTicketFillDuring, iclTradeTicketOrderType, iclTradeTicketPaymentType, iclTradeTicketPrice, iclTradeTicketQty, binding_iclTradeTicketValidity, thirdRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
