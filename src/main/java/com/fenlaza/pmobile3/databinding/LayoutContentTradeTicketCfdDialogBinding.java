/*
 * Binds the CFD trade ticket dialog content: nine included item layouts named by column and row,
 * three row containers, a divider view and four text views for contract and margin values. inflate
 * creates the tree from R.layout.layout_content_trade_ticket_cfd_dialog and calls bind. bind
 * resolves each id in turn, and for each included cell it finds the include's root view and wraps
 * it with ItemTradeTicketDialogBinding.bind, so those fields are nested bindings rather than
 * views. The first id that cannot be found stops the lookup and is reported in a
 * NullPointerException. Otherwise the root and seventeen child references go to the private
 * constructor.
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

public final class LayoutContentTradeTicketCfdDialogBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstRow;

  /**
   * Each icl field is a nested binding over an included layout. The widgets inside an included
   * cell are reached through that nested binding, not through a view field on this class.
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

  /**
   * Typed only as View, so code using it gets the base View API unless it casts.
   */
  @NonNull
  public final View lineBreak;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView tvMarginRequirement;

  @NonNull
  public final TextView tvTitleContract;

  @NonNull
  public final TextView tvValueContract;

  @NonNull
  public final TextView tvValueMarginRequirement;

  /**
   * Private: instances come only from bind, which has already confirmed that every argument is
   * non-null before calling this.
   */
  private LayoutContentTradeTicketCfdDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstRow, @NonNull ItemTradeTicketDialogBinding iclFirstColumnInFirstRow, @NonNull ItemTradeTicketDialogBinding iclFirstColumnInSecondRow, @NonNull ItemTradeTicketDialogBinding iclFirstColumnInThirdRow, @NonNull ItemTradeTicketDialogBinding iclSecondColumnInFirstRow, @NonNull ItemTradeTicketDialogBinding iclSecondColumnInSecondRow, @NonNull ItemTradeTicketDialogBinding iclSecondColumnInThirdRow, @NonNull ItemTradeTicketDialogBinding iclThirdColumnInFirstRow, @NonNull ItemTradeTicketDialogBinding iclThirdColumnInSecondRow, @NonNull ItemTradeTicketDialogBinding iclThirdColumnInThirdRow, @NonNull View lineBreak, @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow, @NonNull TextView tvMarginRequirement, @NonNull TextView tvTitleContract, @NonNull TextView tvValueContract, @NonNull TextView tvValueMarginRequirement) {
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
    this.lineBreak = lineBreak;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.tvMarginRequirement = tvMarginRequirement;
    this.tvTitleContract = tvTitleContract;
    this.tvValueContract = tvValueContract;
    this.tvValueMarginRequirement = tvValueMarginRequirement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentTradeTicketCfdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentTradeTicketCfdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true LayoutInflater would return the parent instead of the inflated root.
    // Passing false keeps the parent for layout parameters only, and the addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.layout_content_trade_ticket_cfd_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentTradeTicketCfdDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is an early exit: every failed lookup breaks to the code after the block,
    // skipping the constructor call. Ids are checked in alphabetical order, which fixes which one
    // is reported. For example, if both firstRow and lineBreak were absent, id would still hold
    // R.id.firstRow at the break, and only that id would appear in the message.
    missingId: {
      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.iclFirstColumnInFirstRow;
      // Included layouts are looked up as plain View because the id sits on the include's root.
      // The concrete type is left to the nested binding.
      View iclFirstColumnInFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (iclFirstColumnInFirstRow == null) {
        break missingId;
      }
      // The nested bind runs right after each include is found. Any exception it raises therefore
      // surfaces before later ids here are checked.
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

      // After the nine cells, the remaining plain children are checked the same way, continuing
      // the alphabetical order.
      id = R.id.lineBreak;
      View lineBreak = ViewBindings.findChildViewById(rootView, id);
      if (lineBreak == null) {
        break missingId;
      }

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

      id = R.id.tvMarginRequirement;
      TextView tvMarginRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginRequirement == null) {
        break missingId;
      }

      id = R.id.tvTitleContract;
      TextView tvTitleContract = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContract == null) {
        break missingId;
      }

      id = R.id.tvValueContract;
      TextView tvValueContract = ViewBindings.findChildViewById(rootView, id);
      if (tvValueContract == null) {
        break missingId;
      }

      id = R.id.tvValueMarginRequirement;
      TextView tvValueMarginRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvValueMarginRequirement == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes the layout's top
      // element is a LinearLayout and throws ClassCastException otherwise.
      return new LayoutContentTradeTicketCfdDialogBinding((LinearLayout) rootView, firstRow, binding_iclFirstColumnInFirstRow, binding_iclFirstColumnInSecondRow, binding_iclFirstColumnInThirdRow, binding_iclSecondColumnInFirstRow, binding_iclSecondColumnInSecondRow, binding_iclSecondColumnInThirdRow, binding_iclThirdColumnInFirstRow, binding_iclThirdColumnInSecondRow, binding_iclThirdColumnInThirdRow, lineBreak, secondRow, thirdRow, tvMarginRequirement, tvTitleContract, tvValueContract, tvValueMarginRequirement);
    }
    // getResourceName turns the numeric id into its package:type/entry name. The message then
    // reads like "Missing required view with ID: <package>:id/lineBreak" instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
