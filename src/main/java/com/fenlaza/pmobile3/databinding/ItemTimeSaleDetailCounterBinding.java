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

/**
 * Gives typed access to the four TextViews of the item_time_sale_detail_counter layout under its
 * LinearLayout root. inflate builds the view tree and hands its root to bind. bind resolves each
 * child by id in declared order and returns a filled instance. A root inflated elsewhere can go to
 * bind directly. The constructor is private and bind throws on the first absent child, so no
 * instance holds a null view.
 */
public final class ItemTimeSaleDetailCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPriceTimeAndSalesItem;

  @NonNull
  public final TextView tvTimeTimeAndSalesItem;

  @NonNull
  public final TextView tvTradeSideTimeAndSalesItem;

  @NonNull
  public final TextView tvTypeTimeAndSalesItem;

  private ItemTimeSaleDetailCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPriceTimeAndSalesItem, @NonNull TextView tvTimeTimeAndSalesItem, @NonNull TextView tvTradeSideTimeAndSalesItem, @NonNull TextView tvTypeTimeAndSalesItem) {
    this.rootView = rootView;
    this.tvPriceTimeAndSalesItem = tvPriceTimeAndSalesItem;
    this.tvTimeTimeAndSalesItem = tvTimeTimeAndSalesItem;
    this.tvTradeSideTimeAndSalesItem = tvTradeSideTimeAndSalesItem;
    this.tvTypeTimeAndSalesItem = tvTypeTimeAndSalesItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSaleDetailCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSaleDetailCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens on the next
    // lines, so bind works on the inflated root rather than on the parent. Passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_time_sale_detail_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSaleDetailCounterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out reports exactly the view that was missing.
    // For example, if the first id resolves and tvTimeTimeAndSalesItem does not, the message names
    // tvTimeTimeAndSalesItem.
    missingId: {
      id = R.id.tvPriceTimeAndSalesItem;
      TextView tvPriceTimeAndSalesItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTimeAndSalesItem == null) {
        break missingId;
      }

      id = R.id.tvTimeTimeAndSalesItem;
      TextView tvTimeTimeAndSalesItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTimeAndSalesItem == null) {
        break missingId;
      }

      id = R.id.tvTradeSideTimeAndSalesItem;
      TextView tvTradeSideTimeAndSalesItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeSideTimeAndSalesItem == null) {
        break missingId;
      }

      id = R.id.tvTypeTimeAndSalesItem;
      TextView tvTypeTimeAndSalesItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTimeAndSalesItem == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemTimeSaleDetailCounterBinding((LinearLayout) rootView, tvPriceTimeAndSalesItem, tvTimeTimeAndSalesItem, tvTradeSideTimeAndSalesItem, tvTypeTimeAndSalesItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
