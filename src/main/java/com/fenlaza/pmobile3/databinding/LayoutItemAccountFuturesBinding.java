/*
 * Binds the layout_item_account_futures layout: one included item row and six TextViews under a
 * ConstraintLayout root. inflate builds the tree, bind resolves each view by id in field order,
 * and the private constructor stores the results in final fields.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutItemAccountFuturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same binding type as the rows in LayoutInvestmentAmountBinding, here built over the view at
   * R.id.iclAccNo in this layout.
   */
  @NonNull
  public final ItemInvestmentAmountBinding iclAccNo;

  @NonNull
  public final TextView tvCashBalance;

  @NonNull
  public final TextView tvCashBalanceTitle;

  @NonNull
  public final TextView tvMaxPurchase;

  @NonNull
  public final TextView tvMaxPurchaseLabel;

  @NonNull
  public final TextView tvSellLimitLabel;

  @NonNull
  public final TextView tvUtilization;

  /**
   * Private, so callers obtain instances only through bind or inflate, which make sure every
   * argument was found.
   */
  private LayoutItemAccountFuturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemInvestmentAmountBinding iclAccNo, @NonNull TextView tvCashBalance,
      @NonNull TextView tvCashBalanceTitle, @NonNull TextView tvMaxPurchase,
      @NonNull TextView tvMaxPurchaseLabel, @NonNull TextView tvSellLimitLabel,
      @NonNull TextView tvUtilization) {
    this.rootView = rootView;
    this.iclAccNo = iclAccNo;
    this.tvCashBalance = tvCashBalance;
    this.tvCashBalanceTitle = tvCashBalanceTitle;
    this.tvMaxPurchase = tvMaxPurchase;
    this.tvMaxPurchaseLabel = tvMaxPurchaseLabel;
    this.tvSellLimitLabel = tvSellLimitLabel;
    this.tvUtilization = tvUtilization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAccountFuturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAccountFuturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the inflated root is returned rather than the parent;
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_item_account_futures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAccountFuturesBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the first
    // absent view.
    missingId: {
      id = R.id.iclAccNo;
      View iclAccNo = ViewBindings.findChildViewById(rootView, id);
      if (iclAccNo == null) {
        break missingId;
      }
      // Wraps the included row right after it is found; that nested bind throws on its own if a
      // view inside the row is missing.
      ItemInvestmentAmountBinding bindiclAccNo = ItemInvestmentAmountBinding.bind(iclAccNo);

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

      id = R.id.tvSellLimitLabel;
      TextView tvSellLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSellLimitLabel == null) {
        break missingId;
      }

      id = R.id.tvUtilization;
      TextView tvUtilization = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilization == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutItemAccountFuturesBinding((ConstraintLayout) rootView, bindiclAccNo,
          tvCashBalance, tvCashBalanceTitle, tvMaxPurchase, tvMaxPurchaseLabel, tvSellLimitLabel,
          tvUtilization);
    }
    // For example, a layout without tvUtilization passes the first six checks and breaks with id
    // set to R.id.tvUtilization, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
