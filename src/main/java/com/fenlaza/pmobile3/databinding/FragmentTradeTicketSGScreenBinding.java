/*
 * Binds the views of R.layout.fragment_trade_ticket_s_g_screen to typed final fields, so the
 * owning screen reaches each child view without its own lookups. Callers either call inflate,
 * which builds the tree and passes its root to bind, or call bind on a tree they already hold.
 * bind looks up every required id below the root and wraps each included sub-layout in that
 * layout's own binding class. It calls the private constructor only after every lookup succeeds,
 * so an instance never exists with a missing view. The root must be a FixConstraintLayout, and one
 * extra field, ctContainerMain, holds that same root.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.fix.FixConstraintLayout;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;

/**
 * Holds one final reference per bound view. Nothing here sets listeners or view state; the public
 * fields are the whole surface the screen uses, and getRoot returns the tree's top view.
 */
public final class FragmentTradeTicketSGScreenBinding implements ViewBinding {
  /**
   * Top of the inflated tree; private and exposed only through getRoot. It is the same object that
   * ctContainerMain holds, because bind passes the root into both.
   */
  @NonNull
  private final FixConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderingCurrency;

  @NonNull
  public final TextView tvSettlementCurrency;

  @NonNull
  public final TextView tvEstimatedGrossValueValue;

  @NonNull
  public final TextView tvDetailBalanceValue;

  @NonNull
  public final LinearLayout llFundCurrency;

  @NonNull
  public final LinearLayout llBuyingCurrency;

  @NonNull
  public final FragmentContainerView containerPreMarket;

  @NonNull
  public final FragmentContainerView containerUnitShare;

  /**
   * Not looked up by id: bind casts the root itself into this field, so ctContainerMain and
   * getRoot() always refer to one and the same layout instance.
   */
  @NonNull
  public final FixConstraintLayout ctContainerMain;

  @NonNull
  public final LinearLayout ctContentEstimated;

  @NonNull
  public final ConstraintLayout ctContentTradeTicketBottom;

  @NonNull
  public final View delayPriceDivider;

  @NonNull
  public final FragmentContainerView frgCounterInfoStock;

  /**
   * Included layouts are stored as their own binding objects rather than as bare views, so a
   * caller reaches an include's inner views through that nested binding and not through this
   * class.
   */
  @NonNull
  public final ItemHeaderSymbolMarketBinding iclLayoutHeaderTradeTicket;

  @NonNull
  public final LayoutTooltipTradeUnitShareTicketBinding iclToolTip;

  @NonNull
  public final LayoutDelayPriceLabelBinding iclTradeTicketSGDelayPrice;

  /**
   * Four fields share the type LayoutEstimatedItemBinding. Each wraps a different included view,
   * so the same child names reached through layoutBrokerage and through layoutOtherFees refer to
   * separate view instances.
   */
  @NonNull
  public final LayoutEstimatedItemBinding layoutBrokerage;

  @NonNull
  public final LayoutEstimatedItemBinding layoutEstimatedTotal;

  @NonNull
  public final LayoutEstimatedItemBinding layoutGrossContract;

  @NonNull
  public final LayoutEstimatedItemBinding layoutOtherFees;

  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  @NonNull
  public final ConstraintLayout layoutUnitShare;

  @NonNull
  public final LinearLayout llContentBuySell;

  @NonNull
  public final ViewPager2 pagerTradeTicketSG;

  @NonNull
  public final View preMarketDivider;

  @NonNull
  public final NestedScrollView scrollTradeTicket;

  @NonNull
  public final TabLayout tabLayoutTradeTicketSG;

  /**
   * This binding only stores the three toggle buttons tvBuy, tvSell and tvShortSell; it sets no
   * checked state and no grouping on them.
   */
  @NonNull
  public final CustomMaterialToggleButton tvBuy;

  @NonNull
  public final TextView tvPlaceBuySell;

  @NonNull
  public final CustomMaterialToggleButton tvSell;

  @NonNull
  public final CustomMaterialToggleButton tvShortSell;

  @NonNull
  public final View unitShareDivider;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final View viewSpace;

