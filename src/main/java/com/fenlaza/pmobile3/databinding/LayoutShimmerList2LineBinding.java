/*
 * View binding for layout_shimmer_list2_line, whose root is a ShimmerFrameLayout with no children
 * kept as fields. The inflate overloads inflate detached, attach to the parent only on request,
 * and pass the view to bind(). bind() rejects null and casts the view, so a root of any other type
 * throws ClassCastException. getRoot returns that same view.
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

public final class LayoutShimmerList2LineBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private LayoutShimmerList2LineBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerList2LineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the view is detached and has default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerList2LineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means attachment happens only through addView below. A null parent with true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_shimmer_list2_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerList2LineBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException named after the parameter before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the root to be a ShimmerFrameLayout.
    return new LayoutShimmerList2LineBinding((ShimmerFrameLayout) rootView);
  }
}
