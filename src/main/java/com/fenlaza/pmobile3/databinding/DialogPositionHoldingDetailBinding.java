/*
 * Gives typed access to the 24 id-bearing views of the dialog_position_holding_detail layout:
 * containers, status and detail TextViews, a RecyclerView, plain Views, and three included
 * sub-layouts bound through their own binding classes. Callers get an instance from inflate, which
 * inflates the layout and forwards the root to bind, or by calling bind on a root they inflated.
 * bind resolves every child by id in a fixed order and only constructs the object when all 24 are
 * present. On the first missing id it stops and throws a NullPointerException carrying that view's
 * resource name. Every reference is final and fixed for the instance's life.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogPositionHoldingDetailBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each container is cast to LinearLayout during lookup, so changing one of these views to
   * another type in the layout makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout containerButton;

  @NonNull
  public final LinearLayout containerDateTime;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final LinearLayout containerValidity;

  /**
   * Nested binding over the included order-detail row; its children are reached through this
   * object.
   */
  @NonNull
  public final IclItemOrderDetailBinding iclItemOrderDetail;

  /**
   * Kept as a plain View: unlike iclItemOrderDetail it is not wrapped in a nested binding, so from
   * this class its inner views can be reached only through the View itself.
   */
  @NonNull
  public final View iclTitleHistoryFut;

  @NonNull
  public final LinearLayout layoutNote;

  /**
   * Two more nested bindings, one per include, each built by its own bind call inside this class's
   * bind.
   */
  @NonNull
  public final LayoutStockProductDialogBinding layoutStockProduct;

  @NonNull
  public final LayoutTotalBinding layoutTotal;

  /**
   * llValidity and containerValidity are separate LinearLayouts with their own ids; this class
   * keeps both and relates them in no way.
   */
  @NonNull
  public final LinearLayout llValidity;

  /**
   * bind only locates the RecyclerView; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recycleItemDetail;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvIntrusment;

  @NonNull
  public final TextView tvOrderAmend;

  @NonNull
  public final TextView tvOrderClose;

  @NonNull
  public final TextView tvOrderDateTimeValue;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvOrderDetailMsgFeature;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderWidthDraw;

  @NonNull
  public final TextView tvThirdStatusOrderHistory;

  @NonNull
  public final TextView tvValidityValue;

  /**
   * Both trailing fields are typed as plain View, so any view class with these ids satisfies bind.
   */
  @NonNull
  public final View viewAmendWithdrawal;

  @NonNull
  public final View viewClickInstructmentFx;

  /**
   * Argument order must match the call at the end of bind. Many neighbouring parameters share a
   * type, so swapping two would still compile but bind the wrong views.
   */
  private DialogPositionHoldingDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerButton, @NonNull LinearLayout containerDateTime, @NonNull LinearLayout containerMessage, @NonNull LinearLayout containerValidity, @NonNull IclItemOrderDetailBinding iclItemOrderDetail, @NonNull View iclTitleHistoryFut, @NonNull LinearLayout layoutNote, @NonNull LayoutStockProductDialogBinding layoutStockProduct, @NonNull LayoutTotalBinding layoutTotal, @NonNull LinearLayout llValidity, @NonNull RecyclerView recycleItemDetail, @NonNull TextView tvDisclaimer, @NonNull TextView tvIntrusment, @NonNull TextView tvOrderAmend, @NonNull TextView tvOrderClose, @NonNull TextView tvOrderDateTimeValue, @NonNull TextView tvOrderDetail, @NonNull TextView tvOrderDetailMsgFeature, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderWidthDraw, @NonNull TextView tvThirdStatusOrderHistory, @NonNull TextView tvValidityValue, @NonNull View viewAmendWithdrawal, @NonNull View viewClickInstructmentFx) {
    this.rootView = rootView;
    this.containerButton = containerButton;
    this.containerDateTime = containerDateTime;
    this.containerMessage = containerMessage;
    this.containerValidity = containerValidity;
    this.iclItemOrderDetail = iclItemOrderDetail;
    this.iclTitleHistoryFut = iclTitleHistoryFut;
    this.layoutNote = layoutNote;
    this.layoutStockProduct = layoutStockProduct;
    this.layoutTotal = layoutTotal;
    this.llValidity = llValidity;
    this.recycleItemDetail = recycleItemDetail;
    this.tvDisclaimer = tvDisclaimer;
    this.tvIntrusment = tvIntrusment;
    this.tvOrderAmend = tvOrderAmend;
    this.tvOrderClose = tvOrderClose;
    this.tvOrderDateTimeValue = tvOrderDateTimeValue;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderDetailMsgFeature = tvOrderDetailMsgFeature;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderWidthDraw = tvOrderWidthDraw;
    this.tvThirdStatusOrderHistory = tvThirdStatusOrderHistory;
    this.tvValidityValue = tvValidityValue;
    this.viewAmendWithdrawal = viewAmendWithdrawal;
    this.viewClickInstructmentFx = viewClickInstructmentFx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPositionHoldingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPositionHoldingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflate call, so the parent only supplies layout params. The
    // root is added by hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_position_holding_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPositionHoldingDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found.
    // The checks run in this order, so with several ids missing the earliest listed is reported.
    missingId: {
      id = R.id.containerButton;
      // findChildViewById searches the root's descendants and casts the match to the declared
      // variable type; a type mismatch throws ClassCastException instead of breaking out.
      LinearLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.containerDateTime;
      LinearLayout containerDateTime = ViewBindings.findChildViewById(rootView, id);
      if (containerDateTime == null) {
        break missingId;
      }

      id = R.id.containerMessage;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.containerValidity;
      LinearLayout containerValidity = ViewBindings.findChildViewById(rootView, id);
      if (containerValidity == null) {
        break missingId;
      }

      id = R.id.iclItemOrderDetail;
      View iclItemOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (iclItemOrderDetail == null) {
        break missingId;
      }
      // The nested bind may throw on its own if the include lacks one of its children, before
      // later ids here are checked.
      IclItemOrderDetailBinding binding_iclItemOrderDetail = IclItemOrderDetailBinding.bind(iclItemOrderDetail);

      id = R.id.iclTitleHistoryFut;
      // Found but not wrapped: the included root is passed through as a plain View.
      View iclTitleHistoryFut = ViewBindings.findChildViewById(rootView, id);
      if (iclTitleHistoryFut == null) {
        break missingId;
      }

      id = R.id.layoutNote;
      LinearLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      LayoutStockProductDialogBinding binding_layoutStockProduct = LayoutStockProductDialogBinding.bind(layoutStockProduct);

      id = R.id.layoutTotal;
      View layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }
      LayoutTotalBinding binding_layoutTotal = LayoutTotalBinding.bind(layoutTotal);

      id = R.id.llValidity;
      LinearLayout llValidity = ViewBindings.findChildViewById(rootView, id);
      if (llValidity == null) {
        break missingId;
      }

      id = R.id.recycleItemDetail;
      // Cast to RecyclerView, so the layout must declare this id on a RecyclerView or a subclass.
      RecyclerView recycleItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (recycleItemDetail == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvIntrusment;
      TextView tvIntrusment = ViewBindings.findChildViewById(rootView, id);
      if (tvIntrusment == null) {
        break missingId;
      }

      id = R.id.tvOrderAmend;
      TextView tvOrderAmend = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmend == null) {
        break missingId;
      }

      id = R.id.tvOrderClose;
      TextView tvOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderClose == null) {
        break missingId;
      }

      id = R.id.tvOrderDateTimeValue;
      TextView tvOrderDateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDateTimeValue == null) {
        break missingId;
      }

      id = R.id.tvOrderDetail;
      TextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvOrderDetailMsgFeature;
      TextView tvOrderDetailMsgFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailMsgFeature == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderWidthDraw;
      TextView tvOrderWidthDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWidthDraw == null) {
        break missingId;
      }

      id = R.id.tvThirdStatusOrderHistory;
      TextView tvThirdStatusOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdStatusOrderHistory == null) {
        break missingId;
      }

      id = R.id.tvValidityValue;
      TextView tvValidityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityValue == null) {
        break missingId;
      }

      id = R.id.viewAmendWithdrawal;
      View viewAmendWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (viewAmendWithdrawal == null) {
        break missingId;
      }

      id = R.id.viewClickInstructmentFx;
      View viewClickInstructmentFx = ViewBindings.findChildViewById(rootView, id);
      if (viewClickInstructmentFx == null) {
        break missingId;
      }

      // Runs only once all 24 lookups have returned views.
      return new DialogPositionHoldingDetailBinding((LinearLayout) rootView, containerButton, containerDateTime, containerMessage, containerValidity, binding_iclItemOrderDetail, iclTitleHistoryFut, layoutNote, binding_layoutStockProduct, binding_layoutTotal, llValidity, recycleItemDetail, tvDisclaimer, tvIntrusment, tvOrderAmend, tvOrderClose, tvOrderDateTimeValue, tvOrderDetail, tvOrderDetailMsgFeature, tvOrderStatus, tvOrderWidthDraw, tvThirdStatusOrderHistory, tvValidityValue, viewAmendWithdrawal, viewClickInstructmentFx);
    }
    // getResourceName maps the numeric id to its package:type/name string for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
