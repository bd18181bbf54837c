/*
 * Gives typed access to the fund holding detail dialog's views: a RecyclerView, a group of order
 * action text views, a close icon and two included sub-layouts that are exposed as their own
 * binding objects. inflate inflates the layout and passes its root to bind. bind resolves fifteen
 * ids in a fixed order and wraps the two included views through their own bind methods. It calls
 * the private constructor only when every lookup succeeded. If any of the fifteen ids is not
 * found, bind throws a NullPointerException naming it, so callers get either a fully populated
 * binding or no binding at all.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogPositionHoldingDetailFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvViewDetails;

  /**
   * Holds the binding object of an included sub-layout rather than a raw view, so callers reach
   * that sub-layout's children through this object's own fields.
   */
  @NonNull
  public final LayoutStockProductDialogBinding layoutStockProduct;

  /**
   * Also a sub-layout binding, built from the view with id layoutTotal.
   */
  @NonNull
  public final ItemDialogPostionDetailBinding layoutTotal;

  @NonNull
  public final LinearLayoutCompat productTitle;

  /**
   * Only the list view itself is bound here; no method of this class sets its adapter or items.
   */
  @NonNull
  public final RecyclerView recycleItemDetail;

  @NonNull
  public final TextView tvIntrusment;

  @NonNull
  public final AppCompatTextView tvOrderAmend;

  @NonNull
  public final AppCompatImageView tvOrderClose;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final AppCompatTextView tvOrderRsp;

  @NonNull
  public final AppCompatTextView tvOrderSwitch;

  @NonNull
  public final AppCompatTextView tvOrderWidthDraw;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final ConstraintLayout viewAmendWithdrawal;

  @NonNull
  public final LinearLayoutCompat viewClickInstructmentFx;

  /**
   * Takes views and sub-bindings that are already resolved. Because the constructor is private, it
   * is reached only through bind, which passes it only non-null arguments.
   */
  private DialogPositionHoldingDetailFundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvViewDetails,
      @NonNull LayoutStockProductDialogBinding layoutStockProduct,
      @NonNull ItemDialogPostionDetailBinding layoutTotal,
      @NonNull LinearLayoutCompat productTitle, @NonNull RecyclerView recycleItemDetail,
      @NonNull TextView tvIntrusment, @NonNull AppCompatTextView tvOrderAmend,
      @NonNull AppCompatImageView tvOrderClose, @NonNull TextView tvOrderDetail,
      @NonNull AppCompatTextView tvOrderRsp, @NonNull AppCompatTextView tvOrderSwitch,
      @NonNull AppCompatTextView tvOrderWidthDraw, @NonNull TextView tvTrade,
      @NonNull ConstraintLayout viewAmendWithdrawal,
      @NonNull LinearLayoutCompat viewClickInstructmentFx) {
    this.rootView = rootView;
    this.cvViewDetails = cvViewDetails;
    this.layoutStockProduct = layoutStockProduct;
    this.layoutTotal = layoutTotal;
    this.productTitle = productTitle;
    this.recycleItemDetail = recycleItemDetail;
    this.tvIntrusment = tvIntrusment;
    this.tvOrderAmend = tvOrderAmend;
    this.tvOrderClose = tvOrderClose;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderRsp = tvOrderRsp;
    this.tvOrderSwitch = tvOrderSwitch;
    this.tvOrderWidthDraw = tvOrderWidthDraw;
    this.tvTrade = tvTrade;
    this.viewAmendWithdrawal = viewAmendWithdrawal;
    this.viewClickInstructmentFx = viewClickInstructmentFx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPositionHoldingDetailFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so the root is neither attached nor given layout
    // params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPositionHoldingDetailFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.dialog_position_holding_detail_fund, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPositionHoldingDetailFundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that a break leaves behind the id of the first view that
    // was not found.
    missingId: {
      id = R.id.cvViewDetails;
      LinearLayout cvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvViewDetails == null) {
        break missingId;
      }

      // The included layout's root is looked up as a plain View, because only its own binding
      // class works with its concrete type.
      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      // The included root is wrapped as soon as it is found, so anything thrown by the
      // sub-layout's bind happens before any later id here is looked up.
      LayoutStockProductDialogBinding binding_layoutStockProduct = LayoutStockProductDialogBinding.bind(layoutStockProduct);

      id = R.id.layoutTotal;
      View layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }
      // Follows the same pattern for the second included view. Its binding is built after
      // layoutStockProduct's and before productTitle is looked up.
      ItemDialogPostionDetailBinding binding_layoutTotal = ItemDialogPostionDetailBinding.bind(layoutTotal);

      id = R.id.productTitle;
      LinearLayoutCompat productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.recycleItemDetail;
      RecyclerView recycleItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (recycleItemDetail == null) {
        break missingId;
      }

      id = R.id.tvIntrusment;
      TextView tvIntrusment = ViewBindings.findChildViewById(rootView, id);
      if (tvIntrusment == null) {
        break missingId;
      }

      id = R.id.tvOrderAmend;
      AppCompatTextView tvOrderAmend = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmend == null) {
        break missingId;
      }

      // The lookup casts to whatever type the variable declares. If the layout's view with this id
      // is not an AppCompatImageView, the assignment throws ClassCastException rather than
      // reaching the missing-view error.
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

      id = R.id.tvOrderRsp;
      AppCompatTextView tvOrderRsp = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRsp == null) {
        break missingId;
      }

      id = R.id.tvOrderSwitch;
      AppCompatTextView tvOrderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSwitch == null) {
        break missingId;
      }

      id = R.id.tvOrderWidthDraw;
      AppCompatTextView tvOrderWidthDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWidthDraw == null) {
        break missingId;
      }

      id = R.id.tvTrade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      id = R.id.viewAmendWithdrawal;
      ConstraintLayout viewAmendWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (viewAmendWithdrawal == null) {
        break missingId;
      }

      // Last lookup. If only this view is missing, fourteen lookups and both sub-layout binds have
      // already run, and the exception reports R.id.viewClickInstructmentFx.
      id = R.id.viewClickInstructmentFx;
      LinearLayoutCompat viewClickInstructmentFx = ViewBindings.findChildViewById(rootView, id);
      if (viewClickInstructmentFx == null) {
        break missingId;
      }

      // Passes the two sub-bindings, not the raw included views, so the constructor's field types
      // match.
      return new DialogPositionHoldingDetailFundBinding((LinearLayout) rootView, cvViewDetails,
          binding_layoutStockProduct, binding_layoutTotal, productTitle, recycleItemDetail,
          tvIntrusment, tvOrderAmend, tvOrderClose, tvOrderDetail, tvOrderRsp, tvOrderSwitch,
          tvOrderWidthDraw, tvTrade, viewAmendWithdrawal, viewClickInstructmentFx);
    }
    // Builds the message from the resource name of the failing id, which identifies the layout
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
