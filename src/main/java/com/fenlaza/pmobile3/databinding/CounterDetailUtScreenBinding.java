/*
 * Binds a detail screen that combines an included shimmer list layout with three RecyclerViews
 * under a LinearLayout root. bind first finds the included view and binds it through its own
 * holder class, then resolves the three lists. It returns a holder only if every step succeeds,
 * otherwise it throws naming the missing id. The nested shimmer holder is exposed whole, so
 * callers reach its views through it and not through this class.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class CounterDetailUtScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included layout's binding, not a View; use its getRoot to show or hide the shimmer
   * block as a unit.
   */
  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  @NonNull
  public final RecyclerView rvGeneralInfo;

  @NonNull
  public final RecyclerView rvInvestmentAmount;

  @NonNull
  public final RecyclerView rvRegularSaving;

  private CounterDetailUtScreenBinding(@NonNull LinearLayout rootView, @NonNull LayoutShimmerListBinding layoutShimmer, @NonNull RecyclerView rvGeneralInfo, @NonNull RecyclerView rvInvestmentAmount, @NonNull RecyclerView rvRegularSaving) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
    this.rvGeneralInfo = rvGeneralInfo;
    this.rvInvestmentAmount = rvInvestmentAmount;
    this.rvRegularSaving = rvRegularSaving;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterDetailUtScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, addView is called on the parent, so it must be non-null in that
   * case.
   */
  @NonNull
  public static CounterDetailUtScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.counter_detail_ut_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterDetailUtScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutShimmer;
      // Typed as View because only its presence is checked here; the nested bind determines the
      // required root type.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Runs before the list lookups, so a shimmer layout missing its own required children throws
      // from LayoutShimmerListBinding before any list here is searched.
      LayoutShimmerListBinding binding_layoutShimmer = LayoutShimmerListBinding.bind(layoutShimmer);

      id = R.id.rvGeneralInfo;
      RecyclerView rvGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvGeneralInfo == null) {
        break missingId;
      }

      id = R.id.rvInvestmentAmount;
      RecyclerView rvInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.rvRegularSaving;
      RecyclerView rvRegularSaving = ViewBindings.findChildViewById(rootView, id);
      if (rvRegularSaving == null) {
        break missingId;
      }

      // Reached only after the shimmer holder and all three lists were found; the root is cast and
      // must be a LinearLayout.
      return new CounterDetailUtScreenBinding((LinearLayout) rootView, binding_layoutShimmer, rvGeneralInfo, rvInvestmentAmount, rvRegularSaving);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
