/*
 * Binds fragment_group_community: a FrameLayout, a LinearLayout, a RecyclerView, a TextView, a
 * plain View, and three included layouts that each get their own nested binding. inflate loads the
 * tree and calls bind. bind looks up the eight IDs in order, wrapping each include as it is found,
 * and throws NullPointerException naming the first ID that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentGroupCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPencil;

  /**
   * Nested binding for the included no-data layout, built with IclLayoutNodataBinding.bind.
   */
  @NonNull
  public final IclLayoutNodataBinding iclLayoutDownCommunity;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  /**
   * Kept as a plain View, so any view class with this ID is accepted and callers must cast it
   * themselves.
   */
  @NonNull
  public final View pullToRefreshGroup;

  @NonNull
  public final RecyclerView rvPostsVertical;

  @NonNull
  public final TextView tvCreateGroup;

  /**
   * Nested binding for the included group option layout.
   */
  @NonNull
  public final LayoutGroupOptionBinding vGroupOption;

  private FragmentGroupCommunityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPencil, @NonNull IclLayoutNodataBinding iclLayoutDownCommunity, @NonNull LinearLayout layoutData, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull View pullToRefreshGroup, @NonNull RecyclerView rvPostsVertical, @NonNull TextView tvCreateGroup, @NonNull LayoutGroupOptionBinding vGroupOption) {
    this.rootView = rootView;
    this.flPencil = flPencil;
    this.iclLayoutDownCommunity = iclLayoutDownCommunity;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.pullToRefreshGroup = pullToRefreshGroup;
    this.rvPostsVertical = rvPostsVertical;
    this.tvCreateGroup = tvCreateGroup;
    this.vGroupOption = vGroupOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the attach happens below when asked.
    View root = inflater.inflate(R.layout.fragment_group_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Plain views and includes are mixed in one sequence. Each include is null-checked as a View
    // and then wrapped, and a nested bind can throw its own exception before later IDs are
    // checked.
    missingId: {
      id = R.id.flPencil;
      FrameLayout flPencil = ViewBindings.findChildViewById(rootView, id);
      if (flPencil == null) {
        break missingId;
      }

      id = R.id.iclLayoutDownCommunity;
      View iclLayoutDownCommunity = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutDownCommunity == null) {
        break missingId;
      }
      IclLayoutNodataBinding binding_iclLayoutDownCommunity = IclLayoutNodataBinding.bind(iclLayoutDownCommunity);

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.pullToRefreshGroup;
      // The View type means no cast can fail at this assignment, only the null check.
      View pullToRefreshGroup = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshGroup == null) {
        break missingId;
      }

      id = R.id.rvPostsVertical;
      RecyclerView rvPostsVertical = ViewBindings.findChildViewById(rootView, id);
      if (rvPostsVertical == null) {
        break missingId;
      }

      id = R.id.tvCreateGroup;
      TextView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      id = R.id.vGroupOption;
      View vGroupOption = ViewBindings.findChildViewById(rootView, id);
      if (vGroupOption == null) {
        break missingId;
      }
      // The last include is wrapped only after all seven earlier lookups have succeeded.
      LayoutGroupOptionBinding binding_vGroupOption = LayoutGroupOptionBinding.bind(vGroupOption);

      // Nested bindings are passed in place of the raw include views for the three include fields.
      return new FragmentGroupCommunityBinding((LinearLayout) rootView, flPencil, binding_iclLayoutDownCommunity, layoutData, binding_layoutShimmer, pullToRefreshGroup, rvPostsVertical, tvCreateGroup, binding_vGroupOption);
    }
    // The resource name of the failed ID, for example com.fenlaza.pmobile3:id/vGroupOption when
    // only that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
