/*
 * Binds the fragment_dialog_confirm_trade_ticket_bond layout: its root LinearLayout, three plain
 * views and three included layouts. The included layouts are wrapped in IclStopLimitBinding,
 * IclTradeAmountBinding and LayoutStockProductDialogBinding. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves each view in order, wrapping included ones in
 * their own bindings, and throws on the first missing ID.
 */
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

  /**
   * A nested binding rather than a view; the same holds for iclTradeAmount and layoutStockProduct.
   */
  @NonNull
  public final IclStopLimitBinding iclStopLimit;

  @NonNull
  public final IclTradeAmountBinding iclTradeAmount;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final LayoutStockProductDialogBinding layoutStockProduct;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTradeTicketConfirm;

  private FragmentDialogConfirmTradeTicketBondBinding(@NonNull LinearLayout rootView, @NonNull IclStopLimitBinding iclStopLimit, @NonNull IclTradeAmountBinding iclTradeAmount, @NonNull ImageView imgCloseDialog, @NonNull LayoutStockProductDialogBinding layoutStockProduct, @NonNull TextView tvAction, @NonNull TextView tvTradeTicketConfirm) {
    this.rootView = rootView;
    this.iclStopLimit = iclStopLimit;
    this.iclTradeAmount = iclTradeAmount;
    this.imgCloseDialog = imgCloseDialog;
    this.layoutStockProduct = layoutStockProduct;
    this.tvAction = tvAction;
    this.tvTradeTicketConfirm = tvTradeTicketConfirm;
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

  /**
   * Inflation never attaches; the root is added by hand when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentDialogConfirmTradeTicketBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_confirm_trade_ticket_bond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before every search, so a break leaves it naming the missing view. For example, if
   * imgCloseDialog is absent, both included layouts were found and bound, yet the exception names
   * the close icon.
   */
  @NonNull
  public static FragmentDialogConfirmTradeTicketBondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclStopLimit;
      View iclStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (iclStopLimit == null) {
        break missingId;
      }
      // The found view goes to the nested binding's own bind. An exception from that call
      // propagates directly instead of through the missing-ID message below.
      IclStopLimitBinding binding_iclStopLimit = IclStopLimitBinding.bind(iclStopLimit);

      id = R.id.iclTradeAmount;
      View iclTradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeAmount == null) {
        break missingId;
      }
      IclTradeAmountBinding binding_iclTradeAmount = IclTradeAmountBinding.bind(iclTradeAmount);

      id = R.id.imgCloseDialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      // Bound the same way as the two earlier included layouts, immediately after its view is
      // found.
      LayoutStockProductDialogBinding binding_layoutStockProduct = LayoutStockProductDialogBinding.bind(layoutStockProduct);

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTradeTicketConfirm;
      TextView tvTradeTicketConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTicketConfirm == null) {
        break missingId;
      }

      // Nested bindings are passed in place of their raw views. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentDialogConfirmTradeTicketBondBinding((LinearLayout) rootView, binding_iclStopLimit, binding_iclTradeAmount, imgCloseDialog, binding_layoutStockProduct, tvAction, tvTradeTicketConfirm);
    }
    // Reached only via a break; the recorded ID is expanded to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
