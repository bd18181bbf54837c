/*
 * View binding for layout_shimmer_list, whose ShimmerFrameLayout root is exposed both through
 * getRoot and through the public layoutShimmer field. Inflation is detached, with the view added
 * to the parent only when attachToParent is true, and then goes to bind(). bind() checks the view
 * for null and stores the same instance in both fields.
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

public final class LayoutShimmerListBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  private LayoutShimmerListBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ShimmerFrameLayout layoutShimmer) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_shimmer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerListBinding bind(@NonNull View rootView) {
    // Names the parameter in the exception rather than failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root doubles as layoutShimmer, so both fields point to one view and no child lookup can
    // fail.
    return new LayoutShimmerListBinding((ShimmerFrameLayout) rootView, (ShimmerFrameLayout) rootView);
  }
}
