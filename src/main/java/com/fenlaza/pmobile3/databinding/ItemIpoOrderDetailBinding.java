/*
 * Holds typed references into the item_ipo_order_detail layout: a LinearLayout root with the
 * TextViews tvNameOrders and tvValueOrders. Callers either inflate a fresh tree, optionally
 * attaching it to a parent, or call bind on an existing view. Both routes end in bind, which
 * returns a fully populated instance or throws.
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

public final class ItemIpoOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNameOrders;

  @NonNull
  public final TextView tvValueOrders;

  private ItemIpoOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNameOrders, @NonNull TextView tvValueOrders) {
    this.rootView = rootView;
    this.tvNameOrders = tvNameOrders;
    this.tvValueOrders = tvValueOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpoOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpoOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the caller must add getRoot() to a container itself; when it is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_ipo_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpoOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches beneath rootView by id; a null result for either child leaves the
      // block with id pointing at that child.
      id = R.id.tvNameOrders;
      TextView tvNameOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOrders == null) {
        break missingId;
      }

      id = R.id.tvValueOrders;
      TextView tvValueOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOrders == null) {
        break missingId;
      }

      return new ItemIpoOrderDetailBinding((LinearLayout) rootView, tvNameOrders, tvValueOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
