/*
 * Binds the views of the dialog_confirm_trade_ticket layout, rooted in a ConstraintLayout, to
 * typed final fields. These include a warning block with its title and a WebView, a close image, a
 * NestedScrollView, labels for the action, confirmation and gross value, and two included layouts
 * exposed as nested bindings. inflate builds the view tree and passes its root to bind, which also
 * accepts an existing root. bind looks up all twelve children in a fixed order and returns a fully
 * filled instance, or throws naming the first child it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Each instance holds the views of one inflated tree; a second inflate gives a separate instance.
 */
public final class DialogConfirmTradeTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a LinearLayout, so a view with this ID of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout flWarning;

  /**
   * Nested binding for an included layout; the views inside it are reached through this object.
   */
  @NonNull
  public final LayoutContentTradeTicketDialogBinding iclTradeTicketContent;

  @NonNull
  public final AppCompatImageView ivTradeTicketClose;

  /**
   * Nested binding for a second include, of the same type that DialogConfirmTradeTicketHkBinding
   * also uses.
   */
  @NonNull
  public final LayoutStockProductDialogBinding layoutStockProduct;

  @NonNull
  public final NestedScrollView ncvField;

  @NonNull
  public final TextView tvGrossValue;

  @NonNull
  public final TextView tvTradeTicketAction;

  @NonNull
  public final TextView tvTradeTicketConfirm;

  @NonNull
  public final TextView tvTradeTicketGrossLabel;

  @NonNull
  public final TextView tvTradeTicketOrderConfirm;

  @NonNull
  public final TextView warningTitle;

  @NonNull
  public final WebView webViewWarning;

  /**
   * Private, so bind is the only caller and every argument has already been found non-null.
   */
  private DialogConfirmTradeTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flWarning,
      @NonNull LayoutContentTradeTicketDialogBinding iclTradeTicketContent,
      @NonNull AppCompatImageView ivTradeTicketClose,
      @NonNull LayoutStockProductDialogBinding layoutStockProduct,
      @NonNull NestedScrollView ncvField, @NonNull TextView tvGrossValue,
      @NonNull TextView tvTradeTicketAction, @NonNull TextView tvTradeTicketConfirm,
      @NonNull TextView tvTradeTicketGrossLabel, @NonNull TextView tvTradeTicketOrderConfirm,
      @NonNull TextView warningTitle, @NonNull WebView webViewWarning) {
    this.rootView = rootView;
    this.flWarning = flWarning;
    this.iclTradeTicketContent = iclTradeTicketContent;
    this.ivTradeTicketClose = ivTradeTicketClose;
    this.layoutStockProduct = layoutStockProduct;
    this.ncvField = ncvField;
    this.tvGrossValue = tvGrossValue;
    this.tvTradeTicketAction = tvTradeTicketAction;
    this.tvTradeTicketConfirm = tvTradeTicketConfirm;
    this.tvTradeTicketGrossLabel = tvTradeTicketGrossLabel;
    this.tvTradeTicketOrderConfirm = tvTradeTicketOrderConfirm;
    this.warningTitle = warningTitle;
    this.webViewWarning = webViewWarning;
  }

  /**
   * Returns the ConstraintLayout root that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), with no container to supply layout params.
   */
  @NonNull
  public static DialogConfirmTradeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent for layout params but false for attaching, so it returns the
   * layout root that bind needs. Attaching happens afterwards with addView, which requires a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogConfirmTradeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_trade_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException if a found
   * view or rootView has an unexpected type.
   */
  @NonNull
  public static DialogConfirmTradeTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Checks follow the listed order. With flWarning found but iclTradeTicketContent absent, id
    // holds R.id.iclTradeTicketContent at the break, and neither nested binding is built.
    missingId: {
      id = R.id.flWarning;
      LinearLayout flWarning = ViewBindings.findChildViewById(rootView, id);
      if (flWarning == null) {
        break missingId;
      }

      // An include is found as a plain View under the include's ID and then wrapped by its own
      // binding class; only the wrapped object is kept.
      id = R.id.iclTradeTicketContent;
      View iclTradeTicketContent = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketContent == null) {
        break missingId;
      }
      LayoutContentTradeTicketDialogBinding binding_iclTradeTicketContent = LayoutContentTradeTicketDialogBinding.bind(iclTradeTicketContent);

      id = R.id.ivTradeTicketClose;
      AppCompatImageView ivTradeTicketClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeTicketClose == null) {
        break missingId;
      }

      // Same pattern as the content include above, using the stock product binding type.
      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      LayoutStockProductDialogBinding binding_layoutStockProduct = LayoutStockProductDialogBinding.bind(layoutStockProduct);

      id = R.id.ncvField;
      NestedScrollView ncvField = ViewBindings.findChildViewById(rootView, id);
      if (ncvField == null) {
        break missingId;
      }

      id = R.id.tvGrossValue;
      TextView tvGrossValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossValue == null) {
        break missingId;
      }

      id = R.id.tvTradeTicketAction;
      TextView tvTradeTicketAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTicketAction == null) {
        break missingId;
      }

      id = R.id.tvTradeTicketConfirm;
      TextView tvTradeTicketConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTicketConfirm == null) {
        break missingId;
      }

      id = R.id.tvTradeTicketGrossLabel;
      TextView tvTradeTicketGrossLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTicketGrossLabel == null) {
        break missingId;
      }

      id = R.id.tvTradeTicketOrderConfirm;
      TextView tvTradeTicketOrderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTicketOrderConfirm == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // Looked up last, so a layout missing only this view fails after every other lookup and both
      // nested binds have run.
      id = R.id.webViewWarning;
      WebView webViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (webViewWarning == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast fails if rootView is not a
      // ConstraintLayout.
      return new DialogConfirmTradeTicketBinding((ConstraintLayout) rootView, flWarning,
          binding_iclTradeTicketContent, ivTradeTicketClose, binding_layoutStockProduct, ncvField,
          tvGrossValue, tvTradeTicketAction, tvTradeTicketConfirm, tvTradeTicketGrossLabel,
          tvTradeTicketOrderConfirm, warningTitle, webViewWarning);
    }
    // getResourceName gives the full package:type/name form of the ID, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
