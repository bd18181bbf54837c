/*
 * Binds the item_legend_chart layout, a LinearLayout root with a TextView tvLegend and a plain
 * View vLegend. inflate creates the tree and passes it to bind. bind resolves both children and
 * throws a NullPointerException with the resource name of the first one it cannot find.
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

public final class ItemLegendChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLegend;

  /**
   * Typed as View, so any widget type with this id satisfies the binding, and callers get only
   * View methods without casting.
   */
  @NonNull
  public final View vLegend;

  private ItemLegendChartBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLegend, @NonNull View vLegend) {
    this.rootView = rootView;
    this.tvLegend = tvLegend;
    this.vLegend = vLegend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegendChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLegendChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_legend_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLegendChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLegend;
      TextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
        break missingId;
      }

      id = R.id.vLegend;
      // No narrowing cast applies to vLegend, so this lookup fails only when no view with this id
      // is found beneath rootView.
      View vLegend = ViewBindings.findChildViewById(rootView, id);
      if (vLegend == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after both lookups succeed.
      return new ItemLegendChartBinding((LinearLayout) rootView, tvLegend, vLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
