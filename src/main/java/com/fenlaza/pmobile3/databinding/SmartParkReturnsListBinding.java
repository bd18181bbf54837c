/*
 * Binds the smart_park_returns_list layout for view binding. inflate loads it, and bind looks up
 * the RecyclerView and ShimmerFrameLayout by ID and wraps them with the root in a final object. A
 * missing ID aborts with a NullPointerException that names it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class SmartParkReturnsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerData;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private SmartParkReturnsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerData, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.recyclerData = recyclerData;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartParkReturnsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartParkReturnsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so bind always receives the layout's own
    // root; a true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.smart_park_returns_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartParkReturnsListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerData;
      RecyclerView recyclerData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerData == null) {
        break missingId;
      }

      // Reached only after recyclerData is found; if shimmerLayout is absent, the exception names
      // the resource of R.id.shimmerLayout.
      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SmartParkReturnsListBinding((ConstraintLayout) rootView, recyclerData,
          shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
