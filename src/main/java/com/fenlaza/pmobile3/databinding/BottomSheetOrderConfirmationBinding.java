/*
 * Connects the bottom_sheet_order_confirmation layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up nine views below that root by id
 * and passes them, together with the root, to the private constructor. Callers then reach the tree
 * through getRoot and the final public fields. If any of the nine ids is absent, bind throws
 * instead of returning a partly filled object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class BottomSheetOrderConfirmationBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot. bind casts the incoming root to
   * ConstraintLayout before storing it here, so the layout's outer view must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSoBackBottomSheet;

  @NonNull
  public final RecyclerView rcvOrderDetailsSheet;

  @NonNull
  public final TextView tvActionSellBuySheet;

  @NonNull
  public final TextView tvCodeSheet;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNameSheet;

  @NonNull
  public final TextView tvOderDetails;

  @NonNull
  public final TextView tvTextTotal;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * The constructor is private, so instances come only from bind, and bind has already checked
   * every view argument for null.
   */
  private BottomSheetOrderConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSoBackBottomSheet, @NonNull RecyclerView rcvOrderDetailsSheet,
      @NonNull TextView tvActionSellBuySheet, @NonNull TextView tvCodeSheet,
      @NonNull TextView tvConfirm, @NonNull TextView tvNameSheet, @NonNull TextView tvOderDetails,
      @NonNull TextView tvTextTotal, @NonNull TextView tvTotalValue) {
    this.rootView = rootView;
    this.imgSoBackBottomSheet = imgSoBackBottomSheet;
    this.rcvOrderDetailsSheet = rcvOrderDetailsSheet;
    this.tvActionSellBuySheet = tvActionSellBuySheet;
    this.tvCodeSheet = tvCodeSheet;
    this.tvConfirm = tvConfirm;
    this.tvNameSheet = tvNameSheet;
    this.tvOderDetails = tvOderDetails;
    this.tvTextTotal = tvTextTotal;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot set to false even when a parent is given, so the
    // parent only supplies layout parameters. The root is then attached by hand below, which lets
    // bind receive the inflated root rather than the parent. If attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.bottom_sheet_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw below with id still set to the missing view. The lookups run in field order, so only
    // the first gap is reported: with both tvCodeSheet and tvConfirm absent, the message names
    // tvCodeSheet.
    missingId: {
      id = R.id.imgSoBackBottomSheet;
      ImageView imgSoBackBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imgSoBackBottomSheet == null) {
        break missingId;
      }

      id = R.id.rcvOrderDetailsSheet;
      RecyclerView rcvOrderDetailsSheet = ViewBindings.findChildViewById(rootView, id);
      if (rcvOrderDetailsSheet == null) {
        break missingId;
      }

      id = R.id.tvActionSellBuySheet;
      TextView tvActionSellBuySheet = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSellBuySheet == null) {
        break missingId;
      }

      id = R.id.tvCodeSheet;
      TextView tvCodeSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeSheet == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvNameSheet;
      TextView tvNameSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSheet == null) {
        break missingId;
      }

      id = R.id.tvOderDetails;
      TextView tvOderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOderDetails == null) {
        break missingId;
      }

      id = R.id.tvTextTotal;
      TextView tvTextTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups have succeeded. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new BottomSheetOrderConfirmationBinding((ConstraintLayout) rootView,
          imgSoBackBottomSheet, rcvOrderDetailsSheet, tvActionSellBuySheet, tvCodeSheet, tvConfirm,
          tvNameSheet, tvOderDetails, tvTextTotal, tvTotalValue);
    }
    // The resource name is resolved only on this failure path, so a successful bind does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
