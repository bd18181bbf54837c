/*
 * Gives typed access to the five child views of the layout_textview_trade_ticket layout, whose
 * root is a ConstraintLayout. Each inflate overload creates the view tree and passes its root to
 * bind. bind looks up the views from bottomDivider to tvTitle and calls the private constructor
 * only when every one is found. Otherwise it throws a NullPointerException with the resource name
 * of the first absent id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutTextviewTradeTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Guideline glFieldDropDownTBS;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvSelectOrderNo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs instances, and only after confirming that all five views exist.
   */
  private LayoutTextviewTradeTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull Guideline glFieldDropDownTBS,
      @NonNull ImageView ivInfo, @NonNull TextView tvSelectOrderNo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.glFieldDropDownTBS = glFieldDropDownTBS;
    this.ivInfo = ivInfo;
    this.tvSelectOrderNo = tvSelectOrderNo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextviewTradeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextviewTradeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view is added afterwards when asked. A null
    // parent with attachToParent true therefore throws from addView, and bind gets the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_textview_trade_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextviewTradeTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Lookups run in declaration order, so when both ivInfo and tvTitle are absent the error
    // reports ivInfo, the first one reached.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.glFieldDropDownTBS;
      Guideline glFieldDropDownTBS = ViewBindings.findChildViewById(rootView, id);
      if (glFieldDropDownTBS == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvSelectOrderNo;
      TextView tvSelectOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOrderNo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens only after all lookups pass, so a root of another type
      // that contains every id throws ClassCastException here.
      return new LayoutTextviewTradeTicketBinding((ConstraintLayout) rootView, bottomDivider,
          glFieldDropDownTBS, ivInfo, tvSelectOrderNo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
