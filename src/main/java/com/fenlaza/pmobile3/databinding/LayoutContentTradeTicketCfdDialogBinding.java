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

public final class LayoutContentTradeTicketCfdDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View iclFirstColumnInFirstRow;

  @NonNull
  public final View iclFirstColumnInSecondRow;

  @NonNull
  public final View iclFirstColumnInThirdRow;

  @NonNull
  public final View iclSecondColumnInFirstRow;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclSecondColumnInSecondRow;

  @NonNull
  public final View iclSecondColumnInThirdRow;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclThirdColumnInFirstRow;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclThirdColumnInSecondRow;

  @NonNull
  public final View iclThirdColumnInThirdRow;

  @NonNull
  public final View lineBreak;

  @NonNull
  public final TextView tvMarginRequirement;

  @NonNull
  public final TextView tvTitleContract;

  @NonNull
  public final TextView tvTradeTicketLabel;

  @NonNull
  public final TextView tvTradeTicketValue;

  @NonNull
  public final TextView tvValueContract;

  @NonNull
  public final TextView tvValueMarginRequirement;

  private LayoutContentTradeTicketCfdDialogBinding(@NonNull LinearLayout rootView, @NonNull View iclFirstColumnInFirstRow, @NonNull View iclFirstColumnInSecondRow, @NonNull View iclFirstColumnInThirdRow, @NonNull View iclSecondColumnInFirstRow, @NonNull IclFirstColumnInFirstRowBinding iclSecondColumnInSecondRow, @NonNull View iclSecondColumnInThirdRow, @NonNull IclFirstColumnInFirstRowBinding iclThirdColumnInFirstRow, @NonNull IclFirstColumnInFirstRowBinding iclThirdColumnInSecondRow, @NonNull View iclThirdColumnInThirdRow, @NonNull View lineBreak, @NonNull TextView tvMarginRequirement, @NonNull TextView tvTitleContract, @NonNull TextView tvTradeTicketLabel, @NonNull TextView tvTradeTicketValue, @NonNull TextView tvValueContract, @NonNull TextView tvValueMarginRequirement) {
    this.rootView = rootView;
    this.iclFirstColumnInFirstRow = iclFirstColumnInFirstRow;
    this.iclFirstColumnInSecondRow = iclFirstColumnInSecondRow;
    this.iclFirstColumnInThirdRow = iclFirstColumnInThirdRow;
    this.iclSecondColumnInFirstRow = iclSecondColumnInFirstRow;
    this.iclSecondColumnInSecondRow = iclSecondColumnInSecondRow;
    this.iclSecondColumnInThirdRow = iclSecondColumnInThirdRow;
    this.iclThirdColumnInFirstRow = iclThirdColumnInFirstRow;
    this.iclThirdColumnInSecondRow = iclThirdColumnInSecondRow;
    this.iclThirdColumnInThirdRow = iclThirdColumnInThirdRow;
    this.lineBreak = lineBreak;
    this.tvMarginRequirement = tvMarginRequirement;
    this.tvTitleContract = tvTitleContract;
    this.tvTradeTicketLabel = tvTradeTicketLabel;
    this.tvTradeTicketValue = tvTradeTicketValue;
    this.tvValueContract = tvValueContract;
    this.tvValueMarginRequirement = tvValueMarginRequirement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentTradeTicketCfdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentTradeTicketCfdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_content_trade_ticket_cfd_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentTradeTicketCfdDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclFirstColumnInFirstRow;
      View iclFirstColumnInFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (iclFirstColumnInFirstRow == null) {
        break missingId;
      }

      id = R.id.iclFirstColumnInSecondRow;
      View iclFirstColumnInSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (iclFirstColumnInSecondRow == null) {
        break missingId;
      }

      id = R.id.iclFirstColumnInThirdRow;
      View iclFirstColumnInThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (iclFirstColumnInThirdRow == null) {
        break missingId;
      }

      id = R.id.iclSecondColumnInFirstRow;
      View iclSecondColumnInFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (iclSecondColumnInFirstRow == null) {
        break missingId;
      }

      id = R.id.iclSecondColumnInSecondRow;
      View iclSecondColumnInSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (iclSecondColumnInSecondRow == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclSecondColumnInSecondRow = IclFirstColumnInFirstRowBinding.bind(iclSecondColumnInSecondRow);

      id = R.id.iclSecondColumnInThirdRow;
      View iclSecondColumnInThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (iclSecondColumnInThirdRow == null) {
        break missingId;
      }

      id = R.id.iclThirdColumnInFirstRow;
      View iclThirdColumnInFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (iclThirdColumnInFirstRow == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclThirdColumnInFirstRow = IclFirstColumnInFirstRowBinding.bind(iclThirdColumnInFirstRow);

      id = R.id.iclThirdColumnInSecondRow;
      View iclThirdColumnInSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (iclThirdColumnInSecondRow == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclThirdColumnInSecondRow = IclFirstColumnInFirstRowBinding.bind(iclThirdColumnInSecondRow);

      id = R.id.iclThirdColumnInThirdRow;
      View iclThirdColumnInThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (iclThirdColumnInThirdRow == null) {
        break missingId;
      }

      id = R.id.lineBreak;
      View lineBreak = ViewBindings.findChildViewById(rootView, id);
      if (lineBreak == null) {
        break missingId;
      }

      id = R.id.tvMarginRequirement;
      TextView tvMarginRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginRequirement == null) {
        break missingId;
      }

      id = R.id.tvTitleContract;
      TextView tvTitleContract = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContract == null) {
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

      id = R.id.tvValueContract;
      TextView tvValueContract = ViewBindings.findChildViewById(rootView, id);
      if (tvValueContract == null) {
        break missingId;
      }

      id = R.id.tvValueMarginRequirement;
      TextView tvValueMarginRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvValueMarginRequirement == null) {
        break missingId;
      }

      return new LayoutContentTradeTicketCfdDialogBinding((LinearLayout) rootView, iclFirstColumnInFirstRow, iclFirstColumnInSecondRow, iclFirstColumnInThirdRow, iclSecondColumnInFirstRow, binding_iclSecondColumnInSecondRow, iclSecondColumnInThirdRow, binding_iclThirdColumnInFirstRow, binding_iclThirdColumnInSecondRow, iclThirdColumnInThirdRow, lineBreak, tvMarginRequirement, tvTitleContract, tvTradeTicketLabel, tvTradeTicketValue, tvValueContract, tvValueMarginRequirement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
