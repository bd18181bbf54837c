/*
 * Holds typed references to the new-bonds column row, whose root is a ConstraintLayout that is
 * also exposed as layoutColumns. bind casts the root, then looks up the coupon rate, currency and
 * invest amount texts in that order, and throws a NullPointerException naming the first missing
 * id. inflate builds the layout and passes its root to bind.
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

public final class ItemNewBondsColumnDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutColumns;

  @NonNull
  public final TextView tvCouponRate;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvInvestAmount;

  private ItemNewBondsColumnDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutColumns, @NonNull TextView tvCouponRate,
      @NonNull TextView tvCurrency, @NonNull TextView tvInvestAmount) {
    this.rootView = rootView;
    this.layoutColumns = layoutColumns;
    this.tvCouponRate = tvCouponRate;
    this.tvCurrency = tvCurrency;
    this.tvInvestAmount = tvInvestAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBondsColumnDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBondsColumnDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_new_bonds_column_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBondsColumnDataBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // layoutColumns is the root itself, with no lookup, so it can never be the reported missing
      // view. A root of another type fails here with ClassCastException.
      ConstraintLayout layoutColumns = (ConstraintLayout) rootView;

      // The lookups run in this order, so if both tvCouponRate and tvCurrency are absent, the
      // error names tvCouponRate.
      id = R.id.tvCouponRate;
      TextView tvCouponRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRate == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvInvestAmount;
      TextView tvInvestAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestAmount == null) {
        break missingId;
      }

      // rootView and layoutColumns are the same object, so getRoot() and layoutColumns always
      // return one view.
      return new ItemNewBondsColumnDataBinding((ConstraintLayout) rootView, layoutColumns,
          tvCouponRate, tvCurrency, tvInvestAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
