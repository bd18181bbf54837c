/*
 * Wraps icl_gross_value_t_b_s_footer, whose LinearLayout root holds two TextViews,
 * tvEstimatedPrice and tvGrossCurrency. The inflate overloads send the inflated root to bind. bind
 * requires both TextViews and throws with the missing one's resource name when either is absent.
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

public final class IclGrossValueTBSFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEstimatedPrice;

  @NonNull
  public final TextView tvGrossCurrency;

  private IclGrossValueTBSFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEstimatedPrice, @NonNull TextView tvGrossCurrency) {
    this.rootView = rootView;
    this.tvEstimatedPrice = tvEstimatedPrice;
    this.tvGrossCurrency = tvGrossCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclGrossValueTBSFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclGrossValueTBSFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name in its separators, so this call must
    // keep pointing at icl_gross_value_t_b_s_footer.
    View root = inflater.inflate(R.layout.icl_gross_value_t_b_s_footer, parent, false);
    // Attaching happens via addView, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclGrossValueTBSFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvEstimatedPrice is checked first, so if both TextViews are missing, the message names
      // this one.
      id = R.id.tvEstimatedPrice;
      TextView tvEstimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedPrice == null) {
        break missingId;
      }

      id = R.id.tvGrossCurrency;
      TextView tvGrossCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossCurrency == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast.
      return new IclGrossValueTBSFooterBinding((LinearLayout) rootView, tvEstimatedPrice, tvGrossCurrency);
    }
    // id names whichever lookup failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
