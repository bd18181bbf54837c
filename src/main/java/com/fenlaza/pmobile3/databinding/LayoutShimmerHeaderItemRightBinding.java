/*
 * Inflates or attaches to the layout_shimmer_header_item_right layout and holds its two
 * ShapeableImageViews. The root is a ShimmerFrameLayout from the Facebook shimmer library. bind
 * finds both children by ID and casts the root to that type. A missing child is reported by its
 * resource name.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.fenlaza.pmobile3.R;

public final class LayoutShimmerHeaderItemRightBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShapeableImageView icon1;

  @NonNull
  public final ShapeableImageView icon2;

  private LayoutShimmerHeaderItemRightBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView icon1, @NonNull ShapeableImageView icon2) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerHeaderItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerHeaderItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives suitable LayoutParams while returning
    // the layout's own root.
    View root = inflater.inflate(R.layout.layout_shimmer_header_item_right, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerHeaderItemRightBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // The resource entries are icon_1 and icon_2, while the fields are icon1 and icon2.
      id = R.id.icon_1;
      ShapeableImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ShapeableImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ShimmerFrameLayout.
      return new LayoutShimmerHeaderItemRightBinding((ShimmerFrameLayout) rootView, icon1, icon2);
    }
    // id holds whichever of the two IDs failed first; if icon_1 is absent, icon_2 is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
