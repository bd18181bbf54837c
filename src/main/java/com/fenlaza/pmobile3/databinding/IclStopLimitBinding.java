/*
 * Binds a layout of three LinearLayout rows and nine included sub-layouts, and wraps each of the
 * nine in its own ItemTradeTicketDialogBinding. inflate builds the view tree and calls bind. bind
 * makes twelve lookups in a fixed order and stops at the first absent id. The holder only keeps
 * references, so its rows and nested bindings stay tied to the view tree they came from.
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

public final class IclStopLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstRow;

  /**
   * This is a nested binding for one included layout. Its own fields reach the views inside that
   * inclusion, instead of handing callers a bare View.
   */
  @NonNull
  public final ItemTradeTicketDialogBinding iclFirstColumnInFirstRow;

  @NonNull
  public final ItemTradeTicketDialogBinding iclFirstColumnInSecondRow;

  @NonNull
  public final ItemTradeTicketDialogBinding iclFirstColumnInThirdRow;

  @NonNull
  public final ItemTradeTicketDialogBinding iclSecondColumnInFirstRow;

  @NonNull
  public final ItemTradeTicketDialogBinding iclSecondColumnInSecondRow;

  @NonNull
  public final ItemTradeTicketDialogBinding iclSecondColumnInThirdRow;

  @NonNull
  public final ItemTradeTicketDialogBinding iclThirdColumnInFirstRow;

  @NonNull
  public final ItemTradeTicketDialogBinding iclThirdColumnInSecondRow;

  @NonNull
  public final ItemTradeTicketDialogBinding iclThirdColumnInThirdRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  /**
   * The constructor is private, so instances come only from bind, which null-checks every argument
   * before passing it here.
   */
  private IclStopLimitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstRow, @NonNull ItemTradeTicketDialogBinding iclFirstColumnInFirstRow, @NonNull ItemTradeTicketDialogBinding iclFirstColumnInSecondRow, @NonNull ItemTradeTicketDialogBinding iclFirstColumnInThirdRow, @NonNull ItemTradeTicketDialogBinding iclSecondColumnInFirstRow, @NonNull ItemTradeTicketDialogBinding iclSecondColumnInSecondRow, @NonNull ItemTradeTicketDialogBinding iclSecondColumnInThirdRow, @NonNull ItemTradeTicketDialogBinding iclThirdColumnInFirstRow, @NonNull ItemTradeTicketDialogBinding iclThirdColumnInSecondRow, @NonNull ItemTradeTicketDialogBinding iclThirdColumnInThirdRow, @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.iclFirstColumnInFirstRow = iclFirstColumnInFirstRow;
    this.iclFirstColumnInSecondRow = iclFirstColumnInSecondRow;
    this.iclFirstColumnInThirdRow = iclFirstColumnInThirdRow;
    this.iclSecondColumnInFirstRow = iclSecondColumnInFirstRow;
    this.iclSecondColumnInSecondRow = iclSecondColumnInSecondRow;
    this.iclSecondColumnInThirdRow = iclSecondColumnInThirdRow;
    this.iclThirdColumnInFirstRow = iclThirdColumnInFirstRow;
    this.iclThirdColumnInSecondRow = iclThirdColumnInSecondRow;
    this.iclThirdColumnInThirdRow = iclThirdColumnInThirdRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclStopLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent to be resolved against, and the
    // new view tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclStopLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attachment happens through
    // addView below. That way bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.icl_stop_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclStopLimitBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at any break it names the view that was missing. For
    // example, if firstRow and the first two included views are found but iclFirstColumnInThirdRow
    // is not, the message names iclFirstColumnInThirdRow.
    missingId: {
      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.iclFirstColumnInFirstRow;
      View iclFirstColumnInFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (iclFirstColumnInFirstRow == null) {
        break missingId;
      }
      // Each included view is bound straight after its null check, before the next lookup runs.
      // Any exception thrown from that nested bind leaves this method directly, without the
      // missing-id message below.
      ItemTradeTicketDialogBinding binding_iclFirstColumnInFirstRow = ItemTradeTicketDialogBinding.bind(iclFirstColumnInFirstRow);

      id = R.id.iclFirstColumnInSecondRow;
      View iclFirstColumnInSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (iclFirstColumnInSecondRow == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclFirstColumnInSecondRow = ItemTradeTicketDialogBinding.bind(iclFirstColumnInSecondRow);

      id = R.id.iclFirstColumnInThirdRow;
      View iclFirstColumnInThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (iclFirstColumnInThirdRow == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclFirstColumnInThirdRow = ItemTradeTicketDialogBinding.bind(iclFirstColumnInThirdRow);

      id = R.id.iclSecondColumnInFirstRow;
      View iclSecondColumnInFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (iclSecondColumnInFirstRow == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclSecondColumnInFirstRow = ItemTradeTicketDialogBinding.bind(iclSecondColumnInFirstRow);

      id = R.id.iclSecondColumnInSecondRow;
      View iclSecondColumnInSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (iclSecondColumnInSecondRow == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclSecondColumnInSecondRow = ItemTradeTicketDialogBinding.bind(iclSecondColumnInSecondRow);

      id = R.id.iclSecondColumnInThirdRow;
      View iclSecondColumnInThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (iclSecondColumnInThirdRow == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclSecondColumnInThirdRow = ItemTradeTicketDialogBinding.bind(iclSecondColumnInThirdRow);

      id = R.id.iclThirdColumnInFirstRow;
      View iclThirdColumnInFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (iclThirdColumnInFirstRow == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclThirdColumnInFirstRow = ItemTradeTicketDialogBinding.bind(iclThirdColumnInFirstRow);

      id = R.id.iclThirdColumnInSecondRow;
      View iclThirdColumnInSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (iclThirdColumnInSecondRow == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclThirdColumnInSecondRow = ItemTradeTicketDialogBinding.bind(iclThirdColumnInSecondRow);

      id = R.id.iclThirdColumnInThirdRow;
      View iclThirdColumnInThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (iclThirdColumnInThirdRow == null) {
        break missingId;
      }
      ItemTradeTicketDialogBinding binding_iclThirdColumnInThirdRow = ItemTradeTicketDialogBinding.bind(iclThirdColumnInThirdRow);

      // secondRow and thirdRow are looked up after all nine included views. So if one of these
      // rows and an included view are both missing, the included view is the one reported.
      id = R.id.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException, even though every
      // child lookup succeeded.
      return new IclStopLimitBinding((LinearLayout) rootView, firstRow, binding_iclFirstColumnInFirstRow, binding_iclFirstColumnInSecondRow, binding_iclFirstColumnInThirdRow, binding_iclSecondColumnInFirstRow, binding_iclSecondColumnInSecondRow, binding_iclSecondColumnInThirdRow, binding_iclThirdColumnInFirstRow, binding_iclThirdColumnInSecondRow, binding_iclThirdColumnInThirdRow, secondRow, thirdRow);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message is the fixed prefix followed
    // by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
