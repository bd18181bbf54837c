/*
 * Connects the bottom_sheet_so_order_amend_withdraw layout to typed fields. inflate builds the
 * tree and hands its root to bind. bind resolves seventeen ids in a fixed order and wraps the view
 * found under inc_info_order in its own ItemSoOptionsInfoToBeListedOrderBinding. It then passes
 * everything to the private constructor. The views inside that included part are reached through
 * incInfoOrder, not through fields of this class. bind either returns an instance whose fields are
 * all non-null or throws, naming the first id it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class BottomSheetSoOrderAmendWithdrawBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the supplied root to ConstraintLayout, so the layout's
   * outer element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtEnterPassword;

  @NonNull
  public final ImageView imgBackBottomSheet;

  @NonNull
  public final AppCompatImageView imvEyePassword;

  /**
   * Holds a binding object, not a View. It wraps the view found under inc_info_order, and the
   * views inside it are read through this object.
   */
  @NonNull
  public final ItemSoOptionsInfoToBeListedOrderBinding incInfoOrder;

  @NonNull
  public final RelativeLayout layoutLimitPrice;

  @NonNull
  public final RelativeLayout layoutQuantity;

  @NonNull
  public final RelativeLayout tlConfirmPassWord;

  @NonNull
  public final TextView tvChooseAmendWithdrawn;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLimitPrice;

  @NonNull
  public final TextView tvLimitPriceTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderDetails;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityTitle;

  @NonNull
  public final TextView tvSellOrBuy;

  /**
   * The constructor is private and is called only from bind, after all seventeen lookups have
   * returned non-null results. Its parameter order must match the argument list of the return
   * statement in bind.
   */
  private BottomSheetSoOrderAmendWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtEnterPassword, @NonNull ImageView imgBackBottomSheet,
      @NonNull AppCompatImageView imvEyePassword,
      @NonNull ItemSoOptionsInfoToBeListedOrderBinding incInfoOrder,
      @NonNull RelativeLayout layoutLimitPrice, @NonNull RelativeLayout layoutQuantity,
      @NonNull RelativeLayout tlConfirmPassWord, @NonNull TextView tvChooseAmendWithdrawn,
      @NonNull TextView tvCode, @NonNull TextView tvLimitPrice, @NonNull TextView tvLimitPriceTitle,
      @NonNull TextView tvName, @NonNull TextView tvOrderDetails, @NonNull TextView tvPassword,
      @NonNull TextView tvQuantity, @NonNull TextView tvQuantityTitle,
      @NonNull TextView tvSellOrBuy) {
    this.rootView = rootView;
    this.edtEnterPassword = edtEnterPassword;
    this.imgBackBottomSheet = imgBackBottomSheet;
    this.imvEyePassword = imvEyePassword;
    this.incInfoOrder = incInfoOrder;
    this.layoutLimitPrice = layoutLimitPrice;
    this.layoutQuantity = layoutQuantity;
    this.tlConfirmPassWord = tlConfirmPassWord;
    this.tvChooseAmendWithdrawn = tvChooseAmendWithdrawn;
    this.tvCode = tvCode;
    this.tvLimitPrice = tvLimitPrice;
    this.tvLimitPriceTitle = tvLimitPriceTitle;
    this.tvName = tvName;
    this.tvOrderDetails = tvOrderDetails;
    this.tvPassword = tvPassword;
    this.tvQuantity = tvQuantity;
    this.tvQuantityTitle = tvQuantityTitle;
    this.tvSellOrBuy = tvSellOrBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSoOrderAmendWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSoOrderAmendWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. Attaching happens by hand below when
    // attachToParent is true, which requires a non-null parent, so that bind gets the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_so_order_amend_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSoOrderAmendWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id holding the id of the failed lookup and jumps past the block. A block that
    // completes returns instead, so the lines after the block run only when a view is missing.
    missingId: {
      id = R.id.edtEnterPassword;
      EditText edtEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterPassword == null) {
        break missingId;
      }

      id = R.id.imgBackBottomSheet;
      ImageView imgBackBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imgBackBottomSheet == null) {
        break missingId;
      }

      id = R.id.imvEyePassword;
      AppCompatImageView imvEyePassword = ViewBindings.findChildViewById(rootView, id);
      if (imvEyePassword == null) {
        break missingId;
      }

      // This id is looked up as a plain View. Typed access to its contents comes from the nested
      // binding built from it on the next line.
      id = R.id.inc_info_order;
      View incInfoOrder = ViewBindings.findChildViewById(rootView, id);
      if (incInfoOrder == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, before the remaining lookups. Nothing
      // it throws is caught here, so such an exception leaves this method directly and skips the
      // missing-view message built after the block.
      ItemSoOptionsInfoToBeListedOrderBinding binding_incInfoOrder = ItemSoOptionsInfoToBeListedOrderBinding.bind(incInfoOrder);

      id = R.id.layoutLimitPrice;
      RelativeLayout layoutLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutLimitPrice == null) {
        break missingId;
      }

      id = R.id.layoutQuantity;
      RelativeLayout layoutQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantity == null) {
        break missingId;
      }

      id = R.id.tlConfirmPassWord;
      RelativeLayout tlConfirmPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tlConfirmPassWord == null) {
        break missingId;
      }

      id = R.id.tvChooseAmendWithdrawn;
      TextView tvChooseAmendWithdrawn = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAmendWithdrawn == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvLimitPrice;
      TextView tvLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPrice == null) {
        break missingId;
      }

      id = R.id.tvLimitPriceTitle;
      TextView tvLimitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderDetails;
      TextView tvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantityTitle;
      TextView tvQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tvSellOrBuy;
      TextView tvSellOrBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvSellOrBuy == null) {
        break missingId;
      }

      // This cast happens only once every lookup has succeeded. A root of another class therefore
      // raises ClassCastException instead of the missing-view NullPointerException.
      return new BottomSheetSoOrderAmendWithdrawBinding((ConstraintLayout) rootView, edtEnterPassword,
          imgBackBottomSheet, imvEyePassword, binding_incInfoOrder, layoutLimitPrice, layoutQuantity,
          tlConfirmPassWord, tvChooseAmendWithdrawn, tvCode, tvLimitPrice, tvLimitPriceTitle, tvName,
          tvOrderDetails, tvPassword, tvQuantity, tvQuantityTitle, tvSellOrBuy);
    }
    // getResourceName gives package:type/entry, for example "com.fenlaza.pmobile3:id/tvCode" when
    // tvCode is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so callers of bind or inflate
    // either get a binding with every field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
