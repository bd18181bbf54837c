/*
 * Binds the user-search list layout. inflate builds the tree, and bind finds the pull-to-refresh
 * container, the RecyclerView and a shimmer placeholder by ID, creating the binding only if all
 * three are found. A missing view ends bind with a NullPointerException naming the first absent
 * ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentTabUserSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshListUser;

  @NonNull
  public final RecyclerView rvListUser;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutOptionSearch;

  private FragmentTabUserSearchBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout pullToRefreshListUser, @NonNull RecyclerView rvListUser, @NonNull ShimmerFrameLayout shimmerLayoutOptionSearch) {
    this.rootView = rootView;
    this.pullToRefreshListUser = pullToRefreshListUser;
    this.rvListUser = rvListUser;
    this.shimmerLayoutOptionSearch = shimmerLayoutOptionSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root is returned and bound. When attachToParent is true,
    // parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.fragment_tab_user_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabUserSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pullToRefreshListUser;
      // Lookups run in declaration order, so when several IDs are missing the message names
      // pullToRefreshListUser first. Because the search covers all views under rootView,
      // rvListUser may sit inside the refresh container and still be found.
      SwipeRefreshLayout pullToRefreshListUser = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshListUser == null) {
        break missingId;
      }

      id = R.id.rvListUser;
      RecyclerView rvListUser = ViewBindings.findChildViewById(rootView, id);
      if (rvListUser == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutOptionSearch;
      ShimmerFrameLayout shimmerLayoutOptionSearch = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutOptionSearch == null) {
        break missingId;
      }

      return new FragmentTabUserSearchBinding((LinearLayout) rootView, pullToRefreshListUser, rvListUser, shimmerLayoutOptionSearch);
    }
    // Resource name of the first ID that was not found, used to make the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
