/*
 * Binds the views of the fragment_trade_screen layout, whose root is a FixSwipeRefreshLayout, to
 * typed final fields. Both inflate overloads funnel into bind. bind looks up each required child
 * by id in a fixed order, builds nested bindings for the three included layouts, and reuses the
 * root itself as pullToRefresh. It calls the private constructor only when every lookup succeeds;
 * otherwise a NullPointerException names the first absent id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.fix.FixSwipeRefreshLayout;
import com.fenlaza.pmobile3.ui.screens.trade.common.TradeFeatureItem;

public final class FragmentTradeScreenBinding implements ViewBinding {
  /**
   * The layout root. The same object is also stored as pullToRefresh, so both references point at
   * one view.
   */
  @NonNull
  private final FixSwipeRefreshLayout rootView;

  @NonNull
  public final TradeFeatureItem accountDetailFeatureItem;

  @NonNull
  public final TradeFeatureItem cashFeatureItem;

  @NonNull
  public final ConstraintLayout constraintLayoutTrade;

  /**
   * This field and the next two hold nested bindings built from included layouts rather than
   * Views; their widgets are reached through these objects.
   */
  @NonNull
  public final LayoutCashManagerCommonBinding layoutCashPlus;

  /**
   * Mind the pairing: the view with id layoutCashPlusOld is bound with LayoutCashPlusBinding,
   * while layoutCashPlus uses LayoutCashManagerCommonBinding, so check the type before using
   * either field.
   */
  @NonNull
  public final LayoutCashPlusBinding layoutCashPlusOld;

  @NonNull
  public final LayoutDepositFundBinding layoutDepositFund;

  @NonNull
  public final LinearLayout layoutFeatureOption;

  @NonNull
  public final LinearLayoutCompat llContentTrade;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TradeFeatureItem outstandingFeatureItem;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot() return
   * the same instance.
   */
  @NonNull
  public final FixSwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TradeFeatureItem realizedPLFeatureItem;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TabLayout tabLayoutTrade;

  @NonNull
  public final TradeFeatureItem transactionHistoryFeatureItem;

  @NonNull
  public final TextView tvNoteStockAndFundsLedger;

  @NonNull
  public final TextView tvTradeCartFund;

  @NonNull
  public final TextView tvTradeClick;

  @NonNull
  public final View viewLineBonds;

  @NonNull
  public final ViewPager2 viewPaperTrade;

  /**
   * Private so that instances come only from bind once every required view exists. rootView and
   * pullToRefresh receive the same object.
   */
  private FragmentTradeScreenBinding(@NonNull FixSwipeRefreshLayout rootView,
      @NonNull TradeFeatureItem accountDetailFeatureItem,
      @NonNull TradeFeatureItem cashFeatureItem, @NonNull ConstraintLayout constraintLayoutTrade,
      @NonNull LayoutCashManagerCommonBinding layoutCashPlus,
      @NonNull LayoutCashPlusBinding layoutCashPlusOld,
      @NonNull LayoutDepositFundBinding layoutDepositFund,
      @NonNull LinearLayout layoutFeatureOption, @NonNull LinearLayoutCompat llContentTrade,
      @NonNull NestedScrollView nestedScroll, @NonNull TradeFeatureItem outstandingFeatureItem,
      @NonNull FixSwipeRefreshLayout pullToRefresh,
      @NonNull TradeFeatureItem realizedPLFeatureItem, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TabLayout tabLayoutTrade, @NonNull TradeFeatureItem transactionHistoryFeatureItem,
      @NonNull TextView tvNoteStockAndFundsLedger, @NonNull TextView tvTradeCartFund,
      @NonNull TextView tvTradeClick, @NonNull View viewLineBonds,
      @NonNull ViewPager2 viewPaperTrade) {
    this.rootView = rootView;
    this.accountDetailFeatureItem = accountDetailFeatureItem;
    this.cashFeatureItem = cashFeatureItem;
    this.constraintLayoutTrade = constraintLayoutTrade;
    this.layoutCashPlus = layoutCashPlus;
    this.layoutCashPlusOld = layoutCashPlusOld;
    this.layoutDepositFund = layoutDepositFund;
    this.layoutFeatureOption = layoutFeatureOption;
    this.llContentTrade = llContentTrade;
    this.nestedScroll = nestedScroll;
    this.outstandingFeatureItem = outstandingFeatureItem;
    this.pullToRefresh = pullToRefresh;
    this.realizedPLFeatureItem = realizedPLFeatureItem;
    this.shimmerLayout = shimmerLayout;
    this.tabLayoutTrade = tabLayoutTrade;
    this.transactionHistoryFeatureItem = transactionHistoryFeatureItem;
    this.tvNoteStockAndFundsLedger = tvNoteStockAndFundsLedger;
    this.tvTradeCartFund = tvTradeCartFund;
    this.tvTradeClick = tvTradeClick;
    this.viewLineBonds = viewLineBonds;
    this.viewPaperTrade = viewPaperTrade;
  }

  /**
   * Narrows the return type to FixSwipeRefreshLayout, so callers can use the refresh layout's own
   * methods without a cast.
   */
  @Override
  @NonNull
  public FixSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root gets no container layout parameters and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentTradeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so it returns the layout root that bind
   * needs. The parent is passed only to resolve layout parameters, and it is attached by hand
   * afterwards. With attachToParent true, a null parent fails at addView.
   */
  @NonNull
  public static FragmentTradeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trade_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes the id before looking it up, so a failed lookup leaves id naming that exact
   * view. For example, if every view up to nestedScroll exists but outstandingFeatureItem is
   * missing, id holds R.id.outstandingFeatureItem when the break fires, and the message names that
   * entry.
   */
  @NonNull
  public static FragmentTradeScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null check breaks out of this block. The normal path returns from inside it, so the code
    // after the block runs only for a missing view.
    missingId: {
      id = R.id.accountDetailFeatureItem;
      TradeFeatureItem accountDetailFeatureItem = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailFeatureItem == null) {
        break missingId;
      }

      id = R.id.cashFeatureItem;
      TradeFeatureItem cashFeatureItem = ViewBindings.findChildViewById(rootView, id);
      if (cashFeatureItem == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTrade;
      ConstraintLayout constraintLayoutTrade = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTrade == null) {
        break missingId;
      }

      // The three included layouts follow this pattern: each is found as a plain View and turned
      // into its nested binding immediately, before the next lookup.
      id = R.id.layoutCashPlus;
      View layoutCashPlus = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashPlus == null) {
        break missingId;
      }
      LayoutCashManagerCommonBinding binditlayoutCashPlus = LayoutCashManagerCommonBinding.bind(layoutCashPlus);

      id = R.id.layoutCashPlusOld;
      View layoutCashPlusOld = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashPlusOld == null) {
        break missingId;
      }
      LayoutCashPlusBinding binditlayoutCashPlusOld = LayoutCashPlusBinding.bind(layoutCashPlusOld);

      id = R.id.layoutDepositFund;
      View layoutDepositFund = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositFund == null) {
        break missingId;
      }
      LayoutDepositFundBinding binditlayoutDepositFund = LayoutDepositFundBinding.bind(layoutDepositFund);

      id = R.id.layoutFeatureOption;
      LinearLayout layoutFeatureOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeatureOption == null) {
        break missingId;
      }

      id = R.id.llContentTrade;
      LinearLayoutCompat llContentTrade = ViewBindings.findChildViewById(rootView, id);
      if (llContentTrade == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.outstandingFeatureItem;
      TradeFeatureItem outstandingFeatureItem = ViewBindings.findChildViewById(rootView, id);
      if (outstandingFeatureItem == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is cast, so a root of another type fails here
      // with ClassCastException. id is not updated, but nothing can break at this step.
      FixSwipeRefreshLayout pullToRefresh = (FixSwipeRefreshLayout) rootView;

      id = R.id.realizedPLFeatureItem;
      TradeFeatureItem realizedPLFeatureItem = ViewBindings.findChildViewById(rootView, id);
      if (realizedPLFeatureItem == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutTrade;
      TabLayout tabLayoutTrade = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTrade == null) {
        break missingId;
      }

      id = R.id.transactionHistoryFeatureItem;
      TradeFeatureItem transactionHistoryFeatureItem = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryFeatureItem == null) {
        break missingId;
      }

      id = R.id.tvNoteStockAndFundsLedger;
      TextView tvNoteStockAndFundsLedger = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteStockAndFundsLedger == null) {
        break missingId;
      }

      id = R.id.tvTradeCartFund;
      TextView tvTradeCartFund = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeCartFund == null) {
        break missingId;
      }

      id = R.id.tvTradeClick;
      TextView tvTradeClick = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeClick == null) {
        break missingId;
      }

      id = R.id.viewLineBonds;
      View viewLineBonds = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBonds == null) {
        break missingId;
      }

      id = R.id.viewPaperTrade;
      ViewPager2 viewPaperTrade = ViewBindings.findChildViewById(rootView, id);
      if (viewPaperTrade == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. rootView and pullToRefresh are the same
      // cast root, and the three include slots receive nested bindings rather than raw Views.
      return new FragmentTradeScreenBinding((FixSwipeRefreshLayout) rootView,
          accountDetailFeatureItem, cashFeatureItem, constraintLayoutTrade, binditlayoutCashPlus,
          binditlayoutCashPlusOld, binditlayoutDepositFund, layoutFeatureOption, llContentTrade,
          nestedScroll, outstandingFeatureItem, pullToRefresh, realizedPLFeatureItem, shimmerLayout,
          tabLayoutTrade, transactionHistoryFeatureItem, tvNoteStockAndFundsLedger, tvTradeCartFund,
          tvTradeClick, viewLineBonds, viewPaperTrade);
    }
    // getResourceName expands the stored id to its package:type/entry name, so the error
    // identifies the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with empty fields, so every field of a returned
    // instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
