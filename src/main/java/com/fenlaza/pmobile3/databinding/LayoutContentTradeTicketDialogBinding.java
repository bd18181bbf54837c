/*
 * Binds the trade ticket dialog content layout, which consists of nine included item layouts and
 * one row container. inflate creates the tree from R.layout.layout_content_trade_ticket_dialog and
 * passes it to bind. bind finds each include's root by id and wraps it through
 * ItemTradeTicketDialogBinding.bind, then checks the last id, thirdRow, as a plain LinearLayout. A
 * missing id ends the lookup with a NullPointerException naming it. Otherwise one binding holds
 * the root plus all ten child references in final fields.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutContentTradeTicketDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nine of the ten public fields are nested bindings of the same type,
   * ItemTradeTicketDialogBinding. Each exposes that type's members and differs only in which
   * include it wraps.
   */
  @NonNull
  public final ItemTradeTicketDialogBinding iclSecondColumnInThirdRow;

  @NonNull
  public final ItemTradeTicketDialogBinding iclThirdColumnInThirdRow;

  @NonNull
  public final ItemTradeTicketDialogBinding iclTradeTicketCurrency;

  @NonNull
  public final ItemTradeTicketDialogBinding iclTradeTicketFillDuring;

  @NonNull
  public final ItemTradeTicketDialogBinding iclTradeTicketOrderType;

  @NonNull
  public final ItemTradeTicketDialogBinding iclTradeTicketPaymentType;

  @NonNull
  public final ItemTradeTicketDialogBinding iclTradeTicketPrice;

  @NonNull
  public final ItemTradeTicketDialogBinding iclTradeTicketQty;

  @NonNull
  public final ItemTradeTicketDialogBinding iclTradeTicketValidity;

  @NonNull
  public final LinearLayout thirdRow;


  /**
   * Private, so bind is the only way to get an instance. Its parameter order mirrors the lookup
   * order in bind.
   */
  private LayoutContentTradeTicketDialogBinding(@NonNull LinearLayout rootView, @NonNull ItemTradeTicketDialogBinding iclSecondColumnInThirdRow, @NonNull ItemTradeTicketDialogBinding iclThirdColumnInThirdRow, @NonNull ItemTradeTicketDialogBinding iclTradeTicketCurrency, @NonNull ItemTradeTicketDialogBinding iclTradeTicketFillDuring, @NonNull ItemTradeTicketDialogBinding iclTradeTicketOrderType, @NonNull ItemTradeTicketDialogBinding iclTradeTicketPaymentType, @NonNull ItemTradeTicketDialogBinding iclTradeTicketPrice, @NonNull ItemTradeTicketDialogBinding iclTradeTicketQty, @NonNull ItemTradeTicketDialogBinding iclTradeTicketValidity, @NonNull LinearLayout thirdRow) {
    this.rootView = rootView;
    this.iclSecondColumnInThirdRow = iclSecondColumnInThirdRow;
    this.iclThirdColumnInThirdRow = iclThirdColumnInThirdRow;
    this.iclTradeTicketCurrency = iclTradeTicketCurrency;
    this.iclTradeTicketFillDuring = iclTradeTicketFillDuring;
    this.iclTradeTicketOrderType = iclTradeTicketOrderType;
    this.iclTradeTicketPaymentType = iclTradeTicketPaymentType;
    this.iclTradeTicketPrice = iclTradeTicketPrice;
    this.iclTradeTicketQty = iclTradeTicketQty;
    this.iclTradeTicketValidity = iclTradeTicketValidity;
    this.thirdRow = thirdRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentTradeTicketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for callers that add the root to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentTradeTicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than the parent,
    // which is what bind expects. The parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.layout_content_trade_ticket_dialog, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, taken only when attachToParent is true, and it needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentTradeTicketDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the break reports the right one. Example: if everything
    // is present except iclTradeTicketPrice, the first six includes are found and bound, id
    // becomes R.id.iclTradeTicketPrice, and the break fires with that name in the message. Qty,
    // Validity and thirdRow are then never checked.
    missingId: {
      id = R.id.iclSecondColumnInThirdRow;
      // Looked up as plain View, because only the nested binding knows the included root's
      // concrete type.
      View iclSecondColumnInThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (iclSecondColumnInThirdRow == null) {
        break missingId;
      }
      // Wrapping happens immediately after each successful lookup, so the includes found before a
      // missing id have already been bound when the exception is thrown.
      ItemTradeTicketDialogBinding binding_iclSecondColumnInThirdRow = ItemTradeTicketDialogBinding.bind(iclSecondColumnInThirdRow);

      id = R.id.iclThirdColumnInThirdRow;
      View iclThirdColumnInThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (iclThirdColumnInThirdRow == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclThirdColumnInThirdRow = ItemTradeTicketDialogBinding.bind(iclThirdColumnInThirdRow);

      id = R.id.iclTradeTicketCurrency;
      View iclTradeTicketCurrency = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketCurrency == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclTradeTicketCurrency = ItemTradeTicketDialogBinding.bind(iclTradeTicketCurrency);

      id = R.id.iclTradeTicketFillDuring;
      View iclTradeTicketFillDuring = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketFillDuring == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclTradeTicketFillDuring = ItemTradeTicketDialogBinding.bind(iclTradeTicketFillDuring);

      id = R.id.iclTradeTicketOrderType;
      View iclTradeTicketOrderType = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketOrderType == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclTradeTicketOrderType = ItemTradeTicketDialogBinding.bind(iclTradeTicketOrderType);

      id = R.id.iclTradeTicketPaymentType;
      View iclTradeTicketPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketPaymentType == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclTradeTicketPaymentType = ItemTradeTicketDialogBinding.bind(iclTradeTicketPaymentType);

      id = R.id.iclTradeTicketPrice;
      View iclTradeTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketPrice == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclTradeTicketPrice = ItemTradeTicketDialogBinding.bind(iclTradeTicketPrice);

      id = R.id.iclTradeTicketQty;
      View iclTradeTicketQty = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketQty == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclTradeTicketQty = ItemTradeTicketDialogBinding.bind(iclTradeTicketQty);

      id = R.id.iclTradeTicketValidity;
      View iclTradeTicketValidity = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketValidity == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclTradeTicketValidity = ItemTradeTicketDialogBinding.bind(iclTradeTicketValidity);

      // thirdRow is the one child that is not an include. The generic result of findChildViewById
      // is cast to LinearLayout on assignment, so an id on another widget type would throw
      // ClassCastException.
      id = R.id.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new LayoutContentTradeTicketDialogBinding((LinearLayout) rootView, binding_iclSecondColumnInThirdRow, binding_iclThirdColumnInThirdRow, binding_iclTradeTicketCurrency, binding_iclTradeTicketFillDuring, binding_iclTradeTicketOrderType, binding_iclTradeTicketPaymentType, binding_iclTradeTicketPrice, binding_iclTradeTicketQty, binding_iclTradeTicketValidity, thirdRow);
    }
    // Reached only through a break. The numeric id is turned into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
