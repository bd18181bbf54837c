/*
 * Holds typed references to the ten child views of the trade cash tab layout, whose root is a
 * LinearLayout. inflate creates the tree and passes its root to bind. bind looks up each id in a
 * fixed order and throws at the first one missing, calling the private constructor only when all
 * are found. Each field here is a direct view, so no nested binding objects are built.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

/**
 * Instances exist only through bind, and each public field is final and set once, so a returned
 * object never holds a null view.
 */
public final class FragmentTabTradeCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final Guideline glTradeCash;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final RecyclerView rvTradeCash;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvAvailableFund;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvTradeCashCurrencyLabel;

  private FragmentTabTradeCashBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHistory, @NonNull Guideline glTradeCash,
      @NonNull AppCompatImageView imageBack, @NonNull ImageView ivHistory,
      @NonNull RecyclerView rvTradeCash, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tvAvailableFund, @NonNull TextView tvBack, @NonNull TextView tvHistory,
      @NonNull TextView tvTradeCashCurrencyLabel) {
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.glTradeCash = glTradeCash;
    this.imageBack = imageBack;
    this.ivHistory = ivHistory;
    this.rvTradeCash = rvTradeCash;
    this.shimmerLayout = shimmerLayout;
    this.tvAvailableFund = tvAvailableFund;
    this.tvBack = tvBack;
    this.tvHistory = tvHistory;
    this.tvTradeCashCurrencyLabel = tvTradeCashCurrencyLabel;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the interface's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root's layout_ attributes from the XML are not turned into layout
   * params.
   */
  @NonNull
  public static FragmentTabTradeCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTradeCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the layout params come from the parent,
    // while inflate still returns the new root. When attachToParent is true, the parent must then
    // be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_tab_trade_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed must be a LinearLayout holding all ten ids. When several are missing, only the
   * first in this order is reported.
   */
  @NonNull
  public static FragmentTabTradeCashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.clHistory;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.glTradeCash;
      // A Guideline is looked up like any other view, so it too must be in the tree or bind fails.
      Guideline glTradeCash = ViewBindings.findChildViewById(rootView, id);
      if (glTradeCash == null) {
        break missingId;
      }

      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.rvTradeCash;
      RecyclerView rvTradeCash = ViewBindings.findChildViewById(rootView, id);
      if (rvTradeCash == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvAvailableFund;
      TextView tvAvailableFund = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableFund == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvTradeCashCurrencyLabel;
      TextView tvTradeCashCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeCashCurrencyLabel == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after all lookups, so a wrong root type gives
      // ClassCastException rather than the missing-view message.
      return new FragmentTabTradeCashBinding((LinearLayout) rootView, clHistory, glTradeCash,
          imageBack, ivHistory, rvTradeCash, shimmerLayout, tvAvailableFund, tvBack, tvHistory,
          tvTradeCashCurrencyLabel);
    }
    // Reached only by a break, so id names the lookup that failed. For example, with tvBack
    // absent, the seven lookups before it succeed, id holds tvBack's id, and the message names
    // tvBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
