/*
 * Inflates or attaches to the layout_shimmer_mile_store layout and holds five children: three
 * ShapeableImageViews, a ShimmerFrameLayout and a nested ConstraintLayout. Here the shimmer
 * container is an ordinary child bound under its own ID, not the root, which is a
 * ConstraintLayout. bind resolves the IDs in order and throws, naming the first absent one.
 * Otherwise it returns a binding with every field non-null.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenlaza.pmobile3.R;

public final class LayoutShimmerMileStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemView41;

  @NonNull
  public final ShapeableImageView itemView42;

  @NonNull
  public final ShapeableImageView itemView43;

  /**
   * The shimmer container is exposed as a field; getRoot returns the outer ConstraintLayout, not
   * this view.
   */
  @NonNull
  public final ShimmerFrameLayout layoutShimmerMile;

  @NonNull
  public final ConstraintLayout listItem40;

  /**
   * Private; bind passes only views it has already found.
   */
  private LayoutShimmerMileStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemView41, @NonNull ShapeableImageView itemView42,
      @NonNull ShapeableImageView itemView43, @NonNull ShimmerFrameLayout layoutShimmerMile,
      @NonNull ConstraintLayout listItem40) {
    this.rootView = rootView;
    this.itemView41 = itemView41;
    this.itemView42 = itemView42;
    this.itemView43 = itemView43;
    this.layoutShimmerMile = layoutShimmerMile;
    this.listItem40 = listItem40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerMileStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerMileStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; attaching happens below, so bind sees the layout's own
    // root.
    View root = inflater.inflate(R.layout.layout_shimmer_mile_store, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerMileStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.itemView41;
      ShapeableImageView itemView41 = ViewBindings.findChildViewById(rootView, id);
      if (itemView41 == null) {
        break missingId;
      }

      id = R.id.itemView42;
      ShapeableImageView itemView42 = ViewBindings.findChildViewById(rootView, id);
      if (itemView42 == null) {
        break missingId;
      }

      id = R.id.itemView43;
      ShapeableImageView itemView43 = ViewBindings.findChildViewById(rootView, id);
      if (itemView43 == null) {
        break missingId;
      }

      // Found by ID like the image views; bind does not check whether the other children sit
      // inside this shimmer container.
      id = R.id.layoutShimmerMile;
      ShimmerFrameLayout layoutShimmerMile = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerMile == null) {
        break missingId;
      }

      id = R.id.listItem40;
      ConstraintLayout listItem40 = ViewBindings.findChildViewById(rootView, id);
      if (listItem40 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a ShimmerFrameLayout root, as in the
      // header-item layout, would throw ClassCastException here.
      return new LayoutShimmerMileStoreBinding((ConstraintLayout) rootView, itemView41, itemView42,
          itemView43, layoutShimmerMile, listItem40);
    }
    // For example, if itemView41 and itemView42 are found but itemView43 is not, id is
    // R.id.itemView43; the shimmer and list IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
