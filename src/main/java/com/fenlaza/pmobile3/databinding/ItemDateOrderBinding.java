/*
 * View binding for the item_date_order layout, whose root LinearLayout is also exposed as
 * itemDate. inflate builds the tree, adds it to the parent only on request, and calls bind. bind
 * then finds the date text view and the divider view and throws, naming the first one missing.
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

public final class ItemDateOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemDate;

  @NonNull
  public final TextView tvDateOrder;

  @NonNull
  public final View viewLine2;

  private ItemDateOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemDate,
      @NonNull TextView tvDateOrder, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.tvDateOrder = tvDateOrder;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the optional addView needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_date_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // itemDate is the root view itself rather than a child lookup, so it can never be missing,
      // and the cast fails if the root is not a LinearLayout.
      LinearLayout itemDate = (LinearLayout) rootView;

      // tvDateOrder is checked before viewLine2, so it is the one named when both are missing.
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

      // rootView and itemDate refer to the same view object, passed twice.
      return new ItemDateOrderBinding((LinearLayout) rootView, itemDate, tvDateOrder, viewLine2);
    }
    // Only reached after a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
