/*
 * Wraps the item_currency_equity_balance layout in a holder of three TextViews, tvCurrency,
 * tvFundQuantity and tvWithdraw, under a LinearLayout root. inflate builds the view tree and
 * passes its root to bind. bind checks the three ids one after another and builds the holder only
 * when all of them are found. Otherwise it throws a NullPointerException naming the first id that
 * was absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemCurrencyEquityBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvFundQuantity;

  @NonNull
  public final TextView tvWithdraw;

  private ItemCurrencyEquityBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCurrency, @NonNull TextView tvFundQuantity, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.tvCurrency = tvCurrency;
    this.tvFundQuantity = tvFundQuantity;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyEquityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyEquityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below by hand, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_currency_equity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyEquityBalanceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first miss. For example, if tvFundQuantity is
    // absent, id holds its id, tvWithdraw is never looked up, and the message names
    // tvFundQuantity.
    missingId: {
      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvFundQuantity;
      TextView tvFundQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvFundQuantity == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemCurrencyEquityBalanceBinding((LinearLayout) rootView, tvCurrency, tvFundQuantity, tvWithdraw);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
