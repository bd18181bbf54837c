/*
 * Wraps the item_stock_indices layout and exposes one ImageView and four TextViews under a
 * LinearLayout root. bind looks the five children up in a fixed order (ivFavoriteMarketIndices,
 * tvChangeIndicesUS, tvNameIndicesUS, tvNameStockIndicesLand, tvPriceIndicesUS) and stops at the
 * first one absent. Each inflate path funnels into bind, so every binding handed out holds all six
 * views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemStockIndicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavoriteMarketIndices;

  @NonNull
  public final TextView tvChangeIndicesUS;

  @NonNull
  public final TextView tvNameIndicesUS;

  @NonNull
  public final TextView tvNameStockIndicesLand;

  @NonNull
  public final TextView tvPriceIndicesUS;

  private ItemStockIndicesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFavoriteMarketIndices, @NonNull TextView tvChangeIndicesUS, @NonNull TextView tvNameIndicesUS, @NonNull TextView tvNameStockIndicesLand, @NonNull TextView tvPriceIndicesUS) {
    this.rootView = rootView;
    this.ivFavoriteMarketIndices = ivFavoriteMarketIndices;
    this.tvChangeIndicesUS = tvChangeIndicesUS;
    this.tvNameIndicesUS = tvNameIndicesUS;
    this.tvNameStockIndicesLand = tvNameStockIndicesLand;
    this.tvPriceIndicesUS = tvPriceIndicesUS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockIndicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockIndicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout parameters only; attaching is the explicit step below.
    View root = inflater.inflate(R.layout.item_stock_indices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockIndicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both tvChangeIndicesUS and tvPriceIndicesUS
      // are missing, the message names tvChangeIndicesUS because its lookup runs earlier.
      id = R.id.ivFavoriteMarketIndices;
      ImageView ivFavoriteMarketIndices = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteMarketIndices == null) {
        break missingId;
      }

      id = R.id.tvChangeIndicesUS;
      TextView tvChangeIndicesUS = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeIndicesUS == null) {
        break missingId;
      }

      id = R.id.tvNameIndicesUS;
      TextView tvNameIndicesUS = ViewBindings.findChildViewById(rootView, id);
      if (tvNameIndicesUS == null) {
        break missingId;
      }

      // The search covers all descendants, so these views may sit at any depth under the root, not
      // only as direct children.
      id = R.id.tvNameStockIndicesLand;
      TextView tvNameStockIndicesLand = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStockIndicesLand == null) {
        break missingId;
      }

      id = R.id.tvPriceIndicesUS;
      TextView tvPriceIndicesUS = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceIndicesUS == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new ItemStockIndicesBinding((LinearLayout) rootView, ivFavoriteMarketIndices, tvChangeIndicesUS, tvNameIndicesUS, tvNameStockIndicesLand, tvPriceIndicesUS);
    }
    // id still holds the value set just before the failed lookup, for example
    // R.id.tvPriceIndicesUS when only the last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
