/*
 * Binds the dialog_order_confirm layout, combining four plain TextViews with four included layouts
 * that are exposed as their own binding objects. bind resolves ids in a fixed sequence; for each
 * include it finds the container view and binds it at once with that layout's binding class, so
 * nested lookups run in the middle of this one. Only when every view and every nested binding
 * succeeded is the instance built, with the root cast to LinearLayout.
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

public final class DialogOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding rather than a view; its getRoot returns the included view, and its own fields reach
   * the views inside it.
   */
  @NonNull
  public final IclItemOrderDetailBinding iclCurrency;

  /**
   * Shares its type with iclCurrency but wraps a separate include, so the two never share child
   * references.
   */
  @NonNull
  public final IclItemOrderDetailBinding iclItemOrderDetail;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclOrderGrossValue;

  @NonNull
  public final LayoutStockProductDialogBinding layoutStockProduct;

  @NonNull
  public final TextView tvOrderClose;

  @NonNull
  public final TextView tvOrderConfirm;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvOrderStatus;

  private DialogOrderConfirmBinding(@NonNull LinearLayout rootView, @NonNull IclItemOrderDetailBinding iclCurrency, @NonNull IclItemOrderDetailBinding iclItemOrderDetail, @NonNull LayoutEdittextWithdrawalBinding iclOrderGrossValue, @NonNull LayoutStockProductDialogBinding layoutStockProduct, @NonNull TextView tvOrderClose, @NonNull TextView tvOrderConfirm, @NonNull TextView tvOrderDetail, @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.iclCurrency = iclCurrency;
    this.iclItemOrderDetail = iclItemOrderDetail;
    this.iclOrderGrossValue = iclOrderGrossValue;
    this.layoutStockProduct = layoutStockProduct;
    this.tvOrderClose = tvOrderClose;
    this.tvOrderConfirm = tvOrderConfirm;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclCurrency;
      // Found as a plain View, since only the include's binding class knows the types inside it.
      View iclCurrency = ViewBindings.findChildViewById(rootView, id);
      if (iclCurrency == null) {
        break missingId;
      }
      // Runs the include's own lookups now; a view missing inside it throws from that nested bind
      // with the nested id, before iclItemOrderDetail or any later id here is checked.
      IclItemOrderDetailBinding binding_iclCurrency = IclItemOrderDetailBinding.bind(iclCurrency);

      id = R.id.iclItemOrderDetail;
      View iclItemOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (iclItemOrderDetail == null) {
        break missingId;
      }
      IclItemOrderDetailBinding binding_iclItemOrderDetail = IclItemOrderDetailBinding.bind(iclItemOrderDetail);

      id = R.id.iclOrderGrossValue;
      View iclOrderGrossValue = ViewBindings.findChildViewById(rootView, id);
      if (iclOrderGrossValue == null) {
        break missingId;
      }
      // A different binding class from the previous two, so this include exposes a different set
      // of child fields.
      LayoutEdittextWithdrawalBinding binding_iclOrderGrossValue = LayoutEdittextWithdrawalBinding.bind(iclOrderGrossValue);

      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      LayoutStockProductDialogBinding binding_layoutStockProduct = LayoutStockProductDialogBinding.bind(layoutStockProduct);

      // The plain TextView lookups come after the includes; by this point all four nested bindings
      // have already succeeded.
      id = R.id.tvOrderClose;
      TextView tvOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderClose == null) {
        break missingId;
      }

      id = R.id.tvOrderConfirm;
      TextView tvOrderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderConfirm == null) {
        break missingId;
      }

      id = R.id.tvOrderDetail;
      TextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // Nested bindings are passed in, not their root views, so callers reach included children
      // through, say, iclCurrency's own fields.
      return new DialogOrderConfirmBinding((LinearLayout) rootView, binding_iclCurrency, binding_iclItemOrderDetail, binding_iclOrderGrossValue, binding_layoutStockProduct, tvOrderClose, tvOrderConfirm, tvOrderDetail, tvOrderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
