/*
 * Gives typed access to a progress bar and its label in the item_progress_analyst_estimate layout.
 * inflate creates the views, adds them to a parent if asked, and delegates to bind. bind finds
 * progressLineEstimate and then tvProgressEstimateName, and it builds the binding only when both
 * are present. Apart from the root, the binding holds nothing but these two references.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemProgressAnalystEstimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressLineEstimate;

  @NonNull
  public final TextView tvProgressEstimateName;

  private ItemProgressAnalystEstimateBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressLineEstimate, @NonNull TextView tvProgressEstimateName) {
    this.rootView = rootView;
    this.progressLineEstimate = progressLineEstimate;
    this.tvProgressEstimateName = tvProgressEstimateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressAnalystEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach, so the caller
    // decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressAnalystEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progress_analyst_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressAnalystEstimateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressLineEstimate;
      ProgressBar progressLineEstimate = ViewBindings.findChildViewById(rootView, id);
      if (progressLineEstimate == null) {
        break missingId;
      }

      id = R.id.tvProgressEstimateName;
      TextView tvProgressEstimateName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressEstimateName == null) {
        break missingId;
      }

      return new ItemProgressAnalystEstimateBinding((LinearLayout) rootView, progressLineEstimate, tvProgressEstimateName);
    }
    // id holds the lookup that failed: progressLineEstimate if the first search returned null,
    // otherwise tvProgressEstimateName. Its resource name is then placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
