/*
 * Binds the views of the CFD trade ticket layout to typed fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout with one of the two inflate methods, which
 * both end in bind, or passes an already inflated root to bind directly. bind searches the root's
 * descendants for eighteen required views in a fixed order. It wraps the four included sub-layouts
 * in their own binding objects and hands everything to the private constructor. The first view it
 * cannot find stops the search and raises a NullPointerException naming that id; once built, the
 * object only holds final references and does no further lookups.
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

public final class FragmentTradeTicketCFDScreenBinding implements ViewBinding {
  /**
   * The inflated layout root, typed as FixConstraintLayout because bind casts the view it was
   * given to that class; it is private and reached only through getRoot.
   */
  @NonNull
  private final FixConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView containerPreMarket;

  @NonNull
  public final ConstraintLayout ctContentTradeTicketBottomCFD;

  @NonNull
  public final FragmentContainerView frgCounterInfoCFD;

  /**
   * Holds a binding for an included header layout rather than a plain view: bind wraps the view
   * found under this id with ItemHeaderSymbolMarketBinding.bind, so the header's inner views are
   * reached through this object.
   */
  @NonNull
  public final ItemHeaderSymbolMarketBinding iclLayoutHeaderTradeTicketCFD;

  @NonNull
  public final LayoutDelayPriceLabelBinding iclTradeTicketCFDDelayPrice;

  /**
   * Two fields share LayoutShimmerListBinding because the same layout is included twice; each is
   * bound from its own included root, so their inner views are separate instances.
   */
  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  @NonNull
  public final LayoutShimmerListBinding layoutShimmerPagerTicketCFD;

  @NonNull
  public final LinearLayout llContentBuySell;

  @NonNull
  public final ConstraintLayout llTabLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ViewPager2 pagerTradeTicketCFD;

  @NonNull
  public final View preMarketDivider;

  @NonNull
  public final TabLayout tabLayoutTradeTicketCFD;

  /**
   * tvBuy, tvSell and tvSortSell are typed as the custom toggle button class, so a layout that
   * declares another class under these ids fails with ClassCastException when bind assigns the
   * found view.
   */
  @NonNull
  public final CustomMaterialToggleButton tvBuy;

  @NonNull
  public final TextView tvPlaceBuySell;

  @NonNull
  public final CustomMaterialToggleButton tvSell;

  @NonNull
  public final CustomMaterialToggleButton tvSortSell;

  @NonNull
  public final View viewEquities;

  /**
   * Called only from bind after every lookup has returned non-null, so the arguments are stored
   * without further checks.
   */
  private FragmentTradeTicketCFDScreenBinding(@NonNull FixConstraintLayout rootView,
      @NonNull FragmentContainerView containerPreMarket,
      @NonNull ConstraintLayout ctContentTradeTicketBottomCFD,
      @NonNull FragmentContainerView frgCounterInfoCFD,
      @NonNull ItemHeaderSymbolMarketBinding iclLayoutHeaderTradeTicketCFD,
      @NonNull LayoutDelayPriceLabelBinding iclTradeTicketCFDDelayPrice,
      @NonNull LayoutShimmerListBinding layoutShimmer,
      @NonNull LayoutShimmerListBinding layoutShimmerPagerTicketCFD,
      @NonNull LinearLayout llContentBuySell, @NonNull ConstraintLayout llTabLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull ViewPager2 pagerTradeTicketCFD,
      @NonNull View preMarketDivider, @NonNull TabLayout tabLayoutTradeTicketCFD,
      @NonNull CustomMaterialToggleButton tvBuy, @NonNull TextView tvPlaceBuySell,
      @NonNull CustomMaterialToggleButton tvSell, @NonNull CustomMaterialToggleButton tvSortSell,
      @NonNull View viewEquities) {
    this.rootView = rootView;
    this.containerPreMarket = containerPreMarket;
    this.ctContentTradeTicketBottomCFD = ctContentTradeTicketBottomCFD;
    this.frgCounterInfoCFD = frgCounterInfoCFD;
    this.iclLayoutHeaderTradeTicketCFD = iclLayoutHeaderTradeTicketCFD;
    this.iclTradeTicketCFDDelayPrice = iclTradeTicketCFDDelayPrice;
    this.layoutShimmer = layoutShimmer;
    this.layoutShimmerPagerTicketCFD = layoutShimmerPagerTicketCFD;
    this.llContentBuySell = llContentBuySell;
    this.llTabLayout = llTabLayout;
    this.nestedScrollView = nestedScrollView;
    this.pagerTradeTicketCFD = pagerTradeTicketCFD;
    this.preMarketDivider = preMarketDivider;
    this.tabLayoutTradeTicketCFD = tabLayoutTradeTicketCFD;
    this.tvBuy = tvBuy;
    this.tvPlaceBuySell = tvPlaceBuySell;
    this.tvSell = tvSell;
    this.tvSortSell = tvSortSell;
    this.viewEquities = viewEquities;
  }

  @Override
  @NonNull
  public FixConstraintLayout getRoot() {
    // Returns the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentTradeTicketCFDScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // unattached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeTicketCFDScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters for the root.
    // Attaching is left to the next step so that inflate returns the inflated root itself, not the
    // parent it would return when attaching, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_trade_ticket_c_f_d_screen, parent, false);
    // parent is used only on this branch, so it may be null when attachToParent is false but must
    // be non-null when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeTicketCFDScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so when a break leaves this block id still names the
    // view that was not found; reaching the return inside the block skips the error path below.
    missingId: {
      id = R.id.containerPreMarket;
      FragmentContainerView containerPreMarket = ViewBindings.findChildViewById(rootView, id);
      if (containerPreMarket == null) {
        break missingId;
      }

      id = R.id.ctContentTradeTicketBottomCFD;
      ConstraintLayout ctContentTradeTicketBottomCFD = ViewBindings.findChildViewById(rootView, id);
      if (ctContentTradeTicketBottomCFD == null) {
        break missingId;
      }

      id = R.id.frgCounterInfoCFD;
      FragmentContainerView frgCounterInfoCFD = ViewBindings.findChildViewById(rootView, id);
      if (frgCounterInfoCFD == null) {
        break missingId;
      }

      id = R.id.iclLayoutHeaderTradeTicketCFD;
      View iclLayoutHeaderTradeTicketCFD = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutHeaderTradeTicketCFD == null) {
        break missingId;
      }
      // The included root is wrapped straight after its own null check; if that nested bind
      // throws, the exception leaves this method before the later lookups run.
      ItemHeaderSymbolMarketBinding binding_iclLayoutHeaderTradeTicketCFD = ItemHeaderSymbolMarketBinding.bind(iclLayoutHeaderTradeTicketCFD);

      id = R.id.iclTradeTicketCFDDelayPrice;
      View iclTradeTicketCFDDelayPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketCFDDelayPrice == null) {
        break missingId;
      }
      LayoutDelayPriceLabelBinding binding_iclTradeTicketCFDDelayPrice = LayoutDelayPriceLabelBinding.bind(iclTradeTicketCFDDelayPrice);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerListBinding binding_layoutShimmer = LayoutShimmerListBinding.bind(layoutShimmer);

      id = R.id.layoutShimmerPagerTicketCFD;
      View layoutShimmerPagerTicketCFD = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerPagerTicketCFD == null) {
        break missingId;
      }
      LayoutShimmerListBinding binding_layoutShimmerPagerTicketCFD = LayoutShimmerListBinding.bind(layoutShimmerPagerTicketCFD);

      id = R.id.llContentBuySell;
      LinearLayout llContentBuySell = ViewBindings.findChildViewById(rootView, id);
      if (llContentBuySell == null) {
        break missingId;
      }

      id = R.id.llTabLayout;
      ConstraintLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pagerTradeTicketCFD;
      ViewPager2 pagerTradeTicketCFD = ViewBindings.findChildViewById(rootView, id);
      if (pagerTradeTicketCFD == null) {
        break missingId;
      }

      id = R.id.preMarketDivider;
      View preMarketDivider = ViewBindings.findChildViewById(rootView, id);
      if (preMarketDivider == null) {
        break missingId;
      }

      id = R.id.tabLayoutTradeTicketCFD;
      TabLayout tabLayoutTradeTicketCFD = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTradeTicketCFD == null) {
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

      id = R.id.tvSortSell;
      CustomMaterialToggleButton tvSortSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSortSell == null) {
        break missingId;
      }

      id = R.id.viewEquities;
      View viewEquities = ViewBindings.findChildViewById(rootView, id);
      if (viewEquities == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is cast rather than looked up,
      // so a root of another class raises ClassCastException here.
      return new FragmentTradeTicketCFDScreenBinding((FixConstraintLayout) rootView,
          containerPreMarket, ctContentTradeTicketBottomCFD, frgCounterInfoCFD,
          binding_iclLayoutHeaderTradeTicketCFD, binding_iclTradeTicketCFDDelayPrice,
          binding_layoutShimmer, binding_layoutShimmerPagerTicketCFD, llContentBuySell, llTabLayout,
          nestedScrollView, pagerTradeTicketCFD, preMarketDivider, tabLayoutTradeTicketCFD, tvBuy,
          tvPlaceBuySell, tvSell, tvSortSell, viewEquities);
    }
    // Example: if every view through nestedScrollView was found but pagerTradeTicketCFD was not,
    // id is R.id.pagerTradeTicketCFD and the message ends with its full resource name, in the form
    // package:id/pagerTradeTicketCFD.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
