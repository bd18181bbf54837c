/*
 * Wraps a LinearLayout-rooted layout with two text views, one for the minimum-investment label and
 * one for its value. The inflate overloads inflate the layout and call bind, which finds both
 * children in order and throws for the first one missing, so callers get both views or an
 * exception.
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

public final class IclSAleChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text view found under its own id; bind checks it before the value view.
   */
  @NonNull
  public final TextView tvMinInvestment;

  /**
   * Paired value view; the binding sets no text, so the caller fills it.
   */
  @NonNull
  public final TextView tvMinInvestmentValue;

  private IclSAleChargeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMinInvestment, @NonNull TextView tvMinInvestmentValue) {
    this.rootView = rootView;
    this.tvMinInvestment = tvMinInvestment;
    this.tvMinInvestmentValue = tvMinInvestmentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclSAleChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclSAleChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, using the parent only for layout parameters; the addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.icl_s_ale_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclSAleChargeBinding bind(@NonNull View rootView) {
    int id;
    // If the first view is missing the second is never looked up, and id keeps the first one's id
    // for the message.
    missingId: {
      id = R.id.tvMinInvestment;
      TextView tvMinInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvMinInvestment == null) {
        break missingId;
      }

      id = R.id.tvMinInvestmentValue;
      TextView tvMinInvestmentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinInvestmentValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new IclSAleChargeBinding((LinearLayout) rootView, tvMinInvestment, tvMinInvestmentValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
