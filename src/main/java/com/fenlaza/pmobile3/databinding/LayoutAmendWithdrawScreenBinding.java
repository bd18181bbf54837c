/*
 * Holds typed references to the views of the layout_amend_withdraw_screen layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or call bind directly on a root that is already inflated. bind looks
 * up each required view by id in a fixed order and wraps seven included sub-layouts in their own
 * binding objects. It builds the instance only when every lookup succeeds, and otherwise throws,
 * naming the first id it could not find. All fields are final and set once, so a binding always
 * points at the one view tree it was bound to.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutAmendWithdrawScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The cast in bind makes a NestedScrollView root a
   * precondition for every instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etPassConfirm;

  @NonNull
  public final TextView etSubmitAmenWithdraw;

  /**
   * Binding for an included layout, built by LayoutItemWithdrawBinding.bind on the view carrying
   * this id, so its own children are already resolved when this object exists; iclOrderNo,
   * iclPrice and iclQuantity follow the same rule.
   */
  @NonNull
  public final LayoutItemWithdrawBinding iclAction;

  /**
   * Included layout wrapped by LayoutCommonEditTextBinding, as are iclOCOPrice and
   * iclQuanityOrder; the shared binding type means all three expose the same child fields.
   */
  @NonNull
  public final LayoutCommonEditTextBinding iclLimitOrder;

  @NonNull
  public final LayoutCommonEditTextBinding iclOCOPrice;

  @NonNull
  public final LayoutItemWithdrawBinding iclOrderNo;

  @NonNull
  public final LayoutItemWithdrawBinding iclPrice;

  @NonNull
  public final LayoutCommonEditTextBinding iclQuanityOrder;

  @NonNull
  public final LayoutItemWithdrawBinding iclQuantity;

  @NonNull
  public final LayoutStockProductDialogBinding layoutStockProduct;

  @NonNull
  public final LinearLayout llContentTitle;

  @NonNull
  public final LinearLayout llContentWithDraw;

  @NonNull
  public final LinearLayout llContentWithDrawAll;

  @NonNull
  public final AppCompatImageView tvOrderClose;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPassLabel;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling; the constructor itself checks nothing.
   */
  private LayoutAmendWithdrawScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etPassConfirm, @NonNull TextView etSubmitAmenWithdraw,
      @NonNull LayoutItemWithdrawBinding iclAction,
      @NonNull LayoutCommonEditTextBinding iclLimitOrder,
      @NonNull LayoutCommonEditTextBinding iclOCOPrice,
      @NonNull LayoutItemWithdrawBinding iclOrderNo, @NonNull LayoutItemWithdrawBinding iclPrice,
      @NonNull LayoutCommonEditTextBinding iclQuanityOrder,
      @NonNull LayoutItemWithdrawBinding iclQuantity,
      @NonNull LayoutStockProductDialogBinding layoutStockProduct,
      @NonNull LinearLayout llContentTitle, @NonNull LinearLayout llContentWithDraw,
      @NonNull LinearLayout llContentWithDrawAll, @NonNull AppCompatImageView tvOrderClose,
      @NonNull TextView tvOrderDetail, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPassLabel) {
    this.rootView = rootView;
    this.etPassConfirm = etPassConfirm;
    this.etSubmitAmenWithdraw = etSubmitAmenWithdraw;
    this.iclAction = iclAction;
    this.iclLimitOrder = iclLimitOrder;
    this.iclOCOPrice = iclOCOPrice;
    this.iclOrderNo = iclOrderNo;
    this.iclPrice = iclPrice;
    this.iclQuanityOrder = iclQuanityOrder;
    this.iclQuantity = iclQuantity;
    this.layoutStockProduct = layoutStockProduct;
    this.llContentTitle = llContentTitle;
    this.llContentWithDraw = llContentWithDraw;
    this.llContentWithDrawAll = llContentWithDrawAll;
    this.tvOrderClose = tvOrderClose;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPassLabel = tvPassLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a parent's LayoutParams
   * are not applied; the caller attaches getRoot() itself.
   */
  @NonNull
  public static LayoutAmendWithdrawScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's LayoutParams are built from it, and
   * attachToRoot is always false so the returned root is the layout root. Attaching is done by
   * addView instead, so parent must be non-null whenever attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutAmendWithdrawScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_amend_withdraw_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. It is cast to NestedScrollView only after all lookups
   * succeed, so a wrong root type fails with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public static LayoutAmendWithdrawScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so on break the variable still holds the id that
    // failed. For example, if tvOrderDetail is absent, id equals R.id.tvOrderDetail and the
    // exception names that resource, even though the earlier views were found.
    missingId: {
      id = R.id.etPassConfirm;
      EditText etPassConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPassConfirm == null) {
        break missingId;
      }

      id = R.id.etSubmitAmenWithdraw;
      TextView etSubmitAmenWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (etSubmitAmenWithdraw == null) {
        break missingId;
      }

      // An included layout is found as a plain View and passed to its own binding's bind, which
      // can throw for its own absent children before any later id here is checked.
      id = R.id.iclAction;
      View iclAction = ViewBindings.findChildViewById(rootView, id);
      if (iclAction == null) {
        break missingId;
      }
      LayoutItemWithdrawBinding binding_iclAction = LayoutItemWithdrawBinding.bind(iclAction);

      id = R.id.iclLimitOrder;
      View iclLimitOrder = ViewBindings.findChildViewById(rootView, id);
      if (iclLimitOrder == null) {
        break missingId;
      }
      LayoutCommonEditTextBinding binding_iclLimitOrder = LayoutCommonEditTextBinding.bind(iclLimitOrder);

      id = R.id.iclOCOPrice;
      View iclOCOPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclOCOPrice == null) {
        break missingId;
      }
      LayoutCommonEditTextBinding binding_iclOCOPrice = LayoutCommonEditTextBinding.bind(iclOCOPrice);

      id = R.id.iclOrderNo;
      View iclOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (iclOrderNo == null) {
        break missingId;
      }
      LayoutItemWithdrawBinding binding_iclOrderNo = LayoutItemWithdrawBinding.bind(iclOrderNo);

      id = R.id.iclPrice;
      View iclPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclPrice == null) {
        break missingId;
      }
      LayoutItemWithdrawBinding binding_iclPrice = LayoutItemWithdrawBinding.bind(iclPrice);

      id = R.id.iclQuanityOrder;
      View iclQuanityOrder = ViewBindings.findChildViewById(rootView, id);
      if (iclQuanityOrder == null) {
        break missingId;
      }
      LayoutCommonEditTextBinding binding_iclQuanityOrder = LayoutCommonEditTextBinding.bind(iclQuanityOrder);

      id = R.id.iclQuantity;
      View iclQuantity = ViewBindings.findChildViewById(rootView, id);
      if (iclQuantity == null) {
        break missingId;
      }
      LayoutItemWithdrawBinding binding_iclQuantity = LayoutItemWithdrawBinding.bind(iclQuantity);

      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      LayoutStockProductDialogBinding binding_layoutStockProduct = LayoutStockProductDialogBinding.bind(layoutStockProduct);

      id = R.id.llContentTitle;
      LinearLayout llContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (llContentTitle == null) {
        break missingId;
      }

      id = R.id.llContentWithDraw;
      LinearLayout llContentWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (llContentWithDraw == null) {
        break missingId;
      }

      id = R.id.llContentWithDrawAll;
      LinearLayout llContentWithDrawAll = ViewBindings.findChildViewById(rootView, id);
      if (llContentWithDrawAll == null) {
        break missingId;
      }

      id = R.id.tvOrderClose;
      AppCompatImageView tvOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderClose == null) {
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

      id = R.id.tvPassLabel;
      TextView tvPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLabel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, so no field of the new instance
      // is ever null.
      return new LayoutAmendWithdrawScreenBinding((NestedScrollView) rootView, etPassConfirm,
          etSubmitAmenWithdraw, binding_iclAction, binding_iclLimitOrder, binding_iclOCOPrice,
          binding_iclOrderNo, binding_iclPrice, binding_iclQuanityOrder, binding_iclQuantity,
          binding_layoutStockProduct, llContentTitle, llContentWithDraw, llContentWithDrawAll,
          tvOrderClose, tvOrderDetail, tvOrderStatus, tvPassLabel);
    }
    // getResourceName gives the full package:type/entry form of the id. Throwing here means
    // callers never receive a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
