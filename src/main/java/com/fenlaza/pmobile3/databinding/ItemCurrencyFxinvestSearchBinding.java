/*
 * Wraps the item_currency_fxinvest_search layout in a holder of typed view references: an
 * ImageView and three TextViews under a LinearLayout root. inflate builds the view tree and passes
 * its root to bind. bind looks up the four children by id, in the same order as the constructor's
 * parameters. It returns the holder only when every lookup succeeds and otherwise throws, naming
 * the first id that was missing.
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

public final class ItemCurrencyFxinvestSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavoriteCurrency;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvInvestMarket;

  @NonNull
  public final TextView tvNameCurrency;

  private ItemCurrencyFxinvestSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFavoriteCurrency, @NonNull TextView tvCurrency, @NonNull TextView tvInvestMarket, @NonNull TextView tvNameCurrency) {
    this.rootView = rootView;
    this.ivFavoriteCurrency = ivFavoriteCurrency;
    this.tvCurrency = tvCurrency;
    this.tvInvestMarket = tvInvestMarket;
    this.tvNameCurrency = tvNameCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyFxinvestSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyFxinvestSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the root is attached
    // below by hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_currency_fxinvest_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyFxinvestSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id set to the view that was not
    // found. For example, a missing tvInvestMarket stops the search there, tvNameCurrency is never
    // looked up, and the message names tvInvestMarket.
    missingId: {
      id = R.id.ivFavoriteCurrency;
      ImageView ivFavoriteCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteCurrency == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvInvestMarket;
      TextView tvInvestMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestMarket == null) {
        break missingId;
      }

      id = R.id.tvNameCurrency;
      TextView tvNameCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCurrency == null) {
        break missingId;
      }

      // The arguments must keep the constructor's order, because three of them are TextViews and a
      // swap would still compile; the cast also assumes the root is a LinearLayout.
      return new ItemCurrencyFxinvestSearchBinding((LinearLayout) rootView, ivFavoriteCurrency, tvCurrency, tvInvestMarket, tvNameCurrency);
    }
    // The numeric id is turned into its full resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
