/*
 * Finds the views of the layout fragment_equity_balance_tab once and holds them as typed fields,
 * so callers reach each view without repeated lookups. A caller gets an instance from inflate,
 * which builds the view tree and hands its root to bind, or from bind alone when the tree already
 * exists. bind looks up seventeen ids in a fixed order and either returns a binding with every
 * field filled or throws, so no field is ever null. getRoot returns the top ConstraintLayout of
 * the tree.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentEquityBalanceTabBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed only through getRoot, which is the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor, from a lookup that bind has
   * already checked against null, so readers need no null checks.
   */
  @NonNull
  public final ConstraintLayout llContainerAccountBalance;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final ConstraintLayout llHeaderCurrency;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final RecyclerView rvCurrencyEquity;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutFxInvestEquity;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountBalanceLabel;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNameLabel;

  @NonNull
  public final TextView tvAccountNoLabel;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvFundQuantity;

  @NonNull
  public final AppCompatTextView tvLastUpdated;

  @NonNull
  public final AppCompatTextView tvTermAndCondition;

  @NonNull
  public final AppCompatTextView tvWithdraw;

  /**
   * Private, so instances come only from bind, which has found every argument in the tree under
   * rootView.
   */
  private FragmentEquityBalanceTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llContainerAccountBalance, @NonNull LinearLayoutCompat llContent,
      @NonNull ConstraintLayout llHeaderCurrency, @NonNull LinearLayoutCompat llTitle,
      @NonNull RecyclerView rvCurrencyEquity,
      @NonNull ShimmerFrameLayout shimmerLayoutFxInvestEquity, @NonNull TextView tvAccountBalance,
      @NonNull TextView tvAccountBalanceLabel, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNameLabel, @NonNull TextView tvAccountNoLabel,
      @NonNull TextView tvAccountNumber, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvFundQuantity, @NonNull AppCompatTextView tvLastUpdated,
      @NonNull AppCompatTextView tvTermAndCondition, @NonNull AppCompatTextView tvWithdraw) {
    this.rootView = rootView;
    this.llContainerAccountBalance = llContainerAccountBalance;
    this.llContent = llContent;
    this.llHeaderCurrency = llHeaderCurrency;
    this.llTitle = llTitle;
    this.rvCurrencyEquity = rvCurrencyEquity;
    this.shimmerLayoutFxInvestEquity = shimmerLayoutFxInvestEquity;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountBalanceLabel = tvAccountBalanceLabel;
    this.tvAccountName = tvAccountName;
    this.tvAccountNameLabel = tvAccountNameLabel;
    this.tvAccountNoLabel = tvAccountNoLabel;
    this.tvAccountNumber = tvAccountNumber;
    this.tvCurrency = tvCurrency;
    this.tvFundQuantity = tvFundQuantity;
    this.tvLastUpdated = tvLastUpdated;
    this.tvTermAndCondition = tvTermAndCondition;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater drops the root's layout params from the XML. Use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static FragmentEquityBalanceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquityBalanceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from its XML attributes,
    // while false keeps the root detached until the addView below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_equity_balance_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere. Each found view is cast to its variable's declared
   * type, so an id that names a view of another class fails with ClassCastException instead of
   * reaching the missing-view message.
   */
  @NonNull
  public static FragmentEquityBalanceTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // id is written before each lookup so that after a break it still holds the id that failed.
      // For example, if only tvCurrency is absent, id equals R.id.tvCurrency when the block exits.
      id = R.id.llContainerAccountBalance;
      ConstraintLayout llContainerAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (llContainerAccountBalance == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llHeaderCurrency;
      ConstraintLayout llHeaderCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderCurrency == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvCurrencyEquity;
      RecyclerView rvCurrencyEquity = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrencyEquity == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutFxInvestEquity;
      ShimmerFrameLayout shimmerLayoutFxInvestEquity = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutFxInvestEquity == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvAccountBalanceLabel;
      TextView tvAccountBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountNameLabel;
      TextView tvAccountNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNameLabel == null) {
        break missingId;
      }

      id = R.id.tvAccountNoLabel;
      TextView tvAccountNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNoLabel == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvFundQuantity;
      AppCompatTextView tvFundQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvFundQuantity == null) {
        break missingId;
      }

      id = R.id.tvLastUpdated;
      AppCompatTextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      AppCompatTextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      AppCompatTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. rootView itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentEquityBalanceTabBinding((ConstraintLayout) rootView,
          llContainerAccountBalance, llContent, llHeaderCurrency, llTitle, rvCurrencyEquity,
          shimmerLayoutFxInvestEquity, tvAccountBalance, tvAccountBalanceLabel, tvAccountName,
          tvAccountNameLabel, tvAccountNoLabel, tvAccountNumber, tvCurrency, tvFundQuantity,
          tvLastUpdated, tvTermAndCondition, tvWithdraw);
    }
    // getResourceName gives the full name, for example "com.fenlaza.pmobile3:id/tvWithdraw", so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, is what lets bind keep its @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
