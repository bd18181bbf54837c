/*
 * Binds the item_market_sg layout, the widest of these rows, to fourteen typed child views: two
 * ConstraintLayouts, a CardView, three ImageViews, two LinearLayouts and six TextViews. inflate
 * creates the tree and hands its root to bind. bind fetches each child by id in the order the
 * fields are declared and calls the private constructor only once every one is found. If any is
 * absent, it throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemMarketSgBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctChangeStock;

  @NonNull
  public final ConstraintLayout ctPriceStock;

  @NonNull
  public final CardView cvProductSymbol;

  @NonNull
  public final ImageView imgDelay;

  @NonNull
  public final ImageView ivFavoriteMarket;

  @NonNull
  public final ImageView ivFractionalShareIndicator;

  @NonNull
  public final LinearLayout llCounterProd;

  @NonNull
  public final LinearLayout llItemMarket;

  @NonNull
  public final TextView tvChangeStock;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvNameMarket;

  @NonNull
  public final TextView tvPriceStock;

  @NonNull
  public final TextView tvProductCounter;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Fifteen arguments in field order; bind is the only caller, so a new view needs a field, a
   * parameter, an assignment and a lookup kept in the same order.
   */
  private ItemMarketSgBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ctChangeStock, @NonNull ConstraintLayout ctPriceStock, @NonNull CardView cvProductSymbol, @NonNull ImageView imgDelay, @NonNull ImageView ivFavoriteMarket, @NonNull ImageView ivFractionalShareIndicator, @NonNull LinearLayout llCounterProd, @NonNull LinearLayout llItemMarket, @NonNull TextView tvChangeStock, @NonNull TextView tvMarket, @NonNull TextView tvNameMarket, @NonNull TextView tvPriceStock, @NonNull TextView tvProductCounter, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.ctChangeStock = ctChangeStock;
    this.ctPriceStock = ctPriceStock;
    this.cvProductSymbol = cvProductSymbol;
    this.imgDelay = imgDelay;
    this.ivFavoriteMarket = ivFavoriteMarket;
    this.ivFractionalShareIndicator = ivFractionalShareIndicator;
    this.llCounterProd = llCounterProd;
    this.llItemMarket = llItemMarket;
    this.tvChangeStock = tvChangeStock;
    this.tvMarket = tvMarket;
    this.tvNameMarket = tvNameMarket;
    this.tvPriceStock = tvPriceStock;
    this.tvProductCounter = tvProductCounter;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketSgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketSgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the row root itself, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.item_market_sg, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketSgBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // Fourteen checks follow; any one failing jumps past the constructor call.
    missingId: {
      id = R.id.ctChangeStock;
      // findChildViewById looks only below rootView, so none of these ids may be on the root
      // element.
      ConstraintLayout ctChangeStock = ViewBindings.findChildViewById(rootView, id);
      if (ctChangeStock == null) {
        break missingId;
      }

      id = R.id.ctPriceStock;
      ConstraintLayout ctPriceStock = ViewBindings.findChildViewById(rootView, id);
      if (ctPriceStock == null) {
        break missingId;
      }

      id = R.id.cvProductSymbol;
      // The declared type must match the layout's view for this id, since the result is assigned
      // as a CardView.
      CardView cvProductSymbol = ViewBindings.findChildViewById(rootView, id);
      if (cvProductSymbol == null) {
        break missingId;
      }

      id = R.id.imgDelay;
      ImageView imgDelay = ViewBindings.findChildViewById(rootView, id);
      if (imgDelay == null) {
        break missingId;
      }

      id = R.id.ivFavoriteMarket;
      ImageView ivFavoriteMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteMarket == null) {
        break missingId;
      }

      id = R.id.ivFractionalShareIndicator;
      // Each ImageView lookup stands alone; a missing one stops bind even if later views exist.
      ImageView ivFractionalShareIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFractionalShareIndicator == null) {
        break missingId;
      }

      id = R.id.llCounterProd;
      LinearLayout llCounterProd = ViewBindings.findChildViewById(rootView, id);
      if (llCounterProd == null) {
        break missingId;
      }

      id = R.id.llItemMarket;
      LinearLayout llItemMarket = ViewBindings.findChildViewById(rootView, id);
      if (llItemMarket == null) {
        break missingId;
      }

      id = R.id.tvChangeStock;
      TextView tvChangeStock = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStock == null) {
        break missingId;
      }

      id = R.id.tvMarket;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tvNameMarket;
      TextView tvNameMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMarket == null) {
        break missingId;
      }

      id = R.id.tvPriceStock;
      TextView tvPriceStock = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStock == null) {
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

      // Requires a LinearLayout root element; otherwise this cast throws ClassCastException.
      return new ItemMarketSgBinding((LinearLayout) rootView, ctChangeStock, ctPriceStock, cvProductSymbol, imgDelay, ivFavoriteMarket, ivFractionalShareIndicator, llCounterProd, llItemMarket, tvChangeStock, tvMarket, tvNameMarket, tvPriceStock, tvProductCounter, tvSymbol);
    }
    // Example: if imgDelay and tvSymbol are both missing, imgDelay is fourth in order and tvSymbol
    // last, so the message names imgDelay.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from the line above, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
