/*
 * Holds typed references to the item_tag_range_screener layout, which contains two included
 * sub-layouts wrapped in their own binding classes next to two RelativeLayout containers. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the four IDs in
 * order, wraps each included root by calling that layout's bind, and throws a NullPointerException
 * naming the first ID missing.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemTagRangeScreenerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemRangeScreenerBinding rangeBinding;

  @NonNull
  public final RelativeLayout rangeView;

  @NonNull
  public final ItemFilterScreenerBinding tagBinding;

  @NonNull
  public final RelativeLayout tagViews;

  private ItemTagRangeScreenerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemRangeScreenerBinding rangeBinding, @NonNull RelativeLayout rangeView,
      @NonNull ItemFilterScreenerBinding tagBinding, @NonNull RelativeLayout tagViews) {
    this.rootView = rootView;
    this.rangeBinding = rangeBinding;
    this.rangeView = rangeView;
    this.tagBinding = tagBinding;
    this.tagViews = tagViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagRangeScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagRangeScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional attach below keeps the root of this layout as the
    // value passed to bind.
    View root = inflater.inflate(R.layout.item_tag_range_screener, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagRangeScreenerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rangeBinding;
      // Found as a plain View because it is only handed to the included layout's binding below.
      View rangeBinding = ViewBindings.findChildViewById(rootView, id);
      if (rangeBinding == null) {
        break missingId;
      }
      // Wrapping happens immediately, so any exception from the nested bind escapes before
      // rangeView and the later IDs are checked.
      ItemRangeScreenerBinding binding_rangeBinding = ItemRangeScreenerBinding.bind(rangeBinding);

      id = R.id.rangeView;
      RelativeLayout rangeView = ViewBindings.findChildViewById(rootView, id);
      if (rangeView == null) {
        break missingId;
      }

      id = R.id.tagBinding;
      View tagBinding = ViewBindings.findChildViewById(rootView, id);
      if (tagBinding == null) {
        break missingId;
      }
      // The same pattern applies to the tag sub-layout, using the filter screener binding class.
      ItemFilterScreenerBinding binding_tagBinding = ItemFilterScreenerBinding.bind(tagBinding);

      id = R.id.tagViews;
      RelativeLayout tagViews = ViewBindings.findChildViewById(rootView, id);
      if (tagViews == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast assumes a ConstraintLayout root.
      return new ItemTagRangeScreenerBinding((ConstraintLayout) rootView, binding_rangeBinding,
          rangeView, binding_tagBinding, tagViews);
    }
    // Because id was last set to the failed lookup, a missing tagViews produces a message ending
    // in "id/tagViews".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
