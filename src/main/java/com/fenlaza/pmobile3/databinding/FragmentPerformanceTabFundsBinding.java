/*
 * Gathers the fund performance tab layout's views: three sub-layouts of the same
 * IclPerformanceFundsBinding type, a LayoutShimmerListBinding include and four TextViews. bind
 * finds each id below the root in a fixed order, wraps each include in its own binding as soon as
 * it is found, and throws with the first missing id's name if any lookup fails. The inflate
 * overloads only create the view tree and hand it to bind.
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

public final class FragmentPerformanceTabFundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three IclPerformanceFundsBinding fields share one type but each is bound from a different
   * child id, so each reaches a separate subtree.
   */
  @NonNull
  public final IclPerformanceFundsBinding icReturnMetrics;

  @NonNull
  public final IclPerformanceFundsBinding iclAnnualizedFunds;

  @NonNull
  public final IclPerformanceFundsBinding iclPerformanceFunds;

  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  @NonNull
  public final TextView tvDataMayNot;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvDisclaimerDetail;

  @NonNull
  public final TextView tvTimePeriods;

  /**
   * Private; takes the root plus eight bound parts, all already checked by bind.
   */
  private FragmentPerformanceTabFundsBinding(@NonNull LinearLayout rootView, @NonNull IclPerformanceFundsBinding icReturnMetrics, @NonNull IclPerformanceFundsBinding iclAnnualizedFunds, @NonNull IclPerformanceFundsBinding iclPerformanceFunds, @NonNull LayoutShimmerListBinding layoutShimmer, @NonNull TextView tvDataMayNot, @NonNull TextView tvDisclaimer, @NonNull TextView tvDisclaimerDetail, @NonNull TextView tvTimePeriods) {
    this.rootView = rootView;
    this.icReturnMetrics = icReturnMetrics;
    this.iclAnnualizedFunds = iclAnnualizedFunds;
    this.iclPerformanceFunds = iclPerformanceFunds;
    this.layoutShimmer = layoutShimmer;
    this.tvDataMayNot = tvDataMayNot;
    this.tvDisclaimer = tvDisclaimer;
    this.tvDisclaimerDetail = tvDisclaimerDetail;
    this.tvTimePeriods = tvTimePeriods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerformanceTabFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerformanceTabFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without letting the inflater attach, then attaches explicitly when asked;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_performance_tab_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerformanceTabFundsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below leaves this labeled block with id naming that check's view,
    // e.g. a missing iclAnnualizedFunds stops before iclPerformanceFunds is searched and is what
    // the message reports.
    missingId: {
      id = R.id.icReturnMetrics;
      View icReturnMetrics = ViewBindings.findChildViewById(rootView, id);
      if (icReturnMetrics == null) {
        break missingId;
      }
      // Each include is bound right after its lookup, before the next id is tried, so the three
      // IclPerformanceFundsBinding.bind calls run in the order icReturnMetrics,
      // iclAnnualizedFunds, iclPerformanceFunds.
      IclPerformanceFundsBinding binding_icReturnMetrics = IclPerformanceFundsBinding.bind(icReturnMetrics);

      id = R.id.iclAnnualizedFunds;
      View iclAnnualizedFunds = ViewBindings.findChildViewById(rootView, id);
      if (iclAnnualizedFunds == null) {
        break missingId;
      }
      IclPerformanceFundsBinding binding_iclAnnualizedFunds = IclPerformanceFundsBinding.bind(iclAnnualizedFunds);

      id = R.id.iclPerformanceFunds;
      View iclPerformanceFunds = ViewBindings.findChildViewById(rootView, id);
      if (iclPerformanceFunds == null) {
        break missingId;
      }
      IclPerformanceFundsBinding binding_iclPerformanceFunds = IclPerformanceFundsBinding.bind(iclPerformanceFunds);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // This shimmer include uses LayoutShimmerListBinding, a different binding class from the
      // shimmer in the option counter screens.
      LayoutShimmerListBinding binding_layoutShimmer = LayoutShimmerListBinding.bind(layoutShimmer);

      id = R.id.tvDataMayNot;
      TextView tvDataMayNot = ViewBindings.findChildViewById(rootView, id);
      if (tvDataMayNot == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerDetail;
      TextView tvDisclaimerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerDetail == null) {
        break missingId;
      }

      id = R.id.tvTimePeriods;
      TextView tvTimePeriods = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePeriods == null) {
        break missingId;
      }

      // Reached only after all eight lookups; ClassCastException follows if the inflated root is
      // not a LinearLayout.
      return new FragmentPerformanceTabFundsBinding((LinearLayout) rootView, binding_icReturnMetrics, binding_iclAnnualizedFunds, binding_iclPerformanceFunds, binding_layoutShimmer, tvDataMayNot, tvDisclaimer, tvDisclaimerDetail, tvTimePeriods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
