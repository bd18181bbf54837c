/*
 * Wraps the item_trade_feature_fx_cash layout, a LinearLayout root with a CardView and two
 * TextViews, in an object with one field per child. Instances come only from bind, called either
 * directly on an existing root or by inflate after it builds the tree. bind checks the three
 * children in order and throws on the first absent one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemTradeFeatureFxCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvTradeCashStatus;

  @NonNull
  public final TextView tvTradeCashAvailableFunds;

  @NonNull
  public final TextView tvTradeCashCurrency;

  private ItemTradeFeatureFxCashBinding(@NonNull LinearLayout rootView, @NonNull CardView cvTradeCashStatus, @NonNull TextView tvTradeCashAvailableFunds, @NonNull TextView tvTradeCashCurrency) {
    this.rootView = rootView;
    this.cvTradeCashStatus = cvTradeCashStatus;
    this.tvTradeCashAvailableFunds = tvTradeCashAvailableFunds;
    this.tvTradeCashCurrency = tvTradeCashCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeFeatureFxCashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeFeatureFxCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. addView below attaches the root, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trade_feature_fx_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeFeatureFxCashBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup jumps past the constructor call, with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.cvTradeCashStatus;
      CardView cvTradeCashStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvTradeCashStatus == null) {
        break missingId;
      }

      id = R.id.tvTradeCashAvailableFunds;
      TextView tvTradeCashAvailableFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeCashAvailableFunds == null) {
        break missingId;
      }

      id = R.id.tvTradeCashCurrency;
      TextView tvTradeCashCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeCashCurrency == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout or this cast throws.
      return new ItemTradeFeatureFxCashBinding((LinearLayout) rootView, cvTradeCashStatus, tvTradeCashAvailableFunds, tvTradeCashCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
