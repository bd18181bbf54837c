/*
 * Binds the views of the fragment_counter_detail_screen layout, rooted at a ConstraintLayout, to
 * typed final fields. The inflate overloads inflate the layout without attaching it, add it to a
 * parent on request, and hand the root to bind. bind looks up each required child id in a fixed
 * order and wraps six included layouts in their own binding classes. It then builds the object
 * through the private constructor. If any id is not found, bind stops at that id and throws a
 * NullPointerException naming it, so callers get either a fully populated binding or none.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

/**
 * Implements ViewBinding, so generic code can call getRoot without knowing this concrete class.
 * Every public field is final and non-null once an instance exists.
 */
public final class FragmentCounterDetailScreenBinding implements ViewBinding {
  /**
   * The inflated layout's top view. It is kept private and reached through getRoot, which narrows
   * the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton flPencil;

  @NonNull
  public final FrameLayout frgFullChart;

  /**
   * Fields for included layouts, like this one, hold the nested binding object returned by that
   * class's bind rather than the included root view itself.
   */
  @NonNull
  public final ItemHeaderSymbolMarketBinding iclLayoutTopCounter;

  @NonNull
  public final ItemHeaderSymbolMarketBondsBinding iclLayoutTopCounterBonds;

  @NonNull
  public final LayoutNewIssueBondBinding iclNewIssueAds;

  @NonNull
  public final ConstraintLayout layoutTrade;

  @NonNull
  public final LayoutWebviewNormalBinding layoutWebView;

  @NonNull
  public final LinearLayoutCompat llButtonTrade;

  @NonNull
  public final LinearLayout llTopCounter;

  @NonNull
  public final LinearLayoutCompat llTradeAction;

