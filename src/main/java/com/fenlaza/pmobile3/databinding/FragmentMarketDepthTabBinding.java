/*
 * Binds the fragment_market_depth_tab layout to eight typed fields: six plain views and two
 * included layouts wrapped in their own bindings. inflate produces the view tree and hands its
 * root to bind. bind checks the required IDs in a fixed order and stops at the first missing one.
 * Only bind reaches the private constructor, so an instance exists only after every lookup has
 * succeeded.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.EmptyView;
import com.fenlaza.pmobile3.ui.customview.LockableNestedScrollView;

public final class FragmentMarketDepthTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctMarketDepth;

  /**
   * Binding of the included layout under layoutIconEvent; its inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutIconEventBinding layoutIconEvent;

  /**
   * Binding of the included layout under layoutShimmer; it is a different binding type from the
   * same ID in other screens, so the included layout differs per screen.
   */
  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final EmptyView marketDepthEmptyView;

  @NonNull
  public final LockableNestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvMarketDepthCounter;

  @NonNull
  public final TextView tvOrdsLeftMarketDepth;

  @NonNull
  public final TextView tvOrdsRightMarketDepth;

  private FragmentMarketDepthTabBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ctMarketDepth, @NonNull LayoutIconEventBinding layoutIconEvent, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull EmptyView marketDepthEmptyView, @NonNull LockableNestedScrollView nestedScroll, @NonNull RecyclerView rvMarketDepthCounter, @NonNull TextView tvOrdsLeftMarketDepth, @NonNull TextView tvOrdsRightMarketDepth) {
    this.rootView = rootView;
    this.ctMarketDepth = ctMarketDepth;
    this.layoutIconEvent = layoutIconEvent;
    this.layoutShimmer = layoutShimmer;
    this.marketDepthEmptyView = marketDepthEmptyView;
    this.nestedScroll = nestedScroll;
    this.rvMarketDepthCounter = rvMarketDepthCounter;
    this.tvOrdsLeftMarketDepth = tvOrdsLeftMarketDepth;
    this.tvOrdsRightMarketDepth = tvOrdsRightMarketDepth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketDepthTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params until
    // something later adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketDepthTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root itself rather than parent,
    // which is what bind expects. The manual addView then does the attaching, and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market_depth_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketDepthTabBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, when a lookup returns null and the block is
    // left, the code after it can report exactly which ID failed. Order matters: ctMarketDepth is
    // checked first and tvOrdsRightMarketDepth last.
    missingId: {
      id = R.id.ctMarketDepth;
      ConstraintLayout ctMarketDepth = ViewBindings.findChildViewById(rootView, id);
      if (ctMarketDepth == null) {
        break missingId;
      }

      id = R.id.layoutIconEvent;
      // Included layouts are looked up as plain View and then handed to the nested binding's bind,
      // which runs its own ID checks and can throw for IDs inside the included layout.
      View layoutIconEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconEvent == null) {
        break missingId;
      }
      LayoutIconEventBinding binding_layoutIconEvent = LayoutIconEventBinding.bind(layoutIconEvent);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.marketDepthEmptyView;
      EmptyView marketDepthEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (marketDepthEmptyView == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      LockableNestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvMarketDepthCounter;
      RecyclerView rvMarketDepthCounter = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketDepthCounter == null) {
        break missingId;
      }

      id = R.id.tvOrdsLeftMarketDepth;
      TextView tvOrdsLeftMarketDepth = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdsLeftMarketDepth == null) {
        break missingId;
      }

      id = R.id.tvOrdsRightMarketDepth;
      TextView tvOrdsRightMarketDepth = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdsRightMarketDepth == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root element has another type raises
      // ClassCastException here.
      return new FragmentMarketDepthTabBinding((LinearLayout) rootView, ctMarketDepth, binding_layoutIconEvent, binding_layoutShimmer, marketDepthEmptyView, nestedScroll, rvMarketDepthCounter, tvOrdsLeftMarketDepth, tvOrdsRightMarketDepth);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. The
    // failure surfaces as a NullPointerException, so callers catching by type must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
