/*
 * Builds a typed handle onto the CFD trade confirmation dialog layout, so callers reach its child
 * views without looking up ids themselves. Control runs from either inflate overload into bind,
 * and bind into the private constructor. bind looks up every required child by id in a fixed
 * order. It wraps each included sub-layout in that layout's own binding object. It throws
 * NullPointerException naming the first id it cannot find. Once built, the object only holds
 * references; it keeps no other state.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentDialogComfirmTradeTicketCFDBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as ConstraintLayout because bind casts the passed view to
   * that type; getRoot returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for an included sub-layout, so its inner views are reached as
   * iclGrossValueOCOLimit.<child> rather than through this class.
   */
  @NonNull
  public final LayoutGrossContractValueBinding iclGrossValueOCOLimit;

  @NonNull
  public final LayoutGrossContractValueBinding iclGrossValueStopLimit;

  /**
   * iclOCOLimit, iclOrderType and iclStopLimit share one binding class, but each wraps a different
   * included root, so changing views through one leaves the other two untouched.
   */
  @NonNull
  public final LayoutContentTradeTicketCfdDialogBinding iclOCOLimit;

  @NonNull
  public final LayoutContentTradeTicketCfdDialogBinding iclOrderType;

  @NonNull
  public final LayoutContentTradeTicketCfdDialogBinding iclStopLimit;

  @NonNull
  public final AppCompatImageView imgCloseDialog;

  @NonNull
  public final LayoutStockProductDialogBinding layoutStockProduct;

  @NonNull
  public final LinearLayout layoutWarning;

  @NonNull
  public final Space productSpace;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvOCOLimit;

  @NonNull
  public final TextView tvOCOStopLimit;

  @NonNull
  public final TextView tvOrderConfirmation;

  @NonNull
  public final TextView tvTradeTicketConfirm;

  @NonNull
  public final TextView warningTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only path to an instance, and every field is non-null by the time the
   * object exists.
   */
  private FragmentDialogComfirmTradeTicketCFDBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGrossContractValueBinding iclGrossValueOCOLimit,
      @NonNull LayoutGrossContractValueBinding iclGrossValueStopLimit,
      @NonNull LayoutContentTradeTicketCfdDialogBinding iclOCOLimit,
      @NonNull LayoutContentTradeTicketCfdDialogBinding iclOrderType,
      @NonNull LayoutContentTradeTicketCfdDialogBinding iclStopLimit,
      @NonNull AppCompatImageView imgCloseDialog,
      @NonNull LayoutStockProductDialogBinding layoutStockProduct,
      @NonNull LinearLayout layoutWarning, @NonNull Space productSpace,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAction,
      @NonNull TextView tvOCOLimit, @NonNull TextView tvOCOStopLimit,
      @NonNull TextView tvOrderConfirmation, @NonNull TextView tvTradeTicketConfirm,
      @NonNull TextView warningTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.iclGrossValueOCOLimit = iclGrossValueOCOLimit;
    this.iclGrossValueStopLimit = iclGrossValueStopLimit;
    this.iclOCOLimit = iclOCOLimit;
    this.iclOrderType = iclOrderType;
    this.iclStopLimit = iclStopLimit;
    this.imgCloseDialog = imgCloseDialog;
    this.layoutStockProduct = layoutStockProduct;
    this.layoutWarning = layoutWarning;
    this.productSpace = productSpace;
    this.scrollView = scrollView;
    this.tvAction = tvAction;
    this.tvOCOLimit = tvOCOLimit;
    this.tvOCOStopLimit = tvOCOStopLimit;
    this.tvOrderConfirmation = tvOrderConfirmation;
    this.tvTradeTicketConfirm = tvTradeTicketConfirm;
    this.warningTitle = warningTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the layout_* attributes on the XML root, so a caller that
   * adds the root to a container later gets that container's default layout params.
   */
  @NonNull
  public static FragmentDialogComfirmTradeTicketCFDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogComfirmTradeTicketCFDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the inflated root itself
    // rather than the parent; the parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_dialog_comfirm_trade_ticket_c_f_d, parent, false);
    // Callers passing attachToParent true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogComfirmTradeTicketCFDBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of the checks decides which id is reported: if both iclOrderType and webView are
    // absent, the break happens at iclOrderType, and the nested bindings already built for the
    // first three includes are discarded.
    missingId: {
      id = R.id.iclGrossValueOCOLimit;
      View iclGrossValueOCOLimit = ViewBindings.findChildViewById(rootView, id);
      if (iclGrossValueOCOLimit == null) {
        break missingId;
      }
      // An include is first found as a plain View, then handed to its own binding class, which
      // resolves the children inside it.
      LayoutGrossContractValueBinding binding_iclGrossValueOCOLimit = LayoutGrossContractValueBinding.bind(iclGrossValueOCOLimit);

      id = R.id.iclGrossValueStopLimit;
      View iclGrossValueStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (iclGrossValueStopLimit == null) {
        break missingId;
      }
      LayoutGrossContractValueBinding binding_iclGrossValueStopLimit = LayoutGrossContractValueBinding.bind(iclGrossValueStopLimit);

      id = R.id.iclOCOLimit;
      View iclOCOLimit = ViewBindings.findChildViewById(rootView, id);
      if (iclOCOLimit == null) {
        break missingId;
      }
      LayoutContentTradeTicketCfdDialogBinding binding_iclOCOLimit = LayoutContentTradeTicketCfdDialogBinding.bind(iclOCOLimit);

      id = R.id.iclOrderType;
      View iclOrderType = ViewBindings.findChildViewById(rootView, id);
      if (iclOrderType == null) {
        break missingId;
      }
      LayoutContentTradeTicketCfdDialogBinding binding_iclOrderType = LayoutContentTradeTicketCfdDialogBinding.bind(iclOrderType);

      id = R.id.iclStopLimit;
      View iclStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (iclStopLimit == null) {
        break missingId;
      }
      LayoutContentTradeTicketCfdDialogBinding binding_iclStopLimit = LayoutContentTradeTicketCfdDialogBinding.bind(iclStopLimit);

      id = R.id.imgCloseDialog;
      // The lookup is generic, so the result is cast to the declared type on assignment; a view
      // with this id but of another class raises ClassCastException, not the missing-view error.
      AppCompatImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      LayoutStockProductDialogBinding binding_layoutStockProduct = LayoutStockProductDialogBinding.bind(layoutStockProduct);

      id = R.id.layoutWarning;
      LinearLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.productSpace;
      Space productSpace = ViewBindings.findChildViewById(rootView, id);
      if (productSpace == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvOCOLimit;
      TextView tvOCOLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvOCOLimit == null) {
        break missingId;
      }

      id = R.id.tvOCOStopLimit;
      TextView tvOCOStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvOCOStopLimit == null) {
        break missingId;
      }

      id = R.id.tvOrderConfirmation;
      TextView tvOrderConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderConfirmation == null) {
        break missingId;
      }

      id = R.id.tvTradeTicketConfirm;
      TextView tvTradeTicketConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTicketConfirm == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all seventeen children were found; the cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentDialogComfirmTradeTicketCFDBinding((ConstraintLayout) rootView,
          binding_iclGrossValueOCOLimit, binding_iclGrossValueStopLimit, binding_iclOCOLimit,
          binding_iclOrderType, binding_iclStopLimit, imgCloseDialog, binding_layoutStockProduct,
          layoutWarning, productSpace, scrollView, tvAction, tvOCOLimit, tvOCOStopLimit,
          tvOrderConfirmation, tvTradeTicketConfirm, warningTitle, webView);
    }
    // getResourceName gives the package:type/entry form of the id, so the message reads like
    // "Missing required view with ID: <package>:id/webView" for a missing webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
