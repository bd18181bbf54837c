/*
 * Binds the item_header_symbol_market layout, a LinearLayout root with three ImageViews, a
 * LinearLayout button area and four included sub-layouts. The included sub-layouts are exposed as
 * their own binding objects rather than as raw views. inflate builds the tree and delegates to
 * bind. bind resolves the eight children in declaration order, and for each included sub-layout it
 * passes the found view to that sub-layout's own bind. The result is only constructed once all
 * eight lookups have succeeded; the first missing id stops the walk and becomes the exception
 * message.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemHeaderSymbolMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackCounterDetail;

  @NonNull
  public final ImageView ivFavoriteCounterDetail;

  @NonNull
  public final ImageView ivSearchCounterDetail;

  @NonNull
  public final LinearLayout layoutButtonRight;

  /**
   * Holds a LayoutShimmerListBinding instead of a View, so callers reach the included layout's
   * children through it.
   */
  @NonNull
  public final LayoutShimmerListBinding layoutShimmerHeader;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmerHeaderRight;

  @NonNull
  public final LayoutStockProductBinding layoutStockProduct;

  @NonNull
  public final LayoutTradeLandscapeBinding layoutTradeLandscape;

  /**
   * Called only from bind, after every child view and nested binding has been obtained.
   */
  private ItemHeaderSymbolMarketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackCounterDetail, @NonNull ImageView ivFavoriteCounterDetail, @NonNull ImageView ivSearchCounterDetail, @NonNull LinearLayout layoutButtonRight, @NonNull LayoutShimmerListBinding layoutShimmerHeader, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmerHeaderRight, @NonNull LayoutStockProductBinding layoutStockProduct, @NonNull LayoutTradeLandscapeBinding layoutTradeLandscape) {
    this.rootView = rootView;
    this.ivBackCounterDetail = ivBackCounterDetail;
    this.ivFavoriteCounterDetail = ivFavoriteCounterDetail;
    this.ivSearchCounterDetail = ivSearchCounterDetail;
    this.layoutButtonRight = layoutButtonRight;
    this.layoutShimmerHeader = layoutShimmerHeader;
    this.layoutShimmerHeaderRight = layoutShimmerHeaderRight;
    this.layoutStockProduct = layoutStockProduct;
    this.layoutTradeLandscape = layoutTradeLandscape;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderSymbolMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderSymbolMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a null parent makes addView throw a NullPointerException. With
    // false, the caller must add getRoot() to a container itself.
    View root = inflater.inflate(R.layout.item_header_symbol_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderSymbolMarketBinding bind(@NonNull View rootView) {
    // Shared across all eight lookups so the failure path can report whichever one broke out of
    // the labelled block.
    int id;
    missingId: {
      id = R.id.ivBackCounterDetail;
      ImageView ivBackCounterDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCounterDetail == null) {
        break missingId;
      }

      id = R.id.ivFavoriteCounterDetail;
      ImageView ivFavoriteCounterDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteCounterDetail == null) {
        break missingId;
      }

      id = R.id.ivSearchCounterDetail;
      ImageView ivSearchCounterDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCounterDetail == null) {
        break missingId;
      }

      id = R.id.layoutButtonRight;
      LinearLayout layoutButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonRight == null) {
        break missingId;
      }

      id = R.id.layoutShimmerHeader;
      // The include is looked up as a plain View because only its id is needed here; its typed
      // children are resolved by the nested binding.
      View layoutShimmerHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind receives a found view; whatever that
      // bind does with its contents is decided inside LayoutShimmerListBinding.
      LayoutShimmerListBinding binding_layoutShimmerHeader = LayoutShimmerListBinding.bind(layoutShimmerHeader);

      id = R.id.layoutShimmerHeaderRight;
      View layoutShimmerHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerHeaderRight == null) {
        break missingId;
      }
      // Same pattern as the shimmer header: locate the included root by id, then delegate to the
      // nested binding's bind.
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmerHeaderRight = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmerHeaderRight);

      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      LayoutStockProductBinding binding_layoutStockProduct = LayoutStockProductBinding.bind(layoutStockProduct);

      id = R.id.layoutTradeLandscape;
      View layoutTradeLandscape = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeLandscape == null) {
        break missingId;
      }
      // This is the last lookup; reaching the next line means id was never left pointing at a
      // failed view.
      LayoutTradeLandscapeBinding binding_layoutTradeLandscape = LayoutTradeLandscapeBinding.bind(layoutTradeLandscape);

      // The cast requires the layout root to be a LinearLayout; a different root type throws a
      // ClassCastException here.
      return new ItemHeaderSymbolMarketBinding((LinearLayout) rootView, ivBackCounterDetail, ivFavoriteCounterDetail, ivSearchCounterDetail, layoutButtonRight, binding_layoutShimmerHeader, binding_layoutShimmerHeaderRight, binding_layoutStockProduct, binding_layoutTradeLandscape);
    }
    // Example: if layoutStockProduct is absent, the three ImageViews, the button area and both
    // shimmer bindings were already created but are discarded. id holds R.id.layoutStockProduct,
    // and layoutTradeLandscape is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
