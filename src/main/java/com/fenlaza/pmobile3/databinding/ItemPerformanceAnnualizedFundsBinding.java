/*
 * Binds the item_performance_annualized_funds layout, whose root is a LinearLayout, to four child
 * references: one plain View and three TextViews. inflate builds the tree and hands its root to
 * bind. bind checks the children in declaration order and throws naming the first id it cannot
 * find. The resulting fields are final, so the binding stays tied to the tree it was built from.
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

public final class ItemPerformanceAnnualizedFundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so callers must cast it to reach anything beyond View methods.
   */
  @NonNull
  public final View itemBinding;

  @NonNull
  public final TextView tvCompareValueFunds;

  @NonNull
  public final TextView tvPeriodNameFunds;

  @NonNull
  public final TextView tvPeriodValueFunds;

  private ItemPerformanceAnnualizedFundsBinding(@NonNull LinearLayout rootView, @NonNull View itemBinding, @NonNull TextView tvCompareValueFunds, @NonNull TextView tvPeriodNameFunds, @NonNull TextView tvPeriodValueFunds) {
    this.rootView = rootView;
    this.itemBinding = itemBinding;
    this.tvCompareValueFunds = tvCompareValueFunds;
    this.tvPeriodNameFunds = tvPeriodNameFunds;
    this.tvPeriodValueFunds = tvPeriodValueFunds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerformanceAnnualizedFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerformanceAnnualizedFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and returns the item's own root; attaching, when requested, is done by the
    // next step.
    View root = inflater.inflate(R.layout.item_performance_annualized_funds, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerformanceAnnualizedFundsBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out here with id set to the view being sought. For
    // example, a missing tvPeriodNameFunds leaves id at R.id.tvPeriodNameFunds, and
    // tvPeriodValueFunds is never searched.
    missingId: {
      id = R.id.itemBinding;
      View itemBinding = ViewBindings.findChildViewById(rootView, id);
      if (itemBinding == null) {
        break missingId;
      }

      id = R.id.tvCompareValueFunds;
      TextView tvCompareValueFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareValueFunds == null) {
        break missingId;
      }

      id = R.id.tvPeriodNameFunds;
      TextView tvPeriodNameFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodNameFunds == null) {
        break missingId;
      }

      id = R.id.tvPeriodValueFunds;
      TextView tvPeriodValueFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodValueFunds == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ItemPerformanceAnnualizedFundsBinding((LinearLayout) rootView, itemBinding, tvCompareValueFunds, tvPeriodNameFunds, tvPeriodValueFunds);
    }
    // Turns the failing id into its resource name, so the error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
