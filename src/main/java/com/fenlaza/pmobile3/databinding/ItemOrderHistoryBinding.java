/*
 * Binds the item_order_history layout, whose root is a ConstraintLayout, to fourteen typed child
 * references. These include containers, a HorizontalScrollView, a Guideline and a plain View.
 * inflate creates the tree and hands its root to bind. bind resolves the children in field order
 * and fails on the first id it cannot find, so later lookups are never attempted. The finished
 * object exposes the children as public final fields, with the root available through getRoot.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Instances come only from bind, because the constructor is private; that guarantees every field
 * was found before construction.
 */
public final class ItemOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout counterPartyContainer;

  /**
   * Exposed so callers can move the constraint guide at runtime; its position is whatever the
   * layout sets until changed.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final HorizontalScrollView hsvDetail;

  /**
   * Typed only as View, so callers need a cast before using any subclass behaviour.
   */
  @NonNull
  public final View length;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvCounterParty;

  @NonNull
  public final TextView tvOrderMessage;

  @NonNull
  public final TextView tvOrderPriceValue;

  @NonNull
  public final TextView tvOrderPriceValueFI;

  @NonNull
  public final TextView tvOrderQtyTotalValue;

  @NonNull
  public final TextView tvOrderQtyTotalValueFI;

  @NonNull
  public final TextView tvOrderReceived;

  @NonNull
  public final TextView tvOrderStatusValue;

  private ItemOrderHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout counterPartyContainer, @NonNull Guideline guideLine, @NonNull HorizontalScrollView hsvDetail, @NonNull View length, @NonNull LinearLayout llDetail, @NonNull LinearLayout llStatus, @NonNull TextView tvCounterParty, @NonNull TextView tvOrderMessage, @NonNull TextView tvOrderPriceValue, @NonNull TextView tvOrderPriceValueFI, @NonNull TextView tvOrderQtyTotalValue, @NonNull TextView tvOrderQtyTotalValueFI, @NonNull TextView tvOrderReceived, @NonNull TextView tvOrderStatusValue) {
    this.rootView = rootView;
    this.counterPartyContainer = counterPartyContainer;
    this.guideLine = guideLine;
    this.hsvDetail = hsvDetail;
    this.length = length;
    this.llDetail = llDetail;
    this.llStatus = llStatus;
    this.tvCounterParty = tvCounterParty;
    this.tvOrderMessage = tvOrderMessage;
    this.tvOrderPriceValue = tvOrderPriceValue;
    this.tvOrderPriceValueFI = tvOrderPriceValueFI;
    this.tvOrderQtyTotalValue = tvOrderQtyTotalValue;
    this.tvOrderQtyTotalValueFI = tvOrderQtyTotalValueFI;
    this.tvOrderReceived = tvOrderReceived;
    this.tvOrderStatusValue = tvOrderStatusValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that root is the inflated item rather than the parent.
    // Otherwise bind would search and cast the parent.
    View root = inflater.inflate(R.layout.item_order_history, parent, false);
    if (attachToParent) {
      // Adding happens after inflation and before binding. A null parent with attachToParent true
      // throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and each one overwrites id before searching. For example, if
    // counterPartyContainer is found but guideLine is not, the break leaves id equal to
    // R.id.guideLine, and none of the remaining twelve lookups run.
    missingId: {
      id = R.id.counterPartyContainer;
      LinearLayout counterPartyContainer = ViewBindings.findChildViewById(rootView, id);
      if (counterPartyContainer == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.hsvDetail;
      HorizontalScrollView hsvDetail = ViewBindings.findChildViewById(rootView, id);
      if (hsvDetail == null) {
        break missingId;
      }

      id = R.id.length;
      // Accepts any view type under this id, because the field is declared as plain View.
      View length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tvCounterParty;
      TextView tvCounterParty = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterParty == null) {
        break missingId;
      }

      id = R.id.tvOrderMessage;
      TextView tvOrderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMessage == null) {
        break missingId;
      }

      id = R.id.tvOrderPriceValue;
      TextView tvOrderPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceValue == null) {
        break missingId;
      }

      id = R.id.tvOrderPriceValueFI;
      TextView tvOrderPriceValueFI = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceValueFI == null) {
        break missingId;
      }

      id = R.id.tvOrderQtyTotalValue;
      TextView tvOrderQtyTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQtyTotalValue == null) {
        break missingId;
      }

      id = R.id.tvOrderQtyTotalValueFI;
      TextView tvOrderQtyTotalValueFI = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQtyTotalValueFI == null) {
        break missingId;
      }

      id = R.id.tvOrderReceived;
      TextView tvOrderReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReceived == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusValue;
      TextView tvOrderStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusValue == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. The cast requires the layout's top view
      // to be a ConstraintLayout.
      return new ItemOrderHistoryBinding((ConstraintLayout) rootView, counterPartyContainer, guideLine, hsvDetail, length, llDetail, llStatus, tvCounterParty, tvOrderMessage, tvOrderPriceValue, tvOrderPriceValueFI, tvOrderQtyTotalValue, tvOrderQtyTotalValueFI, tvOrderReceived, tvOrderStatusValue);
    }
    // Converts the last attempted id into its resource name so the exception names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException at bind time rather than later, when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
