/*
 * Gives typed access to the icl_header_list_bond layout: a LinearLayout root holding the TextViews
 * tvCouponRate, tvMaturityDate and tvNameSort. inflate builds the view tree and passes it to bind.
 * bind resolves the three children in turn and calls the private constructor only when all are
 * present. Otherwise it throws a NullPointerException that carries the resource name of the
 * missing ID.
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

public final class IclHeaderListBondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponRate;

  @NonNull
  public final TextView tvMaturityDate;

  @NonNull
  public final TextView tvNameSort;

  private IclHeaderListBondBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCouponRate, @NonNull TextView tvMaturityDate, @NonNull TextView tvNameSort) {
    this.rootView = rootView;
    this.tvCouponRate = tvCouponRate;
    this.tvMaturityDate = tvMaturityDate;
    this.tvNameSort = tvNameSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclHeaderListBondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclHeaderListBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added to the parent by hand
    // afterwards, so the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.icl_header_list_bond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclHeaderListBondBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs. A break therefore leaves id at the failing ID, and
    // the lines after the block turn it into a readable resource name for the error.
    missingId: {
      id = R.id.tvCouponRate;
      TextView tvCouponRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRate == null) {
        break missingId;
      }

      id = R.id.tvMaturityDate;
      TextView tvMaturityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityDate == null) {
        break missingId;
      }

      id = R.id.tvNameSort;
      TextView tvNameSort = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSort == null) {
        break missingId;
      }

      // The cast runs only after all three children were found, so a root that is not a
      // LinearLayout fails with ClassCastException here, not with the missing-view message.
      return new IclHeaderListBondBinding((LinearLayout) rootView, tvCouponRate, tvMaturityDate, tvNameSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
