/*
 * Wraps the item_sub_total_outstanding layout and exposes a ConstraintLayout, an inner
 * LinearLayout and two TextViews under a LinearLayout root. bind resolves ctSubTotal,
 * llOutstandingCounter, tvCurrency and tvSubTotal in that order and builds the binding only when
 * all four exist. Otherwise it throws with the resource name of the first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemSubTotalOutstandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctSubTotal;

  @NonNull
  public final LinearLayout llOutstandingCounter;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvSubTotal;

  private ItemSubTotalOutstandingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ctSubTotal, @NonNull LinearLayout llOutstandingCounter, @NonNull TextView tvCurrency, @NonNull TextView tvSubTotal) {
    this.rootView = rootView;
    this.ctSubTotal = ctSubTotal;
    this.llOutstandingCounter = llOutstandingCounter;
    this.tvCurrency = tvCurrency;
    this.tvSubTotal = tvSubTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTotalOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTotalOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below rather than through the inflater, so the same bind call applies
    // whether or not the view is attached.
    View root = inflater.inflate(R.layout.item_sub_total_outstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTotalOutstandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup result is typed by the local variable, so a view with this id of an
      // incompatible type fails with ClassCastException rather than reaching the break.
      id = R.id.ctSubTotal;
      ConstraintLayout ctSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (ctSubTotal == null) {
        break missingId;
      }

      // Both the root and this child are LinearLayouts, but the root is the argument itself while
      // this one is found by id among its descendants.
      id = R.id.llOutstandingCounter;
      LinearLayout llOutstandingCounter = ViewBindings.findChildViewById(rootView, id);
      if (llOutstandingCounter == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout.
      return new ItemSubTotalOutstandingBinding((LinearLayout) rootView, ctSubTotal, llOutstandingCounter, tvCurrency, tvSubTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
