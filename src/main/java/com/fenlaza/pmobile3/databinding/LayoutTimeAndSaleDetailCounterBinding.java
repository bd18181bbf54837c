/*
 * Wraps the layout_time_and_sale_detail_counter view tree, a LinearLayout root holding a list,
 * paging controls, an empty-state view and three included sub-layouts. bind checks the required
 * views in a fixed order and stops at the first absent one. For each included sub-layout it finds
 * the include's root view and builds that layout's own binding from it, so nested views are
 * reached through the nested binding objects. inflate only creates the views and defers to bind.
 * The private constructor means every instance comes from bind with all fields non-null.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.EmptyView;
import com.fenlaza.pmobile3.ui.customview.LockableNestedScrollView;

public final class LayoutTimeAndSaleDetailCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerControlPage;

  /**
   * This is not a view but the binding of an included layout, built in bind by calling
   * ItemTimeSaleDetailCounterBinding.bind on the include's root. Its children are read through
   * this object.
   */
  @NonNull
  public final ItemTimeSaleDetailCounterBinding iclTimeAndSaleHeader;

  @NonNull
  public final ImageView ivArrowFirst;

  @NonNull
  public final ImageView ivArrowLast;

  @NonNull
  public final ImageView ivArrowNext;

  @NonNull
  public final ImageView ivArrowPrevious;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LayoutIconEventBinding layoutIconEvent;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final LinearLayout llHaveData;

  /**
   * Typed as the app's LockableNestedScrollView, so bind's lookup assigns the found view to that
   * type. A view of another class under this ID would fail with ClassCastException.
   */
  @NonNull
  public final LockableNestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvTimeAndSales;

  @NonNull
  public final EmptyView timeAndSaleEmptyView;

  @NonNull
  public final TextView tvNumberPage;

  @NonNull
  public final TextView tvNumberPageCurrent;

  /**
   * Private, so instances only come from bind. The argument order here must match the call at the
   * end of bind: several parameters share a type, so a swap would still compile.
   */
  private LayoutTimeAndSaleDetailCounterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerControlPage, @NonNull ItemTimeSaleDetailCounterBinding iclTimeAndSaleHeader, @NonNull ImageView ivArrowFirst, @NonNull ImageView ivArrowLast, @NonNull ImageView ivArrowNext, @NonNull ImageView ivArrowPrevious, @NonNull LinearLayout layoutData, @NonNull LayoutIconEventBinding layoutIconEvent, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull LinearLayout llHaveData, @NonNull LockableNestedScrollView nestedScroll, @NonNull RecyclerView rvTimeAndSales, @NonNull EmptyView timeAndSaleEmptyView, @NonNull TextView tvNumberPage, @NonNull TextView tvNumberPageCurrent) {
    this.rootView = rootView;
    this.containerControlPage = containerControlPage;
    this.iclTimeAndSaleHeader = iclTimeAndSaleHeader;
    this.ivArrowFirst = ivArrowFirst;
    this.ivArrowLast = ivArrowLast;
    this.ivArrowNext = ivArrowNext;
    this.ivArrowPrevious = ivArrowPrevious;
    this.layoutData = layoutData;
    this.layoutIconEvent = layoutIconEvent;
    this.layoutShimmer = layoutShimmer;
    this.llHaveData = llHaveData;
    this.nestedScroll = nestedScroll;
    this.rvTimeAndSales = rvTimeAndSales;
    this.timeAndSaleEmptyView = timeAndSaleEmptyView;
    this.tvNumberPage = tvNumberPage;
    this.tvNumberPageCurrent = tvNumberPageCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeAndSaleDetailCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeAndSaleDetailCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attachToRoot stays false so the
    // returned view is the layout root. A true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_time_and_sale_detail_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeAndSaleDetailCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves id naming the first view not
      // found. The checks run in the order listed here.
      id = R.id.containerControlPage;
      LinearLayout containerControlPage = ViewBindings.findChildViewById(rootView, id);
      if (containerControlPage == null) {
        break missingId;
      }

      id = R.id.iclTimeAndSaleHeader;
      View iclTimeAndSaleHeader = ViewBindings.findChildViewById(rootView, id);
      if (iclTimeAndSaleHeader == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding right away. That nested bind throws its
      // own exception if one of its children is missing, before any later views here are checked.
      ItemTimeSaleDetailCounterBinding binding_iclTimeAndSaleHeader = ItemTimeSaleDetailCounterBinding.bind(iclTimeAndSaleHeader);

      id = R.id.ivArrowFirst;
      ImageView ivArrowFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFirst == null) {
        break missingId;
      }

      id = R.id.ivArrowLast;
      ImageView ivArrowLast = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLast == null) {
        break missingId;
      }

      id = R.id.ivArrowNext;
      ImageView ivArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext == null) {
        break missingId;
      }

      id = R.id.ivArrowPrevious;
      ImageView ivArrowPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPrevious == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutIconEvent;
      View layoutIconEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconEvent == null) {
        break missingId;
      }
      // Same pattern as the header: found as a plain View, then bound as LayoutIconEventBinding.
      LayoutIconEventBinding binding_layoutIconEvent = LayoutIconEventBinding.bind(layoutIconEvent);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.llHaveData;
      LinearLayout llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      LockableNestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvTimeAndSales;
      RecyclerView rvTimeAndSales = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeAndSales == null) {
        break missingId;
      }

      id = R.id.timeAndSaleEmptyView;
      EmptyView timeAndSaleEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (timeAndSaleEmptyView == null) {
        break missingId;
      }

      id = R.id.tvNumberPage;
      TextView tvNumberPage = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPage == null) {
        break missingId;
      }

      id = R.id.tvNumberPageCurrent;
      TextView tvNumberPageCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPageCurrent == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast assumes the layout's top
      // view is a LinearLayout.
      return new LayoutTimeAndSaleDetailCounterBinding((LinearLayout) rootView, containerControlPage, binding_iclTimeAndSaleHeader, ivArrowFirst, ivArrowLast, ivArrowNext, ivArrowPrevious, layoutData, binding_layoutIconEvent, binding_layoutShimmer, llHaveData, nestedScroll, rvTimeAndSales, timeAndSaleEmptyView, tvNumberPage, tvNumberPageCurrent);
    }
    // id still holds the failing lookup's ID. getResourceName expands it to a full resource name,
    // so a missing tvNumberPage yields a message ending in that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
