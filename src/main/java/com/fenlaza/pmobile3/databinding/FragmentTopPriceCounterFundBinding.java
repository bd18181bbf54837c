/*
 * Inflates fragment_top_price_counter_fund and binds thirteen required views: eleven TextViews, a
 * LinearLayout held as layoutShimmer, and one included row wrapped in an
 * IclAccountDetailFirstRowBinding. The inflate overloads differ only in whether a parent supplies
 * layout params and receives the root; both end in bind. bind checks the ids one at a time in
 * declaration order, and the constructor is called only once every check has passed, so no field
 * of a returned instance is null.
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

public final class FragmentTopPriceCounterFundBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its LinearLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included row's binding, built by its own bind from the view found under this id.
   */
  @NonNull
  public final IclAccountDetailFirstRowBinding iclProgressCounterDetailFund;

  /**
   * Here a plain LinearLayout, so it is used as a View directly, with no nested binding to go
   * through.
   */
  @NonNull
  public final LinearLayout layoutShimmer;

  @NonNull
  public final TextView tvCounterPriceMinInvestment;

  @NonNull
  public final TextView tvCounterPriceMinInvestmentValue;

  @NonNull
  public final TextView tvCounterPriceRSP;

  @NonNull
  public final TextView tvCounterPriceRSPValue;

  @NonNull
  public final TextView tvLastDonePrice;

  @NonNull
  public final TextView tvLeftPriceChange;

  @NonNull
  public final TextView tvLeftPriceChangePercent;

  @NonNull
  public final TextView tvRightPriceDate;

  @NonNull
  public final TextView tvRightPriceDateValue;

  @NonNull
  public final TextView tvYTDPerformance;

  @NonNull
  public final TextView tvYTDPerformanceValue;

  /**
   * Private; the argument order must match the single call in bind, since eleven parameters share
   * the type TextView and a swap would still compile.
   */
  private FragmentTopPriceCounterFundBinding(@NonNull LinearLayout rootView, @NonNull IclAccountDetailFirstRowBinding iclProgressCounterDetailFund, @NonNull LinearLayout layoutShimmer, @NonNull TextView tvCounterPriceMinInvestment, @NonNull TextView tvCounterPriceMinInvestmentValue, @NonNull TextView tvCounterPriceRSP, @NonNull TextView tvCounterPriceRSPValue, @NonNull TextView tvLastDonePrice, @NonNull TextView tvLeftPriceChange, @NonNull TextView tvLeftPriceChangePercent, @NonNull TextView tvRightPriceDate, @NonNull TextView tvRightPriceDateValue, @NonNull TextView tvYTDPerformance, @NonNull TextView tvYTDPerformanceValue) {
    this.rootView = rootView;
    this.iclProgressCounterDetailFund = iclProgressCounterDetailFund;
    this.layoutShimmer = layoutShimmer;
    this.tvCounterPriceMinInvestment = tvCounterPriceMinInvestment;
    this.tvCounterPriceMinInvestmentValue = tvCounterPriceMinInvestmentValue;
    this.tvCounterPriceRSP = tvCounterPriceRSP;
    this.tvCounterPriceRSPValue = tvCounterPriceRSPValue;
    this.tvLastDonePrice = tvLastDonePrice;
    this.tvLeftPriceChange = tvLeftPriceChange;
    this.tvLeftPriceChangePercent = tvLeftPriceChangePercent;
    this.tvRightPriceDate = tvRightPriceDate;
    this.tvRightPriceDateValue = tvRightPriceDateValue;
    this.tvYTDPerformance = tvYTDPerformance;
    this.tvYTDPerformanceValue = tvYTDPerformanceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopPriceCounterFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching, so the root
    // receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopPriceCounterFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's root, the view
    // bind expects; a true attachToParent with a null parent throws NullPointerException on the
    // next step.
    View root = inflater.inflate(R.layout.fragment_top_price_counter_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopPriceCounterFundBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; its last value is the one reported if a lookup fails.
    int id;
    // A labeled block stands in for a chain of nested ifs: each failed check breaks straight to
    // the throw after the block.
    missingId: {
      id = R.id.iclProgressCounterDetailFund;
      View iclProgressCounterDetailFund = ViewBindings.findChildViewById(rootView, id);
      if (iclProgressCounterDetailFund == null) {
        break missingId;
      }
      // Called before layoutShimmer is looked up, so any exception from the nested bind is raised
      // ahead of any later missing id.
      IclAccountDetailFirstRowBinding binding_iclProgressCounterDetailFund = IclAccountDetailFirstRowBinding.bind(iclProgressCounterDetailFund);

      id = R.id.layoutShimmer;
      // The LinearLayout type comes from the variable; a different view class under this id gives
      // ClassCastException rather than the missing-view message.
      LinearLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.tvCounterPriceMinInvestment;
      TextView tvCounterPriceMinInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterPriceMinInvestment == null) {
        break missingId;
      }

      id = R.id.tvCounterPriceMinInvestmentValue;
      TextView tvCounterPriceMinInvestmentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterPriceMinInvestmentValue == null) {
        break missingId;
      }

      id = R.id.tvCounterPriceRSP;
      TextView tvCounterPriceRSP = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterPriceRSP == null) {
        break missingId;
      }

      id = R.id.tvCounterPriceRSPValue;
      TextView tvCounterPriceRSPValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterPriceRSPValue == null) {
        break missingId;
      }

      id = R.id.tvLastDonePrice;
      TextView tvLastDonePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDonePrice == null) {
        break missingId;
      }

      id = R.id.tvLeftPriceChange;
      TextView tvLeftPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPriceChange == null) {
        break missingId;
      }

      id = R.id.tvLeftPriceChangePercent;
      TextView tvLeftPriceChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPriceChangePercent == null) {
        break missingId;
      }

      id = R.id.tvRightPriceDate;
      TextView tvRightPriceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPriceDate == null) {
        break missingId;
      }

      id = R.id.tvRightPriceDateValue;
      TextView tvRightPriceDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPriceDateValue == null) {
        break missingId;
      }

      id = R.id.tvYTDPerformance;
      TextView tvYTDPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvYTDPerformance == null) {
        break missingId;
      }

      id = R.id.tvYTDPerformanceValue;
      TextView tvYTDPerformanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYTDPerformanceValue == null) {
        break missingId;
      }

      // The single exit for success; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root class.
      return new FragmentTopPriceCounterFundBinding((LinearLayout) rootView, binding_iclProgressCounterDetailFund, layoutShimmer, tvCounterPriceMinInvestment, tvCounterPriceMinInvestmentValue, tvCounterPriceRSP, tvCounterPriceRSPValue, tvLastDonePrice, tvLeftPriceChange, tvLeftPriceChangePercent, tvRightPriceDate, tvRightPriceDateValue, tvYTDPerformance, tvYTDPerformanceValue);
    }
    // Turns the int id into its "package:type/entry" name, e.g. an absent tvYTDPerformanceValue
    // yields "Missing required view with ID: " followed by a name ending in
    // "id/tvYTDPerformanceValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
