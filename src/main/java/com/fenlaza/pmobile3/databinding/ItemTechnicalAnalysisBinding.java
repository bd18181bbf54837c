/*
 * Wraps the item_technical_analysis layout and exposes its LinearLayout root, a nested
 * ContainerAnalystCallBinding, a plain View, an ImageView and two TextViews. bind resolves the
 * children in a fixed order. For containerAnalystCall it immediately wraps the found view with
 * ContainerAnalystCallBinding.bind, so that nested binding is created before the remaining lookups
 * run. A binding is returned only when every lookup succeeds.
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

public final class ItemTechnicalAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the containerAnalystCall view, built by that class's own bind from the view
   * found in bind here.
   */
  @NonNull
  public final ContainerAnalystCallBinding containerAnalystCall;

  /**
   * Kept as a plain View with no nested binding, unlike containerAnalystCall.
   */
  @NonNull
  public final View iclAnalystCallContent;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvPeopleAnalyst;

  @NonNull
  public final TextView tvTitleTechnicalAnalysis;

  private ItemTechnicalAnalysisBinding(@NonNull LinearLayout rootView, @NonNull ContainerAnalystCallBinding containerAnalystCall, @NonNull View iclAnalystCallContent, @NonNull ImageView ivRightArrow, @NonNull TextView tvPeopleAnalyst, @NonNull TextView tvTitleTechnicalAnalysis) {
    this.rootView = rootView;
    this.containerAnalystCall = containerAnalystCall;
    this.iclAnalystCallContent = iclAnalystCallContent;
    this.ivRightArrow = ivRightArrow;
    this.tvPeopleAnalyst = tvPeopleAnalyst;
    this.tvTitleTechnicalAnalysis = tvTitleTechnicalAnalysis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechnicalAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechnicalAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment is done explicitly below.
    View root = inflater.inflate(R.layout.item_technical_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechnicalAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerAnalystCall;
      // Found as a plain View first, because the typed wrapper comes from the nested bind call
      // below.
      View containerAnalystCall = ViewBindings.findChildViewById(rootView, id);
      if (containerAnalystCall == null) {
        break missingId;
      }
      // Runs before the later lookups, so any exception thrown inside
      // ContainerAnalystCallBinding.bind surfaces before the remaining ids are checked.
      ContainerAnalystCallBinding binding_containerAnalystCall = ContainerAnalystCallBinding.bind(containerAnalystCall);

      id = R.id.iclAnalystCallContent;
      View iclAnalystCallContent = ViewBindings.findChildViewById(rootView, id);
      if (iclAnalystCallContent == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvPeopleAnalyst;
      TextView tvPeopleAnalyst = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleAnalyst == null) {
        break missingId;
      }

      id = R.id.tvTitleTechnicalAnalysis;
      TextView tvTitleTechnicalAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTechnicalAnalysis == null) {
        break missingId;
      }

      // The constructor stores the nested binding, not the raw container view.
      return new ItemTechnicalAnalysisBinding((LinearLayout) rootView, binding_containerAnalystCall, iclAnalystCallContent, ivRightArrow, tvPeopleAnalyst, tvTitleTechnicalAnalysis);
    }
    // Failures inside the nested bind throw from there; this message covers only the ids looked up
    // in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
