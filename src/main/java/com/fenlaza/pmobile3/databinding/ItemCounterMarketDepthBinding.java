/*
 * Binds the item_counter_market_depth layout, a LinearLayout root, to nine typed children: a
 * nested LinearLayout, two ProgressBars and six TextViews. Both inflate overloads produce the view
 * tree and call bind. bind looks up the nine children in field order and constructs the binding
 * only when all of them exist; any miss ends in an exception naming the missing id. The fields are
 * final and set once in the private constructor, so the references stay fixed for the binding's
 * life.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemCounterMarketDepthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from rootView: a LinearLayout nested inside the root, found by R.id.layoutMarketDeep.
   */
  @NonNull
  public final LinearLayout layoutMarketDeep;

  /**
   * Each ProgressBar is found through the same generic lookup, so the view with that id must
   * really be a ProgressBar or the assignment's cast fails.
   */
  @NonNull
  public final ProgressBar progressBuyCounter;

  @NonNull
  public final ProgressBar progressSellCounter;

  @NonNull
  public final TextView tvBVolKCounterValue;

  @NonNull
  public final TextView tvBuyCounterValue;

  @NonNull
  public final TextView tvOrdsLeftValue;

  @NonNull
  public final TextView tvOrdsRightValue;

  @NonNull
  public final TextView tvSVolKCounterValue;

  @NonNull
  public final TextView tvSellCounterValue;

  private ItemCounterMarketDepthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutMarketDeep, @NonNull ProgressBar progressBuyCounter, @NonNull ProgressBar progressSellCounter, @NonNull TextView tvBVolKCounterValue, @NonNull TextView tvBuyCounterValue, @NonNull TextView tvOrdsLeftValue, @NonNull TextView tvOrdsRightValue, @NonNull TextView tvSVolKCounterValue, @NonNull TextView tvSellCounterValue) {
    this.rootView = rootView;
    this.layoutMarketDeep = layoutMarketDeep;
    this.progressBuyCounter = progressBuyCounter;
    this.progressSellCounter = progressSellCounter;
    this.tvBVolKCounterValue = tvBVolKCounterValue;
    this.tvBuyCounterValue = tvBuyCounterValue;
    this.tvOrdsLeftValue = tvOrdsLeftValue;
    this.tvOrdsRightValue = tvOrdsRightValue;
    this.tvSVolKCounterValue = tvSVolKCounterValue;
    this.tvSellCounterValue = tvSellCounterValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterMarketDepthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation does not attach; if attachToParent is true the root is added to parent afterwards,
   * so parent must then be non-null.
   */
  @NonNull
  public static ItemCounterMarketDepthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_counter_market_depth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterMarketDepthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutMarketDeep;
      // The lookup's type parameter is inferred from this declaration, so a view with this id that
      // is not a LinearLayout throws ClassCastException here rather than the missing-id exception.
      LinearLayout layoutMarketDeep = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketDeep == null) {
        break missingId;
      }

      id = R.id.progressBuyCounter;
      ProgressBar progressBuyCounter = ViewBindings.findChildViewById(rootView, id);
      if (progressBuyCounter == null) {
        break missingId;
      }

      id = R.id.progressSellCounter;
      ProgressBar progressSellCounter = ViewBindings.findChildViewById(rootView, id);
      if (progressSellCounter == null) {
        break missingId;
      }

      // For example, if tvBVolKCounterValue is absent, the layout and both ProgressBars are
      // already found, id is R.id.tvBVolKCounterValue at the break, and the five remaining
      // TextViews are not searched.
      id = R.id.tvBVolKCounterValue;
      TextView tvBVolKCounterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBVolKCounterValue == null) {
        break missingId;
      }

      id = R.id.tvBuyCounterValue;
      TextView tvBuyCounterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCounterValue == null) {
        break missingId;
      }

      id = R.id.tvOrdsLeftValue;
      TextView tvOrdsLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdsLeftValue == null) {
        break missingId;
      }

      id = R.id.tvOrdsRightValue;
      TextView tvOrdsRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdsRightValue == null) {
        break missingId;
      }

      id = R.id.tvSVolKCounterValue;
      TextView tvSVolKCounterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSVolKCounterValue == null) {
        break missingId;
      }

      id = R.id.tvSellCounterValue;
      TextView tvSellCounterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSellCounterValue == null) {
        break missingId;
      }

      return new ItemCounterMarketDepthBinding((LinearLayout) rootView, layoutMarketDeep, progressBuyCounter, progressSellCounter, tvBVolKCounterValue, tvBuyCounterValue, tvOrdsLeftValue, tvOrdsRightValue, tvSVolKCounterValue, tvSellCounterValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
