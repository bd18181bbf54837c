/*
 * Wraps item_financials_info, a ConstraintLayout with chart and table areas, vertical chart
 * labels, a mode switch, an empty-state view and a title, as one typed holder. inflate creates the
 * tree and calls bind. bind looks up seventeen children in field order, and a missing one stops
 * the build with an exception naming it. Five of those children are included layouts, which bind
 * passes on to their own binding classes. The holder then stores those nested bindings rather than
 * the raw views.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.ChartVerticalTextView;
import com.fenlaza.pmobile3.ui.customview.CustomSwitch;
import com.fenlaza.pmobile3.ui.customview.EmptyView;

public final class ItemFinancialsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * icChart and icTable are kept as plain View, so code using them gets only View methods unless
   * it casts to a concrete type.
   */
  @NonNull
  public final View icChart;

  @NonNull
  public final View icTable;

  @NonNull
  public final ChartVerticalTextView labelBarChartOne;

  @NonNull
  public final ChartVerticalTextView labelBarChartTwo;

  @NonNull
  public final LinearLayout labelBarView;

  @NonNull
  public final ChartVerticalTextView labelLineChartOne;

  @NonNull
  public final ChartVerticalTextView labelLineChartTwo;

  @NonNull
  public final LinearLayout labelLineView;

  /**
   * Holds a nested binding rather than a View, built by passing the view found under
   * R.id.layoutChart to that binding's bind. Callers reach the included layout's children through
   * this object.
   */
  @NonNull
  public final LayoutFinancialStatementChartBinding layoutChart;

  /**
   * layoutIconEvent and layoutIconEvent2 share the LayoutIconEventBinding type, so the two are
   * told apart only by the ids bind searched for.
   */
  @NonNull
  public final LayoutIconEventBinding layoutIconEvent;

  @NonNull
  public final LayoutIconEventBinding layoutIconEvent2;

  @NonNull
  public final LayoutFinancialButtonModeBinding layoutIncomeMode;

  @NonNull
  public final LayoutGroupFinancialTableBinding layoutTable;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final CustomSwitch switchFinancialMode;

  @NonNull
  public final EmptyView tvPageNoData;

  @NonNull
  public final TextView tvTitleFinancial;

  /**
   * Private, so instances come only from bind, which has checked every view argument for null
   * before calling it.
   */
  private ItemFinancialsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View icChart,
      @NonNull View icTable, @NonNull ChartVerticalTextView labelBarChartOne,
      @NonNull ChartVerticalTextView labelBarChartTwo, @NonNull LinearLayout labelBarView,
      @NonNull ChartVerticalTextView labelLineChartOne,
      @NonNull ChartVerticalTextView labelLineChartTwo, @NonNull LinearLayout labelLineView,
      @NonNull LayoutFinancialStatementChartBinding layoutChart,
      @NonNull LayoutIconEventBinding layoutIconEvent,
      @NonNull LayoutIconEventBinding layoutIconEvent2,
      @NonNull LayoutFinancialButtonModeBinding layoutIncomeMode,
      @NonNull LayoutGroupFinancialTableBinding layoutTable, @NonNull Space spaceEnd,
      @NonNull CustomSwitch switchFinancialMode, @NonNull EmptyView tvPageNoData,
      @NonNull TextView tvTitleFinancial) {
    this.rootView = rootView;
    this.icChart = icChart;
    this.icTable = icTable;
    this.labelBarChartOne = labelBarChartOne;
    this.labelBarChartTwo = labelBarChartTwo;
    this.labelBarView = labelBarView;
    this.labelLineChartOne = labelLineChartOne;
    this.labelLineChartTwo = labelLineChartTwo;
    this.labelLineView = labelLineView;
    this.layoutChart = layoutChart;
    this.layoutIconEvent = layoutIconEvent;
    this.layoutIconEvent2 = layoutIconEvent2;
    this.layoutIncomeMode = layoutIncomeMode;
    this.layoutTable = layoutTable;
    this.spaceEnd = spaceEnd;
    this.switchFinancialMode = switchFinancialMode;
    this.tvPageNoData = tvPageNoData;
    this.tvTitleFinancial = tvTitleFinancial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinancialsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinancialsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. The caller's flag then
    // decides whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_financials_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancialsInfoBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. If several children are missing, only the first in
    // this order is reported. Example: with labelBarView and spaceEnd both absent, the exception
    // names labelBarView.
    int id;
    missingId: {
      id = R.id.icChart;
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }

      id = R.id.icTable;
      View icTable = ViewBindings.findChildViewById(rootView, id);
      if (icTable == null) {
        break missingId;
      }

      id = R.id.labelBarChartOne;
      ChartVerticalTextView labelBarChartOne = ViewBindings.findChildViewById(rootView, id);
      if (labelBarChartOne == null) {
        break missingId;
      }

      id = R.id.labelBarChartTwo;
      ChartVerticalTextView labelBarChartTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelBarChartTwo == null) {
        break missingId;
      }

      id = R.id.labelBarView;
      LinearLayout labelBarView = ViewBindings.findChildViewById(rootView, id);
      if (labelBarView == null) {
        break missingId;
      }

      id = R.id.labelLineChartOne;
      ChartVerticalTextView labelLineChartOne = ViewBindings.findChildViewById(rootView, id);
      if (labelLineChartOne == null) {
        break missingId;
      }

      id = R.id.labelLineChartTwo;
      ChartVerticalTextView labelLineChartTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelLineChartTwo == null) {
        break missingId;
      }

      id = R.id.labelLineView;
      LinearLayout labelLineView = ViewBindings.findChildViewById(rootView, id);
      if (labelLineView == null) {
        break missingId;
      }

      // Included layouts are first found as plain Views and null-checked. Only then are they
      // handed to their binding's bind, whose parameter is marked non-null.
      id = R.id.layoutChart;
      View layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }
      // The nested bind runs before later siblings are searched, so any exception it raises
      // surfaces ahead of a check on spaceEnd or any later view.
      LayoutFinancialStatementChartBinding binding_layoutChart = LayoutFinancialStatementChartBinding.bind(layoutChart);

      id = R.id.layoutIconEvent;
      View layoutIconEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconEvent == null) {
        break missingId;
      }
      LayoutIconEventBinding binding_layoutIconEvent = LayoutIconEventBinding.bind(layoutIconEvent);

      id = R.id.layoutIconEvent2;
      View layoutIconEvent2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconEvent2 == null) {
        break missingId;
      }
      LayoutIconEventBinding binding_layoutIconEvent2 = LayoutIconEventBinding.bind(layoutIconEvent2);

      id = R.id.layoutIncomeMode;
      View layoutIncomeMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncomeMode == null) {
        break missingId;
      }
      LayoutFinancialButtonModeBinding binding_layoutIncomeMode = LayoutFinancialButtonModeBinding.bind(layoutIncomeMode);

      id = R.id.layoutTable;
      View layoutTable = ViewBindings.findChildViewById(rootView, id);
      if (layoutTable == null) {
        break missingId;
      }
      LayoutGroupFinancialTableBinding binding_layoutTable = LayoutGroupFinancialTableBinding.bind(layoutTable);

      id = R.id.spaceEnd;
      Space spaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceEnd == null) {
        break missingId;
      }

      id = R.id.switchFinancialMode;
      CustomSwitch switchFinancialMode = ViewBindings.findChildViewById(rootView, id);
      if (switchFinancialMode == null) {
        break missingId;
      }

      id = R.id.tvPageNoData;
      EmptyView tvPageNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNoData == null) {
        break missingId;
      }

      id = R.id.tvTitleFinancial;
      TextView tvTitleFinancial = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFinancial == null) {
        break missingId;
      }

      // The root is cast here, after all seventeen lookups succeed. A root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view exception.
      return new ItemFinancialsInfoBinding((ConstraintLayout) rootView, icChart, icTable,
          labelBarChartOne, labelBarChartTwo, labelBarView, labelLineChartOne, labelLineChartTwo,
          labelLineView, binding_layoutChart, binding_layoutIconEvent, binding_layoutIconEvent2,
          binding_layoutIncomeMode, binding_layoutTable, spaceEnd, switchFinancialMode,
          tvPageNoData, tvTitleFinancial);
    }
    // Reached only through a break. id then holds the first missing child's id, and
    // getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
