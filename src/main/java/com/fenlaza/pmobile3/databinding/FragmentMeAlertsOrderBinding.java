/*
 * Wraps the views of the fragment_me_alerts_order layout in one object so callers reach them
 * through typed fields instead of repeated id lookups. Both inflate overloads inflate the layout
 * and pass the result to bind. bind looks up each required child by id, wraps the shimmer include
 * in its own binding, and calls the private constructor only once every lookup has succeeded. If
 * any view is absent, it throws with the resource name of the first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentMeAlertsOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object in
   * layoutAlertPrice.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat containerViewLabelListTrigger;

  /**
   * Never looked up by id: bind assigns the root view itself here, so this field and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutAlertPrice;

  /**
   * Holds a nested binding rather than a view; the include's children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutShimmerNotificationAlertOrderBinding layoutShimmer;

  @NonNull
  public final LinearLayoutCompat llHaveData;

  @NonNull
  public final RecyclerView rvAlertOrder;

  @NonNull
  public final AppCompatTextView tvLabelName;

  @NonNull
  public final AppCompatTextView tvLabelStatus;

  @NonNull
  public final AppCompatTextView tvLabelSubmitted;

  @NonNull
  public final AppCompatTextView tvPageNotData;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null; each
   * field is therefore non-null for the binding's lifetime.
   */
  private FragmentMeAlertsOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat containerViewLabelListTrigger,
      @NonNull ConstraintLayout layoutAlertPrice,
      @NonNull LayoutShimmerNotificationAlertOrderBinding layoutShimmer,
      @NonNull LinearLayoutCompat llHaveData, @NonNull RecyclerView rvAlertOrder,
      @NonNull AppCompatTextView tvLabelName, @NonNull AppCompatTextView tvLabelStatus,
      @NonNull AppCompatTextView tvLabelSubmitted, @NonNull AppCompatTextView tvPageNotData) {
    this.rootView = rootView;
    this.containerViewLabelListTrigger = containerViewLabelListTrigger;
    this.layoutAlertPrice = layoutAlertPrice;
    this.layoutShimmer = layoutShimmer;
    this.llHaveData = llHaveData;
    this.rvAlertOrder = rvAlertOrder;
    this.tvLabelName = tvLabelName;
    this.tvLabelStatus = tvLabelStatus;
    this.tvLabelSubmitted = tvLabelSubmitted;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeAlertsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeAlertsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the view
    // detached. Attaching then happens only through addView, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_me_alerts_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeAlertsOrderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first missing view.
    int id;
    // Any break leaves this labeled block, skips the constructor call and reaches the throw below.
    missingId: {
      id = R.id.containerViewLabelListTrigger;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another type with this id would throw ClassCastException.
      LinearLayoutCompat containerViewLabelListTrigger = ViewBindings.findChildViewById(rootView, id);
      if (containerViewLabelListTrigger == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it cannot hit the missing-id path; a root that is not a
      // ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout layoutAlertPrice = (ConstraintLayout) rootView;

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to the nested binding's bind, which
      // resolves its children.
      LayoutShimmerNotificationAlertOrderBinding binding_layoutShimmer = LayoutShimmerNotificationAlertOrderBinding.bind(layoutShimmer);

      id = R.id.llHaveData;
      LinearLayoutCompat llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      id = R.id.rvAlertOrder;
      RecyclerView rvAlertOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvAlertOrder == null) {
        break missingId;
      }

      id = R.id.tvLabelName;
      AppCompatTextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tvLabelStatus;
      AppCompatTextView tvLabelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStatus == null) {
        break missingId;
      }

      id = R.id.tvLabelSubmitted;
      AppCompatTextView tvLabelSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSubmitted == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      AppCompatTextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      return new FragmentMeAlertsOrderBinding((ConstraintLayout) rootView,
          containerViewLabelListTrigger, layoutAlertPrice, binding_layoutShimmer, llHaveData,
          rvAlertOrder, tvLabelName, tvLabelStatus, tvLabelSubmitted, tvPageNotData);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
