/*
 * Wraps a LinearLayout-rooted layout that holds a compare text view, a CustomBarChart, a
 * RecyclerView, three more text views and a legend view. The inflate overloads inflate the layout
 * and pass the root to bind; bind looks up all seven children in sequence and returns a filled
 * instance or throws for the first one absent. The chart and list are typed as their concrete
 * classes, so callers can use their own methods straight from these fields without casting.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.CustomBarChart;

public final class IclPerformanceFundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView despite its name, so callers treat it as text that may carry a click handler rather
   * than as a Button.
   */
  @NonNull
  public final TextView btnCompareFunds;

  /**
   * Typed as the project's chart class; findChildViewById casts the found view to it, so a view of
   * another class under this id causes a ClassCastException.
   */
  @NonNull
  public final CustomBarChart chartReturnFunds;

  /**
   * The binding only finds this list; an adapter and layout manager must be set elsewhere before
   * it shows rows.
   */
  @NonNull
  public final RecyclerView rvReturns;

  @NonNull
  public final TextView tvCounterNameCompare;

  @NonNull
  public final TextView tvCounterNameFunds;

  @NonNull
  public final TextView tvTitleReturns;

  /**
   * Plain View looked up by id, typed no further than View.
   */
  @NonNull
  public final View viewLegendCompare;

  private IclPerformanceFundsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCompareFunds, @NonNull CustomBarChart chartReturnFunds, @NonNull RecyclerView rvReturns, @NonNull TextView tvCounterNameCompare, @NonNull TextView tvCounterNameFunds, @NonNull TextView tvTitleReturns, @NonNull View viewLegendCompare) {
    this.rootView = rootView;
    this.btnCompareFunds = btnCompareFunds;
    this.chartReturnFunds = chartReturnFunds;
    this.rvReturns = rvReturns;
    this.tvCounterNameCompare = tvCounterNameCompare;
    this.tvCounterNameFunds = tvCounterNameFunds;
    this.tvTitleReturns = tvTitleReturns;
    this.viewLegendCompare = viewLegendCompare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclPerformanceFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclPerformanceFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout parameters without adding the
    // view; the addView below does that when requested.
    View root = inflater.inflate(R.layout.icl_performance_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclPerformanceFundsBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven lookups sets id first, so the error names the first one missing. For
    // example, if only rvReturns is absent, the compare view and chart are found, id stops at
    // R.id.rvReturns and the four text and legend views are never searched.
    missingId: {
      id = R.id.btnCompareFunds;
      TextView btnCompareFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnCompareFunds == null) {
        break missingId;
      }

      id = R.id.chartReturnFunds;
      CustomBarChart chartReturnFunds = ViewBindings.findChildViewById(rootView, id);
      if (chartReturnFunds == null) {
        break missingId;
      }

      id = R.id.rvReturns;
      RecyclerView rvReturns = ViewBindings.findChildViewById(rootView, id);
      if (rvReturns == null) {
        break missingId;
      }

      id = R.id.tvCounterNameCompare;
      TextView tvCounterNameCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterNameCompare == null) {
        break missingId;
      }

      id = R.id.tvCounterNameFunds;
      TextView tvCounterNameFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterNameFunds == null) {
        break missingId;
      }

      id = R.id.tvTitleReturns;
      TextView tvTitleReturns = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReturns == null) {
        break missingId;
      }

      id = R.id.viewLegendCompare;
      View viewLegendCompare = ViewBindings.findChildViewById(rootView, id);
      if (viewLegendCompare == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws if bind received a view of another type.
      return new IclPerformanceFundsBinding((LinearLayout) rootView, btnCompareFunds, chartReturnFunds, rvReturns, tvCounterNameCompare, tvCounterNameFunds, tvTitleReturns, viewLegendCompare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
