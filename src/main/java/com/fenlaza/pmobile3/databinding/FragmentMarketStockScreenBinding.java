/*
 * Keeps typed, final references to the views of the market stock screen layout, so a fragment can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods, both of which end in bind, or hands an already inflated root straight to
 * bind. bind searches the tree for every required child in a fixed order and wraps each included
 * sub-layout in its own binding. Only then does it call the private constructor, so an instance
 * exists only when every lookup succeeded. The root must be a SwipeRefreshLayout, and that same
 * object is exposed both by getRoot and as pullToRefresh.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * All public fields are final and assigned once by the constructor, so the references never change
 * for the life of the binding; each one points into the tree returned by getRoot.
 */
public final class FragmentMarketStockScreenBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts its argument to this type, so once the lookups that come
   * before that cast have passed, any other kind of root view ends in a ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clFractionalShares;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout flFractionalSharesContainer;

  /**
   * Holds a binding for an included layout rather than a plain view; bind builds it from the view
   * found under the fractionalSharesTooltip id.
   */
  @NonNull
  public final LayoutTooltipFractionalSharesBinding fractionalSharesTooltip;

  @NonNull
  public final FragmentContainerView frgContainerHKPRE;

  @NonNull
  public final FragmentContainerView frgContainerTopGainer;

  @NonNull
  public final FragmentContainerView frgContainerTopLoser;

  @NonNull
  public final FragmentContainerView frgContainerTopVolume;

  @NonNull
  public final AppCompatImageView ivFractionalShares;

  /**
   * Like the tooltip, this and the next field wrap included layouts. Their resource ids use
   * underscores (layout_shimmer, layout_shimmer_fractional_shares) while the fields use camel
   * case, so searching the layout XML by field name misses them.
   */
  @NonNull
  public final LayoutMarketStocksShimmerBinding layoutShimmer;

  @NonNull
  public final LayoutMarketFractionalSharesShimmerBinding layoutShimmerFractionalShares;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentViewAll;

  @NonNull
  public final LinearLayout llGoToUsMarketTrading;

  /**
   * Same object as rootView: bind takes it from the cast root, not from a child lookup, so it can
   * never be the cause of the missing-view exception.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvCounterIndices;

  @NonNull
  public final RecyclerView rvStockMarkets;

  @NonNull
  public final NestedScrollView scrollMarketStock;

  @NonNull
  public final AppCompatTextView tvFractionalShares;

  @NonNull
  public final TextView tvGoToUsMarketTrading;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final View viewEquities;

  @NonNull
  public final View viewTopVolumn;

  /**
   * Private so that instances come only from bind, which passes references it has already checked
   * for null; the constructor itself stores them as given and checks nothing.
   */
  private FragmentMarketStockScreenBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clFractionalShares, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clMain, @NonNull FrameLayout flFractionalSharesContainer,
      @NonNull LayoutTooltipFractionalSharesBinding fractionalSharesTooltip,
      @NonNull FragmentContainerView frgContainerHKPRE,
      @NonNull FragmentContainerView frgContainerTopGainer,
      @NonNull FragmentContainerView frgContainerTopLoser,
      @NonNull FragmentContainerView frgContainerTopVolume,
      @NonNull AppCompatImageView ivFractionalShares,
      @NonNull LayoutMarketStocksShimmerBinding layoutShimmer,
      @NonNull LayoutMarketFractionalSharesShimmerBinding layoutShimmerFractionalShares,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llContentViewAll,
      @NonNull LinearLayout llGoToUsMarketTrading, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView rvCounterIndices, @NonNull RecyclerView rvStockMarkets,
      @NonNull NestedScrollView scrollMarketStock, @NonNull AppCompatTextView tvFractionalShares,
      @NonNull TextView tvGoToUsMarketTrading, @NonNull TextView tvViewAll,
      @NonNull View viewEquities, @NonNull View viewTopVolumn) {
    this.rootView = rootView;
    this.clFractionalShares = clFractionalShares;
    this.clHeader = clHeader;
    this.clMain = clMain;
    this.flFractionalSharesContainer = flFractionalSharesContainer;
    this.fractionalSharesTooltip = fractionalSharesTooltip;
    this.frgContainerHKPRE = frgContainerHKPRE;
    this.frgContainerTopGainer = frgContainerTopGainer;
    this.frgContainerTopLoser = frgContainerTopLoser;
    this.frgContainerTopVolume = frgContainerTopVolume;
    this.ivFractionalShares = ivFractionalShares;
    this.layoutShimmer = layoutShimmer;
    this.layoutShimmerFractionalShares = layoutShimmerFractionalShares;
    this.llContent = llContent;
    this.llContentViewAll = llContentViewAll;
    this.llGoToUsMarketTrading = llGoToUsMarketTrading;
    this.pullToRefresh = pullToRefresh;
    this.rvCounterIndices = rvCounterIndices;
    this.rvStockMarkets = rvStockMarkets;
    this.scrollMarketStock = scrollMarketStock;
    this.tvFractionalShares = tvFractionalShares;
    this.tvGoToUsMarketTrading = tvGoToUsMarketTrading;
    this.tvViewAll = tvViewAll;
    this.viewEquities = viewEquities;
    this.viewTopVolumn = viewTopVolumn;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketStockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached and the root's layout parameters from the XML
    // have no container to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketStockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. Passing parent still
    // lets the inflater build layout parameters for the root, and the addView below does the
    // actual attaching.
    View root = inflater.inflate(R.layout.fragment_market_stock_screen, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMarketStockScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the exception below. The block
    // cannot be left by falling through, because its last statement returns the new binding.
    missingId: {
      id = R.id.clFractionalShares;
      // findChildViewById returns null when no descendant carries the id, and the null check turns
      // that into a jump out of the block; the same pattern repeats for each view below.
      ConstraintLayout clFractionalShares = ViewBindings.findChildViewById(rootView, id);
      if (clFractionalShares == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.flFractionalSharesContainer;
      FrameLayout flFractionalSharesContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFractionalSharesContainer == null) {
        break missingId;
      }

      id = R.id.fractionalSharesTooltip;
      View fractionalSharesTooltip = ViewBindings.findChildViewById(rootView, id);
      if (fractionalSharesTooltip == null) {
        break missingId;
      }
      // The included layout is bound as soon as its view is found, so whatever that nested bind
      // does with its own children happens before the lookups that follow here.
      LayoutTooltipFractionalSharesBinding binding_fractionalSharesTooltip = LayoutTooltipFractionalSharesBinding.bind(fractionalSharesTooltip);

      id = R.id.frgContainerHKPRE;
      FragmentContainerView frgContainerHKPRE = ViewBindings.findChildViewById(rootView, id);
      if (frgContainerHKPRE == null) {
        break missingId;
      }

      id = R.id.frgContainerTopGainer;
      FragmentContainerView frgContainerTopGainer = ViewBindings.findChildViewById(rootView, id);
      if (frgContainerTopGainer == null) {
        break missingId;
      }

      id = R.id.frgContainerTopLoser;
      FragmentContainerView frgContainerTopLoser = ViewBindings.findChildViewById(rootView, id);
      if (frgContainerTopLoser == null) {
        break missingId;
      }

      id = R.id.frgContainerTopVolume;
      FragmentContainerView frgContainerTopVolume = ViewBindings.findChildViewById(rootView, id);
      if (frgContainerTopVolume == null) {
        break missingId;
      }

      id = R.id.ivFractionalShares;
      AppCompatImageView ivFractionalShares = ViewBindings.findChildViewById(rootView, id);
      if (ivFractionalShares == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutMarketStocksShimmerBinding binding_layoutShimmer = LayoutMarketStocksShimmerBinding.bind(layoutShimmer);

      id = R.id.layout_shimmer_fractional_shares;
      View layoutShimmerFractionalShares = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerFractionalShares == null) {
        break missingId;
      }
      LayoutMarketFractionalSharesShimmerBinding binding_layoutShimmerFractionalShares = LayoutMarketFractionalSharesShimmerBinding.bind(layoutShimmerFractionalShares);

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llContentViewAll;
      LinearLayout llContentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (llContentViewAll == null) {
        break missingId;
      }

      id = R.id.llGoToUsMarketTrading;
      LinearLayout llGoToUsMarketTrading = ViewBindings.findChildViewById(rootView, id);
      if (llGoToUsMarketTrading == null) {
        break missingId;
      }

      // No lookup happens here and id keeps its previous value, because pullToRefresh is the root
      // itself. If the root is not a SwipeRefreshLayout, this cast throws ClassCastException
      // rather than the missing-view exception.
      SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.rvCounterIndices;
      RecyclerView rvCounterIndices = ViewBindings.findChildViewById(rootView, id);
      if (rvCounterIndices == null) {
        break missingId;
      }

      id = R.id.rvStockMarkets;
      RecyclerView rvStockMarkets = ViewBindings.findChildViewById(rootView, id);
      if (rvStockMarkets == null) {
        break missingId;
      }

      id = R.id.scrollMarketStock;
      NestedScrollView scrollMarketStock = ViewBindings.findChildViewById(rootView, id);
      if (scrollMarketStock == null) {
        break missingId;
      }

      id = R.id.tvFractionalShares;
      AppCompatTextView tvFractionalShares = ViewBindings.findChildViewById(rootView, id);
      if (tvFractionalShares == null) {
        break missingId;
      }

      id = R.id.tvGoToUsMarketTrading;
      TextView tvGoToUsMarketTrading = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToUsMarketTrading == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.viewEquities;
      View viewEquities = ViewBindings.findChildViewById(rootView, id);
      if (viewEquities == null) {
        break missingId;
      }

      id = R.id.viewTopVolumn;
      View viewTopVolumn = ViewBindings.findChildViewById(rootView, id);
      if (viewTopVolumn == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // four FragmentContainerView and the two RecyclerView values, so a swap would still compile
      // and bind the wrong views.
      return new FragmentMarketStockScreenBinding((SwipeRefreshLayout) rootView,
          clFractionalShares, clHeader, clMain, flFractionalSharesContainer,
          binding_fractionalSharesTooltip, frgContainerHKPRE, frgContainerTopGainer,
          frgContainerTopLoser, frgContainerTopVolume, ivFractionalShares, binding_layoutShimmer,
          binding_layoutShimmerFractionalShares, llContent, llContentViewAll, llGoToUsMarketTrading,
          pullToRefresh, rvCounterIndices, rvStockMarkets, scrollMarketStock, tvFractionalShares,
          tvGoToUsMarketTrading, tvViewAll, viewEquities, viewTopVolumn);
    }
    // Reached only through a break, so id holds the first missing view. getResourceName gives the
    // full "package:type/entry" form, e.g. "com.fenlaza.pmobile3:id/tvViewAll".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view thus surfaces as an exception rather than a null field, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
