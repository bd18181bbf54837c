/*
 * Binds R.layout.layout_financial_statement_chart: a LinearLayout root holding a CombinedChart, a
 * ConstraintLayout Group and a LinearLayout named llLegendIncome. The inflate overloads create the
 * tree and call bind. bind checks all three ids in order and throws for the first one not found,
 * so every field of a returned binding is non-null.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.github.mikephil.charting.charts.CombinedChart;

public final class LayoutFinancialStatementChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombinedChart cbIncomeChart;

  @NonNull
  public final Group groupHasData;

  @NonNull
  public final LinearLayout llLegendIncome;

  private LayoutFinancialStatementChartBinding(@NonNull LinearLayout rootView, @NonNull CombinedChart cbIncomeChart, @NonNull Group groupHasData, @NonNull LinearLayout llLegendIncome) {
    this.rootView = rootView;
    this.cbIncomeChart = cbIncomeChart;
    this.groupHasData = groupHasData;
    this.llLegendIncome = llLegendIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinancialStatementChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinancialStatementChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attachToRoot is false. Attaching is
    // left to the explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_financial_statement_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinancialStatementChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbIncomeChart;
      CombinedChart cbIncomeChart = ViewBindings.findChildViewById(rootView, id);
      if (cbIncomeChart == null) {
        break missingId;
      }

      id = R.id.groupHasData;
      // Group is a ConstraintLayout helper with its own id, so it is found like any other view.
      // Changing its visibility changes the views it references.
      Group groupHasData = ViewBindings.findChildViewById(rootView, id);
      if (groupHasData == null) {
        break missingId;
      }

      id = R.id.llLegendIncome;
      LinearLayout llLegendIncome = ViewBindings.findChildViewById(rootView, id);
      if (llLegendIncome == null) {
        break missingId;
      }

      return new LayoutFinancialStatementChartBinding((LinearLayout) rootView, cbIncomeChart, groupHasData, llLegendIncome);
    }
    // getResourceName turns the failed id into its full name, so a layout without llLegendIncome
    // produces a message ending in that name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