  /**
   * Private so that only bind can create an instance, after all lookups succeed. Arguments are
   * positional and many share a type, such as the four TextViews at the front or the four
   * LayoutEstimatedItemBinding values. Swapping two of the same type still compiles but binds the
   * wrong view. The six currency and value views come first in this signature but are looked up
   * last in bind, so the field list, this signature and the call in bind each need the same
   * position for a new view.
   */
  private FragmentTradeTicketSGScreenBinding(@NonNull FixConstraintLayout rootView, @NonNull TextView tvOrderingCurrency, @NonNull TextView tvSettlementCurrency, @NonNull TextView tvEstimatedGrossValueValue, @NonNull TextView tvDetailBalanceValue, @NonNull LinearLayout llFundCurrency, @NonNull LinearLayout llBuyingCurrency,
      @NonNull FragmentContainerView containerPreMarket,
      @NonNull FragmentContainerView containerUnitShare,
      @NonNull FixConstraintLayout ctContainerMain, @NonNull LinearLayout ctContentEstimated,
      @NonNull ConstraintLayout ctContentTradeTicketBottom, @NonNull View delayPriceDivider,
      @NonNull FragmentContainerView frgCounterInfoStock,
      @NonNull ItemHeaderSymbolMarketBinding iclLayoutHeaderTradeTicket,
      @NonNull LayoutTooltipTradeUnitShareTicketBinding iclToolTip,
      @NonNull LayoutDelayPriceLabelBinding iclTradeTicketSGDelayPrice,
      @NonNull LayoutEstimatedItemBinding layoutBrokerage,
      @NonNull LayoutEstimatedItemBinding layoutEstimatedTotal,
      @NonNull LayoutEstimatedItemBinding layoutGrossContract,
      @NonNull LayoutEstimatedItemBinding layoutOtherFees,
      @NonNull LayoutShimmerListBinding layoutShimmer, @NonNull ConstraintLayout layoutUnitShare,
      @NonNull LinearLayout llContentBuySell, @NonNull ViewPager2 pagerTradeTicketSG,
      @NonNull View preMarketDivider, @NonNull NestedScrollView scrollTradeTicket,
      @NonNull TabLayout tabLayoutTradeTicketSG, @NonNull CustomMaterialToggleButton tvBuy,
      @NonNull TextView tvPlaceBuySell, @NonNull CustomMaterialToggleButton tvSell,
      @NonNull CustomMaterialToggleButton tvShortSell, @NonNull View unitShareDivider,
      @NonNull View viewOverlay, @NonNull View viewSpace) {
    // Plain assignments only, so constructing the binding has no visible effect on the UI.
    this.rootView = rootView;
    this.tvOrderingCurrency = tvOrderingCurrency;
    this.tvSettlementCurrency = tvSettlementCurrency;
    this.tvEstimatedGrossValueValue = tvEstimatedGrossValueValue;
    this.tvDetailBalanceValue = tvDetailBalanceValue;
    this.llFundCurrency = llFundCurrency;
    this.llBuyingCurrency = llBuyingCurrency;
    this.containerPreMarket = containerPreMarket;
    this.containerUnitShare = containerUnitShare;
    this.ctContainerMain = ctContainerMain;
    this.ctContentEstimated = ctContentEstimated;
    this.ctContentTradeTicketBottom = ctContentTradeTicketBottom;
    this.delayPriceDivider = delayPriceDivider;
    this.frgCounterInfoStock = frgCounterInfoStock;
    this.iclLayoutHeaderTradeTicket = iclLayoutHeaderTradeTicket;
    this.iclToolTip = iclToolTip;
    this.iclTradeTicketSGDelayPrice = iclTradeTicketSGDelayPrice;
    this.layoutBrokerage = layoutBrokerage;
    this.layoutEstimatedTotal = layoutEstimatedTotal;
    this.layoutGrossContract = layoutGrossContract;
    this.layoutOtherFees = layoutOtherFees;
    this.layoutShimmer = layoutShimmer;
    this.layoutUnitShare = layoutUnitShare;
    this.llContentBuySell = llContentBuySell;
    this.pagerTradeTicketSG = pagerTradeTicketSG;
    this.preMarketDivider = preMarketDivider;
    this.scrollTradeTicket = scrollTradeTicket;
    this.tabLayoutTradeTicketSG = tabLayoutTradeTicketSG;
    this.tvBuy = tvBuy;
    this.tvPlaceBuySell = tvPlaceBuySell;
    this.tvSell = tvSell;
    this.tvShortSell = tvShortSell;
    this.unitShareDivider = unitShareDivider;
    this.viewOverlay = viewOverlay;
    this.viewSpace = viewSpace;
  }

