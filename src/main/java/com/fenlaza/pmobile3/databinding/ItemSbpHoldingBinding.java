/*
 * Holds typed references to the seven text views of the item_sbp_holding layout, plus its
 * LinearLayout root. Inflation always goes through bind, which looks up each view by id in a fixed
 * order: tvCounter, tvDollarPrice, tvLastDone, tvMarketValue, tvName, tvQuantity, tvUnrelizedPL.
 * It stops at the first missing one with a NullPointerException. A successful bind therefore means
 * every public field is non-null.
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

public final class ItemSbpHoldingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvDollarPrice;

  @NonNull
  public final TextView tvLastDone;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Field name follows the view id tvUnrelizedPL exactly, since bind looks it up by that id.
   */
  @NonNull
  public final TextView tvUnrelizedPL;

  private ItemSbpHoldingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCounter, @NonNull TextView tvDollarPrice, @NonNull TextView tvLastDone, @NonNull TextView tvMarketValue, @NonNull TextView tvName, @NonNull TextView tvQuantity, @NonNull TextView tvUnrelizedPL) {
    this.rootView = rootView;
    this.tvCounter = tvCounter;
    this.tvDollarPrice = tvDollarPrice;
    this.tvLastDone = tvLastDone;
    this.tvMarketValue = tvMarketValue;
    this.tvName = tvName;
    this.tvQuantity = tvQuantity;
    this.tvUnrelizedPL = tvUnrelizedPL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSbpHoldingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params. The caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSbpHoldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. The view joins the parent only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.item_sbp_holding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbpHoldingBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. After a break it still identifies the view that was
    // not found, and later lookups are skipped.
    int id;
    missingId: {
      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvDollarPrice;
      TextView tvDollarPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDollarPrice == null) {
        break missingId;
      }

      id = R.id.tvLastDone;
      TextView tvLastDone = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDone == null) {
        break missingId;
      }

      id = R.id.tvMarketValue;
      TextView tvMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvUnrelizedPL;
      TextView tvUnrelizedPL = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrelizedPL == null) {
        break missingId;
      }

      // All seven lookups passed. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ItemSbpHoldingBinding((LinearLayout) rootView, tvCounter, tvDollarPrice, tvLastDone, tvMarketValue, tvName, tvQuantity, tvUnrelizedPL);
    }
    // Converts the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
