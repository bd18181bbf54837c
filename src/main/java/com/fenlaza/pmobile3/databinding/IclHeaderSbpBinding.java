/*
 * Binds the icl_header_sbp layout: a LinearLayout root, the two ImageViews imgBack and
 * ivSearchCounterSbp, and the TextView tvBackSbpInvestment. inflate produces the view tree and
 * hands it to bind. bind is the only path to the private constructor, so every instance has all
 * three children resolved. A lookup that returns null stops the search and raises a
 * NullPointerException with that ID's resource name.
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

public final class IclHeaderSbpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivSearchCounterSbp;

  @NonNull
  public final TextView tvBackSbpInvestment;

  private IclHeaderSbpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView ivSearchCounterSbp, @NonNull TextView tvBackSbpInvestment) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivSearchCounterSbp = ivSearchCounterSbp;
    this.tvBackSbpInvestment = tvBackSbpInvestment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclHeaderSbpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclHeaderSbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the explicit addView on the next lines, not the inflater call.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.icl_header_sbp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclHeaderSbpBinding bind(@NonNull View rootView) {
    int id;
    // The checks run imgBack, ivSearchCounterSbp, then tvBackSbpInvestment. If both ImageViews are
    // present but the TextView is absent, id ends at R.id.tvBackSbpInvestment and the message
    // names it.
    missingId: {
      id = R.id.imgBack;
      // The variable type drives the cast inside findChildViewById. A non-ImageView under this ID
      // throws ClassCastException rather than taking the missing-ID path.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivSearchCounterSbp;
      ImageView ivSearchCounterSbp = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCounterSbp == null) {
        break missingId;
      }

      id = R.id.tvBackSbpInvestment;
      TextView tvBackSbpInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvBackSbpInvestment == null) {
        break missingId;
      }

      // The root cast comes last, after all lookups, so a non-LinearLayout root fails with
      // ClassCastException, not the missing-view error.
      return new IclHeaderSbpBinding((LinearLayout) rootView, imgBack, ivSearchCounterSbp, tvBackSbpInvestment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
