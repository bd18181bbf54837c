/*
 * Wraps the stock-analytics tab layout, exposing its scroll view, its empty-state view and two
 * included sub-layouts that each arrive already wrapped in their own binding. inflate builds the
 * tree and delegates to bind. bind walks four ids in order and either constructs the object or
 * throws, naming the first id it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.EmptyView;

public final class FragmentStockAnalyticsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included layout, not the include's root view; bind builds it from
   * that root.
   */
  @NonNull
  public final IclTermConditionBinding iclTermCondition;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final NestedScrollView scrollViewStockAnalyst;

  @NonNull
  public final EmptyView viewPageEmpty;

  private FragmentStockAnalyticsTabBinding(@NonNull LinearLayout rootView, @NonNull IclTermConditionBinding iclTermCondition, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull NestedScrollView scrollViewStockAnalyst, @NonNull EmptyView viewPageEmpty) {
    this.rootView = rootView;
    this.iclTermCondition = iclTermCondition;
    this.layoutShimmer = layoutShimmer;
    this.scrollViewStockAnalyst = scrollViewStockAnalyst;
    this.viewPageEmpty = viewPageEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockAnalyticsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockAnalyticsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment, when requested, happens through parent.addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stock_analytics_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockAnalyticsTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclTermCondition;
      // Found as a plain View and handed straight to IclTermConditionBinding.bind; only non-null
      // is checked here.
      View iclTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (iclTermCondition == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure inside the included
      // layout surfaces before scrollViewStockAnalyst or viewPageEmpty are checked.
      IclTermConditionBinding binding_iclTermCondition = IclTermConditionBinding.bind(iclTermCondition);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.scrollViewStockAnalyst;
      NestedScrollView scrollViewStockAnalyst = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewStockAnalyst == null) {
        break missingId;
      }

      id = R.id.viewPageEmpty;
      EmptyView viewPageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewPageEmpty == null) {
        break missingId;
      }

      // Reached only with all four references non-null; the root must be a LinearLayout for the
      // cast to succeed.
      return new FragmentStockAnalyticsTabBinding((LinearLayout) rootView, binding_iclTermCondition, binding_layoutShimmer, scrollViewStockAnalyst, viewPageEmpty);
    }
    // On a break, id still holds the last id tried, for example R.id.viewPageEmpty if only that
    // view is absent, and its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
