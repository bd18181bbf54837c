/*
 * Binds the delay price label layout, a ConstraintLayout root with one TextView child. Unlike a
 * looked-up child, tvDelayIndicator is the root object itself, so it and getRoot() always return
 * the same view. Only tvDelayPriceLabelSubscribe is searched for by id, and its absence raises the
 * same named-id error as the other bindings.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutDelayPriceLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because this is the root, changing its visibility also affects tvDelayPriceLabelSubscribe,
   * which sits inside it.
   */
  @NonNull
  public final ConstraintLayout tvDelayIndicator;

  @NonNull
  public final TextView tvDelayPriceLabelSubscribe;

  private LayoutDelayPriceLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tvDelayIndicator,
      @NonNull TextView tvDelayPriceLabelSubscribe) {
    this.rootView = rootView;
    this.tvDelayIndicator = tvDelayIndicator;
    this.tvDelayPriceLabelSubscribe = tvDelayPriceLabelSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDelayPriceLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDelayPriceLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_delay_price_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDelayPriceLabelBinding bind(@NonNull View rootView) {
    // The root view itself serves as the delay indicator.
    ConstraintLayout tvDelayIndicator = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvDelayPriceLabelSubscribe;
      TextView tvDelayPriceLabelSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayPriceLabelSubscribe == null) {
        break missingId;
      }

      return new LayoutDelayPriceLabelBinding((ConstraintLayout) rootView, tvDelayIndicator,
          tvDelayPriceLabelSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
