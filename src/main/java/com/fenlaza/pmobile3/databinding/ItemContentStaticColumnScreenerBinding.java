/*
 * Holds typed references to the views of the item_content_static_column_screener layout: a
 * ConstraintLayout root with a card, a heart image, a counter row and three text views. Callers
 * either inflate the layout, optionally attaching it to a parent, or hand an already inflated root
 * to bind. Both paths end in bind, which looks up every required child by id and builds the holder
 * with final fields. Nothing is looked up again after construction, so the fields keep pointing at
 * the views of the tree that was bound.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemContentStaticColumnScreenerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCounterProduct;

  @NonNull
  public final ImageView imvHeart;

  @NonNull
  public final LinearLayoutCompat llCounter;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProductIcon;

  private ItemContentStaticColumnScreenerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCounterProduct, @NonNull ImageView imvHeart,
      @NonNull LinearLayoutCompat llCounter, @NonNull TextView tvMarket, @NonNull TextView tvName,
      @NonNull TextView tvProductIcon) {
    this.rootView = rootView;
    this.cardCounterProduct = cardCounterProduct;
    this.imvHeart = imvHeart;
    this.llCounter = llCounter;
    this.tvMarket = tvMarket;
    this.tvName = tvName;
    this.tvProductIcon = tvProductIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ItemContentStaticColumnScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentStaticColumnScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, because inflating with attach set to true would return the parent
    // instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.item_content_static_column_screener, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentStaticColumnScreenerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.cardCounterProduct;
      // findChildViewById searches the views below rootView, not rootView itself. The checks run
      // in field order, so when both cardCounterProduct and tvName are absent the message names
      // cardCounterProduct.
      CardView cardCounterProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardCounterProduct == null) {
        break missingId;
      }

      id = R.id.imvHeart;
      ImageView imvHeart = ViewBindings.findChildViewById(rootView, id);
      if (imvHeart == null) {
        break missingId;
      }

      id = R.id.llCounter;
      LinearLayoutCompat llCounter = ViewBindings.findChildViewById(rootView, id);
      if (llCounter == null) {
        break missingId;
      }

      id = R.id.tvMarket;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProductIcon;
      TextView tvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemContentStaticColumnScreenerBinding((ConstraintLayout) rootView,
          cardCounterProduct, imvHeart, llCounter, tvMarket, tvName, tvProductIcon);
    }
    // getResourceName gives the full name, e.g. "com.fenlaza.pmobile3:id/tvName", so the message names
    // the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
