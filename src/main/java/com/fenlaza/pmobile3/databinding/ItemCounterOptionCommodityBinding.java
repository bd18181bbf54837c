/*
 * Wraps the item_counter_option_commodity layout in a holder of typed view references. inflate
 * builds the view tree and passes its root to bind. bind looks up the one required TextView under
 * that root by id and stores it with the root, so callers reach the views through getRoot and
 * tvItemCommodity instead of looking them up.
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

public final class ItemCounterOptionCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCommodity;

  private ItemCounterOptionCommodityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemCommodity) {
    this.rootView = rootView;
    this.tvItemCommodity = tvItemCommodity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterOptionCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterOptionCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params and attaching is done by hand below; passing attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_counter_option_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterOptionCommodityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every missing-view check one shared error path, and id keeps the
    // last id tried, so the exception names the view that was absent.
    missingId: {
      id = R.id.tvItemCommodity;
      TextView tvItemCommodity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommodity == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemCounterOptionCommodityBinding((LinearLayout) rootView, tvItemCommodity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
