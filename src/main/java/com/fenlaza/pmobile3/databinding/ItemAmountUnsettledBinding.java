/*
 * Binds item_amount_unsettled, whose root is a LinearLayoutCompat holding a CardView and three
 * text views. Either inflate overload creates the tree and passes it to bind. bind looks up the
 * four children in a fixed order and builds the binding only when all are found; otherwise it
 * throws naming the first missing id. Every field is final and non-null once constructed.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemAmountUnsettledBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvProductSymbol;

  @NonNull
  public final TextView tvAmountCurrency;

  @NonNull
  public final TextView tvNameCurrency;

  @NonNull
  public final TextView tvStockAmount;

  private ItemAmountUnsettledBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cvProductSymbol, @NonNull TextView tvAmountCurrency,
      @NonNull TextView tvNameCurrency, @NonNull TextView tvStockAmount) {
    this.rootView = rootView;
    this.cvProductSymbol = cvProductSymbol;
    this.tvAmountCurrency = tvAmountCurrency;
    this.tvNameCurrency = tvNameCurrency;
    this.tvStockAmount = tvStockAmount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmountUnsettledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmountUnsettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the returned view is always the item root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_amount_unsettled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmountUnsettledBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run cvProductSymbol, tvAmountCurrency, tvNameCurrency, tvStockAmount. When several
    // views are absent, the first in this order is reported. For example, if both tvNameCurrency
    // and tvStockAmount are missing, the message names tvNameCurrency.
    missingId: {
      id = R.id.cvProductSymbol;
      CardView cvProductSymbol = ViewBindings.findChildViewById(rootView, id);
      if (cvProductSymbol == null) {
        break missingId;
      }

      id = R.id.tvAmountCurrency;
      TextView tvAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCurrency == null) {
        break missingId;
      }

      id = R.id.tvNameCurrency;
      TextView tvNameCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCurrency == null) {
        break missingId;
      }

      id = R.id.tvStockAmount;
      TextView tvStockAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAmount == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs last, after every lookup has passed. A root of another
      // type throws ClassCastException here instead of the missing-view message.
      return new ItemAmountUnsettledBinding((LinearLayoutCompat) rootView, cvProductSymbol,
          tvAmountCurrency, tvNameCurrency, tvStockAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
