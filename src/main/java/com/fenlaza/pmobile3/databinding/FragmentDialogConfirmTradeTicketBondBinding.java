package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentDialogConfirmTradeTicketBondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclFirstColumnInFirstRow;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclSecondColumnInFirstRow;

  @NonNull
  public final ImageView iclStopLimit;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclThirdColumnInFirstRow;

  @NonNull
  public final ImageView iclTradeAmount;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final LinearLayout layoutStockProduct;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitleEstAccrued;

  @NonNull
  public final TextView tvTitleEstSettlement;

  @NonNull
  public final TextView tvTitleTradeAmount;

  @NonNull
  public final TextView tvTradeTicketConfirm;

  @NonNull
  public final TextView tvValueEstAccrued;

  @NonNull
  public final TextView tvValueEstSettlement;

  @NonNull
  public final TextView tvValueTradeAmount;

  private FragmentDialogConfirmTradeTicketBondBinding(@NonNull LinearLayout rootView, @NonNull IclFirstColumnInFirstRowBinding iclFirstColumnInFirstRow, @NonNull IclFirstColumnInFirstRowBinding iclSecondColumnInFirstRow, @NonNull ImageView iclStopLimit, @NonNull IclFirstColumnInFirstRowBinding iclThirdColumnInFirstRow, @NonNull ImageView iclTradeAmount, @NonNull ImageView imgCloseDialog, @NonNull LinearLayout layoutStockProduct, @NonNull TextView tvAction, @NonNull TextView tvTitleEstAccrued, @NonNull TextView tvTitleEstSettlement, @NonNull TextView tvTitleTradeAmount, @NonNull TextView tvTradeTicketConfirm, @NonNull TextView tvValueEstAccrued, @NonNull TextView tvValueEstSettlement, @NonNull TextView tvValueTradeAmount) {
    this.rootView = rootView;
    this.iclFirstColumnInFirstRow = iclFirstColumnInFirstRow;
    this.iclSecondColumnInFirstRow = iclSecondColumnInFirstRow;
    this.iclStopLimit = iclStopLimit;
    this.iclThirdColumnInFirstRow = iclThirdColumnInFirstRow;
    this.iclTradeAmount = iclTradeAmount;
    this.imgCloseDialog = imgCloseDialog;
    this.layoutStockProduct = layoutStockProduct;
    this.tvAction = tvAction;
    this.tvTitleEstAccrued = tvTitleEstAccrued;
    this.tvTitleEstSettlement = tvTitleEstSettlement;
    this.tvTitleTradeAmount = tvTitleTradeAmount;
    this.tvTradeTicketConfirm = tvTradeTicketConfirm;
    this.tvValueEstAccrued = tvValueEstAccrued;
    this.tvValueEstSettlement = tvValueEstSettlement;
    this.tvValueTradeAmount = tvValueTradeAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogConfirmTradeTicketBondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogConfirmTradeTicketBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_confirm_trade_ticket_bond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogConfirmTradeTicketBondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclFirstColumnInFirstRow;
      View iclFirstColumnInFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (iclFirstColumnInFirstRow == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclFirstColumnInFirstRow = IclFirstColumnInFirstRowBinding.bind(iclFirstColumnInFirstRow);

      id = R.id.iclSecondColumnInFirstRow;
      View iclSecondColumnInFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (iclSecondColumnInFirstRow == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclSecondColumnInFirstRow = IclFirstColumnInFirstRowBinding.bind(iclSecondColumnInFirstRow);

      id = R.id.iclStopLimit;
      ImageView iclStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (iclStopLimit == null) {
        break missingId;
      }

      id = R.id.iclThirdColumnInFirstRow;
      View iclThirdColumnInFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (iclThirdColumnInFirstRow == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclThirdColumnInFirstRow = IclFirstColumnInFirstRowBinding.bind(iclThirdColumnInFirstRow);

      id = R.id.iclTradeAmount;
      ImageView iclTradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeAmount == null) {
        break missingId;
      }

      id = R.id.imgCloseDialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.layoutStockProduct;
      LinearLayout layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitleEstAccrued;
      TextView tvTitleEstAccrued = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEstAccrued == null) {
        break missingId;
      }

      id = R.id.tvTitleEstSettlement;
      TextView tvTitleEstSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEstSettlement == null) {
        break missingId;
      }

      id = R.id.tvTitleTradeAmount;
      TextView tvTitleTradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTradeAmount == null) {
        break missingId;
      }

      id = R.id.tvTradeTicketConfirm;
      TextView tvTradeTicketConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTicketConfirm == null) {
        break missingId;
      }

      id = R.id.tvValueEstAccrued;
      TextView tvValueEstAccrued = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEstAccrued == null) {
        break missingId;
      }

      id = R.id.tvValueEstSettlement;
      TextView tvValueEstSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEstSettlement == null) {
        break missingId;
      }

      id = R.id.tvValueTradeAmount;
      TextView tvValueTradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTradeAmount == null) {
        break missingId;
      }

      return new FragmentDialogConfirmTradeTicketBondBinding((LinearLayout) rootView, binding_iclFirstColumnInFirstRow, binding_iclSecondColumnInFirstRow, iclStopLimit, binding_iclThirdColumnInFirstRow, iclTradeAmount, imgCloseDialog, layoutStockProduct, tvAction, tvTitleEstAccrued, tvTitleEstSettlement, tvTitleTradeAmount, tvTradeTicketConfirm, tvValueEstAccrued, tvValueEstSettlement, tvValueTradeAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
