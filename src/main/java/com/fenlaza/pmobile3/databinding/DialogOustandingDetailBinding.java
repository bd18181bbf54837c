/*
 * Binds the dialog_oustanding_detail layout, which mixes plain views with five included
 * sub-layouts. inflate builds the tree and passes its root to bind. bind finds sixteen children by
 * ID. For each included child it wraps the found view by calling that sub-layout binding's own
 * bind, so the result holds nested bindings rather than raw views. Four nested fields share the
 * ItemContractOutstandingPositionBinding type, but each wraps a different included view. bind
 * returns only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing ID.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogOustandingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FragmentContainerView found by ID; this binding only holds the container view and adds
   * nothing to it.
   */
  @NonNull
  public final FragmentContainerView containerCounterInfo;

  /**
   * Nested binding for an included item layout. This field and the next three are separate
   * instances of the same binding type, one per included view.
   */
  @NonNull
  public final ItemContractOutstandingPositionBinding layoutContractDate;

  @NonNull
  public final ItemContractOutstandingPositionBinding layoutContractNo;

  @NonNull
  public final ItemContractOutstandingPositionBinding layoutDueDate;

  @NonNull
  public final ItemContractOutstandingPositionBinding layoutIndicator;

  /**
   * Nested binding of a different type, built from the view with ID layoutStockProduct.
   */
  @NonNull
  public final LayoutStockProductDialogBinding layoutStockProduct;

  @NonNull
  public final LinearLayoutCompat llBuySell;

  @NonNull
  public final RecyclerView recycleContraDetail;

  @NonNull
  public final RecyclerView recycleItemDetail;

  @NonNull
  public final AppCompatTextView tvActionBuy;

  @NonNull
  public final AppCompatTextView tvActionSell;

  /**
   * An AppCompatImageView despite the tv prefix in its name.
   */
  @NonNull
  public final AppCompatImageView tvOrderClose;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvTitleContracts;

  @NonNull
  public final TextView tvTradeOutstandingPosition;

  /**
   * Found under the resource ID tv_trade_type, so the field name and the ID are spelled
   * differently.
   */
  @NonNull
  public final AppCompatTextView tvTradeType;

  /**
   * Only bind calls this private constructor, and only after every argument has passed its null
   * check.
   */
  private DialogOustandingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView containerCounterInfo,
      @NonNull ItemContractOutstandingPositionBinding layoutContractDate,
      @NonNull ItemContractOutstandingPositionBinding layoutContractNo,
      @NonNull ItemContractOutstandingPositionBinding layoutDueDate,
      @NonNull ItemContractOutstandingPositionBinding layoutIndicator,
      @NonNull LayoutStockProductDialogBinding layoutStockProduct,
      @NonNull LinearLayoutCompat llBuySell, @NonNull RecyclerView recycleContraDetail,
      @NonNull RecyclerView recycleItemDetail, @NonNull AppCompatTextView tvActionBuy,
      @NonNull AppCompatTextView tvActionSell, @NonNull AppCompatImageView tvOrderClose,
      @NonNull TextView tvOrderDetail, @NonNull TextView tvTitleContracts,
      @NonNull TextView tvTradeOutstandingPosition, @NonNull AppCompatTextView tvTradeType) {
    this.rootView = rootView;
    this.containerCounterInfo = containerCounterInfo;
    this.layoutContractDate = layoutContractDate;
    this.layoutContractNo = layoutContractNo;
    this.layoutDueDate = layoutDueDate;
    this.layoutIndicator = layoutIndicator;
    this.layoutStockProduct = layoutStockProduct;
    this.llBuySell = llBuySell;
    this.recycleContraDetail = recycleContraDetail;
    this.recycleItemDetail = recycleItemDetail;
    this.tvActionBuy = tvActionBuy;
    this.tvActionSell = tvActionSell;
    this.tvOrderClose = tvOrderClose;
    this.tvOrderDetail = tvOrderDetail;
    this.tvTitleContracts = tvTitleContracts;
    this.tvTradeOutstandingPosition = tvTradeOutstandingPosition;
    this.tvTradeType = tvTradeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOustandingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOustandingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The optional parent only supplies layout
    // params, and attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_oustanding_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOustandingDetailBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A break from this block leaves id set to the ID whose lookup just failed. The code after the
    // block turns that ID into the exception message.
    missingId: {
      id = R.id.containerCounterInfo;
      FragmentContainerView containerCounterInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerCounterInfo == null) {
        break missingId;
      }

      id = R.id.layoutContractDate;
      // Found as a plain View because it is the root of an included layout, which the next line
      // wraps.
      View layoutContractDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractDate == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup. Any exception from it propagates at once, so
      // the lookups after it are never tried.
      ItemContractOutstandingPositionBinding binding_layoutContractDate = ItemContractOutstandingPositionBinding.bind(layoutContractDate);

      id = R.id.layoutContractNo;
      View layoutContractNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractNo == null) {
        break missingId;
      }
      ItemContractOutstandingPositionBinding binding_layoutContractNo = ItemContractOutstandingPositionBinding.bind(layoutContractNo);

      id = R.id.layoutDueDate;
      View layoutDueDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDueDate == null) {
        break missingId;
      }
      ItemContractOutstandingPositionBinding binding_layoutDueDate = ItemContractOutstandingPositionBinding.bind(layoutDueDate);

      id = R.id.layoutIndicator;
      View layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }
      ItemContractOutstandingPositionBinding binding_layoutIndicator = ItemContractOutstandingPositionBinding.bind(layoutIndicator);

      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      // Same pattern for the stock-product include, but using LayoutStockProductDialogBinding.
      LayoutStockProductDialogBinding binding_layoutStockProduct = LayoutStockProductDialogBinding.bind(layoutStockProduct);

      // The resource ID is ll_buy_sell while the field is llBuySell. Renaming the ID in the layout
      // requires changing this reference too.
      id = R.id.ll_buy_sell;
      LinearLayoutCompat llBuySell = ViewBindings.findChildViewById(rootView, id);
      if (llBuySell == null) {
        break missingId;
      }

      id = R.id.recycleContraDetail;
      RecyclerView recycleContraDetail = ViewBindings.findChildViewById(rootView, id);
      if (recycleContraDetail == null) {
        break missingId;
      }

      id = R.id.recycleItemDetail;
      RecyclerView recycleItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (recycleItemDetail == null) {
        break missingId;
      }

      id = R.id.tvActionBuy;
      AppCompatTextView tvActionBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBuy == null) {
        break missingId;
      }

      id = R.id.tvActionSell;
      AppCompatTextView tvActionSell = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSell == null) {
        break missingId;
      }

      id = R.id.tvOrderClose;
      // findChildViewById returns whatever type the assignment asks for. A view of another type
      // under this ID would fail here with a ClassCastException rather than the missing-ID
      // exception.
      AppCompatImageView tvOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderClose == null) {
        break missingId;
      }

      id = R.id.tvOrderDetail;
      TextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvTitleContracts;
      TextView tvTitleContracts = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContracts == null) {
        break missingId;
      }

      id = R.id.tvTradeOutstandingPosition;
      TextView tvTradeOutstandingPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeOutstandingPosition == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      AppCompatTextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeType == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw included views, so callers reach the inner views
      // through those objects.
      return new DialogOustandingDetailBinding((LinearLayout) rootView, containerCounterInfo,
          binding_layoutContractDate, binding_layoutContractNo, binding_layoutDueDate,
          binding_layoutIndicator, binding_layoutStockProduct, llBuySell, recycleContraDetail,
          recycleItemDetail, tvActionBuy, tvActionSell, tvOrderClose, tvOrderDetail,
          tvTitleContracts, tvTradeOutstandingPosition, tvTradeType);
    }
    // For example, if recycleItemDetail is absent, id still equals R.id.recycleItemDetail here and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
