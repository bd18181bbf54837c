/*
 * Binds the item_market_pulse layout to two image views and three text views under a LinearLayout
 * root. bind looks them up in order and constructs the object only when all five exist; otherwise
 * it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemMarketPulseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final ImageView pagerImageMarketPulse;

  @NonNull
  public final TextView tvDayMarketPulse;

  @NonNull
  public final TextView tvDescriptionMarketPulse;

  @NonNull
  public final TextView tvTitleMarketPulse;

  /**
   * Private; bind alone calls it, after all five lookups succeed.
   */
  private ItemMarketPulseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGradient, @NonNull ImageView pagerImageMarketPulse, @NonNull TextView tvDayMarketPulse, @NonNull TextView tvDescriptionMarketPulse, @NonNull TextView tvTitleMarketPulse) {
    this.rootView = rootView;
    this.ivGradient = ivGradient;
    this.pagerImageMarketPulse = pagerImageMarketPulse;
    this.tvDayMarketPulse = tvDayMarketPulse;
    this.tvDescriptionMarketPulse = tvDescriptionMarketPulse;
    this.tvTitleMarketPulse = tvTitleMarketPulse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketPulseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_market_pulse, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketPulseBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here and skips the return.
    missingId: {
      id = R.id.ivGradient;
      // Looks among the descendants of rootView, not at rootView itself.
      ImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.pagerImageMarketPulse;
      ImageView pagerImageMarketPulse = ViewBindings.findChildViewById(rootView, id);
      if (pagerImageMarketPulse == null) {
        break missingId;
      }

      id = R.id.tvDayMarketPulse;
      TextView tvDayMarketPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvDayMarketPulse == null) {
        break missingId;
      }

      id = R.id.tvDescriptionMarketPulse;
      TextView tvDescriptionMarketPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionMarketPulse == null) {
        break missingId;
      }

      id = R.id.tvTitleMarketPulse;
      TextView tvTitleMarketPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMarketPulse == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new ItemMarketPulseBinding((LinearLayout) rootView, ivGradient, pagerImageMarketPulse, tvDayMarketPulse, tvDescriptionMarketPulse, tvTitleMarketPulse);
    }
    // Example: with pagerImageMarketPulse and tvTitleMarketPulse both missing,
    // pagerImageMarketPulse is second in order and is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
