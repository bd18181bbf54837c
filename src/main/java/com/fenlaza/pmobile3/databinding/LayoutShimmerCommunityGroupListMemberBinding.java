/*
 * Wraps a layout whose root is a ShimmerFrameLayout with no id-referenced children, so the root is
 * the only reference held. Both inflate overloads create the view without attaching, add it to the
 * parent only when requested, and then call bind. bind checks the view for null and casts it to
 * ShimmerFrameLayout.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class LayoutShimmerCommunityGroupListMemberBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private LayoutShimmerCommunityGroupListMemberBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerCommunityGroupListMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerCommunityGroupListMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets layout params resolve; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.layout_shimmer_community_group_list_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerCommunityGroupListMemberBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this null check is the only guard; a root of another type
    // fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutShimmerCommunityGroupListMemberBinding((ShimmerFrameLayout) rootView);
  }
}
