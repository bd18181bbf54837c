/*
 * Binds the views of R.layout.fragment_trade_ticket_u_t_screen to typed final fields. inflate
 * builds the tree and hands its root to bind, or a caller passes an existing tree to bind
 * directly. bind looks up each required id below the root and wraps the three included layouts in
 * their own binding classes. It constructs the object only if every lookup succeeds; otherwise it
 * throws, naming the first missing id. The root must be a FixConstraintLayout, and no field other
 * than rootView refers to it.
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

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.fix.FixConstraintLayout;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;

/**
 * Field order, constructor parameter order and lookup order in bind all follow one case-sensitive
 * ASCII sort, which puts tvSWitch before tvSell, so the three lists line up position by position.
 */
public final class FragmentTradeTicketUTScreenBinding implements ViewBinding {
  @NonNull
  private final FixConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentCounterInfo;

  /**
   * Included layouts are kept as their binding objects; their inner views are reached through
   * these nested bindings, not through this class.
   */
  @NonNull
  public final ItemHeaderSymbolMarketBinding iclLayoutHeaderTradeTicketUT;

  @NonNull
  public final LayoutDelayPriceLabelBinding iclTradeTicketUTDelayPrice;

  @NonNull
  public final ConstraintLayout layoutButtonBuySell;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final LinearLayout layoutDelayRoot;

  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llButtonBuySell;

  @NonNull
  public final ViewPager2 pagerTradeTicketUT;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvAddToCash;

  @NonNull
  public final TextView tvAvailableCashAccount;

  @NonNull
  public final CustomMaterialToggleButton tvBuy;

  @NonNull
  public final TextView tvBuySell;

  @NonNull
  public final TextView tvCashToAccount;

  /**
   * tvBuy, tvRSP, tvSWitch and tvSell are the four toggle buttons; this class stores them without
   * setting any checked state.
   */
  @NonNull
  public final CustomMaterialToggleButton tvRSP;

  @NonNull
  public final CustomMaterialToggleButton tvSWitch;

  @NonNull
  public final CustomMaterialToggleButton tvSell;

  /**
   * Private, so only bind creates instances, after every lookup succeeds. Several parameters share
   * a type: four TextViews, four toggle buttons, three LinearLayouts and two ConstraintLayouts.
   * Swapping two of the same type in the call still compiles but binds the wrong view.
   */
  private FragmentTradeTicketUTScreenBinding(@NonNull FixConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentCounterInfo,
      @NonNull ItemHeaderSymbolMarketBinding iclLayoutHeaderTradeTicketUT,
      @NonNull LayoutDelayPriceLabelBinding iclTradeTicketUTDelayPrice,
      @NonNull ConstraintLayout layoutButtonBuySell, @NonNull ConstraintLayout layoutData,
      @NonNull LinearLayout layoutDelayRoot, @NonNull LayoutShimmerListBinding layoutShimmer,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llButtonBuySell,
      @NonNull ViewPager2 pagerTradeTicketUT, @NonNull NestedScrollView scroll,
      @NonNull TextView tvAddToCash, @NonNull TextView tvAvailableCashAccount,
      @NonNull CustomMaterialToggleButton tvBuy, @NonNull TextView tvBuySell,
      @NonNull TextView tvCashToAccount, @NonNull CustomMaterialToggleButton tvRSP,
      @NonNull CustomMaterialToggleButton tvSWitch, @NonNull CustomMaterialToggleButton tvSell) {
    this.rootView = rootView;
    this.fragmentCounterInfo = fragmentCounterInfo;
    this.iclLayoutHeaderTradeTicketUT = iclLayoutHeaderTradeTicketUT;
    this.iclTradeTicketUTDelayPrice = iclTradeTicketUTDelayPrice;
    this.layoutButtonBuySell = layoutButtonBuySell;
    this.layoutData = layoutData;
    this.layoutDelayRoot = layoutDelayRoot;
    this.layoutShimmer = layoutShimmer;
    this.llButton = llButton;
    this.llButtonBuySell = llButtonBuySell;
    this.pagerTradeTicketUT = pagerTradeTicketUT;
    this.scroll = scroll;
    this.tvAddToCash = tvAddToCash;
    this.tvAvailableCashAccount = tvAvailableCashAccount;
    this.tvBuy = tvBuy;
    this.tvBuySell = tvBuySell;
    this.tvCashToAccount = tvCashToAccount;
    this.tvRSP = tvRSP;
    this.tvSWitch = tvSWitch;
    this.tvSell = tvSell;
  }