  /**
   * Satisfies ViewBinding but declares the concrete FixConstraintLayout return type, so callers
   * get the layout's own type without a cast.
   */
  @Override
  @NonNull
  public FixConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; use the
   * three-argument form when the tree goes into a known ViewGroup.
   */
  @NonNull
  public static FragmentTradeTicketSGScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentTradeTicketSGScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent is used only to build the root's LayoutParams.
    // With true the inflater would return the parent rather than the new root, and bind needs the
    // new root.
    View root = inflater.inflate(R.layout.fragment_trade_ticket_s_g_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if bind throws, a root added on the line above stays
    // inside parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first one missing. For example, if tvBuy and
   * viewSpace are both absent, the exception names tvBuy, because its lookup comes first.
   */
  @NonNull
  public static FragmentTradeTicketSGScreenBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Each lookup searches the root's descendants, not the root itself; the root is covered by
      // the cast into ctContainerMain further down.
      id = R.id.containerPreMarket;
      FragmentContainerView containerPreMarket = ViewBindings.findChildViewById(rootView, id);
      if (containerPreMarket == null) {
        break missingId;
      }

      id = R.id.containerUnitShare;
      FragmentContainerView containerUnitShare = ViewBindings.findChildViewById(rootView, id);
      if (containerUnitShare == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the container itself. The cast throws
      // ClassCastException if the layout's top view is of another type.
      FixConstraintLayout ctContainerMain = (FixConstraintLayout) rootView;

      id = R.id.ctContentEstimated;
      LinearLayout ctContentEstimated = ViewBindings.findChildViewById(rootView, id);
      if (ctContentEstimated == null) {
        break missingId;
      }

      id = R.id.ctContentTradeTicketBottom;
      ConstraintLayout ctContentTradeTicketBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctContentTradeTicketBottom == null) {
        break missingId;
      }

      id = R.id.delayPriceDivider;
      View delayPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (delayPriceDivider == null) {
        break missingId;
      }

      id = R.id.frgCounterInfoStock;
      FragmentContainerView frgCounterInfoStock = ViewBindings.findChildViewById(rootView, id);
      if (frgCounterInfoStock == null) {
        break missingId;
      }

      // For an include, this method checks only that the include's outer view exists. What lies
      // inside it is handled by the nested bind call on the following line, which runs only after
      // this null check passes.
      id = R.id.iclLayoutHeaderTradeTicket;
      View iclLayoutHeaderTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutHeaderTradeTicket == null) {
        break missingId;
      }
      ItemHeaderSymbolMarketBinding binditemHeaderSymbolMarket = ItemHeaderSymbolMarketBinding.bind(iclLayoutHeaderTradeTicket);

      id = R.id.iclToolTip;
      View iclToolTip = ViewBindings.findChildViewById(rootView, id);
      if (iclToolTip == null) {
        break missingId;
      }
      LayoutTooltipTradeUnitShareTicketBinding bindlayoutTooltipTradeUnitShareTicket = LayoutTooltipTradeUnitShareTicketBinding.bind(iclToolTip);

