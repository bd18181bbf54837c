/*
 * Gives typed access to the views of the fragment_holdings_sbp_tab layout. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by ID in a fixed order and
 * passes the results to the private constructor. Two of the children come from included layouts
 * and are wrapped in their own binding classes, whose bind runs as part of this one. An instance
 * exists only when all eight lookups succeed; otherwise bind throws, naming the first ID it could
 * not find.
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

public final class FragmentHoldingsSbpTabBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot; bind casts the given view to
   * LinearLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of an included layout rather than its view, so the included children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LayoutRealizedPlHeaderBinding iclControlBarSbp;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final RecyclerView rcvHoldings;

  @NonNull
  public final TextView tvPageNotData;

  @NonNull
  public final TextView tvTotalMarketValueSbp;

  @NonNull
  public final TextView tvUnrealizedLabelSbp;

  @NonNull
  public final TextView tvUnrealizedValueSbp;

  private FragmentHoldingsSbpTabBinding(@NonNull LinearLayout rootView, @NonNull LayoutRealizedPlHeaderBinding iclControlBarSbp, @NonNull LinearLayout layoutData, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull RecyclerView rcvHoldings, @NonNull TextView tvPageNotData, @NonNull TextView tvTotalMarketValueSbp, @NonNull TextView tvUnrealizedLabelSbp, @NonNull TextView tvUnrealizedValueSbp) {
    this.rootView = rootView;
    this.iclControlBarSbp = iclControlBarSbp;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.rcvHoldings = rcvHoldings;
    this.tvPageNotData = tvPageNotData;
    this.tvTotalMarketValueSbp = tvTotalMarketValueSbp;
    this.tvUnrealizedLabelSbp = tvUnrealizedLabelSbp;
    this.tvUnrealizedValueSbp = tvUnrealizedValueSbp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoldingsSbpTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoldingsSbpTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params;
    // attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_holdings_sbp_tab, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoldingsSbpTabBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, and a break skips the return and falls to the exception, so
    // id still names the view that was absent; since lookups run top to bottom, a layout missing
    // both rcvHoldings and tvPageNotData reports only rcvHoldings.
    missingId: {
      id = R.id.iclControlBarSbp;
      View iclControlBarSbp = ViewBindings.findChildViewById(rootView, id);
      if (iclControlBarSbp == null) {
        break missingId;
      }
      // Binding the included root runs that class's own bind, which may throw for its own missing
      // children before the lookups after it run.
      LayoutRealizedPlHeaderBinding binding_iclControlBarSbp = LayoutRealizedPlHeaderBinding.bind(iclControlBarSbp);

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.rcvHoldings;
      RecyclerView rcvHoldings = ViewBindings.findChildViewById(rootView, id);
      if (rcvHoldings == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      id = R.id.tvTotalMarketValueSbp;
      TextView tvTotalMarketValueSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMarketValueSbp == null) {
        break missingId;
      }

      id = R.id.tvUnrealizedLabelSbp;
      TextView tvUnrealizedLabelSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizedLabelSbp == null) {
        break missingId;
      }

      id = R.id.tvUnrealizedValueSbp;
      TextView tvUnrealizedValueSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizedValueSbp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // child was found.
      return new FragmentHoldingsSbpTabBinding((LinearLayout) rootView, binding_iclControlBarSbp, layoutData, binding_layoutShimmer, rcvHoldings, tvPageNotData, tvTotalMarketValueSbp, tvUnrealizedLabelSbp, tvUnrealizedValueSbp);
    }
    // Reached only through a break; getResourceName turns the int ID into its full resource name
    // so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
