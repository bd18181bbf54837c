/*
 * Binds the item_amount_unsettled_stock layout to typed fields. Both inflate overloads create the
 * view tree and hand its root to bind. bind looks up six required children by id and only then
 * calls the private constructor, so every instance holds non-null views and a LinearLayout root.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemAmountUnsettledStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvProductSymbol;

  @NonNull
  public final TextView tvNameCurrency;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSettleAmt;

  @NonNull
  public final TextView tvStockAmount;

  private ItemAmountUnsettledStockBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProductSymbol, @NonNull TextView tvNameCurrency, @NonNull TextView tvPrice, @NonNull TextView tvQuantity, @NonNull TextView tvSettleAmt, @NonNull TextView tvStockAmount) {
    this.rootView = rootView;
    this.cvProductSymbol = cvProductSymbol;
    this.tvNameCurrency = tvNameCurrency;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvSettleAmt = tvSettleAmt;
    this.tvStockAmount = tvStockAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmountUnsettledStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmountUnsettledStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while passing false lets it apply parent's layout parameters
    // without attaching. Attaching then happens through addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_amount_unsettled_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmountUnsettledStockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found, which leads to the shared error path.
    missingId: {
      id = R.id.cvProductSymbol;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when nothing matches.
      CardView cvProductSymbol = ViewBindings.findChildViewById(rootView, id);
      if (cvProductSymbol == null) {
        break missingId;
      }

      id = R.id.tvNameCurrency;
      TextView tvNameCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCurrency == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvSettleAmt;
      TextView tvSettleAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleAmt == null) {
        break missingId;
      }

      id = R.id.tvStockAmount;
      TextView tvStockAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAmount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemAmountUnsettledStockBinding((LinearLayout) rootView, cvProductSymbol, tvNameCurrency, tvPrice, tvQuantity, tvSettleAmt, tvStockAmount);
    }
    // Example: with tvPrice absent, the first two checks pass and id equals R.id.tvPrice at the
    // break, so the message names that resource. Only the first missing view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
