/*
 * Holds direct, typed references to the views of the item_options_orders layout, so callers can
 * reach them without repeated lookups. Callers can get an instance from inflate, which builds the
 * layout and can add it to a parent, or from bind when the view tree already exists. Both paths
 * end in bind, which looks up each required child by id and throws if any is absent. Every field
 * is final, so one binding describes one inflated tree for its whole life.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemOptionsOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContract1;

  @NonNull
  public final TextView tvContract3;

  @NonNull
  public final TextView tvFilled;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSellOrBuy;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  private ItemOptionsOrdersBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContract1, @NonNull TextView tvContract3, @NonNull TextView tvFilled, @NonNull TextView tvLimit, @NonNull TextView tvPrice, @NonNull TextView tvSellOrBuy, @NonNull TextView tvStatus, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvContract1 = tvContract1;
    this.tvContract3 = tvContract3;
    this.tvFilled = tvFilled;
    this.tvLimit = tvLimit;
    this.tvPrice = tvPrice;
    this.tvSellOrBuy = tvSellOrBuy;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionsOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent, and the caller must add
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the root view itself comes back and
    // can be handed to bind. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_options_orders, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id being
    // searched, so the code after the block can report exactly which view was missing.
    missingId: {
      id = R.id.tvContract1;
      TextView tvContract1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContract1 == null) {
        break missingId;
      }

      id = R.id.tvContract3;
      TextView tvContract3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContract3 == null) {
        break missingId;
      }

      id = R.id.tvFilled;
      TextView tvFilled = ViewBindings.findChildViewById(rootView, id);
      if (tvFilled == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSellOrBuy;
      TextView tvSellOrBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvSellOrBuy == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemOptionsOrdersBinding((LinearLayout) rootView, tvContract1, tvContract3, tvFilled, tvLimit, tvPrice, tvSellOrBuy, tvStatus, tvTotal);
    }
    // Reached only when a lookup failed. getResourceName turns the numeric id back into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
