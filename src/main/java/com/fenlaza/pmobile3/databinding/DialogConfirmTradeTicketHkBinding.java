/*
 * Binds the views of the dialog_confirm_trade_ticket_hk layout, rooted in a ConstraintLayout, to
 * typed final fields. Its field set matches DialogConfirmTradeTicketBinding's, except that a
 * LinearLayout named layoutReminder and a RecyclerView named rvDialogTBS take the place of
 * flWarning and the iclTradeTicketContent include. The layoutStockProduct include keeps the same
 * nested binding type. inflate builds the tree and hands the root to bind, and bind checks all
 * twelve children in a fixed order, returning a complete instance or throwing with the name of the
 * first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Each instance holds the views of one inflated tree; inflating again gives an independent
 * instance.
 */
public final class DialogConfirmTradeTicketHkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTradeTicketClose;

  @NonNull
  public final LinearLayout layoutReminder;

  /**
   * Nested binding for the stock product include; its inner views are reached through this object.
   */
  @NonNull
  public final LayoutStockProductDialogBinding layoutStockProduct;

  @NonNull
  public final NestedScrollView ncvField;

  /**
   * Exposed exactly as found; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvDialogTBS;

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
   * Private, so instances exist only after bind has found all twelve children.
   */
  private DialogConfirmTradeTicketHkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTradeTicketClose, @NonNull LinearLayout layoutReminder,
      @NonNull LayoutStockProductDialogBinding layoutStockProduct,
      @NonNull NestedScrollView ncvField, @NonNull RecyclerView rvDialogTBS,
      @NonNull TextView tvGrossValue, @NonNull TextView tvTradeTicketAction,
      @NonNull TextView tvTradeTicketConfirm, @NonNull TextView tvTradeTicketGrossLabel,
      @NonNull TextView tvTradeTicketOrderConfirm, @NonNull TextView warningTitle,
      @NonNull WebView webViewWarning) {
    this.rootView = rootView;
    this.ivTradeTicketClose = ivTradeTicketClose;
    this.layoutReminder = layoutReminder;
    this.layoutStockProduct = layoutStockProduct;
    this.ncvField = ncvField;
    this.rvDialogTBS = rvDialogTBS;
    this.tvGrossValue = tvGrossValue;
    this.tvTradeTicketAction = tvTradeTicketAction;
    this.tvTradeTicketConfirm = tvTradeTicketConfirm;
    this.tvTradeTicketGrossLabel = tvTradeTicketGrossLabel;
    this.tvTradeTicketOrderConfirm = tvTradeTicketOrderConfirm;
    this.warningTitle = warningTitle;
    this.webViewWarning = webViewWarning;
  }

  /**
   * Returns the ConstraintLayout root that was passed to bind.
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
  public static DialogConfirmTradeTicketHkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false flag makes the inflater return the layout root rather than parent, which bind needs.
   * Attaching is done here with addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogConfirmTradeTicketHkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_trade_ticket_hk, parent, false);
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
  public static DialogConfirmTradeTicketHkBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // If ivTradeTicketClose and layoutReminder are found but layoutStockProduct is not, the break
    // leaves id as R.id.layoutStockProduct, and no further lookups or nested bind calls are made.
    missingId: {
      id = R.id.ivTradeTicketClose;
      AppCompatImageView ivTradeTicketClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeTicketClose == null) {
        break missingId;
      }

      id = R.id.layoutReminder;
      LinearLayout layoutReminder = ViewBindings.findChildViewById(rootView, id);
      if (layoutReminder == null) {
        break missingId;
      }

      // The include is found as a plain View and then wrapped by
      // LayoutStockProductDialogBinding.bind; only the wrapped object is stored.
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

      id = R.id.rvDialogTBS;
      RecyclerView rvDialogTBS = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogTBS == null) {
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

      id = R.id.webViewWarning;
      WebView webViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (webViewWarning == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast fails if rootView is not a
      // ConstraintLayout.
      return new DialogConfirmTradeTicketHkBinding((ConstraintLayout) rootView, ivTradeTicketClose,
          layoutReminder, binding_layoutStockProduct, ncvField, rvDialogTBS, tvGrossValue,
          tvTradeTicketAction, tvTradeTicketConfirm, tvTradeTicketGrossLabel,
          tvTradeTicketOrderConfirm, warningTitle, webViewWarning);
    }
    // Converts the numeric ID into its full resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
