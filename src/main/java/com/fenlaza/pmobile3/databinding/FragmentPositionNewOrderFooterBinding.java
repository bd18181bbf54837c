/*
 * Binds the fragment_position_new_order_footer layout, with a ConstraintLayout root, to four
 * TextView fields. It can be inflated directly, or bound from an existing view, as
 * FragmentPositionNewOrderBodyBinding.bind does for the included footer. bind checks each id in
 * order and throws on the first one missing.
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

public final class FragmentPositionNewOrderFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCurrency;

  /**
   * The field is tvPlaceOrder but the resource id is tv_place_order, so look for the underscored
   * name in the layout.
   */
  @NonNull
  public final TextView tvPlaceOrder;

  @NonNull
  public final TextView tvTotalValue;

  private FragmentPositionNewOrderFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView2, @NonNull TextView tvCurrency, @NonNull TextView tvPlaceOrder,
      @NonNull TextView tvTotalValue) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.tvCurrency = tvCurrency;
    this.tvPlaceOrder = tvPlaceOrder;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionNewOrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionNewOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the footer root, which bind needs
    // as its argument. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_position_new_order_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionNewOrderFooterBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order is textView2, tvCurrency, tv_place_order, tvTotalValue. When called from
      // the body binding, a failure here stops the body's remaining lookups too.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_place_order;
      TextView tvPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceOrder == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The cast needs the footer root to be a ConstraintLayout, so including this layout under
      // another root type fails with ClassCastException.
      return new FragmentPositionNewOrderFooterBinding((ConstraintLayout) rootView, textView2,
          tvCurrency, tvPlaceOrder, tvTotalValue);
    }
    // For example, if tvTotalValue is missing, the first three lookups pass and id still holds
    // R.id.tvTotalValue. The message then ends in id/tvTotalValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
