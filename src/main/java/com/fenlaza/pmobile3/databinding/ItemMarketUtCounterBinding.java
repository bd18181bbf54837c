/*
 * Binds the item_market_ut_counter layout to nine typed child views under a LinearLayout root.
 * inflate builds the tree, and bind finds each child by id in declaration order. The object is
 * constructed only when all nine exist; otherwise bind throws a NullPointerException naming the
 * first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemMarketUtCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBidAndTime;

  @NonNull
  public final ImageView ivFavoriteMarket;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvBid;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvNameMarket;

  @NonNull
  public final TextView tvReturnPrice;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; its arguments must stay in the same order as the call at the end of bind.
   */
  private ItemMarketUtCounterBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clBidAndTime, @NonNull ImageView ivFavoriteMarket, @NonNull LinearLayout llDetail, @NonNull TextView tvBid, @NonNull TextView tvMarket, @NonNull TextView tvNameMarket, @NonNull TextView tvReturnPrice, @NonNull TextView tvSymbol, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clBidAndTime = clBidAndTime;
    this.ivFavoriteMarket = ivFavoriteMarket;
    this.llDetail = llDetail;
    this.tvBid = tvBid;
    this.tvMarket = tvMarket;
    this.tvNameMarket = tvNameMarket;
    this.tvReturnPrice = tvReturnPrice;
    this.tvSymbol = tvSymbol;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketUtCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved; use the three-argument
    // form inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketUtCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and leaves attaching to addView below, so the row root is
    // returned for bind.
    View root = inflater.inflate(R.layout.item_market_ut_counter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketUtCounterBinding bind(@NonNull View rootView) {
    int id;
    // Any failed check breaks here with id naming the absent view.
    missingId: {
      id = R.id.clBidAndTime;
      // Searches below rootView only, so these ids must sit on descendants.
      ConstraintLayout clBidAndTime = ViewBindings.findChildViewById(rootView, id);
      if (clBidAndTime == null) {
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

      id = R.id.tvBid;
      TextView tvBid = ViewBindings.findChildViewById(rootView, id);
      if (tvBid == null) {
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

      id = R.id.tvReturnPrice;
      TextView tvReturnPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPrice == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new ItemMarketUtCounterBinding((LinearLayout) rootView, clBidAndTime, ivFavoriteMarket, llDetail, tvBid, tvMarket, tvNameMarket, tvReturnPrice, tvSymbol, tvTime);
    }
    // Example: if tvBid and tvTime are both missing, tvBid is fourth and tvTime last, so tvBid is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
