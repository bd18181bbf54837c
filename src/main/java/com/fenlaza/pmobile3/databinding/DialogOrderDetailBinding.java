/*
 * Holds references into the dialog_order_detail layout: thirty-seven required children under a
 * LinearLayout root, including five RecyclerViews, two HorizontalScrollViews and four included
 * layouts carried as their own bindings. inflate creates the tree, and bind walks the ids in
 * alphabetical order of their names, binding each include as soon as its container is found. Any
 * missing id, here or inside an include, stops the walk with a NullPointerException, so a returned
 * binding has every field filled. Nothing here sets visibility, text or list adapters; the class
 * only stores references.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two ConstraintLayout children; like every field it is required, so the layout must
   * define it even if a screen keeps it hidden.
   */
  @NonNull
  public final ConstraintLayout clDetailFI;

  @NonNull
  public final LinearLayout containerDateTime;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final LinearLayout containerValidity;

  @NonNull
  public final ConstraintLayout ctContentBottom;

  /**
   * Declared as HorizontalScrollView, so the view under this id must be one or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView hsHistoryFut;

  /**
   * Typed only as View, so the lookup accepts any widget for this id; a caller needing
   * scroll-specific methods must cast it itself.
   */
  @NonNull
  public final View hsvDetail;

  @NonNull
  public final IclItemOrderDetailBinding iclItemOrderDetail;

  /**
   * Included layout bound through ItemOrderHistoryFutBinding, giving typed access to the views
   * inside this include.
   */
  @NonNull
  public final ItemOrderHistoryFutBinding iclTitleHistoryFut;

  /**
   * Binding of the included tooltip layout; its own bind enforces that layout's required views.
   */
  @NonNull
  public final IclTooltipBinding iclTooltip;

  @NonNull
  public final ImageView imgDialog;

  @NonNull
  public final ImageView imgTriggeredStatus;

  @NonNull
  public final LayoutStockProductDialogBinding layoutStockProduct;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llSyntheticOrder;

  @NonNull
  public final LinearLayout llValidity;

  /**
   * First of five RecyclerViews held here; this class sets no adapter or layout manager on any of
   * them.
   */
  @NonNull
  public final RecyclerView recycleItemDetail;

  @NonNull
  public final RecyclerView rvOrderDetail;

  @NonNull
  public final RecyclerView rvOrderHistory;

  @NonNull
  public final RecyclerView rvOrderHistoryFX;

  @NonNull
  public final RecyclerView rvValueCart;

  /**
   * A required HorizontalScrollView; bind rejects a different widget type under this id.
   */
  @NonNull
  public final HorizontalScrollView scTitle;

  /**
   * Also a plain View, unlike scTitle beside it, so callers get no scroll-view type for it without
   * a cast.
   */
  @NonNull
  public final View scTitleFxInvest;

  /**
   * The first of fourteen TextViews whose lookups close bind; each only holds a reference.
   */
  @NonNull
  public final TextView tvCounterParty;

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
  public final TextView tvOrderHistory;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderWidthDraw;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvThirdStatusOrderHistory;

  @NonNull
  public final TextView tvTriggeredStatus;

  @NonNull
  public final TextView tvValidityValue;

  /**
   * Thirty-eight positional arguments, many of one type, are copied straight into the fields;
   * swapping two arguments of the same type would still compile but cross the references.
   */
  private DialogOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clDetailFI, @NonNull LinearLayout containerDateTime, @NonNull LinearLayout containerMessage, @NonNull LinearLayout containerValidity, @NonNull ConstraintLayout ctContentBottom, @NonNull HorizontalScrollView hsHistoryFut, @NonNull View hsvDetail, @NonNull IclItemOrderDetailBinding iclItemOrderDetail, @NonNull ItemOrderHistoryFutBinding iclTitleHistoryFut, @NonNull IclTooltipBinding iclTooltip, @NonNull ImageView imgDialog, @NonNull ImageView imgTriggeredStatus, @NonNull LayoutStockProductDialogBinding layoutStockProduct, @NonNull LinearLayout llOrderStatus, @NonNull LinearLayout llSyntheticOrder, @NonNull LinearLayout llValidity, @NonNull RecyclerView recycleItemDetail, @NonNull RecyclerView rvOrderDetail, @NonNull RecyclerView rvOrderHistory, @NonNull RecyclerView rvOrderHistoryFX, @NonNull RecyclerView rvValueCart, @NonNull HorizontalScrollView scTitle, @NonNull View scTitleFxInvest, @NonNull TextView tvCounterParty, @NonNull TextView tvOrderAmend, @NonNull TextView tvOrderClose, @NonNull TextView tvOrderDateTimeValue, @NonNull TextView tvOrderDetail, @NonNull TextView tvOrderDetailMsgFeature, @NonNull TextView tvOrderHistory, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderWidthDraw, @NonNull TextView tvPrice, @NonNull TextView tvStatus, @NonNull TextView tvThirdStatusOrderHistory, @NonNull TextView tvTriggeredStatus, @NonNull TextView tvValidityValue) {
    this.rootView = rootView;
    this.clDetailFI = clDetailFI;
    this.containerDateTime = containerDateTime;
    this.containerMessage = containerMessage;
    this.containerValidity = containerValidity;
    this.ctContentBottom = ctContentBottom;
    this.hsHistoryFut = hsHistoryFut;
    this.hsvDetail = hsvDetail;
    this.iclItemOrderDetail = iclItemOrderDetail;
    this.iclTitleHistoryFut = iclTitleHistoryFut;
    this.iclTooltip = iclTooltip;
    this.imgDialog = imgDialog;
    this.imgTriggeredStatus = imgTriggeredStatus;
    this.layoutStockProduct = layoutStockProduct;
    this.llOrderStatus = llOrderStatus;
    this.llSyntheticOrder = llSyntheticOrder;
    this.llValidity = llValidity;
    this.recycleItemDetail = recycleItemDetail;
    this.rvOrderDetail = rvOrderDetail;
    this.rvOrderHistory = rvOrderHistory;
    this.rvOrderHistoryFX = rvOrderHistoryFX;
    this.rvValueCart = rvValueCart;
    this.scTitle = scTitle;
    this.scTitleFxInvest = scTitleFxInvest;
    this.tvCounterParty = tvCounterParty;
    this.tvOrderAmend = tvOrderAmend;
    this.tvOrderClose = tvOrderClose;
    this.tvOrderDateTimeValue = tvOrderDateTimeValue;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderDetailMsgFeature = tvOrderDetailMsgFeature;
    this.tvOrderHistory = tvOrderHistory;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderWidthDraw = tvOrderWidthDraw;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvThirdStatusOrderHistory = tvThirdStatusOrderHistory;
    this.tvTriggeredStatus = tvTriggeredStatus;
    this.tvValidityValue = tvValidityValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes have no container to turn into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the check below adds the root to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailBinding bind(@NonNull View rootView) {
    // Each assignment below comes before its lookup, so after a failed lookup id names exactly the
    // view that was absent.
    int id;
    missingId: {
      // Ids are checked alphabetically by name, not by position in the layout: with both
      // clDetailFI and tvPrice missing, the error names clDetailFI and tvPrice is never searched.
      id = R.id.clDetailFI;
      ConstraintLayout clDetailFI = ViewBindings.findChildViewById(rootView, id);
      if (clDetailFI == null) {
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

      id = R.id.ctContentBottom;
      ConstraintLayout ctContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctContentBottom == null) {
        break missingId;
      }

      id = R.id.hsHistoryFut;
      HorizontalScrollView hsHistoryFut = ViewBindings.findChildViewById(rootView, id);
      if (hsHistoryFut == null) {
        break missingId;
      }

      // Because the target type is View, any widget with this id passes; only absence can fail
      // this step.
      id = R.id.hsvDetail;
      View hsvDetail = ViewBindings.findChildViewById(rootView, id);
      if (hsvDetail == null) {
        break missingId;
      }

      id = R.id.iclItemOrderDetail;
      View iclItemOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (iclItemOrderDetail == null) {
        break missingId;
      }
      // Binding the include here runs its own lookups first; a gap inside it throws from the
      // nested bind, citing the inner id, and the rest of this walk is skipped.
      IclItemOrderDetailBinding binding_iclItemOrderDetail = IclItemOrderDetailBinding.bind(iclItemOrderDetail);

      id = R.id.iclTitleHistoryFut;
      View iclTitleHistoryFut = ViewBindings.findChildViewById(rootView, id);
      if (iclTitleHistoryFut == null) {
        break missingId;
      }
      // Same pattern for the second include: the container is found by id, then bound by its own
      // class before the walk continues.
      ItemOrderHistoryFutBinding binding_iclTitleHistoryFut = ItemOrderHistoryFutBinding.bind(iclTitleHistoryFut);

      id = R.id.iclTooltip;
      View iclTooltip = ViewBindings.findChildViewById(rootView, id);
      if (iclTooltip == null) {
        break missingId;
      }
      // The tooltip include is bound the same way; at this point three of the four nested bindings
      // exist.
      IclTooltipBinding binding_iclTooltip = IclTooltipBinding.bind(iclTooltip);

      // Both ImageViews are required; an ImageButton would also be accepted, since it extends
      // ImageView.
      id = R.id.imgDialog;
      ImageView imgDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgDialog == null) {
        break missingId;
      }

      id = R.id.imgTriggeredStatus;
      ImageView imgTriggeredStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgTriggeredStatus == null) {
        break missingId;
      }

      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      // Fourth and last include; after this only direct lookups remain.
      LayoutStockProductDialogBinding binding_layoutStockProduct = LayoutStockProductDialogBinding.bind(layoutStockProduct);

      // Three LinearLayout lookups follow; their children are still found from the root, not
      // through them.
      id = R.id.llOrderStatus;
      LinearLayout llOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.llSyntheticOrder;
      LinearLayout llSyntheticOrder = ViewBindings.findChildViewById(rootView, id);
      if (llSyntheticOrder == null) {
        break missingId;
      }

      id = R.id.llValidity;
      LinearLayout llValidity = ViewBindings.findChildViewById(rootView, id);
      if (llValidity == null) {
        break missingId;
      }

      // The five RecyclerView lookups run back to back; a subclass is accepted, but a view under
      // one of these ids that is not a RecyclerView throws ClassCastException.
      id = R.id.recycleItemDetail;
      RecyclerView recycleItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (recycleItemDetail == null) {
        break missingId;
      }

      id = R.id.rvOrderDetail;
      RecyclerView rvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDetail == null) {
        break missingId;
      }

      id = R.id.rvOrderHistory;
      RecyclerView rvOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderHistory == null) {
        break missingId;
      }

      id = R.id.rvOrderHistoryFX;
      RecyclerView rvOrderHistoryFX = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderHistoryFX == null) {
        break missingId;
      }

      id = R.id.rvValueCart;
      RecyclerView rvValueCart = ViewBindings.findChildViewById(rootView, id);
      if (rvValueCart == null) {
        break missingId;
      }

      id = R.id.scTitle;
      HorizontalScrollView scTitle = ViewBindings.findChildViewById(rootView, id);
      if (scTitle == null) {
        break missingId;
      }

      // Typed as View like hsvDetail, so this step only checks that the id exists.
      id = R.id.scTitleFxInvest;
      View scTitleFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (scTitleFxInvest == null) {
        break missingId;
      }

      // The remaining fourteen lookups are TextViews; a Button or other TextView subclass under
      // one of these ids still passes.
      id = R.id.tvCounterParty;
      TextView tvCounterParty = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterParty == null) {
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

      id = R.id.tvOrderHistory;
      TextView tvOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHistory == null) {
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

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvThirdStatusOrderHistory;
      TextView tvThirdStatusOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdStatusOrderHistory == null) {
        break missingId;
      }

      id = R.id.tvTriggeredStatus;
      TextView tvTriggeredStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggeredStatus == null) {
        break missingId;
      }

      // Last lookup; if only this view is missing, thirty-six successful lookups and four nested
      // binds have already run.
      id = R.id.tvValidityValue;
      TextView tvValidityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityValue == null) {
        break missingId;
      }

      // Nested bindings are passed rather than their include roots; the root cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new DialogOrderDetailBinding((LinearLayout) rootView, clDetailFI, containerDateTime, containerMessage, containerValidity, ctContentBottom, hsHistoryFut, hsvDetail, binding_iclItemOrderDetail, binding_iclTitleHistoryFut, binding_iclTooltip, imgDialog, imgTriggeredStatus, binding_layoutStockProduct, llOrderStatus, llSyntheticOrder, llValidity, recycleItemDetail, rvOrderDetail, rvOrderHistory, rvOrderHistoryFX, rvValueCart, scTitle, scTitleFxInvest, tvCounterParty, tvOrderAmend, tvOrderClose, tvOrderDateTimeValue, tvOrderDetail, tvOrderDetailMsgFeature, tvOrderHistory, tvOrderStatus, tvOrderWidthDraw, tvPrice, tvStatus, tvThirdStatusOrderHistory, tvTriggeredStatus, tvValidityValue);
    }
    // The name comes from the root's Resources, so the message reads like
    // package:id/tvValidityValue rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
