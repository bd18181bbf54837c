/*
 * Binds the fragment_tab_options_orders layout: a LinearLayout root with an included shimmer
 * placeholder, a title LinearLayout, a RecyclerView, a Spinner and five TextViews. inflate creates
 * the view tree and passes it to bind. bind looks up the nine children in a fixed order and wraps
 * the shimmer include in LayoutShimmerHeaderItemRightBinding. It returns an instance only when
 * every child is present; otherwise it throws an exception naming the first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTabOptionsOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The shimmer placeholder is an include, so its inner views belong to the nested binding, not to
   * this class.
   */
  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Bound only as a view; this class sets no adapter or layout manager on the RecyclerView, which
   * must be set before it shows rows.
   */
  @NonNull
  public final RecyclerView rvData;

  /**
   * Bound only as a view; the Spinner gets no adapter or listener here.
   */
  @NonNull
  public final Spinner spinnerTradeOrder;

  @NonNull
  public final TextView tvContact;

  /**
   * This is a required child like the others, even if it is hidden while data is present, so the
   * layout must always contain it.
   */
  @NonNull
  public final TextView tvPageNotData;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvStatus;

  /**
   * Arguments follow the order bind uses. A view added to the layout needs a matching field,
   * parameter and lookup.
   */
  private FragmentTabOptionsOrdersBinding(@NonNull LinearLayout rootView, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rvData, @NonNull Spinner spinnerTradeOrder, @NonNull TextView tvContact, @NonNull TextView tvPageNotData, @NonNull TextView tvPrice, @NonNull TextView tvQty, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
    this.layoutTitle = layoutTitle;
    this.rvData = rvData;
    this.spinnerTradeOrder = spinnerTradeOrder;
    this.tvContact = tvContact;
    this.tvPageNotData = tvPageNotData;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form with no parent and no attachment; the caller adds the root to a container.
   */
  @NonNull
  public static FragmentTabOptionsOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabOptionsOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, because attachToRoot is false. Attaching is
    // done next and fails with a NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_tab_options_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabOptionsOrdersBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to that child's id. For example, if tvPrice and tvStatus were
    // both missing, the loop would stop at tvPrice and report only that id.
    int id;
    missingId: {
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The nested bind runs first of all the checks, so a problem inside the shimmer include is
      // reported before any plain child is checked.
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.spinnerTradeOrder;
      Spinner spinnerTradeOrder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTradeOrder == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all nine children were found; the root must be a LinearLayout for this
      // cast to succeed.
      return new FragmentTabOptionsOrdersBinding((LinearLayout) rootView, binding_layoutShimmer, layoutTitle, rvData, spinnerTradeOrder, tvContact, tvPageNotData, tvPrice, tvQty, tvStatus);
    }
    // Converts the int id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