      id = R.id.iclTradeTicketSGDelayPrice;
      View iclTradeTicketSGDelayPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketSGDelayPrice == null) {
        break missingId;
      }
      LayoutDelayPriceLabelBinding binditemDelayPriceLabel = LayoutDelayPriceLabelBinding.bind(iclTradeTicketSGDelayPrice);

      id = R.id.layoutBrokerage;
      View layoutBrokerage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrokerage == null) {
        break missingId;
      }
      // The numbered locals map in order: bindlayoutEstimatedItem to layoutBrokerage, 2 to
      // layoutEstimatedTotal, 3 to layoutGrossContract and 4 to layoutOtherFees. The constructor
      // call keeps that order, and since all four have the same type, a mix-up would not be caught
      // at compile time.
      LayoutEstimatedItemBinding bindlayoutEstimatedItem = LayoutEstimatedItemBinding.bind(layoutBrokerage);

      id = R.id.layoutEstimatedTotal;
      View layoutEstimatedTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimatedTotal == null) {
        break missingId;
      }
      LayoutEstimatedItemBinding bindlayoutEstimatedItem2 = LayoutEstimatedItemBinding.bind(layoutEstimatedTotal);

      id = R.id.layoutGrossContract;
      View layoutGrossContract = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrossContract == null) {
        break missingId;
      }
      LayoutEstimatedItemBinding bindlayoutEstimatedItem3 = LayoutEstimatedItemBinding.bind(layoutGrossContract);

      id = R.id.layoutOtherFees;
      View layoutOtherFees = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherFees == null) {
        break missingId;
      }
      LayoutEstimatedItemBinding bindlayoutEstimatedItem4 = LayoutEstimatedItemBinding.bind(layoutOtherFees);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The shimmer view is found as a plain View and then wrapped by its binding class, the same
      // way the includes above are handled.
      LayoutShimmerListBinding binditemShimmerList = LayoutShimmerListBinding.bind(layoutShimmer);

      id = R.id.layoutUnitShare;
      ConstraintLayout layoutUnitShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitShare == null) {
        break missingId;
      }

      id = R.id.llContentBuySell;
      LinearLayout llContentBuySell = ViewBindings.findChildViewById(rootView, id);
      if (llContentBuySell == null) {
        break missingId;
      }

      id = R.id.pagerTradeTicketSG;
      ViewPager2 pagerTradeTicketSG = ViewBindings.findChildViewById(rootView, id);
      if (pagerTradeTicketSG == null) {
        break missingId;
      }

      id = R.id.preMarketDivider;
      View preMarketDivider = ViewBindings.findChildViewById(rootView, id);
      if (preMarketDivider == null) {
        break missingId;
      }

      id = R.id.scrollTradeTicket;
      NestedScrollView scrollTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (scrollTradeTicket == null) {
        break missingId;
      }

      id = R.id.tabLayoutTradeTicketSG;
      TabLayout tabLayoutTradeTicketSG = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTradeTicketSG == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      CustomMaterialToggleButton tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvPlaceBuySell;
      TextView tvPlaceBuySell = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceBuySell == null) {
        break missingId;
      }

      id = R.id.tvSell;
      CustomMaterialToggleButton tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tvShortSell;
      CustomMaterialToggleButton tvShortSell = ViewBindings.findChildViewById(rootView, id);
      if (tvShortSell == null) {
        break missingId;
      }

      id = R.id.unitShareDivider;
      View unitShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (unitShareDivider == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // These six views are checked last, although their fields and constructor parameters come
      // first. The order here only affects which id is named when more than one is missing.
      id = R.id.tvOrderingCurrency;
      TextView tvOrderingCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderingCurrency == null) {
        break missingId;
      }

      id = R.id.tvSettlementCurrency;
      TextView tvSettlementCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementCurrency == null) {
        break missingId;
      }

      id = R.id.tvEstimatedGrossValueValue;
      TextView tvEstimatedGrossValueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedGrossValueValue == null) {
        break missingId;
      }

      id = R.id.tvDetailBalanceValue;
      TextView tvDetailBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailBalanceValue == null) {
        break missingId;
      }

      id = R.id.llFundCurrency;
      LinearLayout llFundCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llFundCurrency == null) {
        break missingId;
      }

      id = R.id.llBuyingCurrency;
      LinearLayout llBuyingCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llBuyingCurrency == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is passed twice, once as
      // rootView and once as ctContainerMain, and the cast succeeds because the same cast already
      // succeeded at the ctContainerMain assignment.
      return new FragmentTradeTicketSGScreenBinding((FixConstraintLayout) rootView, tvOrderingCurrency, tvSettlementCurrency, tvEstimatedGrossValueValue, tvDetailBalanceValue, llFundCurrency, llBuyingCurrency,
          containerPreMarket, containerUnitShare, ctContainerMain, ctContentEstimated,
          ctContentTradeTicketBottom, delayPriceDivider, frgCounterInfoStock,
          binditemHeaderSymbolMarket, bindlayoutTooltipTradeUnitShareTicket,
          binditemDelayPriceLabel, bindlayoutEstimatedItem, bindlayoutEstimatedItem2,
          bindlayoutEstimatedItem3, bindlayoutEstimatedItem4, binditemShimmerList,
          layoutUnitShare, llContentBuySell, pagerTradeTicketSG, preMarketDivider,
          scrollTradeTicket, tabLayoutTradeTicketSG, tvBuy, tvPlaceBuySell, tvSell, tvShortSell,
          unitShareDivider, viewOverlay, viewSpace);
    }
    // Only reached through a break out of the block, with id still set to the failed lookup.
    // getResourceName returns the full package:type/entry form, so a missing tvBuy yields a
    // message ending in id/tvBuy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
