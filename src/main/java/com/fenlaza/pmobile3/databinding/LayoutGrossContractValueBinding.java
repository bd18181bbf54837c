/*
 * Binds R.layout.layout_gross_contract_value, whose LinearLayout root holds a plain View,
 * lineBreak, and four TextViews for contract and margin titles and values. The inflate overloads
 * inflate the layout and pass the root to bind. bind searches the five ids in declaration order
 * and either builds the binding from all of them or throws, naming the first id with no matching
 * view.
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

public final class LayoutGrossContractValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View-level operations apply to it.
   */
  @NonNull
  public final View lineBreak;

  @NonNull
  public final TextView tvMarginRequirement;

  @NonNull
  public final TextView tvTitleContract;

  @NonNull
  public final TextView tvValueContract;

  @NonNull
  public final TextView tvValueMarginRequirement;

  /**
   * Four of the arguments are TextViews, so their order here and in the call inside bind must stay
   * aligned. Otherwise the fields would point at the wrong text views.
   */
  private LayoutGrossContractValueBinding(@NonNull LinearLayout rootView, @NonNull View lineBreak, @NonNull TextView tvMarginRequirement, @NonNull TextView tvTitleContract, @NonNull TextView tvValueContract, @NonNull TextView tvValueMarginRequirement) {
    this.rootView = rootView;
    this.lineBreak = lineBreak;
    this.tvMarginRequirement = tvMarginRequirement;
    this.tvTitleContract = tvTitleContract;
    this.tvValueContract = tvValueContract;
    this.tvValueMarginRequirement = tvValueMarginRequirement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrossContractValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrossContractValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. The root is added to the
    // parent only by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_gross_contract_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrossContractValueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order lineBreak, tvMarginRequirement, tvTitleContract, tvValueContract,
    // tvValueMarginRequirement. Only the first failure in that order is ever reported.
    missingId: {
      id = R.id.lineBreak;
      View lineBreak = ViewBindings.findChildViewById(rootView, id);
      if (lineBreak == null) {
        break missingId;
      }

      id = R.id.tvMarginRequirement;
      TextView tvMarginRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginRequirement == null) {
        break missingId;
      }

      id = R.id.tvTitleContract;
      TextView tvTitleContract = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContract == null) {
        break missingId;
      }

      id = R.id.tvValueContract;
      TextView tvValueContract = ViewBindings.findChildViewById(rootView, id);
      if (tvValueContract == null) {
        break missingId;
      }

      id = R.id.tvValueMarginRequirement;
      TextView tvValueMarginRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvValueMarginRequirement == null) {
        break missingId;
      }

      return new LayoutGrossContractValueBinding((LinearLayout) rootView, lineBreak, tvMarginRequirement, tvTitleContract, tvValueContract, tvValueMarginRequirement);
    }
    // For example, when the first four views are found but tvValueMarginRequirement is not, id is
    // R.id.tvValueMarginRequirement, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
