/*
 * Binds the item_market_new_bonds_counter layout to six typed child views plus its LinearLayout
 * root. inflate creates the tree and passes the root to bind. bind finds each child by id in
 * declaration order and builds the object only when all six exist. It throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemMarketNewBondsCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCounterProduct;

  @NonNull
  public final ImageView ivFavoriteMarket;

  @NonNull
  public final TextView tvCouponRate;

  @NonNull
  public final TextView tvInvestAmount;

  @NonNull
  public final TextView tvNameMarket;

  @NonNull
  public final TextView tvProductCounter;

  /**
   * Private, with non-null arguments supplied in field order by bind alone.
   */
  private ItemMarketNewBondsCounterBinding(@NonNull LinearLayout rootView, @NonNull CardView cardCounterProduct, @NonNull ImageView ivFavoriteMarket, @NonNull TextView tvCouponRate, @NonNull TextView tvInvestAmount, @NonNull TextView tvNameMarket, @NonNull TextView tvProductCounter) {
    this.rootView = rootView;
    this.cardCounterProduct = cardCounterProduct;
    this.ivFavoriteMarket = ivFavoriteMarket;
    this.tvCouponRate = tvCouponRate;
    this.tvInvestAmount = tvInvestAmount;
    this.tvNameMarket = tvNameMarket;
    this.tvProductCounter = tvProductCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketNewBondsCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against; prefer the
    // three-argument form inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketNewBondsCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only builds layout params, and any attaching is done
    // below.
    View root = inflater.inflate(R.layout.item_market_new_bonds_counter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketNewBondsCounterBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it records the missing view.
    int id;
    missingId: {
      id = R.id.cardCounterProduct;
      // The search covers the views below rootView, not rootView itself.
      CardView cardCounterProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardCounterProduct == null) {
        break missingId;
      }

      id = R.id.ivFavoriteMarket;
      ImageView ivFavoriteMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteMarket == null) {
        break missingId;
      }

      id = R.id.tvCouponRate;
      TextView tvCouponRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRate == null) {
        break missingId;
      }

      id = R.id.tvInvestAmount;
      TextView tvInvestAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestAmount == null) {
        break missingId;
      }

      id = R.id.tvNameMarket;
      TextView tvNameMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMarket == null) {
        break missingId;
      }

      id = R.id.tvProductCounter;
      TextView tvProductCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCounter == null) {
        break missingId;
      }

      // Needs a LinearLayout root element, or the cast throws ClassCastException.
      return new ItemMarketNewBondsCounterBinding((LinearLayout) rootView, cardCounterProduct, ivFavoriteMarket, tvCouponRate, tvInvestAmount, tvNameMarket, tvProductCounter);
    }
    // Example: if tvCouponRate and tvProductCounter are both missing, tvCouponRate comes third and
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
