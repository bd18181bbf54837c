/*
 * Binds the icl_max_purchase layout, whose root is a LinearLayout, to three LinearLayout sections
 * and eight TextViews. Either inflate overload builds the tree and passes it to bind, which
 * resolves the eleven ids in field order and returns an instance only when all are found;
 * otherwise it throws, naming the first one it could not find.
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

public final class IclMaxPurchaseBinding implements ViewBinding {
  /**
   * The same object bind receives, narrowed to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBuyLimit;

  @NonNull
  public final LinearLayout layoutCashBalance;

  @NonNull
  public final LinearLayout layoutMaxPurchase;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvAccountNoLabel;

  @NonNull
  public final TextView tvBuyLimit;

  @NonNull
  public final TextView tvCashBalance;

  @NonNull
  public final TextView tvCashBalanceTitle;

  @NonNull
  public final TextView tvMaxPurchase;

  @NonNull
  public final TextView tvMaxPurchaseLabel;

  @NonNull
  public final TextView tvSellLimit;

  /**
   * Private; reached only from bind once all eleven views have been found.
   */
  private IclMaxPurchaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBuyLimit, @NonNull LinearLayout layoutCashBalance, @NonNull LinearLayout layoutMaxPurchase, @NonNull TextView tvAccountNo, @NonNull TextView tvAccountNoLabel, @NonNull TextView tvBuyLimit, @NonNull TextView tvCashBalance, @NonNull TextView tvCashBalanceTitle, @NonNull TextView tvMaxPurchase, @NonNull TextView tvMaxPurchaseLabel, @NonNull TextView tvSellLimit) {
    this.rootView = rootView;
    this.layoutBuyLimit = layoutBuyLimit;
    this.layoutCashBalance = layoutCashBalance;
    this.layoutMaxPurchase = layoutMaxPurchase;
    this.tvAccountNo = tvAccountNo;
    this.tvAccountNoLabel = tvAccountNoLabel;
    this.tvBuyLimit = tvBuyLimit;
    this.tvCashBalance = tvCashBalance;
    this.tvCashBalanceTitle = tvCashBalanceTitle;
    this.tvMaxPurchase = tvMaxPurchase;
    this.tvMaxPurchaseLabel = tvMaxPurchaseLabel;
    this.tvSellLimit = tvSellLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclMaxPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclMaxPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the root; when attachToParent is true
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.icl_max_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static IclMaxPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      // The order here fixes which id is reported: if layoutBuyLimit and tvSellLimit are both
      // absent, only layoutBuyLimit is named.
      id = R.id.layoutBuyLimit;
      LinearLayout layoutBuyLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyLimit == null) {
        break missingId;
      }

      id = R.id.layoutCashBalance;
      LinearLayout layoutCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashBalance == null) {
        break missingId;
      }

      id = R.id.layoutMaxPurchase;
      LinearLayout layoutMaxPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxPurchase == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvAccountNoLabel;
      TextView tvAccountNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNoLabel == null) {
        break missingId;
      }

      id = R.id.tvBuyLimit;
      TextView tvBuyLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLimit == null) {
        break missingId;
      }

      id = R.id.tvCashBalance;
      TextView tvCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBalance == null) {
        break missingId;
      }

      id = R.id.tvCashBalanceTitle;
      TextView tvCashBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBalanceTitle == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all eleven
      // views were found.
      return new IclMaxPurchaseBinding((LinearLayout) rootView, layoutBuyLimit, layoutCashBalance, layoutMaxPurchase, tvAccountNo, tvAccountNoLabel, tvBuyLimit, tvCashBalance, tvCashBalanceTitle, tvMaxPurchase, tvMaxPurchaseLabel, tvSellLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null upholds @NonNull on bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
