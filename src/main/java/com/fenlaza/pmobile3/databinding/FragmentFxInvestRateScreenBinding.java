/*
 * Builds a typed holder for the views of the fragment_fx_invest_rate_screen layout. inflate loads
 * the layout and hands its root to bind. bind finds the included top bar, the ViewPager2 and the
 * SwipeRefreshLayout by ID and wraps them together with the root. Callers then reach each view
 * through the final fields, and getRoot returns the LinearLayout to attach.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class FragmentFxInvestRateScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included top bar layout, made by passing the found include root to
   * LayoutTopBarFxInvestBinding.bind.
   */
  @NonNull
  public final LayoutTopBarFxInvestBinding layoutTopBarFxInvest;

  @NonNull
  public final ViewPager2 pagerFxInvest;

  @NonNull
  public final SwipeRefreshLayout swpFxInvest;

  private FragmentFxInvestRateScreenBinding(@NonNull LinearLayout rootView, @NonNull LayoutTopBarFxInvestBinding layoutTopBarFxInvest, @NonNull ViewPager2 pagerFxInvest, @NonNull SwipeRefreshLayout swpFxInvest) {
    this.rootView = rootView;
    this.layoutTopBarFxInvest = layoutTopBarFxInvest;
    this.pagerFxInvest = pagerFxInvest;
    this.swpFxInvest = swpFxInvest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFxInvestRateScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFxInvestRateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by hand below, so the same root
    // reaches bind either way. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fx_invest_rate_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFxInvestRateScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view that was not
    // found, and any later lookups are skipped.
    missingId: {
      id = R.id.layoutTopBarFxInvest;
      View layoutTopBarFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBarFxInvest == null) {
        break missingId;
      }
      LayoutTopBarFxInvestBinding binding_layoutTopBarFxInvest = LayoutTopBarFxInvestBinding.bind(layoutTopBarFxInvest);

      id = R.id.pagerFxInvest;
      ViewPager2 pagerFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (pagerFxInvest == null) {
        break missingId;
      }

      id = R.id.swpFxInvest;
      SwipeRefreshLayout swpFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (swpFxInvest == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not itself a LinearLayout.
      return new FragmentFxInvestRateScreenBinding((LinearLayout) rootView, binding_layoutTopBarFxInvest, pagerFxInvest, swpFxInvest);
    }
    // Turns the numeric ID into its full resource name for the message, for example
    // com.fenlaza.pmobile3:id/pagerFxInvest when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
