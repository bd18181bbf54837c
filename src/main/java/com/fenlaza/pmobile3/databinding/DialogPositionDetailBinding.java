/*
 * Binds the dialog_position_detail layout to typed fields. Five included rows share the
 * LayoutTotalBinding type, one included block uses LayoutStockProductDialogBinding, and three
 * TextViews are kept as found. inflate creates the view tree and passes its root to bind. bind
 * looks up each child by id and wraps each include in its own binding. It either returns a fully
 * populated instance or throws a NullPointerException naming the first id it could not find. The
 * instance keeps no state beyond these final references.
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

public final class DialogPositionDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout before storing it here, so the layout's root must stay
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each LayoutTotalBinding field is a separate binding over its own include, so setting text
   * through one row does not touch the others.
   */
  @NonNull
  public final LayoutTotalBinding layoutCommission;

  @NonNull
  public final LayoutTotalBinding layoutGrade;

  @NonNull
  public final LayoutTotalBinding layoutMarketValue;

  @NonNull
  public final LayoutStockProductDialogBinding layoutStockProduct;

  @NonNull
  public final LayoutTotalBinding layoutTotal;

  @NonNull
  public final LayoutTotalBinding layoutTradedCurrency;

  @NonNull
  public final TextView tvOrderAmend;

  @NonNull
  public final TextView tvOrderClose;

  @NonNull
  public final TextView tvOrderWidthDraw;

  /**
   * Private, so only bind creates instances, and only after all nine children were found.
   */
  private DialogPositionDetailBinding(@NonNull LinearLayout rootView, @NonNull LayoutTotalBinding layoutCommission, @NonNull LayoutTotalBinding layoutGrade, @NonNull LayoutTotalBinding layoutMarketValue, @NonNull LayoutStockProductDialogBinding layoutStockProduct, @NonNull LayoutTotalBinding layoutTotal, @NonNull LayoutTotalBinding layoutTradedCurrency, @NonNull TextView tvOrderAmend, @NonNull TextView tvOrderClose, @NonNull TextView tvOrderWidthDraw) {
    this.rootView = rootView;
    this.layoutCommission = layoutCommission;
    this.layoutGrade = layoutGrade;
    this.layoutMarketValue = layoutMarketValue;
    this.layoutStockProduct = layoutStockProduct;
    this.layoutTotal = layoutTotal;
    this.layoutTradedCurrency = layoutTradedCurrency;
    this.tvOrderAmend = tvOrderAmend;
    this.tvOrderClose = tvOrderClose;
    this.tvOrderWidthDraw = tvOrderWidthDraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params. The root is added by hand below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_position_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPositionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. Checks
    // run top to bottom, and the first missing id wins.
    missingId: {
      id = R.id.layoutCommission;
      // The lookup searches the root's descendants, not the root itself, and its result is cast to
      // the assigned type.
      View layoutCommission = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommission == null) {
        break missingId;
      }
      // Nested bind checks the include's own children and may throw before the remaining ids are
      // tried.
      LayoutTotalBinding binding_layoutCommission = LayoutTotalBinding.bind(layoutCommission);

      id = R.id.layoutGrade;
      View layoutGrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrade == null) {
        break missingId;
      }
      LayoutTotalBinding binding_layoutGrade = LayoutTotalBinding.bind(layoutGrade);

      id = R.id.layoutMarketValue;
      View layoutMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketValue == null) {
        break missingId;
      }
      LayoutTotalBinding binding_layoutMarketValue = LayoutTotalBinding.bind(layoutMarketValue);

      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      LayoutStockProductDialogBinding binding_layoutStockProduct = LayoutStockProductDialogBinding.bind(layoutStockProduct);

      id = R.id.layoutTotal;
      View layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }
      LayoutTotalBinding binding_layoutTotal = LayoutTotalBinding.bind(layoutTotal);

      id = R.id.layoutTradedCurrency;
      View layoutTradedCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradedCurrency == null) {
        break missingId;
      }
      LayoutTotalBinding binding_layoutTradedCurrency = LayoutTotalBinding.bind(layoutTradedCurrency);

      id = R.id.tvOrderAmend;
      // Plain TextViews are used as found; unlike the includes, they need no nested binding.
      TextView tvOrderAmend = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmend == null) {
        break missingId;
      }

      id = R.id.tvOrderClose;
      TextView tvOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderClose == null) {
        break missingId;
      }

      id = R.id.tvOrderWidthDraw;
      TextView tvOrderWidthDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWidthDraw == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast to LinearLayout fails with
      // ClassCastException for any other root type.
      return new DialogPositionDetailBinding((LinearLayout) rootView, binding_layoutCommission, binding_layoutGrade, binding_layoutMarketValue, binding_layoutStockProduct, binding_layoutTotal, binding_layoutTradedCurrency, tvOrderAmend, tvOrderClose, tvOrderWidthDraw);
    }
    // Converts the id into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
