/*
 * View binding for the item_date_trade_order layout, whose root LinearLayout is exposed again as
 * containerItem. inflate inflates unattached, optionally adds the root to the parent and then
 * calls bind. bind resolves the date text view and the divider and reports the first missing one
 * by resource name.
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

public final class ItemDateTradeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final TextView tvDateOrder;

  @NonNull
  public final View viewLine2;

  private ItemDateTradeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerItem, @NonNull TextView tvDateOrder, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.tvDateOrder = tvDateOrder;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateTradeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateTradeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps attachment under this method's control; a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_date_trade_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateTradeOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // containerItem is the root cast to LinearLayout, not a found child, so it needs no null
      // check but does need the root to be a LinearLayout.
      LinearLayout containerItem = (LinearLayout) rootView;

      // tvDateOrder is looked up first, so when both children are absent the error names it.
      id = R.id.tvDateOrder;
      TextView tvDateOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOrder == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as containerItem.
      return new ItemDateTradeOrderBinding((LinearLayout) rootView, containerItem, tvDateOrder,
          viewLine2);
    }
    // id still holds the lookup that failed, and it is resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
