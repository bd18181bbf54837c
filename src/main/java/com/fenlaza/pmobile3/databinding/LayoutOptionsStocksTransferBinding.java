package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

  @NonNull
  public final ItemTradePositionStockBinding layoutShimmerStockPosition;

  @NonNull
  public final LinearLayout llDataTransfer;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TabLayout tabLayoutOptions;

  private LayoutOptionsStocksTransferBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRCV, @NonNull ItemTradePositionStockBinding layoutShimmerStockPosition, @NonNull LinearLayout llDataTransfer, @NonNull RecyclerView rvData, @NonNull TabLayout tabLayoutOptions) {
    this.rootView = rootView;
    this.layoutRCV = layoutRCV;
    this.layoutShimmerStockPosition = layoutShimmerStockPosition;
    this.llDataTransfer = llDataTransfer;
    this.rvData = rvData;
    this.tabLayoutOptions = tabLayoutOptions;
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
    View root = inflater.inflate(R.layout.layout_options_stocks_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionsStocksTransferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutRCV;
      LinearLayout layoutRCV = ViewBindings.findChildViewById(rootView, id);
      if (layoutRCV == null) {
        break missingId;
      }

      id = R.id.layoutShimmerStockPosition;
      View layoutShimmerStockPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerStockPosition == null) {
        break missingId;
      }
      ItemTradePositionStockBinding binding_layoutShimmerStockPosition = ItemTradePositionStockBinding.bind(layoutShimmerStockPosition);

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

      return new LayoutOptionsStocksTransferBinding((LinearLayout) rootView, layoutRCV, binding_layoutShimmerStockPosition, llDataTransfer, rvData, tabLayoutOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
