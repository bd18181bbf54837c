/*
 * Inflates the fragment_watch_list_screen layout and keeps typed references to a
 * FragmentContainerView, a RecyclerView, a ShimmerFrameLayout, a SwipeRefreshLayout and a nested
 * LayoutTopBarMarketBinding for an included layout. inflate builds the tree and passes its root to
 * bind. bind tries the five ids in a fixed order, binds the included layout as soon as its root is
 * found, and throws at the first id with no view, so the private constructor only ever receives
 * non-null references.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentWatchListScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the container view is held here; fragments placed in it are not reachable through this
   * binding.
   */
  @NonNull
  public final FragmentContainerView frgContainerWLTab;

  /**
   * Held as the nested binding, so the included layout's children are reached through this field.
   */
  @NonNull
  public final LayoutTopBarMarketBinding layoutTopBarWatchList;

  @NonNull
  public final RecyclerView rvTopCounterWorldIndices;

  /**
   * From the com.facebook.shimmer library; this binding only stores it and neither starts nor
   * stops any shimmer animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Stored like any other child; this binding sets up no refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutWatchList;

  private FragmentWatchListScreenBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView frgContainerWLTab, @NonNull LayoutTopBarMarketBinding layoutTopBarWatchList, @NonNull RecyclerView rvTopCounterWorldIndices, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeRefreshLayoutWatchList) {
    this.rootView = rootView;
    this.frgContainerWLTab = frgContainerWLTab;
    this.layoutTopBarWatchList = layoutTopBarWatchList;
    this.rvTopCounterWorldIndices = rvTopCounterWorldIndices;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayoutWatchList = swipeRefreshLayoutWatchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for LayoutParams only; attachToRoot false keeps the root detached until the
    // step below.
    View root = inflater.inflate(R.layout.fragment_watch_list_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchListScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frgContainerWLTab;
      FragmentContainerView frgContainerWLTab = ViewBindings.findChildViewById(rootView, id);
      if (frgContainerWLTab == null) {
        break missingId;
      }

      id = R.id.layoutTopBarWatchList;
      View layoutTopBarWatchList = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBarWatchList == null) {
        break missingId;
      }
      LayoutTopBarMarketBinding binding_layoutTopBarWatchList = LayoutTopBarMarketBinding.bind(layoutTopBarWatchList);

      id = R.id.rvTopCounterWorldIndices;
      RecyclerView rvTopCounterWorldIndices = ViewBindings.findChildViewById(rootView, id);
      if (rvTopCounterWorldIndices == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutWatchList;
      SwipeRefreshLayout swipeRefreshLayoutWatchList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutWatchList == null) {
        break missingId;
      }

      return new FragmentWatchListScreenBinding((LinearLayout) rootView, frgContainerWLTab, binding_layoutTopBarWatchList, rvTopCounterWorldIndices, shimmerLayout, swipeRefreshLayoutWatchList);
    }
    // Reached only by a break. The message names the first missing id, for example
    // layoutTopBarWatchList when frgContainerWLTab exists but the included layout's root does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
