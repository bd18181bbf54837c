/*
 * Wraps the item_search_counter layout, rooted in a LinearLayout with descendants that include a
 * CardView, two AppCompat image views, several text views, an inner LinearLayout and a plain View.
 * inflate creates the tree and passes its root to bind, which resolves all eight children by id
 * and stops at the first missing one. The binding only holds references; setting text, icons or
 * visibility is left to the code that holds it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemSearchCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCounterProduct;

  /**
   * ivFavoriteCompany and ivFractionalShareIndicator are separate required views; both must exist
   * in every variant of the layout for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivFavoriteCompany;

  @NonNull
  public final AppCompatImageView ivFractionalShareIndicator;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tvNameCompany;

  @NonNull
  public final TextView tvProductIcon;

  @NonNull
  public final TextView tvSymbolDisplay;

  /**
   * Typed only as View, so only generic View calls such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View viewLineDeposit;

  private ItemSearchCounterBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardCounterProduct, @NonNull AppCompatImageView ivFavoriteCompany,
      @NonNull AppCompatImageView ivFractionalShareIndicator, @NonNull LinearLayout linearLayout4,
      @NonNull TextView tvNameCompany, @NonNull TextView tvProductIcon,
      @NonNull TextView tvSymbolDisplay, @NonNull View viewLineDeposit) {
    this.rootView = rootView;
    this.cardCounterProduct = cardCounterProduct;
    this.ivFavoriteCompany = ivFavoriteCompany;
    this.ivFractionalShareIndicator = ivFractionalShareIndicator;
    this.linearLayout4 = linearLayout4;
    this.tvNameCompany = tvNameCompany;
    this.tvProductIcon = tvProductIcon;
    this.tvSymbolDisplay = tvSymbolDisplay;
    this.viewLineDeposit = viewLineDeposit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; use the three-argument form when the row will sit
    // in a container such as a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view; the explicit addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_search_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCounterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // cardCounterProduct is looked up first, so bind on a tree lacking every one of these ids
      // reports cardCounterProduct.
      id = R.id.cardCounterProduct;
      CardView cardCounterProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardCounterProduct == null) {
        break missingId;
      }

      id = R.id.ivFavoriteCompany;
      AppCompatImageView ivFavoriteCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteCompany == null) {
        break missingId;
      }

      id = R.id.ivFractionalShareIndicator;
      AppCompatImageView ivFractionalShareIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFractionalShareIndicator == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tvNameCompany;
      TextView tvNameCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCompany == null) {
        break missingId;
      }

      id = R.id.tvProductIcon;
      TextView tvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIcon == null) {
        break missingId;
      }

      id = R.id.tvSymbolDisplay;
      TextView tvSymbolDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolDisplay == null) {
        break missingId;
      }

      id = R.id.viewLineDeposit;
      View viewLineDeposit = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDeposit == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ItemSearchCounterBinding((LinearLayout) rootView, cardCounterProduct,
          ivFavoriteCompany, ivFractionalShareIndicator, linearLayout4, tvNameCompany, tvProductIcon,
          tvSymbolDisplay, viewLineDeposit);
    }
    // If all views but viewLineDeposit exist, id ends as R.id.viewLineDeposit and that name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
