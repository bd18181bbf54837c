/*
 * Holds typed references to the six child views of the cart basket item layout, whose root is a
 * ConstraintLayout. The inflate methods build the layout and pass its root to bind; bind can also
 * be called on a view that is already inflated. bind looks each child up by id and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has every
 * field set.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemNameCartBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCounter;

  @NonNull
  public final AppCompatCheckBox cbItem;

  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final TextView tvFunds;

  @NonNull
  public final TextView tvProductCounter;

  @NonNull
  public final View viewLineHeaderBasket;

  private ItemNameCartBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCounter, @NonNull AppCompatCheckBox cbItem,
      @NonNull LinearLayout lnItem, @NonNull TextView tvFunds, @NonNull TextView tvProductCounter,
      @NonNull View viewLineHeaderBasket) {
    this.rootView = rootView;
    this.cardCounter = cardCounter;
    this.cbItem = cbItem;
    this.lnItem = lnItem;
    this.tvFunds = tvFunds;
    this.tvProductCounter = tvProductCounter;
    this.viewLineHeaderBasket = viewLineHeaderBasket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameCartBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameCartBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view. The add is done by hand below, so bind always receives the layout's own root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_name_cart_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameCartBasketBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw with id still holding the failing id.
    missingId: {
      id = R.id.cardCounter;
      // findChildViewById searches below rootView, so rootView itself never matches here.
      CardView cardCounter = ViewBindings.findChildViewById(rootView, id);
      if (cardCounter == null) {
        break missingId;
      }

      id = R.id.cbItem;
      AppCompatCheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.lnItem;
      LinearLayout lnItem = ViewBindings.findChildViewById(rootView, id);
      if (lnItem == null) {
        break missingId;
      }

      id = R.id.tvFunds;
      TextView tvFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvFunds == null) {
        break missingId;
      }

      id = R.id.tvProductCounter;
      TextView tvProductCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCounter == null) {
        break missingId;
      }

      // Held as a plain View, so any view type with this id is accepted.
      id = R.id.viewLineHeaderBasket;
      View viewLineHeaderBasket = ViewBindings.findChildViewById(rootView, id);
      if (viewLineHeaderBasket == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemNameCartBasketBinding((ConstraintLayout) rootView, cardCounter, cbItem, lnItem,
          tvFunds, tvProductCounter, viewLineHeaderBasket);
    }
    // The error names the view by resource name, e.g. "com.fenlaza.pmobile3:id/cbItem" rather than its
    // int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
