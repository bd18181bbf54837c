/*
 * Binds the smart park view layout to typed fields for eight child views: an image, a header row,
 * a RecyclerView and several text labels under a ConstraintLayout root. The inflate overloads
 * create the tree from the layout resource and delegate to bind. bind resolves the children one by
 * one and only builds the object once every lookup has succeeded. Callers then read views from the
 * returned object and reach the top-level view through getRoot.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutSmartParkViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView lbMarketValue;

  @NonNull
  public final TextView lbTotalValue;

  @NonNull
  public final LinearLayoutCompat lvHeader;

  /**
   * Only the RecyclerView is held here; nothing in this class sets an adapter or layout manager on
   * it, so the code that uses the binding must do that.
   */
  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * Reachable only from bind, so a caller can never construct an instance with a null or missing
   * view.
   */
  private LayoutSmartParkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView lbMarketValue, @NonNull TextView lbTotalValue,
      @NonNull LinearLayoutCompat lvHeader, @NonNull RecyclerView rvPrice,
      @NonNull TextView tvLastUpdated, @NonNull TextView tvMsg, @NonNull TextView tvTotalValue) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.lbMarketValue = lbMarketValue;
    this.lbTotalValue = lbTotalValue;
    this.lvHeader = lvHeader;
    this.rvPrice = rvPrice;
    this.tvLastUpdated = tvLastUpdated;
    this.tvMsg = tvMsg;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the view it was given; this is the view to
    // add to a screen or return from a view-creating callback.
    return rootView;
  }

  @NonNull
  public static LayoutSmartParkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attaching; the caller decides later where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartParkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, even when a parent is given, so that attaching
    // happens in exactly one place, the addView call below.
    View root = inflater.inflate(R.layout.layout_smart_park_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartParkViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the same order as the constructor parameters. When a view is absent, id keeps
    // that view's value; for example, a missing rvPrice reports R.id.rvPrice, and tvLastUpdated,
    // tvMsg and tvTotalValue are never checked.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.lbMarketValue;
      TextView lbMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (lbMarketValue == null) {
        break missingId;
      }

      id = R.id.lbTotalValue;
      TextView lbTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (lbTotalValue == null) {
        break missingId;
      }

      id = R.id.lvHeader;
      LinearLayoutCompat lvHeader = ViewBindings.findChildViewById(rootView, id);
      if (lvHeader == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tvLastUpdated;
      TextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException, even after all the child lookups have passed.
      return new LayoutSmartParkViewBinding((ConstraintLayout) rootView, imageView3, lbMarketValue,
          lbTotalValue, lvHeader, rvPrice, tvLastUpdated, tvMsg, tvTotalValue);
    }
    // Only reached through a break; the resource name turns the failing id into readable text for
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
