/*
 * Binds layout_price_data_counter_detail, whose LinearLayout root holds one container for trade
 * summary views, so callers can reach it without a lookup.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutPriceDataCounterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ViewGroup, so any container class under this id binds, and callers can add children
   * to it.
   */
  @NonNull
  public final ViewGroup llContainerTradeSummary;

  private LayoutPriceDataCounterDetailBinding(@NonNull LinearLayout rootView, @NonNull ViewGroup llContainerTradeSummary) {
    this.rootView = rootView;
    this.llContainerTradeSummary = llContainerTradeSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceDataCounterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceDataCounterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the new root; attaching then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_price_data_counter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceDataCounterDetailBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is checked, so the block exits early only when llContainerTradeSummary is
    // absent, and that id is reported.
    missingId: {
      id = R.id.llContainerTradeSummary;
      ViewGroup llContainerTradeSummary = ViewBindings.findChildViewById(rootView, id);
      if (llContainerTradeSummary == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for the cast.
      return new LayoutPriceDataCounterDetailBinding((LinearLayout) rootView, llContainerTradeSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
