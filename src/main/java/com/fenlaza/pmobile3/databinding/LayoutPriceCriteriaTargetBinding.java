/*
 * Binds layout_price_criteria_target, a LinearLayout root with a criteria label, an on/off switch,
 * a target input field, an arrow icon and a label text, to typed fields. inflate builds the tree
 * and bind resolves the five children by id in a fixed order, returning a filled binding or
 * throwing with the first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutPriceCriteriaTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so callers can read and change the entered target through this field.
   */
  @NonNull
  public final EditText edtTargetCounter;

  @NonNull
  public final ImageView ivArrowUpCounter;

  @NonNull
  public final SwitchCompat swTargetCounter;

  @NonNull
  public final TextView tvAboveCounter;

  @NonNull
  public final TextView tvPriceCriteriaTarget;

  private LayoutPriceCriteriaTargetBinding(@NonNull LinearLayout rootView, @NonNull EditText edtTargetCounter, @NonNull ImageView ivArrowUpCounter, @NonNull SwitchCompat swTargetCounter, @NonNull TextView tvAboveCounter, @NonNull TextView tvPriceCriteriaTarget) {
    this.rootView = rootView;
    this.edtTargetCounter = edtTargetCounter;
    this.ivArrowUpCounter = ivArrowUpCounter;
    this.swTargetCounter = swTargetCounter;
    this.tvAboveCounter = tvAboveCounter;
    this.tvPriceCriteriaTarget = tvPriceCriteriaTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceCriteriaTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceCriteriaTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value rather than the parent; attaching
    // follows when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_price_criteria_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceCriteriaTargetBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first null; id is assigned before each search, so
    // after a break it names that view, e.g. R.id.swTargetCounter when the switch is absent even
    // if later views are missing too.
    missingId: {
      id = R.id.edtTargetCounter;
      EditText edtTargetCounter = ViewBindings.findChildViewById(rootView, id);
      if (edtTargetCounter == null) {
        break missingId;
      }

      id = R.id.ivArrowUpCounter;
      ImageView ivArrowUpCounter = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUpCounter == null) {
        break missingId;
      }

      id = R.id.swTargetCounter;
      // Typed as SwitchCompat, so the view with this id must be that class or a subclass for the
      // assignment to hold.
      SwitchCompat swTargetCounter = ViewBindings.findChildViewById(rootView, id);
      if (swTargetCounter == null) {
        break missingId;
      }

      id = R.id.tvAboveCounter;
      TextView tvAboveCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvAboveCounter == null) {
        break missingId;
      }

      id = R.id.tvPriceCriteriaTarget;
      TextView tvPriceCriteriaTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCriteriaTarget == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutPriceCriteriaTargetBinding((LinearLayout) rootView, edtTargetCounter, ivArrowUpCounter, swTargetCounter, tvAboveCounter, tvPriceCriteriaTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
