/*
 * Holds typed references to the favorite icon and company text of the item_stock_martket layout
 * under a LinearLayout root. inflate inflates the layout without attaching, optionally adds it to
 * the parent, and then calls bind. bind resolves both children by ID and throws a
 * NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemStockMartketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final TextView tvCompany;

  private ItemStockMartketBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFavorite, @NonNull TextView tvCompany) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.tvCompany = tvCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockMartketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockMartketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the binding wraps this row's root; the parent is still used to
    // resolve layout params.
    View root = inflater.inflate(R.layout.item_stock_martket, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockMartketBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and falls through to the error path with
    // id still set to the failed lookup.
    missingId: {
      id = R.id.ivFavorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root, and a different root type throws
      // ClassCastException here.
      return new ItemStockMartketBinding((LinearLayout) rootView, ivFavorite, tvCompany);
    }
    // If ivFavorite is missing, the message names its ID, because tvCompany is never checked in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
