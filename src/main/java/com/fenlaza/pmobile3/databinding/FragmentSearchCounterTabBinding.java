/*
 * Binds fragment_search_counter_tab: a LinearLayout root with an included shimmer header, two
 * RecyclerViews, a ShimmerFrameLayout and a no-data TextView. inflate always ends in bind, which
 * checks the five IDs in order. It wraps the included header's root view in
 * LayoutShimmerHeaderItemRightBinding. It throws a NullPointerException naming the first ID it
 * cannot resolve.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentSearchCounterTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the include's own binding object, so the header's inner views are reached through it
   * rather than directly.
   */
  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmerFilter;

  @NonNull
  public final RecyclerView rvFilterProduct;

  @NonNull
  public final RecyclerView rvItemSearch;

  /**
   * A view from the Shimmer library; this binding only holds the reference and does not start or
   * stop the effect.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvPageNotData;

  private FragmentSearchCounterTabBinding(@NonNull LinearLayout rootView, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmerFilter, @NonNull RecyclerView rvFilterProduct, @NonNull RecyclerView rvItemSearch, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvPageNotData) {
    this.rootView = rootView;
    this.layoutShimmerFilter = layoutShimmerFilter;
    this.rvFilterProduct = rvFilterProduct;
    this.rvItemSearch = rvItemSearch;
    this.shimmerLayout = shimmerLayout;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCounterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCounterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that root stays the inflated layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_search_counter_tab, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCounterTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is checked first, so if it is missing together with later views, the error
      // names layoutShimmerFilter.
      id = R.id.layoutShimmerFilter;
      View layoutShimmerFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerFilter == null) {
        break missingId;
      }
      // The include is found as a plain View and then handed to its own binding class's bind
      // before the remaining lookups.
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmerFilter = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmerFilter);

      id = R.id.rvFilterProduct;
      RecyclerView rvFilterProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterProduct == null) {
        break missingId;
      }

      id = R.id.rvItemSearch;
      RecyclerView rvItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvItemSearch == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The generic findChildViewById returns the type of the variable it is assigned to, so the
      // result here is a ShimmerFrameLayout without an explicit cast.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      // Reached only after all five lookups have succeeded, so no field of the new binding is
      // null.
      return new FragmentSearchCounterTabBinding((LinearLayout) rootView, binding_layoutShimmerFilter, rvFilterProduct, rvItemSearch, shimmerLayout, tvPageNotData);
    }
    // id still holds the ID whose lookup failed. For example, if only tvPageNotData is absent, the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
