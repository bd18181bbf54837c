/*
 * View binding for layout_shimmer_ideas_analyst_call_detail, holding the ShimmerFrameLayout root
 * and a required child ShimmerFrameLayout with the layoutShimmer id. The inflate methods inflate
 * detached, add the view to the parent only when asked, and then call bind(). bind either returns
 * a binding holding both views or throws NullPointerException naming the id that was missing.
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

public final class LayoutShimmerIdeasAnalystCallDetailBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  private LayoutShimmerIdeasAnalystCallDetailBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ShimmerFrameLayout layoutShimmer) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerIdeasAnalystCallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerIdeasAnalystCallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so a null parent with true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_shimmer_ideas_analyst_call_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerIdeasAnalystCallDetailBinding bind(@NonNull View rootView) {
    // The id is kept outside the block so that the error path can name it.
    int id;
    missingId: {
      id = R.id.layoutShimmer;
      // findChildViewById searches the root's children, so the root itself never matches the id.
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        // Leaving the labeled block skips the return and goes to the error path.
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ShimmerFrameLayout.
      return new LayoutShimmerIdeasAnalystCallDetailBinding((ShimmerFrameLayout) rootView, layoutShimmer);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
