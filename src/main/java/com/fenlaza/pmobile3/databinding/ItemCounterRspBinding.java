/*
 * Wraps the item_counter_rsp layout in a holder of typed view references: a CompoundButton and a
 * TextView under a LinearLayout root. inflate builds the view tree and passes its root to bind.
 * bind looks up both children by id in a fixed order and builds the holder only when both are
 * found. If either is missing, it throws and names the first id that was absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemCounterRspBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompoundButton cbStockSbp;

  @NonNull
  public final TextView tvPriceCounterSbp;

  private ItemCounterRspBinding(@NonNull LinearLayout rootView, @NonNull CompoundButton cbStockSbp, @NonNull TextView tvPriceCounterSbp) {
    this.rootView = rootView;
    this.cbStockSbp = cbStockSbp;
    this.tvPriceCounterSbp = tvPriceCounterSbp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterRspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterRspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by hand below, and only
    // when attachToParent is true, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_counter_rsp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterRspBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, so if cbStockSbp is missing the TextView is never looked up
    // and id still holds cbStockSbp's id for the message.
    missingId: {
      id = R.id.cbStockSbp;
      CompoundButton cbStockSbp = ViewBindings.findChildViewById(rootView, id);
      if (cbStockSbp == null) {
        break missingId;
      }

      id = R.id.tvPriceCounterSbp;
      TextView tvPriceCounterSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCounterSbp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ItemCounterRspBinding((LinearLayout) rootView, cbStockSbp, tvPriceCounterSbp);
    }
    // getResourceName turns the int id into the full resource name, such as
    // com.fenlaza.pmobile3:id/tvPriceCounterSbp, which is then used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
