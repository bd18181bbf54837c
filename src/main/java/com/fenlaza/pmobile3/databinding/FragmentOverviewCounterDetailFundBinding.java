/*
 * Collects fourteen required views of the fund counter detail overview layout into one holder: a
 * nested price alert binding, progress bars, a recycler view, text views, an image view, a
 * lockable nested scroll view and chart containers. bind looks them up in a fixed order, wraps the
 * iclSetPriceAlert include in its own binding before going on, and builds the holder only when
 * every lookup succeeds; otherwise it throws naming the first id that was not found. getRoot
 * returns the LinearLayout the layout was inflated to.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.LockableNestedScrollView;

public final class FragmentOverviewCounterDetailFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of LayoutSetPriceAlertBinding.bind on the child with this id, not the child
   * view itself.
   */
  @NonNull
  public final LayoutSetPriceAlertBinding iclSetPriceAlert;

  @NonNull
  public final ImageView ivExpandTradingView;

  @NonNull
  public final LinearLayout layoutShimmerPhillipChart;

  /**
   * Typed only as ViewGroup, so callers get the container API without a more specific class.
   */
  @NonNull
  public final ViewGroup miniChartContainer;

  @NonNull
  public final LockableNestedScrollView nsvContainerQuoteCounterFund;

  @NonNull
  public final ProgressBar prgInvestmentObj;

  /**
   * Typed as plain View, unlike the other prg fields, so only View methods are available through
   * it without a cast.
   */
  @NonNull
  public final View prgPhilipChart;

  @NonNull
  public final ProgressBar prgRating;

  @NonNull
  public final ProgressBar prgRecentIndNav;

  @NonNull
  public final RecyclerView rvMorningRating;

  @NonNull
  public final TextView tvFourthWeekHighValue;

  @NonNull
  public final TextView tvFourthWeekLowValue;

  @NonNull
  public final TextView tvInvestmentObjectivesContent;

  @NonNull
  public final TextView tvNoDataAvailable;

  /**
   * Private; its fifteen arguments arrive from bind already checked non-null, in the same order as
   * the fields.
   */
  private FragmentOverviewCounterDetailFundBinding(@NonNull LinearLayout rootView, @NonNull LayoutSetPriceAlertBinding iclSetPriceAlert, @NonNull ImageView ivExpandTradingView, @NonNull LinearLayout layoutShimmerPhillipChart, @NonNull ViewGroup miniChartContainer, @NonNull LockableNestedScrollView nsvContainerQuoteCounterFund, @NonNull ProgressBar prgInvestmentObj, @NonNull View prgPhilipChart, @NonNull ProgressBar prgRating, @NonNull ProgressBar prgRecentIndNav, @NonNull RecyclerView rvMorningRating, @NonNull TextView tvFourthWeekHighValue, @NonNull TextView tvFourthWeekLowValue, @NonNull TextView tvInvestmentObjectivesContent, @NonNull TextView tvNoDataAvailable) {
    this.rootView = rootView;
    this.iclSetPriceAlert = iclSetPriceAlert;
    this.ivExpandTradingView = ivExpandTradingView;
    this.layoutShimmerPhillipChart = layoutShimmerPhillipChart;
    this.miniChartContainer = miniChartContainer;
    this.nsvContainerQuoteCounterFund = nsvContainerQuoteCounterFund;
    this.prgInvestmentObj = prgInvestmentObj;
    this.prgPhilipChart = prgPhilipChart;
    this.prgRating = prgRating;
    this.prgRecentIndNav = prgRecentIndNav;
    this.rvMorningRating = rvMorningRating;
    this.tvFourthWeekHighValue = tvFourthWeekHighValue;
    this.tvFourthWeekLowValue = tvFourthWeekLowValue;
    this.tvInvestmentObjectivesContent = tvInvestmentObjectivesContent;
    this.tvNoDataAvailable = tvNoDataAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewCounterDetailFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewCounterDetailFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the inflater attaching; the addView that follows
    // requires parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_overview_counter_detail_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewCounterDetailFundBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a break exits this labeled block the code after it
    // knows which child was missing; e.g. if ivExpandTradingView is absent, the later lookups
    // never run and the message names ivExpandTradingView.
    missingId: {
      id = R.id.iclSetPriceAlert;
      View iclSetPriceAlert = ViewBindings.findChildViewById(rootView, id);
      if (iclSetPriceAlert == null) {
        break missingId;
      }
      // Binding the include here, before the next lookup, means a problem inside the price alert
      // sub-layout is reported by that binding's bind rather than by the message below.
      LayoutSetPriceAlertBinding binding_iclSetPriceAlert = LayoutSetPriceAlertBinding.bind(iclSetPriceAlert);

      id = R.id.ivExpandTradingView;
      ImageView ivExpandTradingView = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandTradingView == null) {
        break missingId;
      }

      id = R.id.layoutShimmerPhillipChart;
      LinearLayout layoutShimmerPhillipChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerPhillipChart == null) {
        break missingId;
      }

      id = R.id.miniChartContainer;
      ViewGroup miniChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniChartContainer == null) {
        break missingId;
      }

      // Looked up with its custom scroll view type; a child with this id of an unrelated class
      // would fail with ClassCastException at the assignment rather than take the missing-id path.
      id = R.id.nsvContainerQuoteCounterFund;
      LockableNestedScrollView nsvContainerQuoteCounterFund = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainerQuoteCounterFund == null) {
        break missingId;
      }

      id = R.id.prgInvestmentObj;
      ProgressBar prgInvestmentObj = ViewBindings.findChildViewById(rootView, id);
      if (prgInvestmentObj == null) {
        break missingId;
      }

      id = R.id.prgPhilipChart;
      // findChildViewById is generic, so requesting a View here accepts any view class under this
      // id.
      View prgPhilipChart = ViewBindings.findChildViewById(rootView, id);
      if (prgPhilipChart == null) {
        break missingId;
      }

      id = R.id.prgRating;
      ProgressBar prgRating = ViewBindings.findChildViewById(rootView, id);
      if (prgRating == null) {
        break missingId;
      }

      id = R.id.prgRecentIndNav;
      ProgressBar prgRecentIndNav = ViewBindings.findChildViewById(rootView, id);
      if (prgRecentIndNav == null) {
        break missingId;
      }

      id = R.id.rvMorningRating;
      RecyclerView rvMorningRating = ViewBindings.findChildViewById(rootView, id);
      if (rvMorningRating == null) {
        break missingId;
      }

      id = R.id.tvFourthWeekHighValue;
      TextView tvFourthWeekHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthWeekHighValue == null) {
        break missingId;
      }

      id = R.id.tvFourthWeekLowValue;
      TextView tvFourthWeekLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthWeekLowValue == null) {
        break missingId;
      }

      id = R.id.tvInvestmentObjectivesContent;
      TextView tvInvestmentObjectivesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentObjectivesContent == null) {
        break missingId;
      }

      id = R.id.tvNoDataAvailable;
      TextView tvNoDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataAvailable == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast requires the layout root
      // to be a LinearLayout.
      return new FragmentOverviewCounterDetailFundBinding((LinearLayout) rootView, binding_iclSetPriceAlert, ivExpandTradingView, layoutShimmerPhillipChart, miniChartContainer, nsvContainerQuoteCounterFund, prgInvestmentObj, prgPhilipChart, prgRating, prgRecentIndNav, rvMorningRating, tvFourthWeekHighValue, tvFourthWeekLowValue, tvInvestmentObjectivesContent, tvNoDataAvailable);
    }
    // getResourceName turns the integer id into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