  /**
   * Returns the concrete FixConstraintLayout, the same object bind received and cast.
   */
  @Override
  @NonNull
  public FixConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeTicketUTScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeTicketUTScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is left to addView so that bind
    // receives the inflated root rather than the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trade_ticket_u_t_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing id in lookup order. For example, with tvRSP and tvSell both
   * absent, the message names tvRSP.
   */
  @NonNull
  public static FragmentTradeTicketUTScreenBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.fragmentCounterInfo;
      FragmentContainerView fragmentCounterInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCounterInfo == null) {
        break missingId;
      }

      // Only the include's outer view is checked here; its contents are handled by
      // ItemHeaderSymbolMarketBinding.bind on the following line.
      id = R.id.iclLayoutHeaderTradeTicketUT;
      View iclLayoutHeaderTradeTicketUT = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutHeaderTradeTicketUT == null) {
        break missingId;
      }
      ItemHeaderSymbolMarketBinding binditemHeaderSymbolMarket = ItemHeaderSymbolMarketBinding.bind(iclLayoutHeaderTradeTicketUT);

      id = R.id.iclTradeTicketUTDelayPrice;
      View iclTradeTicketUTDelayPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketUTDelayPrice == null) {
        break missingId;
      }
      LayoutDelayPriceLabelBinding binditemDelayPriceLabel = LayoutDelayPriceLabelBinding.bind(iclTradeTicketUTDelayPrice);

      id = R.id.layoutButtonBuySell;
      ConstraintLayout layoutButtonBuySell = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonBuySell == null) {
        break missingId;
      }

      id = R.id.layoutData;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDelayRoot;
      LinearLayout layoutDelayRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelayRoot == null) {
        break missingId;
      }

      // The shimmer view is looked up as a plain View and then wrapped, like the two includes
      // above.
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerListBinding binditemShimmerList = LayoutShimmerListBinding.bind(layoutShimmer);

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llButtonBuySell;
      LinearLayout llButtonBuySell = ViewBindings.findChildViewById(rootView, id);
      if (llButtonBuySell == null) {
        break missingId;
      }

      id = R.id.pagerTradeTicketUT;
      ViewPager2 pagerTradeTicketUT = ViewBindings.findChildViewById(rootView, id);
      if (pagerTradeTicketUT == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvAddToCash;
      TextView tvAddToCash = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCash == null) {
        break missingId;
      }

      id = R.id.tvAvailableCashAccount;
      TextView tvAvailableCashAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCashAccount == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      CustomMaterialToggleButton tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvBuySell;
      TextView tvBuySell = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySell == null) {
        break missingId;
      }

      id = R.id.tvCashToAccount;
      TextView tvCashToAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashToAccount == null) {
        break missingId;
      }

      id = R.id.tvRSP;
      CustomMaterialToggleButton tvRSP = ViewBindings.findChildViewById(rootView, id);
      if (tvRSP == null) {
        break missingId;
      }

      id = R.id.tvSWitch;
      CustomMaterialToggleButton tvSWitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSWitch == null) {
        break missingId;
      }

      id = R.id.tvSell;
      CustomMaterialToggleButton tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      // Reached only if all nineteen lookups returned non-null. The cast throws ClassCastException
      // if the root is not a FixConstraintLayout.
      return new FragmentTradeTicketUTScreenBinding((FixConstraintLayout) rootView,
          fragmentCounterInfo, binditemHeaderSymbolMarket, binditemDelayPriceLabel,
          layoutButtonBuySell, layoutData, layoutDelayRoot, binditemShimmerList, llButton,
          llButtonBuySell, pagerTradeTicketUT, scroll, tvAddToCash, tvAvailableCashAccount, tvBuy,
          tvBuySell, tvCashToAccount, tvRSP, tvSWitch, tvSell);
    }
    // getResourceName returns the package:type/entry form, so a missing scroll yields a message
    // ending in id/scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
