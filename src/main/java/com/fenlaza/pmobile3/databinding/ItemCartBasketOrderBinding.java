/*
 * Binds the item_cart_basket_order layout. Its LinearLayout root holds an inner container, a
 * CartFormatEditText for an amount and five TextViews. Both inflate overloads inflate the layout
 * without attaching it, add it to parent only when asked, and then pass the root to bind, which
 * resolves all seven children by id. Any absent child stops binding with a NullPointerException
 * that names that id's resource, so no partly bound instance is ever returned. The fields are
 * final and set once in the private constructor, and the binding holds only these references.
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
import com.fenlaza.pmobile3.ui.customview.CartFormatEditText;

public final class ItemCartBasketOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final CartFormatEditText edtInstrustAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDividend;

  @NonNull
  public final TextView tvFundSource;

  @NonNull
  public final TextView tvInstrustAmount;

  @NonNull
  public final TextView tvSaleCharge;

  private ItemCartBasketOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerView, @NonNull CartFormatEditText edtInstrustAmount, @NonNull TextView tvCurrency, @NonNull TextView tvDividend, @NonNull TextView tvFundSource, @NonNull TextView tvInstrustAmount, @NonNull TextView tvSaleCharge) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.edtInstrustAmount = edtInstrustAmount;
    this.tvCurrency = tvCurrency;
    this.tvDividend = tvDividend;
    this.tvFundSource = tvFundSource;
    this.tvInstrustAmount = tvInstrustAmount;
    this.tvSaleCharge = tvSaleCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBasketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBasketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the item root, not parent, and attaching
    // is done by hand below. With attachToParent true, a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_cart_basket_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBasketOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. Because id is reassigned before each
    // search, the exception reports exactly that view; for example, if the first three views are
    // found but tvDividend is not, the message names tvDividend's id.
    missingId: {
      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.edtInstrustAmount;
      // The declared type must match the view in the layout. findChildViewById returns a generic
      // type, so a view of a different class here raises ClassCastException instead of the
      // missing-id error.
      CartFormatEditText edtInstrustAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtInstrustAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDividend;
      TextView tvDividend = ViewBindings.findChildViewById(rootView, id);
      if (tvDividend == null) {
        break missingId;
      }

      id = R.id.tvFundSource;
      TextView tvFundSource = ViewBindings.findChildViewById(rootView, id);
      if (tvFundSource == null) {
        break missingId;
      }

      id = R.id.tvInstrustAmount;
      TextView tvInstrustAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstrustAmount == null) {
        break missingId;
      }

      id = R.id.tvSaleCharge;
      TextView tvSaleCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCharge == null) {
        break missingId;
      }

      return new ItemCartBasketOrderBinding((LinearLayout) rootView, containerView, edtInstrustAmount, tvCurrency, tvDividend, tvFundSource, tvInstrustAmount, tvSaleCharge);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
