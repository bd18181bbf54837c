/*
 * Keeps typed, final references to the eight child views of the cash manager common layout, plus
 * its LinearLayout root. An instance comes either from inflate, which inflates
 * R.layout.layout_cash_manager_common and passes the new root to bind, or from bind on a root
 * inflated elsewhere. bind looks up each child id in a fixed order and builds the object only when
 * every lookup succeeds. Otherwise it throws, naming the first id it could not find.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutCashManagerCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvInfo;

  @NonNull
  public final SwitchCompat swMarket;

  @NonNull
  public final TextView tvBuyingPower;

  @NonNull
  public final TextView tvBuyingPowerLabel;

  @NonNull
  public final TextView tvCashBalance;

  @NonNull
  public final TextView tvLabelCurrency;

  @NonNull
  public final TextView tvPortfolioValue;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded.
   */
  private LayoutCashManagerCommonBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvInfo, @NonNull SwitchCompat swMarket, @NonNull TextView tvBuyingPower, @NonNull TextView tvBuyingPowerLabel, @NonNull TextView tvCashBalance, @NonNull TextView tvLabelCurrency, @NonNull TextView tvPortfolioValue, @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.imvInfo = imvInfo;
    this.swMarket = swMarket;
    this.tvBuyingPower = tvBuyingPower;
    this.tvBuyingPowerLabel = tvBuyingPowerLabel;
    this.tvCashBalance = tvCashBalance;
    this.tvLabelCurrency = tvLabelCurrency;
    this.tvPortfolioValue = tvPortfolioValue;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashManagerCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCashManagerCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent only supplies layout params, and attaching is done by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cash_manager_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCashManagerCommonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it on the missing view. For
    // example, if imvInfo and swMarket resolve but tvBuyingPower does not, the exception names
    // tvBuyingPower and the later ids are not checked.
    missingId: {
      id = R.id.imvInfo;
      ImageView imvInfo = ViewBindings.findChildViewById(rootView, id);
      if (imvInfo == null) {
        break missingId;
      }

      id = R.id.swMarket;
      SwitchCompat swMarket = ViewBindings.findChildViewById(rootView, id);
      if (swMarket == null) {
        break missingId;
      }

      id = R.id.tvBuyingPower;
      TextView tvBuyingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingPower == null) {
        break missingId;
      }

      id = R.id.tvBuyingPowerLabel;
      TextView tvBuyingPowerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingPowerLabel == null) {
        break missingId;
      }

      id = R.id.tvCashBalance;
      TextView tvCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBalance == null) {
        break missingId;
      }

      id = R.id.tvLabelCurrency;
      TextView tvLabelCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCurrency == null) {
        break missingId;
      }

      id = R.id.tvPortfolioValue;
      TextView tvPortfolioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolioValue == null) {
        break missingId;
      }

      id = R.id.tvViewDetail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      return new LayoutCashManagerCommonBinding((LinearLayout) rootView, imvInfo, swMarket, tvBuyingPower, tvBuyingPowerLabel, tvCashBalance, tvLabelCurrency, tvPortfolioValue, tvViewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
