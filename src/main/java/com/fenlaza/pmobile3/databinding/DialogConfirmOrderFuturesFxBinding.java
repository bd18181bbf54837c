/*
 * Binds the dialog_confirm_order_futures_fx layout, which combines an ImageView, two TextViews and
 * four included sections. Each section is found as a plain View and immediately wrapped in its own
 * binding type: two as ItemTextUtCommonBinding, one as IclStopLimitBinding and one as
 * LayoutStockProductDialogBinding. bind returns the holder only after every lookup succeeds;
 * otherwise it throws a NullPointerException that names the first missing id.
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

public final class DialogConfirmOrderFuturesFxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * iclInitialMargin and iclMaintenanceMargin share a binding type but come from two different
   * include ids. Each is built from its own found view, so the two refer to separate subtrees.
   */
  @NonNull
  public final ItemTextUtCommonBinding iclInitialMargin;

  @NonNull
  public final ItemTextUtCommonBinding iclMaintenanceMargin;

  @NonNull
  public final IclStopLimitBinding iclStopLimit;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final LayoutStockProductDialogBinding layoutStockProduct;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTradeTicketConfirm;

  private DialogConfirmOrderFuturesFxBinding(@NonNull LinearLayout rootView, @NonNull ItemTextUtCommonBinding iclInitialMargin, @NonNull ItemTextUtCommonBinding iclMaintenanceMargin, @NonNull IclStopLimitBinding iclStopLimit, @NonNull ImageView imgCloseDialog, @NonNull LayoutStockProductDialogBinding layoutStockProduct, @NonNull TextView tvAction, @NonNull TextView tvTradeTicketConfirm) {
    this.rootView = rootView;
    this.iclInitialMargin = iclInitialMargin;
    this.iclMaintenanceMargin = iclMaintenanceMargin;
    this.iclStopLimit = iclStopLimit;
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
  public static DialogConfirmOrderFuturesFxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmOrderFuturesFxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true it must be non-null, because
    // attachment is done by addView below.
    View root = inflater.inflate(R.layout.dialog_confirm_order_futures_fx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmOrderFuturesFxBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so after a break it names the first absent view. With
    // iclInitialMargin present and iclMaintenanceMargin missing, the message names
    // iclMaintenanceMargin, and no nested binding beyond the first is created.
    missingId: {
      id = R.id.iclInitialMargin;
      View iclInitialMargin = ViewBindings.findChildViewById(rootView, id);
      if (iclInitialMargin == null) {
        break missingId;
      }
      // Nested binding runs as soon as its container is found. An exception from
      // ItemTextUtCommonBinding.bind escapes directly rather than through the missing-id message
      // below, and the later lookups are skipped.
      ItemTextUtCommonBinding binding_iclInitialMargin = ItemTextUtCommonBinding.bind(iclInitialMargin);

      id = R.id.iclMaintenanceMargin;
      View iclMaintenanceMargin = ViewBindings.findChildViewById(rootView, id);
      if (iclMaintenanceMargin == null) {
        break missingId;
      }
      ItemTextUtCommonBinding binding_iclMaintenanceMargin = ItemTextUtCommonBinding.bind(iclMaintenanceMargin);

      id = R.id.iclStopLimit;
      View iclStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (iclStopLimit == null) {
        break missingId;
      }
      IclStopLimitBinding binding_iclStopLimit = IclStopLimitBinding.bind(iclStopLimit);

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

      // The include containers themselves are not stored, only their bindings; the root must be a
      // LinearLayout for the cast.
      return new DialogConfirmOrderFuturesFxBinding((LinearLayout) rootView, binding_iclInitialMargin, binding_iclMaintenanceMargin, binding_iclStopLimit, imgCloseDialog, binding_layoutStockProduct, tvAction, tvTradeTicketConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
