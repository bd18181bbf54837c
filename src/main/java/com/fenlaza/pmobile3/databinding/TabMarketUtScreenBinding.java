/*
 * Gives typed access to the views of the tab_market_ut_screen layout: a SwipeRefreshLayout root
 * containing a header, two fragment containers, a list, a scroll view and an included shimmer
 * layout. Inflating leads to bind, which searches for each required id in field order and stops at
 * the first one that is absent, throwing a NullPointerException with its resource name. The
 * included shimmer layout is exposed as its own binding type, and pullToRefresh is the root view
 * itself rather than a separate child.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class TabMarketUtScreenBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FragmentContainerView frgContainerTopPerforming;

  @NonNull
  public final FragmentContainerView frgContainerWorstPerforming;

  /**
   * Holds a binding rather than a view; it is built from the view found under the id
   * layout_shimmer, whose spelling differs from this field's name.
   */
  @NonNull
  public final LayoutMarketUtShimmerBinding layoutShimmer;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvUtMarketsTab;

  @NonNull
  public final NestedScrollView scrollMarketUT;

  /**
   * Typed only as View, so callers must cast before using anything beyond the base View API.
   */
  @NonNull
  public final View viewEquities;

  private TabMarketUtScreenBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clHeader,
      @NonNull FragmentContainerView frgContainerTopPerforming,
      @NonNull FragmentContainerView frgContainerWorstPerforming,
      @NonNull LayoutMarketUtShimmerBinding layoutShimmer,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvUtMarketsTab,
      @NonNull NestedScrollView scrollMarketUT, @NonNull View viewEquities) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.frgContainerTopPerforming = frgContainerTopPerforming;
    this.frgContainerWorstPerforming = frgContainerWorstPerforming;
    this.layoutShimmer = layoutShimmer;
    this.pullToRefresh = pullToRefresh;
    this.rvUtMarketsTab = rvUtMarketsTab;
    this.scrollMarketUT = scrollMarketUT;
    this.viewEquities = viewEquities;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMarketUtScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into LayoutParams and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMarketUtScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root; attaching, if requested, happens
    // through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_market_ut_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMarketUtScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.frgContainerTopPerforming;
      FragmentContainerView frgContainerTopPerforming = ViewBindings.findChildViewById(rootView, id);
      if (frgContainerTopPerforming == null) {
        break missingId;
      }

      id = R.id.frgContainerWorstPerforming;
      FragmentContainerView frgContainerWorstPerforming = ViewBindings.findChildViewById(rootView, id);
      if (frgContainerWorstPerforming == null) {
        break missingId;
      }

      // Found as a plain View and then wrapped, because the included layout is exposed through its
      // binding and not as a widget.
      id = R.id.layout_shimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutMarketUtShimmerBinding binblayoutShimmer = LayoutMarketUtShimmerBinding.bind(layoutShimmer);

      // Taken from the root rather than searched for, because findChildViewById only searches
      // below rootView; the same object also becomes the private rootView.
      SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.rvUtMarketsTab;
      RecyclerView rvUtMarketsTab = ViewBindings.findChildViewById(rootView, id);
      if (rvUtMarketsTab == null) {
        break missingId;
      }

      id = R.id.scrollMarketUT;
      NestedScrollView scrollMarketUT = ViewBindings.findChildViewById(rootView, id);
      if (scrollMarketUT == null) {
        break missingId;
      }

      id = R.id.viewEquities;
      View viewEquities = ViewBindings.findChildViewById(rootView, id);
      if (viewEquities == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned a view.
      return new TabMarketUtScreenBinding((SwipeRefreshLayout) rootView, clHeader,
          frgContainerTopPerforming, frgContainerWorstPerforming, binblayoutShimmer, pullToRefresh,
          rvUtMarketsTab, scrollMarketUT, viewEquities);
    }
    // Converts the id of the failed lookup, such as scrollMarketUT, into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
