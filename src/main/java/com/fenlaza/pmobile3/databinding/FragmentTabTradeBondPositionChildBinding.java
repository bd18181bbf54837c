/*
 * Binds fragment_tab_trade_bond_position_child to typed fields for a LinearLayout container, a
 * RecyclerView, a ShimmerFrameLayout and five TextViews. inflate creates the tree and passes its
 * root to bind. bind resolves all eight ids in a fixed order and only then calls the private
 * constructor, so a live instance never holds a null view.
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

public final class FragmentTabTradeBondPositionChildBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final RecyclerView rvMoreTradeDetail;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvPageNotData;

  @NonNull
  public final TextView tvTotalMarketValue;

  @NonNull
  public final TextView tvUnrealizedValue;

  private FragmentTabTradeBondPositionChildBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutData, @NonNull RecyclerView rvMoreTradeDetail, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvDisclaimer, @NonNull TextView tvLastUpdate, @NonNull TextView tvPageNotData, @NonNull TextView tvTotalMarketValue, @NonNull TextView tvUnrealizedValue) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.rvMoreTradeDetail = rvMoreTradeDetail;
    this.shimmerLayout = shimmerLayout;
    this.tvDisclaimer = tvDisclaimer;
    this.tvLastUpdate = tvLastUpdate;
    this.tvPageNotData = tvPageNotData;
    this.tvTotalMarketValue = tvTotalMarketValue;
    this.tvUnrealizedValue = tvUnrealizedValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTradeBondPositionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given the parent only for layout params; attachment is done by addView
   * afterwards so the returned view is the layout root, not the parent. With attachToParent true
   * the parent must be non-null.
   */
  @NonNull
  public static FragmentTabTradeBondPositionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_trade_bond_position_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTradeBondPositionChildBinding bind(@NonNull View rootView) {
    // Each lookup first writes its id into id, then breaks out of the labeled block on null; the
    // code after the block therefore reports exactly the first id that failed, e.g. a missing
    // tvLastUpdate stops the scan before tvPageNotData is tried.
    int id;
    missingId: {
      id = R.id.layoutData;
      // findChildViewById searches the views below rootView, so the root itself never matches one
      // of these ids.
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.rvMoreTradeDetail;
      RecyclerView rvMoreTradeDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreTradeDetail == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      id = R.id.tvTotalMarketValue;
      TextView tvTotalMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMarketValue == null) {
        break missingId;
      }

      id = R.id.tvUnrealizedValue;
      TextView tvUnrealizedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizedValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTabTradeBondPositionChildBinding((LinearLayout) rootView, layoutData, rvMoreTradeDetail, shimmerLayout, tvDisclaimer, tvLastUpdate, tvPageNotData, tvTotalMarketValue, tvUnrealizedValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
