/*
 * Gives typed access to the views of the item_market_bonds_counter layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by id and
 * only then calls the private constructor, so every public field holds a view found under that
 * same root. If a child is absent, bind throws a NullPointerException naming the first missing id,
 * so a layout edit that drops or renames an id fails at bind time rather than on first use.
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

public final class ItemMarketBondsCounterBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCounterProduct;

  @NonNull
  public final ImageView ivFavoriteMarket;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvCouponRate;

  @NonNull
  public final TextView tvMaturityDate;

  @NonNull
  public final TextView tvNameMarket;

  @NonNull
  public final TextView tvProductCounter;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument;
   * the argument order must match the call at the end of bind.
   */
  private ItemMarketBondsCounterBinding(@NonNull LinearLayout rootView, @NonNull CardView cardCounterProduct, @NonNull ImageView ivFavoriteMarket, @NonNull LinearLayout llDetail, @NonNull TextView tvCouponRate, @NonNull TextView tvMaturityDate, @NonNull TextView tvNameMarket, @NonNull TextView tvProductCounter, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.cardCounterProduct = cardCounterProduct;
    this.ivFavoriteMarket = ivFavoriteMarket;
    this.llDetail = llDetail;
    this.tvCouponRate = tvCouponRate;
    this.tvMaturityDate = tvMaturityDate;
    this.tvNameMarket = tvNameMarket;
    this.tvProductCounter = tvProductCounter;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketBondsCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes get no parent to resolve against; use
    // the three-argument form when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketBondsCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so parent is used only to build the root's layout
    // params; any attaching is done by the addView below, which leaves the root free to go
    // straight to bind.
    View root = inflater.inflate(R.layout.item_market_bonds_counter, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketBondsCounterBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor; the return
    // inside it runs only when all eight views were found.
    missingId: {
      id = R.id.cardCounterProduct;
      // findChildViewById searches the views below rootView, so each id must sit on a descendant,
      // not on the root itself.
      CardView cardCounterProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardCounterProduct == null) {
        break missingId;
      }

      id = R.id.ivFavoriteMarket;
      ImageView ivFavoriteMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteMarket == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tvCouponRate;
      TextView tvCouponRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRate == null) {
        break missingId;
      }

      id = R.id.tvMaturityDate;
      TextView tvMaturityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityDate == null) {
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

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemMarketBondsCounterBinding((LinearLayout) rootView, cardCounterProduct, ivFavoriteMarket, llDetail, tvCouponRate, tvMaturityDate, tvNameMarket, tvProductCounter, tvSymbol);
    }
    // getResourceName turns the int id into its readable name for the message. For example, if
    // llDetail and tvSymbol are both missing, llDetail is checked third and breaks first, so it is
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
