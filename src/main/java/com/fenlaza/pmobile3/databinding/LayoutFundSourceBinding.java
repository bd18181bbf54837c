/*
 * Gives typed access to the views of layout_fund_source. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up five child views by ID and throws, naming the ID, on
 * the first one it cannot find. The llContent1 field is not looked up: it is the ConstraintLayout
 * root itself, so it and getRoot return the same object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutFundSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToolTip;

  /**
   * Always the same object as rootView, because bind assigns the root here instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout llContent1;

  @NonNull
  public final LinearLayout llContentEQ;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvPaymentTypeTrade;

  @NonNull
  public final View viewLineTrigger;

  private LayoutFundSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToolTip, @NonNull ConstraintLayout llContent1,
      @NonNull LinearLayout llContentEQ, @NonNull LinearLayout llTitle,
      @NonNull TextView tvPaymentTypeTrade, @NonNull View viewLineTrigger) {
    this.rootView = rootView;
    this.ivToolTip = ivToolTip;
    this.llContent1 = llContent1;
    this.llContentEQ = llContentEQ;
    this.llTitle = llTitle;
    this.tvPaymentTypeTrade = tvPaymentTypeTrade;
    this.viewLineTrigger = viewLineTrigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind rather than the parent.
    View root = inflater.inflate(R.layout.layout_fund_source, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundSourceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.ivToolTip;
      ImageView ivToolTip = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTip == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken as is. This step
      // cannot fail and leaves id at R.id.ivToolTip until the next lookup changes it.
      ConstraintLayout llContent1 = (ConstraintLayout) rootView;

      id = R.id.llContentEQ;
      LinearLayout llContentEQ = ViewBindings.findChildViewById(rootView, id);
      if (llContentEQ == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentTypeTrade;
      TextView tvPaymentTypeTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTypeTrade == null) {
        break missingId;
      }

      id = R.id.viewLineTrigger;
      View viewLineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrigger == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast makes a non-ConstraintLayout root fail
      // with ClassCastException.
      return new LayoutFundSourceBinding((ConstraintLayout) rootView, ivToolTip, llContent1,
          llContentEQ, llTitle, tvPaymentTypeTrade, viewLineTrigger);
    }
    // For example, if llTitle is missing, ivToolTip and llContentEQ were found, id equals
    // R.id.llTitle, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
