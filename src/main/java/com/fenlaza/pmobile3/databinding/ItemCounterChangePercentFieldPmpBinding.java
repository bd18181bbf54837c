/*
 * Binds the item_counter_change_percent_field_pmp layout: a ConstraintLayout root holding a card
 * and two text views. Both inflate overloads route through bind, which resolves the three children
 * by id. It either returns the filled holder or throws an exception naming the first one it could
 * not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemCounterChangePercentFieldPmpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPrimaryChangePercent;

  @NonNull
  public final TextView tvPrimaryChangePercent;

  @NonNull
  public final TextView tvSecondChangePercent;

  private ItemCounterChangePercentFieldPmpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPrimaryChangePercent, @NonNull TextView tvPrimaryChangePercent,
      @NonNull TextView tvSecondChangePercent) {
    this.rootView = rootView;
    this.cvPrimaryChangePercent = cvPrimaryChangePercent;
    this.tvPrimaryChangePercent = tvPrimaryChangePercent;
    this.tvSecondChangePercent = tvSecondChangePercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterChangePercentFieldPmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterChangePercentFieldPmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into parent without attaching keeps this layout's root as the returned view while
    // still giving it layout params from parent. The addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_counter_change_percent_field_pmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterChangePercentFieldPmpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // Lookups run in declaration order and only the first absent id reaches the exception. A
      // layout lacking both text views therefore reports tvPrimaryChangePercent.
      id = R.id.cvPrimaryChangePercent;
      CardView cvPrimaryChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (cvPrimaryChangePercent == null) {
        break missingId;
      }

      id = R.id.tvPrimaryChangePercent;
      TextView tvPrimaryChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryChangePercent == null) {
        break missingId;
      }

      id = R.id.tvSecondChangePercent;
      TextView tvSecondChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondChangePercent == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout at the top of the layout, or this cast fails with
      // ClassCastException.
      return new ItemCounterChangePercentFieldPmpBinding((ConstraintLayout) rootView,
          cvPrimaryChangePercent, tvPrimaryChangePercent, tvSecondChangePercent);
    }
    // The message carries the full resource name, e.g.
    // "com.fenlaza.pmobile3:id/tvSecondChangePercent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
