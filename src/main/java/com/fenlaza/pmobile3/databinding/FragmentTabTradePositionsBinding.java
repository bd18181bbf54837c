/*
 * Holds typed references to the trade positions tab's views, rooted in a LinearLayout. These are a
 * SingleSelectToggleGroup, three CustomMaterialToggleButtons, a RecyclerView, a
 * ShimmerFrameLayout, an AppCompatTextView, a ViewPager2, and one included sub-layout kept as its
 * own binding. inflate builds the tree and hands the root to bind. bind finds each id in a fixed
 * order, throws at the first one missing, and only then calls the private constructor. The
 * finished object just exposes these references.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

/**
 * Built only by bind, so each public final field is set exactly once and none is null.
 */
public final class FragmentTabTradePositionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The group and the three toggle buttons are found separately by id, so the buttons can be
   * reached without going through the group.
   */
  @NonNull
  public final SingleSelectToggleGroup contentTab;

  @NonNull
  public final RecyclerView rvTradePosition;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The only sub-layout here; its inner views are reached through this binding object, not from
   * the root.
   */
  @NonNull
  public final LayoutTradeControlBarBinding tradePositionControlBar;

  @NonNull
  public final CustomMaterialToggleButton tvForeignShareHolding;

  @NonNull
  public final CustomMaterialToggleButton tvHolding;

  @NonNull
  public final CustomMaterialToggleButton tvInstraday;

  @NonNull
  public final AppCompatTextView tvPageNotData;

  @NonNull
  public final ViewPager2 vpgPositionDetail;

  private FragmentTabTradePositionsBinding(@NonNull LinearLayout rootView,
      @NonNull SingleSelectToggleGroup contentTab, @NonNull RecyclerView rvTradePosition,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LayoutTradeControlBarBinding tradePositionControlBar,
      @NonNull CustomMaterialToggleButton tvForeignShareHolding,
      @NonNull CustomMaterialToggleButton tvHolding,
      @NonNull CustomMaterialToggleButton tvInstraday, @NonNull AppCompatTextView tvPageNotData,
      @NonNull ViewPager2 vpgPositionDetail) {
    this.rootView = rootView;
    this.contentTab = contentTab;
    this.rvTradePosition = rvTradePosition;
    this.shimmerLayout = shimmerLayout;
    this.tradePositionControlBar = tradePositionControlBar;
    this.tvForeignShareHolding = tvForeignShareHolding;
    this.tvHolding = tvHolding;
    this.tvInstraday = tvInstraday;
    this.tvPageNotData = tvPageNotData;
    this.vpgPositionDetail = vpgPositionDetail;
  }

  /**
   * Returns the root typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes can't become layout params during inflation.
   */
  @NonNull
  public static FragmentTabTradePositionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTradePositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params and
    // still returns the new root. If attachToParent is true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_tab_trade_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and all nine ids must be present beneath it. The order of the
   * lookups below decides which id is reported when more than one is missing.
   */
  @NonNull
  public static FragmentTabTradePositionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contentTab;
      SingleSelectToggleGroup contentTab = ViewBindings.findChildViewById(rootView, id);
      if (contentTab == null) {
        break missingId;
      }

      id = R.id.rvTradePosition;
      RecyclerView rvTradePosition = ViewBindings.findChildViewById(rootView, id);
      if (rvTradePosition == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tradePositionControlBar;
      // Found as a plain View, then passed to LayoutTradeControlBarBinding.bind, whose returned
      // object is what the field holds.
      View tradePositionControlBar = ViewBindings.findChildViewById(rootView, id);
      if (tradePositionControlBar == null) {
        break missingId;
      }
      LayoutTradeControlBarBinding binding_tradePositionControlBar = LayoutTradeControlBarBinding.bind(tradePositionControlBar);

      id = R.id.tvForeignShareHolding;
      // The generic lookup casts to CustomMaterialToggleButton, so a view of another class under
      // this id throws ClassCastException here.
      CustomMaterialToggleButton tvForeignShareHolding = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignShareHolding == null) {
        break missingId;
      }

      id = R.id.tvHolding;
      CustomMaterialToggleButton tvHolding = ViewBindings.findChildViewById(rootView, id);
      if (tvHolding == null) {
        break missingId;
      }

      id = R.id.tvInstraday;
      CustomMaterialToggleButton tvInstraday = ViewBindings.findChildViewById(rootView, id);
      if (tvInstraday == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      AppCompatTextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      id = R.id.vpgPositionDetail;
      ViewPager2 vpgPositionDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpgPositionDetail == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type gives
      // ClassCastException instead of the missing-view message.
      return new FragmentTabTradePositionsBinding((LinearLayout) rootView, contentTab,
          rvTradePosition, shimmerLayout, binding_tradePositionControlBar, tvForeignShareHolding,
          tvHolding, tvInstraday, tvPageNotData, vpgPositionDetail);
    }
    // id holds the last value set before the break. For example, if vpgPositionDetail is absent,
    // all eight earlier lookups succeed, including the control bar's bind, and the message names
    // vpgPositionDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
