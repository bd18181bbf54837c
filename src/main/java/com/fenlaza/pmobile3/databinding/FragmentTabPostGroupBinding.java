/*
 * Wraps the fragment_tab_post_group layout, exposing a search container, a post list, a
 * pull-to-refresh container, a shimmer view and two included sub-layouts as typed fields. The
 * inflate overloads inflate the layout and always finish in bind. bind checks six child ids in a
 * fixed order and binds the included no-data and shimmer-list sub-layouts through their own
 * binding classes. It then calls the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first one missing, so a returned binding has no null fields.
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

public final class FragmentTabPostGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerSearch;

  @NonNull
  public final IclLayoutNodataBinding iclLayoutNodata;

  /**
   * Same id name as the shimmer field in FragmentTabPostBinding, but bound here as a
   * LayoutShimmerListBinding, so the included sub-layout differs between the two screens.
   */
  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshGroup;

  @NonNull
  public final RecyclerView rvPost;

  /**
   * A second shimmer view that sits directly in this layout, separate from the one inside
   * layoutShimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutGroupDetail;

  private FragmentTabPostGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerSearch, @NonNull IclLayoutNodataBinding iclLayoutNodata, @NonNull LayoutShimmerListBinding layoutShimmer, @NonNull SwipeRefreshLayout pullToRefreshGroup, @NonNull RecyclerView rvPost, @NonNull ShimmerFrameLayout shimmerLayoutGroupDetail) {
    this.rootView = rootView;
    this.containerSearch = containerSearch;
    this.iclLayoutNodata = iclLayoutNodata;
    this.layoutShimmer = layoutShimmer;
    this.pullToRefreshGroup = pullToRefreshGroup;
    this.rvPost = rvPost;
    this.shimmerLayoutGroupDetail = shimmerLayoutGroupDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPostGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPostGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the new root is returned. A true attachToParent then adds the
    // root by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_post_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPostGroupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id.
    missingId: {
      id = R.id.containerSearch;
      LinearLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      // Included sub-layouts are first found as plain Views. Their binding classes then wrap them,
      // and only the binding is stored.
      id = R.id.iclLayoutNodata;
      View iclLayoutNodata = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutNodata == null) {
        break missingId;
      }
      IclLayoutNodataBinding binding_iclLayoutNodata = IclLayoutNodataBinding.bind(iclLayoutNodata);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerListBinding binding_layoutShimmer = LayoutShimmerListBinding.bind(layoutShimmer);

      id = R.id.pullToRefreshGroup;
      SwipeRefreshLayout pullToRefreshGroup = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshGroup == null) {
        break missingId;
      }

      id = R.id.rvPost;
      RecyclerView rvPost = ViewBindings.findChildViewById(rootView, id);
      if (rvPost == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutGroupDetail;
      ShimmerFrameLayout shimmerLayoutGroupDetail = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutGroupDetail == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast of the root to LinearLayout happens
      // only at this point.
      return new FragmentTabPostGroupBinding((LinearLayout) rootView, containerSearch, binding_iclLayoutNodata, binding_layoutShimmer, pullToRefreshGroup, rvPost, shimmerLayoutGroupDetail);
    }
    // For example, if pullToRefreshGroup is absent, the block breaks with id equal to
    // R.id.pullToRefreshGroup, and the message ends with a name of the form
    // package:id/pullToRefreshGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
