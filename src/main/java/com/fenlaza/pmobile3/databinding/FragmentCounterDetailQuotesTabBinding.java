/*
 * Holds typed references to the views of the fragment_counter_detail_quotes_tab layout, so callers
 * can reach each one without looking it up again. Instances come only from bind, either called
 * directly on an existing view tree or reached through inflate, which inflates the layout first
 * and then hands its root to bind. bind finds every required id under the root, wraps each
 * included sub-layout in its own binding object, and only when all lookups succeed calls the
 * private constructor, which stores the results in public final fields. If any id is absent, no
 * instance is made and a NullPointerException naming that id is thrown. The object holds no other
 * state, and its fields never change after construction.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.LockableNestedScrollView;

/**
 * Implements ViewBinding so that code working with any binding can get the layout root through
 * getRoot. Because bind checks every lookup before calling the constructor, every field of an
 * instance is non-null.
 */
public final class FragmentCounterDetailQuotesTabBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind, already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The FragmentContainerView fields only hold the container views; nothing in this class puts a
   * fragment into them or reads one out.
   */
  @NonNull
  public final FragmentContainerView containerPreMarket;

  /**
   * Declared as plain View, so bind accepts a view of any class under this id, and callers get
   * only the View methods without a cast.
   */
  @NonNull
  public final View focusView;

  @NonNull
  public final FragmentContainerView fragmentMarketDepth;

  @NonNull
  public final FragmentContainerView fragmentMarketDepthUnitShare;

  @NonNull
  public final FragmentContainerView frgCounterTopPrice;

  @NonNull
  public final FragmentContainerView frgTimeAndSalesQuote;

  @NonNull
  public final FragmentContainerView frgTradeSummary;

  /**
   * A Guideline is a ConstraintLayout helper for positioning. Holding it here lets callers move it
   * at runtime through its layout params.
   */
  @NonNull
  public final Guideline guideLineCounterInfo;

  /**
   * This is a nested binding, not a view. bind builds it from the root view of an included
   * sub-layout, so the sub-layout's own children are reached through this object's fields.
   */
  @NonNull
  public final LayoutDelayPriceLabelBinding iclCounterDetailQuitesTabDelayPrice;

  /**
   * The five iclGeneralInfo fields share one binding type. Each wraps a separate include of the
   * same sub-layout, so their inner views are distinct objects even though the inner field names
   * match.
   */
  @NonNull
  public final ItemGeneralInfoCounterDetailBinding iclGeneralInfoFirst;

  @NonNull
  public final ItemGeneralInfoCounterDetailBinding iclGeneralInfoFive;

  @NonNull
  public final ItemGeneralInfoCounterDetailBinding iclGeneralInfoFour;

  @NonNull
  public final ItemGeneralInfoCounterDetailBinding iclGeneralInfoSecond;

  @NonNull
  public final ItemGeneralInfoCounterDetailBinding iclGeneralInfoThree;

  /**
   * Seven fields here share LayoutHeaderCounterDetailBinding: the three icl header fields and the
   * four layoutHeader fields. Each is bound to its own included copy of that header layout.
   */
  @NonNull
  public final LayoutHeaderCounterDetailBinding iclMarketDepthCounterDetail;

  @NonNull
  public final LayoutSetPriceAlertBinding iclSetPriceAlert;

  @NonNull
  public final LayoutHeaderCounterDetailBinding iclTimeAndSaleCounterDetail;

  @NonNull
  public final LayoutHeaderCounterDetailBinding iclTradeSummaryCounterDetail;

  @NonNull
  public final AppCompatImageView ivExpandTradingView;

  @NonNull
  public final FragmentContainerView keyStatsContainer;

  /**
   * Four fields use ItemMorningStarRatingsBinding: the three yearly layouts and layoutOverall,
   * each bound to a separate include.
   */
  @NonNull
  public final ItemMorningStarRatingsBinding layout10Years;

  @NonNull
  public final ItemMorningStarRatingsBinding layout3Years;

  @NonNull
  public final ItemMorningStarRatingsBinding layout5Years;

  @NonNull
  public final LinearLayout layoutCounterInFund;

  @NonNull
  public final FragmentContainerView layoutExpandUnitShare;

  @NonNull
  public final LinearLayoutCompat layoutGeneralInfoValue;

  @NonNull
  public final LayoutHeaderCounterDetailBinding layoutHeaderGeneralInfo;

  @NonNull
  public final LayoutHeaderCounterDetailBinding layoutHeaderInvestmentObjectives;

  @NonNull
  public final LayoutHeaderCounterDetailBinding layoutHeaderKeyStats;

  @NonNull
  public final LayoutHeaderCounterDetailBinding layoutHeaderMorningRating;

  @NonNull
  public final LinearLayout layoutHighLightCounter;

  @NonNull
  public final LinearLayoutCompat layoutMorningstarRatings;

  @NonNull
  public final ItemMorningStarRatingsBinding layoutOverall;

  /**
   * layoutQuoteCounter and layoutQuoteCounterValue both use LayoutQuoteItemFundBinding, bound to
   * two separate includes.
   */
  @NonNull
  public final LayoutQuoteItemFundBinding layoutQuoteCounter;

  @NonNull
  public final LayoutQuoteItemFundBinding layoutQuoteCounterValue;

  @NonNull
  public final ConstraintLayout layoutUnitShare;

  /**
   * The field name is camelCase, but bind finds this view under the resource id
   * mini_chart_container. Renaming that id in the layout means changing the lookup in bind as
   * well.
   */
  @NonNull
  public final LinearLayout miniChartContainer;

  /**
   * Typed as the project's LockableNestedScrollView rather than a framework scroll view, so its
   * own methods can be called without a cast.
   */
  @NonNull
  public final LockableNestedScrollView nsvContainerQuoteCounter;

  /**
   * A nested binding over an included progress layout, built from that include's root view in the
   * same way as the other icl and layout bindings.
   */
  @NonNull
  public final FragmentProgressDialogBinding prgPhilipChart;

  @NonNull
  public final ShimmerFrameLayout shimmerChart;

  @NonNull
  public final TextView tvBigCounterPrice;

  @NonNull
  public final TextView tvCounterChange;

  @NonNull
  public final TextView tvCounterChangePercent;

  @NonNull
  public final TextView tvIndFundValue;

  @NonNull
  public final TextView tvInvestmentObjectivesContent;

  /**
   * Declared as AppCompatTextView, unlike the TextView fields above. The view under this id must
   * be that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvNoDataAvailable;

  @NonNull
  public final ConstraintLayout viewTopFund;

  private FragmentCounterDetailQuotesTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerPreMarket, @NonNull View focusView,
      @NonNull FragmentContainerView fragmentMarketDepth,
      @NonNull FragmentContainerView fragmentMarketDepthUnitShare,
      @NonNull FragmentContainerView frgCounterTopPrice,
      @NonNull FragmentContainerView frgTimeAndSalesQuote,
      @NonNull FragmentContainerView frgTradeSummary, @NonNull Guideline guideLineCounterInfo,
      @NonNull LayoutDelayPriceLabelBinding iclCounterDetailQuitesTabDelayPrice,
      @NonNull ItemGeneralInfoCounterDetailBinding iclGeneralInfoFirst,
      @NonNull ItemGeneralInfoCounterDetailBinding iclGeneralInfoFive,
      @NonNull ItemGeneralInfoCounterDetailBinding iclGeneralInfoFour,
      @NonNull ItemGeneralInfoCounterDetailBinding iclGeneralInfoSecond,
      @NonNull ItemGeneralInfoCounterDetailBinding iclGeneralInfoThree,
      @NonNull LayoutHeaderCounterDetailBinding iclMarketDepthCounterDetail,
      @NonNull LayoutSetPriceAlertBinding iclSetPriceAlert,
      @NonNull LayoutHeaderCounterDetailBinding iclTimeAndSaleCounterDetail,
      @NonNull LayoutHeaderCounterDetailBinding iclTradeSummaryCounterDetail,
      @NonNull AppCompatImageView ivExpandTradingView,
      @NonNull FragmentContainerView keyStatsContainer,
      @NonNull ItemMorningStarRatingsBinding layout10Years,
      @NonNull ItemMorningStarRatingsBinding layout3Years,
      @NonNull ItemMorningStarRatingsBinding layout5Years,
      @NonNull LinearLayout layoutCounterInFund,
      @NonNull FragmentContainerView layoutExpandUnitShare,
      @NonNull LinearLayoutCompat layoutGeneralInfoValue,
      @NonNull LayoutHeaderCounterDetailBinding layoutHeaderGeneralInfo,
      @NonNull LayoutHeaderCounterDetailBinding layoutHeaderInvestmentObjectives,
      @NonNull LayoutHeaderCounterDetailBinding layoutHeaderKeyStats,
      @NonNull LayoutHeaderCounterDetailBinding layoutHeaderMorningRating,
      @NonNull LinearLayout layoutHighLightCounter,
      @NonNull LinearLayoutCompat layoutMorningstarRatings,
      @NonNull ItemMorningStarRatingsBinding layoutOverall,
      @NonNull LayoutQuoteItemFundBinding layoutQuoteCounter,
      @NonNull LayoutQuoteItemFundBinding layoutQuoteCounterValue,
      @NonNull ConstraintLayout layoutUnitShare, @NonNull LinearLayout miniChartContainer,
      @NonNull LockableNestedScrollView nsvContainerQuoteCounter,
      @NonNull FragmentProgressDialogBinding prgPhilipChart,
      @NonNull ShimmerFrameLayout shimmerChart, @NonNull TextView tvBigCounterPrice,
      @NonNull TextView tvCounterChange, @NonNull TextView tvCounterChangePercent,
      @NonNull TextView tvIndFundValue, @NonNull TextView tvInvestmentObjectivesContent,
      @NonNull AppCompatTextView tvNoDataAvailable, @NonNull ConstraintLayout viewTopFund) {
    // Each assignment stores the reference it was given, in the same order as the parameters.
    // Nothing is copied or checked again here.
    this.rootView = rootView;
    this.containerPreMarket = containerPreMarket;
    this.focusView = focusView;
    this.fragmentMarketDepth = fragmentMarketDepth;
    this.fragmentMarketDepthUnitShare = fragmentMarketDepthUnitShare;
    this.frgCounterTopPrice = frgCounterTopPrice;
    this.frgTimeAndSalesQuote = frgTimeAndSalesQuote;
    this.frgTradeSummary = frgTradeSummary;
    this.guideLineCounterInfo = guideLineCounterInfo;
    this.iclCounterDetailQuitesTabDelayPrice = iclCounterDetailQuitesTabDelayPrice;
    this.iclGeneralInfoFirst = iclGeneralInfoFirst;
    this.iclGeneralInfoFive = iclGeneralInfoFive;
    this.iclGeneralInfoFour = iclGeneralInfoFour;
    this.iclGeneralInfoSecond = iclGeneralInfoSecond;
    this.iclGeneralInfoThree = iclGeneralInfoThree;
    this.iclMarketDepthCounterDetail = iclMarketDepthCounterDetail;
    this.iclSetPriceAlert = iclSetPriceAlert;
    this.iclTimeAndSaleCounterDetail = iclTimeAndSaleCounterDetail;
    this.iclTradeSummaryCounterDetail = iclTradeSummaryCounterDetail;
    this.ivExpandTradingView = ivExpandTradingView;
    this.keyStatsContainer = keyStatsContainer;
    this.layout10Years = layout10Years;
    this.layout3Years = layout3Years;
    this.layout5Years = layout5Years;
    this.layoutCounterInFund = layoutCounterInFund;
    this.layoutExpandUnitShare = layoutExpandUnitShare;
    this.layoutGeneralInfoValue = layoutGeneralInfoValue;
    this.layoutHeaderGeneralInfo = layoutHeaderGeneralInfo;
    this.layoutHeaderInvestmentObjectives = layoutHeaderInvestmentObjectives;
    this.layoutHeaderKeyStats = layoutHeaderKeyStats;
    this.layoutHeaderMorningRating = layoutHeaderMorningRating;
    this.layoutHighLightCounter = layoutHighLightCounter;
    this.layoutMorningstarRatings = layoutMorningstarRatings;
    this.layoutOverall = layoutOverall;
    this.layoutQuoteCounter = layoutQuoteCounter;
    this.layoutQuoteCounterValue = layoutQuoteCounterValue;
    this.layoutUnitShare = layoutUnitShare;
    this.miniChartContainer = miniChartContainer;
    this.nsvContainerQuoteCounter = nsvContainerQuoteCounter;
    this.prgPhilipChart = prgPhilipChart;
    this.shimmerChart = shimmerChart;
    this.tvBigCounterPrice = tvBigCounterPrice;
    this.tvCounterChange = tvCounterChange;
    this.tvCounterChangePercent = tvCounterChangePercent;
    this.tvIndFundValue = tvIndFundValue;
    this.tvInvestmentObjectivesContent = tvInvestmentObjectivesContent;
    this.tvNoDataAvailable = tvNoDataAvailable;
    this.viewTopFund = viewTopFund;
  }

  /**
   * Returns the view handed to bind. On the inflate path that is the freshly inflated layout root,
   * which the caller must attach if it asked for attachToParent false.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With a null parent, the inflater has no parent type
   * to build layout params from, so the root's layout_ attributes in the XML are not applied. The
   * caller must add the returned root to a parent itself.
   */
  @NonNull
  public static FragmentCounterDetailQuotesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterDetailQuotesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true it would return the
    // parent rather than the layout's root, and bind would then search the parent and cast it to
    // ConstraintLayout. A non-null parent is still passed so the root gets layout params that suit
    // that parent.
    View root = inflater.inflate(R.layout.fragment_counter_detail_quotes_tab, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. The root is added at the end of the parent's child list, after
    // inflation has already finished.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind passes straight out. If attachToParent was true, the root has
    // already been added to the parent by then.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Ids are searched for beneath it, and at the end it
   * is cast to ConstraintLayout. Lookups run in the same order as the fields are declared, so when
   * several ids are missing, only the first one in that order is reported.
   */
  @NonNull
  public static FragmentCounterDetailQuotesTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // A labeled plain block, not a loop. A break jumps to the statement just after the closing
    // brace, skipping the return, so control reaches the throw only on failure.
    missingId: {
      // id is set before each lookup so that a break leaves the failing id in place. Moving a
      // lookup without its assignment would make the error message name the wrong view.
      id = R.id.containerPreMarket;
      // findChildViewById has a generic return type, so assigning the result casts it to the
      // declared class. A view that exists but has another class throws a ClassCastException here,
      // not the missing-view NullPointerException.
      FragmentContainerView containerPreMarket = ViewBindings.findChildViewById(rootView, id);
      if (containerPreMarket == null) {
        break missingId;
      }

      id = R.id.focusView;
      View focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.fragmentMarketDepth;
      FragmentContainerView fragmentMarketDepth = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketDepth == null) {
        break missingId;
      }

      id = R.id.fragmentMarketDepthUnitShare;
      FragmentContainerView fragmentMarketDepthUnitShare = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketDepthUnitShare == null) {
        break missingId;
      }

      id = R.id.frgCounterTopPrice;
      FragmentContainerView frgCounterTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (frgCounterTopPrice == null) {
        break missingId;
      }

      id = R.id.frgTimeAndSalesQuote;
      FragmentContainerView frgTimeAndSalesQuote = ViewBindings.findChildViewById(rootView, id);
      if (frgTimeAndSalesQuote == null) {
        break missingId;
      }

      id = R.id.frgTradeSummary;
      FragmentContainerView frgTradeSummary = ViewBindings.findChildViewById(rootView, id);
      if (frgTradeSummary == null) {
        break missingId;
      }

      id = R.id.guideLineCounterInfo;
      Guideline guideLineCounterInfo = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCounterInfo == null) {
        break missingId;
      }

      // Included sub-layouts follow a two-step pattern: the include's root is found as a plain
      // View and null-checked, then passed to that layout's own bind. Only the nested binding is
      // kept and handed to the constructor.
      id = R.id.iclCounterDetailQuitesTabDelayPrice;
      View iclCounterDetailQuitesTabDelayPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclCounterDetailQuitesTabDelayPrice == null) {
        break missingId;
      }
      // The nested bind receives the include's root, not rootView, so it searches only inside that
      // include. This keeps the five general-info includes apart even though they use the same
      // inner ids.
      LayoutDelayPriceLabelBinding iclCounterDetailQuitesTabDelayPriceBinding = LayoutDelayPriceLabelBinding.bind(iclCounterDetailQuitesTabDelayPrice);

      // The five general-info lookups run in field order (First, Five, Four, Second, Three), not
      // numeric order. For example, if both Four and Second were missing, the message would name
      // iclGeneralInfoFour.
      id = R.id.iclGeneralInfoFirst;
      View iclGeneralInfoFirst = ViewBindings.findChildViewById(rootView, id);
      if (iclGeneralInfoFirst == null) {
        break missingId;
      }
      ItemGeneralInfoCounterDetailBinding iclGeneralInfoFirstBinding = ItemGeneralInfoCounterDetailBinding.bind(iclGeneralInfoFirst);

      id = R.id.iclGeneralInfoFive;
      View iclGeneralInfoFive = ViewBindings.findChildViewById(rootView, id);
      if (iclGeneralInfoFive == null) {
        break missingId;
      }
      ItemGeneralInfoCounterDetailBinding iclGeneralInfoFiveBinding = ItemGeneralInfoCounterDetailBinding.bind(iclGeneralInfoFive);

      id = R.id.iclGeneralInfoFour;
      View iclGeneralInfoFour = ViewBindings.findChildViewById(rootView, id);
      if (iclGeneralInfoFour == null) {
        break missingId;
      }
      ItemGeneralInfoCounterDetailBinding iclGeneralInfoFourBinding = ItemGeneralInfoCounterDetailBinding.bind(iclGeneralInfoFour);

      id = R.id.iclGeneralInfoSecond;
      View iclGeneralInfoSecond = ViewBindings.findChildViewById(rootView, id);
      if (iclGeneralInfoSecond == null) {
        break missingId;
      }
      ItemGeneralInfoCounterDetailBinding iclGeneralInfoSecondBinding = ItemGeneralInfoCounterDetailBinding.bind(iclGeneralInfoSecond);

      id = R.id.iclGeneralInfoThree;
      View iclGeneralInfoThree = ViewBindings.findChildViewById(rootView, id);
      if (iclGeneralInfoThree == null) {
        break missingId;
      }
      ItemGeneralInfoCounterDetailBinding iclGeneralInfoThreeBinding = ItemGeneralInfoCounterDetailBinding.bind(iclGeneralInfoThree);

      id = R.id.iclMarketDepthCounterDetail;
      View iclMarketDepthCounterDetail = ViewBindings.findChildViewById(rootView, id);
      if (iclMarketDepthCounterDetail == null) {
        break missingId;
      }
      LayoutHeaderCounterDetailBinding iclMarketDepthCounterDetailBinding = LayoutHeaderCounterDetailBinding.bind(iclMarketDepthCounterDetail);

      id = R.id.iclSetPriceAlert;
      View iclSetPriceAlert = ViewBindings.findChildViewById(rootView, id);
      if (iclSetPriceAlert == null) {
        break missingId;
      }
      LayoutSetPriceAlertBinding iclSetPriceAlertBinding = LayoutSetPriceAlertBinding.bind(iclSetPriceAlert);

      id = R.id.iclTimeAndSaleCounterDetail;
      View iclTimeAndSaleCounterDetail = ViewBindings.findChildViewById(rootView, id);
      if (iclTimeAndSaleCounterDetail == null) {
        break missingId;
      }
      LayoutHeaderCounterDetailBinding iclTimeAndSaleCounterDetailBinding = LayoutHeaderCounterDetailBinding.bind(iclTimeAndSaleCounterDetail);

      id = R.id.iclTradeSummaryCounterDetail;
      View iclTradeSummaryCounterDetail = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeSummaryCounterDetail == null) {
        break missingId;
      }
      LayoutHeaderCounterDetailBinding iclTradeSummaryCounterDetailBinding = LayoutHeaderCounterDetailBinding.bind(iclTradeSummaryCounterDetail);

      id = R.id.ivExpandTradingView;
      AppCompatImageView ivExpandTradingView = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandTradingView == null) {
        break missingId;
      }

      id = R.id.keyStatsContainer;
      FragmentContainerView keyStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyStatsContainer == null) {
        break missingId;
      }

      // The same ordering applies here: layout10Years is tried before layout3Years, so if both are
      // missing, the message names layout10Years.
      id = R.id.layout10Years;
      View layout10Years = ViewBindings.findChildViewById(rootView, id);
      if (layout10Years == null) {
        break missingId;
      }
      ItemMorningStarRatingsBinding layout10YearsBinding = ItemMorningStarRatingsBinding.bind(layout10Years);

      id = R.id.layout3Years;
      View layout3Years = ViewBindings.findChildViewById(rootView, id);
      if (layout3Years == null) {
        break missingId;
      }
      ItemMorningStarRatingsBinding layout3YearsBinding = ItemMorningStarRatingsBinding.bind(layout3Years);

      id = R.id.layout5Years;
      View layout5Years = ViewBindings.findChildViewById(rootView, id);
      if (layout5Years == null) {
        break missingId;
      }
      ItemMorningStarRatingsBinding layout5YearsBinding = ItemMorningStarRatingsBinding.bind(layout5Years);

      id = R.id.layoutCounterInFund;
      LinearLayout layoutCounterInFund = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounterInFund == null) {
        break missingId;
      }

      id = R.id.layoutExpandUnitShare;
      FragmentContainerView layoutExpandUnitShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandUnitShare == null) {
        break missingId;
      }

      id = R.id.layoutGeneralInfoValue;
      LinearLayoutCompat layoutGeneralInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralInfoValue == null) {
        break missingId;
      }

      id = R.id.layoutHeaderGeneralInfo;
      View layoutHeaderGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderGeneralInfo == null) {
        break missingId;
      }
      LayoutHeaderCounterDetailBinding layoutHeaderGeneralInfoBinding = LayoutHeaderCounterDetailBinding.bind(layoutHeaderGeneralInfo);

      id = R.id.layoutHeaderInvestmentObjectives;
      View layoutHeaderInvestmentObjectives = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderInvestmentObjectives == null) {
        break missingId;
      }
      LayoutHeaderCounterDetailBinding layoutHeaderInvestmentObjectivesBinding = LayoutHeaderCounterDetailBinding.bind(layoutHeaderInvestmentObjectives);

      id = R.id.layoutHeaderKeyStats;
      View layoutHeaderKeyStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderKeyStats == null) {
        break missingId;
      }
      LayoutHeaderCounterDetailBinding layoutHeaderKeyStatsBinding = LayoutHeaderCounterDetailBinding.bind(layoutHeaderKeyStats);

      id = R.id.layoutHeaderMorningRating;
      View layoutHeaderMorningRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderMorningRating == null) {
        break missingId;
      }
      LayoutHeaderCounterDetailBinding layoutHeaderMorningRatingBinding = LayoutHeaderCounterDetailBinding.bind(layoutHeaderMorningRating);

      id = R.id.layoutHighLightCounter;
      LinearLayout layoutHighLightCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighLightCounter == null) {
        break missingId;
      }

      id = R.id.layoutMorningstarRatings;
      LinearLayoutCompat layoutMorningstarRatings = ViewBindings.findChildViewById(rootView, id);
      if (layoutMorningstarRatings == null) {
        break missingId;
      }

      id = R.id.layoutOverall;
      View layoutOverall = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverall == null) {
        break missingId;
      }
      ItemMorningStarRatingsBinding layoutOverallBinding = ItemMorningStarRatingsBinding.bind(layoutOverall);

      id = R.id.layoutQuoteCounter;
      View layoutQuoteCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuoteCounter == null) {
        break missingId;
      }
      LayoutQuoteItemFundBinding layoutQuoteCounterBinding = LayoutQuoteItemFundBinding.bind(layoutQuoteCounter);

      id = R.id.layoutQuoteCounterValue;
      View layoutQuoteCounterValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuoteCounterValue == null) {
        break missingId;
      }
      LayoutQuoteItemFundBinding layoutQuoteCounterValueBinding = LayoutQuoteItemFundBinding.bind(layoutQuoteCounterValue);

      id = R.id.layoutUnitShare;
      ConstraintLayout layoutUnitShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitShare == null) {
        break missingId;
      }

      // This is the one lookup whose resource id is not spelled like its field.
      id = R.id.mini_chart_container;
      LinearLayout miniChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniChartContainer == null) {
        break missingId;
      }

      id = R.id.nsvContainerQuoteCounter;
      LockableNestedScrollView nsvContainerQuoteCounter = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainerQuoteCounter == null) {
        break missingId;
      }

      // The included progress layout follows the same find-then-bind pattern as the other
      // includes.
      id = R.id.prgPhilipChart;
      View prgPhilipChart = ViewBindings.findChildViewById(rootView, id);
      if (prgPhilipChart == null) {
        break missingId;
      }
      FragmentProgressDialogBinding prgPhilipChartBinding = FragmentProgressDialogBinding.bind(prgPhilipChart);

      id = R.id.shimmerChart;
      ShimmerFrameLayout shimmerChart = ViewBindings.findChildViewById(rootView, id);
      if (shimmerChart == null) {
        break missingId;
      }

      id = R.id.tvBigCounterPrice;
      TextView tvBigCounterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBigCounterPrice == null) {
        break missingId;
      }

      id = R.id.tvCounterChange;
      TextView tvCounterChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChange == null) {
        break missingId;
      }

      id = R.id.tvCounterChangePercent;
      TextView tvCounterChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChangePercent == null) {
        break missingId;
      }

      id = R.id.tvIndFundValue;
      TextView tvIndFundValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIndFundValue == null) {
        break missingId;
      }

      id = R.id.tvInvestmentObjectivesContent;
      TextView tvInvestmentObjectivesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentObjectivesContent == null) {
        break missingId;
      }

      // This lookup's declared class is AppCompatTextView, so the view under this id must be that
      // class or a subclass.
      id = R.id.tvNoDataAvailable;
      AppCompatTextView tvNoDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataAvailable == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means every required id was found.
      id = R.id.viewTopFund;
      ConstraintLayout viewTopFund = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFund == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups pass. A root of another class
      // throws a ClassCastException here rather than the missing-view error. The arguments must
      // stay in exactly the constructor's parameter order.
      return new FragmentCounterDetailQuotesTabBinding((ConstraintLayout) rootView,
          containerPreMarket, focusView, fragmentMarketDepth, fragmentMarketDepthUnitShare,
          frgCounterTopPrice, frgTimeAndSalesQuote, frgTradeSummary, guideLineCounterInfo,
          iclCounterDetailQuitesTabDelayPriceBinding, iclGeneralInfoFirstBinding,
          iclGeneralInfoFiveBinding, iclGeneralInfoFourBinding, iclGeneralInfoSecondBinding,
          iclGeneralInfoThreeBinding, iclMarketDepthCounterDetailBinding, iclSetPriceAlertBinding,
          iclTimeAndSaleCounterDetailBinding, iclTradeSummaryCounterDetailBinding,
          ivExpandTradingView, keyStatsContainer, layout10YearsBinding, layout3YearsBinding,
          layout5YearsBinding, layoutCounterInFund, layoutExpandUnitShare, layoutGeneralInfoValue,
          layoutHeaderGeneralInfoBinding, layoutHeaderInvestmentObjectivesBinding,
          layoutHeaderKeyStatsBinding, layoutHeaderMorningRatingBinding, layoutHighLightCounter,
          layoutMorningstarRatings, layoutOverallBinding, layoutQuoteCounterBinding,
          layoutQuoteCounterValueBinding, layoutUnitShare, miniChartContainer,
          nsvContainerQuoteCounter, prgPhilipChartBinding, shimmerChart, tvBigCounterPrice,
          tvCounterChange, tvCounterChangePercent, tvIndFundValue, tvInvestmentObjectivesContent,
          tvNoDataAvailable, viewTopFund);
    }
    // This is reached only through a break, so id always holds the last id tried, and that id is
    // one that was not found. The name comes back as package:type/entry, for example
    // "com.fenlaza.pmobile3:id/focusView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly filled
    // binding. A layout missing any required id fails at bind time rather than later, when a field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
