/*
 * Binds the item_column_data_indices layout to typed references, so callers reach its views
 * without looking them up by id. Either inflate overload builds the view tree through the
 * LayoutInflater and passes it to bind. bind finds the fifteen child views in a fixed order, wraps
 * the indicesView child in its own LayoutColumnIndicesBinding, and stores everything in final
 * fields. The first absent id ends the search with a NullPointerException naming that id, so a
 * returned object always has every field set. getRoot returns the LinearLayout that was inflated
 * or passed to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemColumnDataIndicesBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. It is typed as LinearLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding instead of a raw view: bind passes the view found under
   * R.id.indicesView to LayoutColumnIndicesBinding.bind and keeps the result.
   */
  @NonNull
  public final LayoutColumnIndicesBinding indicesView;

  @NonNull
  public final ImageView ivFavoriteMarket;

  /**
   * Typed as plain View, so only View-level calls apply to it without a cast.
   */
  @NonNull
  public final View notIndicesView;

  @NonNull
  public final TextView tvAskLand;

  @NonNull
  public final TextView tvBVolKLand;

  @NonNull
  public final TextView tvBidLand;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChangePercent;

  @NonNull
  public final TextView tvHighLand;

  @NonNull
  public final TextView tvLowLand;

  @NonNull
  public final TextView tvOpenLand;

  @NonNull
  public final TextView tvPrevLand;

  @NonNull
  public final TextView tvPriceLand;

  @NonNull
  public final TextView tvSVolKLand;

  @NonNull
  public final TextView tvVolKLand;

  /**
   * Private, so instances come only from bind, which has confirmed that every argument was found
   * in the tree before this runs.
   */
  private ItemColumnDataIndicesBinding(@NonNull LinearLayout rootView, @NonNull LayoutColumnIndicesBinding indicesView, @NonNull ImageView ivFavoriteMarket, @NonNull View notIndicesView, @NonNull TextView tvAskLand, @NonNull TextView tvBVolKLand, @NonNull TextView tvBidLand, @NonNull TextView tvChange, @NonNull TextView tvChangePercent, @NonNull TextView tvHighLand, @NonNull TextView tvLowLand, @NonNull TextView tvOpenLand, @NonNull TextView tvPrevLand, @NonNull TextView tvPriceLand, @NonNull TextView tvSVolKLand, @NonNull TextView tvVolKLand) {
    this.rootView = rootView;
    this.indicesView = indicesView;
    this.ivFavoriteMarket = ivFavoriteMarket;
    this.notIndicesView = notIndicesView;
    this.tvAskLand = tvAskLand;
    this.tvBVolKLand = tvBVolKLand;
    this.tvBidLand = tvBidLand;
    this.tvChange = tvChange;
    this.tvChangePercent = tvChangePercent;
    this.tvHighLand = tvHighLand;
    this.tvLowLand = tvLowLand;
    this.tvOpenLand = tvOpenLand;
    this.tvPrevLand = tvPrevLand;
    this.tvPriceLand = tvPriceLand;
    this.tvSVolKLand = tvSVolKLand;
    this.tvVolKLand = tvVolKLand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnDataIndicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater cannot resolve the root element's layout_*
    // attributes against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnDataIndicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters.
    // Attaching is done by hand below, which keeps root pointing at the inflated item rather than
    // at the parent.
    View root = inflater.inflate(R.layout.item_column_data_indices, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnDataIndicesBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, and the exception message below relies on that.
    int id;
    // The labeled block lets each null check jump straight to the error path with break instead of
    // nesting fifteen ifs. Reaching the end of the block means every lookup succeeded, and the
    // method returns from inside it.
    missingId: {
      id = R.id.indicesView;
      View indicesView = ViewBindings.findChildViewById(rootView, id);
      if (indicesView == null) {
        break missingId;
      }
      LayoutColumnIndicesBinding binding_indicesView = LayoutColumnIndicesBinding.bind(indicesView);

      id = R.id.ivFavoriteMarket;
      ImageView ivFavoriteMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteMarket == null) {
        break missingId;
      }

      id = R.id.notIndicesView;
      View notIndicesView = ViewBindings.findChildViewById(rootView, id);
      if (notIndicesView == null) {
        break missingId;
      }

      id = R.id.tvAskLand;
      TextView tvAskLand = ViewBindings.findChildViewById(rootView, id);
      if (tvAskLand == null) {
        break missingId;
      }

      id = R.id.tvBVolKLand;
      TextView tvBVolKLand = ViewBindings.findChildViewById(rootView, id);
      if (tvBVolKLand == null) {
        break missingId;
      }

      id = R.id.tvBidLand;
      TextView tvBidLand = ViewBindings.findChildViewById(rootView, id);
      if (tvBidLand == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvChangePercent;
      TextView tvChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePercent == null) {
        break missingId;
      }

      id = R.id.tvHighLand;
      TextView tvHighLand = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLand == null) {
        break missingId;
      }

      id = R.id.tvLowLand;
      TextView tvLowLand = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLand == null) {
        break missingId;
      }

      id = R.id.tvOpenLand;
      TextView tvOpenLand = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLand == null) {
        break missingId;
      }

      id = R.id.tvPrevLand;
      TextView tvPrevLand = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevLand == null) {
        break missingId;
      }

      id = R.id.tvPriceLand;
      TextView tvPriceLand = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLand == null) {
        break missingId;
      }

      id = R.id.tvSVolKLand;
      TextView tvSVolKLand = ViewBindings.findChildViewById(rootView, id);
      if (tvSVolKLand == null) {
        break missingId;
      }

      id = R.id.tvVolKLand;
      TextView tvVolKLand = ViewBindings.findChildViewById(rootView, id);
      if (tvVolKLand == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ItemColumnDataIndicesBinding((LinearLayout) rootView, binding_indicesView, ivFavoriteMarket, notIndicesView, tvAskLand, tvBVolKLand, tvBidLand, tvChange, tvChangePercent, tvHighLand, tvLowLand, tvOpenLand, tvPrevLand, tvPriceLand, tvSVolKLand, tvVolKLand);
    }
    // Example: if tvHighLand were absent, id would still equal R.id.tvHighLand, and the message
    // would end with that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
