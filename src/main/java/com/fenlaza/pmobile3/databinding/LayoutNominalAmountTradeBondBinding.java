/*
 * Gives typed access to the views of the layout_nominal_amount_trade_bond layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up seven child views by id and
 * throws a NullPointerException naming the first one it cannot find. On success the private
 * constructor stores the views in final fields, so a binding never holds a null child.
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
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText;

public final class LayoutNominalAmountTradeBondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoFormatEditText edtNominalAmount;

  @NonNull
  public final Guideline glFieldDropDownTBS;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvNominalAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLineTrigger;

  private LayoutNominalAmountTradeBondBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoFormatEditText edtNominalAmount, @NonNull Guideline glFieldDropDownTBS,
      @NonNull ImageView ivDropdown, @NonNull ImageView ivInfo, @NonNull TextView tvNominalAmount,
      @NonNull TextView tvTitle, @NonNull View viewLineTrigger) {
    this.rootView = rootView;
    this.edtNominalAmount = edtNominalAmount;
    this.glFieldDropDownTBS = glFieldDropDownTBS;
    this.ivDropdown = ivDropdown;
    this.ivInfo = ivInfo;
    this.tvNominalAmount = tvNominalAmount;
    this.tvTitle = tvTitle;
    this.viewLineTrigger = viewLineTrigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNominalAmountTradeBondBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNominalAmountTradeBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so the parent only supplies layout params and attaching
    // is done as a separate step below; when attachToParent is true the parent must not be null,
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_nominal_amount_trade_bond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNominalAmountTradeBondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block straight to the error path, with id still
    // holding the id that was not found; reaching the return means all seven views were present.
    missingId: {
      id = R.id.edtNominalAmount;
      AutoFormatEditText edtNominalAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtNominalAmount == null) {
        break missingId;
      }

      id = R.id.glFieldDropDownTBS;
      Guideline glFieldDropDownTBS = ViewBindings.findChildViewById(rootView, id);
      if (glFieldDropDownTBS == null) {
        break missingId;
      }

      id = R.id.ivDropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvNominalAmount;
      TextView tvNominalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLineTrigger;
      View viewLineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrigger == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutNominalAmountTradeBondBinding((ConstraintLayout) rootView, edtNominalAmount,
          glFieldDropDownTBS, ivDropdown, ivInfo, tvNominalAmount, tvTitle, viewLineTrigger);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. If only
    // tvTitle were missing, the message would read Missing required view with ID: followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
