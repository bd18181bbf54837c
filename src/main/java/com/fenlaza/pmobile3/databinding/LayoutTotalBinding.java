/*
 * Binds a layout made of two TextViews, one included view kept as a raw View, and three included
 * rows each wrapped in its own IclItemOrderDetailBinding. bind finds every child under the
 * LinearLayout root, and for the three wrapped rows it passes the found view to
 * IclItemOrderDetailBinding.bind right away. Those nested bindings therefore resolve their own
 * children before this one is built. Both inflate overloads end in bind.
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

public final class LayoutTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept only as a raw View: unlike the three fields below it gets no nested binding, so callers
   * must find its children themselves.
   */
  @NonNull
  public final View iclItemOrderDetail;

  /**
   * Three fields share one binding class but each holds a separate instance over its own included
   * view.
   */
  @NonNull
  public final IclItemOrderDetailBinding layoutCurrentPrice;

  @NonNull
  public final IclItemOrderDetailBinding layoutTotalQuantity;

  @NonNull
  public final IclItemOrderDetailBinding layoutUnrelized;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvOrderValue;

  private LayoutTotalBinding(@NonNull LinearLayout rootView, @NonNull View iclItemOrderDetail, @NonNull IclItemOrderDetailBinding layoutCurrentPrice, @NonNull IclItemOrderDetailBinding layoutTotalQuantity, @NonNull IclItemOrderDetailBinding layoutUnrelized, @NonNull TextView tvOrderTitle, @NonNull TextView tvOrderValue) {
    this.rootView = rootView;
    this.iclItemOrderDetail = iclItemOrderDetail;
    this.layoutCurrentPrice = layoutCurrentPrice;
    this.layoutTotalQuantity = layoutTotalQuantity;
    this.layoutUnrelized = layoutUnrelized;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderValue = tvOrderValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; addView below
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTotalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclItemOrderDetail;
      View iclItemOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (iclItemOrderDetail == null) {
        break missingId;
      }

      id = R.id.layoutCurrentPrice;
      View layoutCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentPrice == null) {
        break missingId;
      }
      // Whatever the nested bind throws propagates from here, so the later children of this layout
      // are not checked and the missing-id message below is skipped.
      IclItemOrderDetailBinding binding_layoutCurrentPrice = IclItemOrderDetailBinding.bind(layoutCurrentPrice);

      id = R.id.layoutTotalQuantity;
      View layoutTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalQuantity == null) {
        break missingId;
      }
      IclItemOrderDetailBinding binding_layoutTotalQuantity = IclItemOrderDetailBinding.bind(layoutTotalQuantity);

      id = R.id.layoutUnrelized;
      View layoutUnrelized = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnrelized == null) {
        break missingId;
      }
      IclItemOrderDetailBinding binding_layoutUnrelized = IclItemOrderDetailBinding.bind(layoutUnrelized);

      id = R.id.tvOrderTitle;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderValue;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      return new LayoutTotalBinding((LinearLayout) rootView, iclItemOrderDetail, binding_layoutCurrentPrice, binding_layoutTotalQuantity, binding_layoutUnrelized, tvOrderTitle, tvOrderValue);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
