/*
 * Holds the account-info and cash-balance containers of a LinearLayout-rooted layout, plus text
 * views for buy limit, maximum purchase and sell limit, each paired with a label view. The inflate
 * overloads inflate the layout and pass its root to bind, which checks the eight required children
 * one after another and builds the object only when all are present. Any caller that fills these
 * text views can rely on every field being non-null once an instance exists.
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

public final class IclMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container view found under its own id; the code only stores it and places no rule on what it
   * holds.
   */
  @NonNull
  public final LinearLayout layoutAccountInfo;

  @NonNull
  public final LinearLayout layoutCashBalance;

  /**
   * Paired with tvBuyLimitLabel; the sell-limit and maximum-purchase views follow the same
   * value-and-label pairing.
   */
  @NonNull
  public final TextView tvBuyLimit;

  @NonNull
  public final TextView tvBuyLimitLabel;

  @NonNull
  public final TextView tvMaxPurchase;

  @NonNull
  public final TextView tvMaxPurchaseLabel;

  @NonNull
  public final TextView tvSellLimit;

  @NonNull
  public final TextView tvSellLimitLabel;

  private IclMoreInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAccountInfo, @NonNull LinearLayout layoutCashBalance, @NonNull TextView tvBuyLimit, @NonNull TextView tvBuyLimitLabel, @NonNull TextView tvMaxPurchase, @NonNull TextView tvMaxPurchaseLabel, @NonNull TextView tvSellLimit, @NonNull TextView tvSellLimitLabel) {
    this.rootView = rootView;
    this.layoutAccountInfo = layoutAccountInfo;
    this.layoutCashBalance = layoutCashBalance;
    this.tvBuyLimit = tvBuyLimit;
    this.tvBuyLimitLabel = tvBuyLimitLabel;
    this.tvMaxPurchase = tvMaxPurchase;
    this.tvMaxPurchaseLabel = tvMaxPurchaseLabel;
    this.tvSellLimit = tvSellLimit;
    this.tvSellLimitLabel = tvSellLimitLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent and no layout parameters from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets it supply layout parameters while the view stays detached;
    // addView below attaches it only when the flag is set.
    View root = inflater.inflate(R.layout.icl_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclMoreInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. For
    // example, if only tvMaxPurchase is absent, the first four lookups succeed, id is left at
    // R.id.tvMaxPurchase and the exception names that view.
    missingId: {
      id = R.id.layoutAccountInfo;
      LinearLayout layoutAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountInfo == null) {
        break missingId;
      }

      id = R.id.layoutCashBalance;
      LinearLayout layoutCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashBalance == null) {
        break missingId;
      }

      id = R.id.tvBuyLimit;
      TextView tvBuyLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLimit == null) {
        break missingId;
      }

      id = R.id.tvBuyLimitLabel;
      TextView tvBuyLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLimitLabel == null) {
        break missingId;
      }

      id = R.id.tvMaxPurchase;
      TextView tvMaxPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPurchase == null) {
        break missingId;
      }

      id = R.id.tvMaxPurchaseLabel;
      TextView tvMaxPurchaseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPurchaseLabel == null) {
        break missingId;
      }

      id = R.id.tvSellLimit;
      TextView tvSellLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSellLimit == null) {
        break missingId;
      }

      id = R.id.tvSellLimitLabel;
      TextView tvSellLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSellLimitLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout, even when all eight
      // children were found.
      return new IclMoreInfoBinding((LinearLayout) rootView, layoutAccountInfo, layoutCashBalance, tvBuyLimit, tvBuyLimitLabel, tvMaxPurchase, tvMaxPurchaseLabel, tvSellLimit, tvSellLimitLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name, which Android formats as
    // package, type and entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