  /**
   * Three ShimmerFrameLayout fields follow, each with its own id. bind requires all of them, so
   * dropping any one from the XML makes every bind of this layout throw.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutBond;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutBondNewIssue;

  @NonNull
  public final LayoutDisclaimerStockAnalystBinding spaceStockAnalytics;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tlCounterDetail;

  @NonNull
  public final AppCompatTextView tvButtonTrade;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvSell;

  @NonNull
  public final LayoutGroupOptionBinding vGroupOption;

  @NonNull
  public final ViewPager2 vppCounterDetail;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor only stores references and does no checking of its own.
   */
  private FragmentCounterDetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton flPencil, @NonNull FrameLayout frgFullChart,
      @NonNull ItemHeaderSymbolMarketBinding iclLayoutTopCounter,
      @NonNull ItemHeaderSymbolMarketBondsBinding iclLayoutTopCounterBonds,
      @NonNull LayoutNewIssueBondBinding iclNewIssueAds, @NonNull ConstraintLayout layoutTrade,
      @NonNull LayoutWebviewNormalBinding layoutWebView,
      @NonNull LinearLayoutCompat llButtonTrade, @NonNull LinearLayout llTopCounter,
      @NonNull LinearLayoutCompat llTradeAction, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ShimmerFrameLayout shimmerLayoutBond,
      @NonNull ShimmerFrameLayout shimmerLayoutBondNewIssue,
      @NonNull LayoutDisclaimerStockAnalystBinding spaceStockAnalytics,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tlCounterDetail,
      @NonNull AppCompatTextView tvButtonTrade, @NonNull AppCompatTextView tvBuy,
      @NonNull AppCompatTextView tvSell, @NonNull LayoutGroupOptionBinding vGroupOption,
      @NonNull ViewPager2 vppCounterDetail) {
    this.rootView = rootView;
    this.flPencil = flPencil;
    this.frgFullChart = frgFullChart;
    this.iclLayoutTopCounter = iclLayoutTopCounter;
    this.iclLayoutTopCounterBonds = iclLayoutTopCounterBonds;
    this.iclNewIssueAds = iclNewIssueAds;
    this.layoutTrade = layoutTrade;
    this.layoutWebView = layoutWebView;
    this.llButtonTrade = llButtonTrade;
    this.llTopCounter = llTopCounter;
    this.llTradeAction = llTradeAction;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayoutBond = shimmerLayoutBond;
    this.shimmerLayoutBondNewIssue = shimmerLayoutBondNewIssue;
    this.spaceStockAnalytics = spaceStockAnalytics;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tlCounterDetail = tlCounterDetail;
    this.tvButtonTrade = tvButtonTrade;
    this.tvBuy = tvBuy;
    this.tvSell = tvSell;
    this.vGroupOption = vGroupOption;
    this.vppCounterDetail = vppCounterDetail;
  }

  /**
   * Returns the view that was passed to bind, the same object on every call for this instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a parent and
   * nothing is attached.
   */
  @NonNull
  public static FragmentCounterDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when a parent is given. The parent only supplies
    // layout parameters, and the view is added by hand below so that bind receives the inflated
    // root rather than the parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_counter_detail_screen, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly. bind runs after
    // the add, so a missing id throws with the view already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order written and the first absent id is the one reported. For example, if
   * both tvBuy and tvSell are missing, the message names tvBuy.
   */
  @NonNull
  public static FragmentCounterDetailScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Reaching the
    // return inside the block means all ids resolved.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id that just failed.
      id = R.id.flPencil;
      FloatingActionButton flPencil = ViewBindings.findChildViewById(rootView, id);
      if (flPencil == null) {
        break missingId;
      }

      id = R.id.frgFullChart;
      FrameLayout frgFullChart = ViewBindings.findChildViewById(rootView, id);
      if (frgFullChart == null) {
        break missingId;
      }

      id = R.id.iclLayoutTopCounter;
      // Included layouts are found as a plain View, then passed to their binding class's bind, and
      // only that result is kept for the constructor.
      View iclLayoutTopCounter = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutTopCounter == null) {
        break missingId;
      }
      ItemHeaderSymbolMarketBinding binding_iclLayoutTopCounter = ItemHeaderSymbolMarketBinding.bind(iclLayoutTopCounter);

      id = R.id.iclLayoutTopCounterBonds;
      View iclLayoutTopCounterBonds = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutTopCounterBonds == null) {
        break missingId;
      }
      ItemHeaderSymbolMarketBondsBinding binding_iclLayoutTopCounterBonds = ItemHeaderSymbolMarketBondsBinding.bind(iclLayoutTopCounterBonds);

      id = R.id.iclNewIssueAds;
      View iclNewIssueAds = ViewBindings.findChildViewById(rootView, id);
      if (iclNewIssueAds == null) {
        break missingId;
      }
      LayoutNewIssueBondBinding binding_iclNewIssueAds = LayoutNewIssueBondBinding.bind(iclNewIssueAds);

      id = R.id.layoutTrade;
      ConstraintLayout layoutTrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrade == null) {
        break missingId;
      }

      id = R.id.layoutWebView;
      View layoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebView == null) {
        break missingId;
      }
      LayoutWebviewNormalBinding binding_layoutWebView = LayoutWebviewNormalBinding.bind(layoutWebView);

      id = R.id.llButtonTrade;
      LinearLayoutCompat llButtonTrade = ViewBindings.findChildViewById(rootView, id);
      if (llButtonTrade == null) {
        break missingId;
      }

      id = R.id.llTopCounter;
      LinearLayout llTopCounter = ViewBindings.findChildViewById(rootView, id);
      if (llTopCounter == null) {
        break missingId;
      }

      id = R.id.llTradeAction;
      LinearLayoutCompat llTradeAction = ViewBindings.findChildViewById(rootView, id);
      if (llTradeAction == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutBond;
      ShimmerFrameLayout shimmerLayoutBond = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutBond == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutBondNewIssue;
      ShimmerFrameLayout shimmerLayoutBondNewIssue = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutBondNewIssue == null) {
        break missingId;
      }

      id = R.id.spaceStockAnalytics;
      View spaceStockAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (spaceStockAnalytics == null) {
        break missingId;
      }
      LayoutDisclaimerStockAnalystBinding binding_spaceStockAnalytics = LayoutDisclaimerStockAnalystBinding.bind(spaceStockAnalytics);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tlCounterDetail;
      TabLayout tlCounterDetail = ViewBindings.findChildViewById(rootView, id);
      if (tlCounterDetail == null) {
        break missingId;
      }

      id = R.id.tvButtonTrade;
      AppCompatTextView tvButtonTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTrade == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvSell;
      AppCompatTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.vGroupOption;
      View vGroupOption = ViewBindings.findChildViewById(rootView, id);
      if (vGroupOption == null) {
        break missingId;
      }
      LayoutGroupOptionBinding binding_vGroupOption = LayoutGroupOptionBinding.bind(vGroupOption);

      id = R.id.vppCounterDetail;
      ViewPager2 vppCounterDetail = ViewBindings.findChildViewById(rootView, id);
      if (vppCounterDetail == null) {
        break missingId;
      }

      // The cast is the last step, after every lookup succeeded. A root of another view type fails
      // here with a ClassCastException rather than the missing-view message.
      return new FragmentCounterDetailScreenBinding((ConstraintLayout) rootView, flPencil,
          frgFullChart, binding_iclLayoutTopCounter, binding_iclLayoutTopCounterBonds,
          binding_iclNewIssueAds, layoutTrade, binding_layoutWebView, llButtonTrade, llTopCounter,
          llTradeAction, shimmerLayout, shimmerLayoutBond, shimmerLayoutBondNewIssue,
          binding_spaceStockAnalytics, swipeRefreshLayout, tlCounterDetail, tvButtonTrade, tvBuy,
          tvSell, binding_vGroupOption, vppCounterDetail);
    }
    // Gives the full resource name, for example "com.fenlaza.pmobile3:id/flPencil" when the floating
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, giving for instance "Missing
    // required view with ID: com.fenlaza.pmobile3:id/tvSell".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
