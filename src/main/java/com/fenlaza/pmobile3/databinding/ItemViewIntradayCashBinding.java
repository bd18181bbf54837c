/*
 * Binds the item_view_intraday_cash layout to its two text views. inflate creates the view tree
 * from that layout. bind then finds tvAmount and tvNameOfMarket by ID under the ConstraintLayout
 * root and wraps all three views in a holder whose fields never change.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemViewIntradayCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNameOfMarket;

  private ItemViewIntradayCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvNameOfMarket) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvNameOfMarket = tvNameOfMarket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root carries no parent-derived layout
   * params.
   */
  @NonNull
  public static ItemViewIntradayCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewIntradayCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does that, and it requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_intraday_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewIntradayCashBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // There are only two lookups. A failure reports R.id.tvAmount if that view is absent, and
    // reports R.id.tvNameOfMarket only when tvAmount was found.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvNameOfMarket;
      TextView tvNameOfMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfMarket == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other view type throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemViewIntradayCashBinding((ConstraintLayout) rootView, tvAmount, tvNameOfMarket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
