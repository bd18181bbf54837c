/*
 * Gives typed access to the views of layout_options_stocks_transfer, whose LinearLayout root holds
 * a tab bar, a list container with a RecyclerView, a transfer data block, an empty-page text and
 * an included shimmer row. bind resolves each child by id in a fixed order and wraps the included
 * row in its own ItemTradePositionStockBinding, so callers reach that row through a nested binding
 * rather than a raw View. Both inflate overloads delegate to bind.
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

import com.fenlaza.pmobile3.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutOptionsStocksTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRCV;

  /**
   * Nested binding for the included row, built by bind from the view found under
   * R.id.layoutShimmerStockPosition.
   */
  @NonNull
  public final ItemTradePositionStockBinding layoutShimmerStockPosition;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llDataTransfer;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TabLayout tabLayoutOptions;

  @NonNull
  public final TextView tvPageNotData;

  private LayoutOptionsStocksTransferBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRCV, @NonNull ItemTradePositionStockBinding layoutShimmerStockPosition, @NonNull LinearLayout layoutTitle, @NonNull LinearLayout llDataTransfer, @NonNull RecyclerView rvData, @NonNull TabLayout tabLayoutOptions, @NonNull TextView tvPageNotData) {
    this.rootView = rootView;
    this.layoutRCV = layoutRCV;
    this.layoutShimmerStockPosition = layoutShimmerStockPosition;
    this.layoutTitle = layoutTitle;
    this.llDataTransfer = llDataTransfer;
    this.rvData = rvData;
    this.tabLayoutOptions = tabLayoutOptions;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionsStocksTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionsStocksTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time so the returned view is the new root, not the parent;
    // adding happens just below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_options_stocks_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionsStocksTransferBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup means a break leaves the id of the first absent view, which
    // the code after the block reports.
    missingId: {
      id = R.id.layoutRCV;
      LinearLayout layoutRCV = ViewBindings.findChildViewById(rootView, id);
      if (layoutRCV == null) {
        break missingId;
      }

      id = R.id.layoutShimmerStockPosition;
      // Fetched as a plain View, since only the nested binding below is stored.
      View layoutShimmerStockPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerStockPosition == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws surfaces ahead of a missing
      // layoutTitle or later view.
      ItemTradePositionStockBinding binding_layoutShimmerStockPosition = ItemTradePositionStockBinding.bind(layoutShimmerStockPosition);

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.llDataTransfer;
      LinearLayout llDataTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llDataTransfer == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tabLayoutOptions;
      TabLayout tabLayoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOptions == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type throws ClassCastException.
      return new LayoutOptionsStocksTransferBinding((LinearLayout) rootView, layoutRCV, binding_layoutShimmerStockPosition, layoutTitle, llDataTransfer, rvData, tabLayoutOptions, tvPageNotData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
