/*
 * Binds the cash plus layout: it resolves the label container and eight text views once and holds
 * them as final public fields next to the private LinearLayout root. inflate builds the view tree
 * from R.layout.layout_cash_plus and hands the root to bind; bind can also be called directly on a
 * root inflated elsewhere. Lookups run in declaration order. The first id not found stops the
 * search and goes into the thrown exception's message.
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

public final class LayoutCashPlusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, so the assignment in bind throws ClassCastException if the view with
   * this id is of another type.
   */
  @NonNull
  public final LinearLayout layoutCashPlusLabel;

  @NonNull
  public final TextView tvBuyingPower;

  @NonNull
  public final TextView tvBuyingPowerLabel;

  @NonNull
  public final TextView tvCashBalance;

  @NonNull
  public final TextView tvCashBalanceLabel;

  @NonNull
  public final TextView tvCashPlusLabel;

  @NonNull
  public final TextView tvCashPlusValue;

  @NonNull
  public final TextView tvOptedSmartPark;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * Receives only views that bind has already found, so none of the fields is null.
   */
  private LayoutCashPlusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCashPlusLabel, @NonNull TextView tvBuyingPower, @NonNull TextView tvBuyingPowerLabel, @NonNull TextView tvCashBalance, @NonNull TextView tvCashBalanceLabel, @NonNull TextView tvCashPlusLabel, @NonNull TextView tvCashPlusValue, @NonNull TextView tvOptedSmartPark, @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.layoutCashPlusLabel = layoutCashPlusLabel;
    this.tvBuyingPower = tvBuyingPower;
    this.tvBuyingPowerLabel = tvBuyingPowerLabel;
    this.tvCashBalance = tvCashBalance;
    this.tvCashBalanceLabel = tvCashBalanceLabel;
    this.tvCashPlusLabel = tvCashPlusLabel;
    this.tvCashPlusValue = tvCashPlusValue;
    this.tvOptedSmartPark = tvOptedSmartPark;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCashPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. When a parent is given, it only
    // supplies layout params, and the explicit addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cash_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCashPlusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out on null, so the code after the block sees
    // the id of the first missing view. With all nine ids present, the return inside the block is
    // reached and the throw is skipped.
    missingId: {
      id = R.id.layoutCashPlusLabel;
      LinearLayout layoutCashPlusLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashPlusLabel == null) {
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

      id = R.id.tvCashBalanceLabel;
      TextView tvCashBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvCashPlusLabel;
      TextView tvCashPlusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPlusLabel == null) {
        break missingId;
      }

      id = R.id.tvCashPlusValue;
      TextView tvCashPlusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPlusValue == null) {
        break missingId;
      }

      id = R.id.tvOptedSmartPark;
      TextView tvOptedSmartPark = ViewBindings.findChildViewById(rootView, id);
      if (tvOptedSmartPark == null) {
        break missingId;
      }

      id = R.id.tvViewDetail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other view type fails this cast even after all
      // children were found.
      return new LayoutCashPlusBinding((LinearLayout) rootView, layoutCashPlusLabel, tvBuyingPower, tvBuyingPowerLabel, tvCashBalance, tvCashBalanceLabel, tvCashPlusLabel, tvCashPlusValue, tvOptedSmartPark, tvViewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
