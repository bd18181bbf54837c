/*
 * Binds the layout_margin_fx layout, whose LinearLayout root holds two text views for initial
 * margin and maintenance values. Both inflate paths end in bind, which requires both children and
 * throws naming the first one missing.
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

public final class LayoutMarginFxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInitialMargin;

  @NonNull
  public final TextView tvMaintenance;

  private LayoutMarginFxBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInitialMargin, @NonNull TextView tvMaintenance) {
    this.rootView = rootView;
    this.tvInitialMargin = tvInitialMargin;
    this.tvMaintenance = tvMaintenance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarginFxBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that passes a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarginFxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below attaches instead and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_margin_fx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarginFxBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it identifies the missing child:
    // tvInitialMargin is checked before tvMaintenance.
    int id;
    missingId: {
      id = R.id.tvInitialMargin;
      TextView tvInitialMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialMargin == null) {
        break missingId;
      }

      id = R.id.tvMaintenance;
      TextView tvMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenance == null) {
        break missingId;
      }

      return new LayoutMarginFxBinding((LinearLayout) rootView, tvInitialMargin, tvMaintenance);
    }
    // Example: if tvInitialMargin exists but tvMaintenance does not, id is R.id.tvMaintenance and
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
