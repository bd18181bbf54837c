/*
 * Binds fragment_tab_trade_orders, which mixes plain views with two included sub-layouts. bind
 * looks each id up in turn. For the tooltip and control bar includes it finds the include's root
 * view and wraps it with that layout's own binding class, so callers reach the inner views through
 * iclLayoutTooltip and layoutTradeControlBar instead of direct fields. The class also exposes two
 * RecyclerViews, a Spinner, a ShimmerFrameLayout, a LinearLayout and a TextView, all non-null once
 * construction succeeds.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentTabTradeOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included tooltip layout's binding object rather than a View.
   */
  @NonNull
  public final IclTooltipBinding iclLayoutTooltip;

  @NonNull
  public final LayoutTradeControlBarBinding layoutTradeControlBar;

  @NonNull
  public final LinearLayout llHaveData;

  @NonNull
  public final RecyclerView rvContainerTradeOrder;

  @NonNull
  public final RecyclerView rvSubscriptionOrder;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Spinner spinnerTradeOrder;

  @NonNull
  public final TextView tvPageNotData;

  private FragmentTabTradeOrdersBinding(@NonNull LinearLayout rootView, @NonNull IclTooltipBinding iclLayoutTooltip, @NonNull LayoutTradeControlBarBinding layoutTradeControlBar, @NonNull LinearLayout llHaveData, @NonNull RecyclerView rvContainerTradeOrder, @NonNull RecyclerView rvSubscriptionOrder, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull Spinner spinnerTradeOrder, @NonNull TextView tvPageNotData) {
    this.rootView = rootView;
    this.iclLayoutTooltip = iclLayoutTooltip;
    this.layoutTradeControlBar = layoutTradeControlBar;
    this.llHaveData = llHaveData;
    this.rvContainerTradeOrder = rvContainerTradeOrder;
    this.rvSubscriptionOrder = rvSubscriptionOrder;
    this.shimmerLayout = shimmerLayout;
    this.spinnerTradeOrder = spinnerTradeOrder;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTradeOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTradeOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root that bind expects; when
    // attachToParent is true the parent, which must then be non-null, receives it through addView.
    View root = inflater.inflate(R.layout.fragment_tab_trade_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTradeOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclLayoutTooltip;
      // Included layouts are found as plain Views by the include's id; the child binding is
      // created only after the null check passes, so a missing include breaks out before any child
      // binding work.
      View iclLayoutTooltip = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutTooltip == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own bind, which resolves the views
      // inside that sub-layout.
      IclTooltipBinding binding_iclLayoutTooltip = IclTooltipBinding.bind(iclLayoutTooltip);

      id = R.id.layoutTradeControlBar;
      View layoutTradeControlBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeControlBar == null) {
        break missingId;
      }
      LayoutTradeControlBarBinding binding_layoutTradeControlBar = LayoutTradeControlBarBinding.bind(layoutTradeControlBar);

      id = R.id.llHaveData;
      LinearLayout llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      id = R.id.rvContainerTradeOrder;
      RecyclerView rvContainerTradeOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerTradeOrder == null) {
        break missingId;
      }

      id = R.id.rvSubscriptionOrder;
      RecyclerView rvSubscriptionOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionOrder == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Looked up as a Spinner; findChildViewById casts to the declared type, so a different
      // widget under this id fails with ClassCastException.
      id = R.id.spinnerTradeOrder;
      Spinner spinnerTradeOrder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTradeOrder == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      return new FragmentTabTradeOrdersBinding((LinearLayout) rootView, binding_iclLayoutTooltip, binding_layoutTradeControlBar, llHaveData, rvContainerTradeOrder, rvSubscriptionOrder, shimmerLayout, spinnerTradeOrder, tvPageNotData);
    }
    // Reached only through a break; id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
