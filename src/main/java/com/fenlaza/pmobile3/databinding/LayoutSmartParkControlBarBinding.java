/*
 * Wraps the smart park control bar layout so callers reach its views through typed fields instead
 * of looking each one up. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id, stops at the first absent one, and otherwise hands all of
 * them to the private constructor. The root must be a LinearLayout, and that same object comes
 * back from getRoot and is also exposed as llGroupTradeControlBar.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutSmartParkControlBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctControlBar;

  @NonNull
  public final ConstraintLayout labelView;

  /**
   * Holds the root view itself, not a child, because bind fills it by casting rootView; it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llGroupTradeControlBar;

  @NonNull
  public final TextView sortUnrealizedBtn;

  @NonNull
  public final TextView tvMonthLabel;

  @NonNull
  public final AppCompatTextView tvUnrealizedLabel;

  @NonNull
  public final LinearLayout unrealizedLabelView;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private LayoutSmartParkControlBarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctControlBar, @NonNull ConstraintLayout labelView,
      @NonNull LinearLayout llGroupTradeControlBar, @NonNull TextView sortUnrealizedBtn,
      @NonNull TextView tvMonthLabel, @NonNull AppCompatTextView tvUnrealizedLabel,
      @NonNull LinearLayout unrealizedLabelView) {
    this.rootView = rootView;
    this.ctControlBar = ctControlBar;
    this.labelView = labelView;
    this.llGroupTradeControlBar = llGroupTradeControlBar;
    this.sortUnrealizedBtn = sortUnrealizedBtn;
    this.tvMonthLabel = tvMonthLabel;
    this.tvUnrealizedLabel = tvUnrealizedLabel;
    this.unrealizedLabelView = unrealizedLabelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartParkControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartParkControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root unattached so that attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.layout_smart_park_control_bar, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartParkControlBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the absent view; for
    // example, if tvMonthLabel is missing, id stays R.id.tvMonthLabel and the lookups after it
    // never run.
    missingId: {
      id = R.id.ctControlBar;
      ConstraintLayout ctControlBar = ViewBindings.findChildViewById(rootView, id);
      if (ctControlBar == null) {
        break missingId;
      }

      id = R.id.labelView;
      ConstraintLayout labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // No lookup is done for this one because the root is used directly, so it can never be
      // reported missing; a root that is not a LinearLayout fails this cast with a
      // ClassCastException.
      LinearLayout llGroupTradeControlBar = (LinearLayout) rootView;

      id = R.id.sortUnrealizedBtn;
      TextView sortUnrealizedBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortUnrealizedBtn == null) {
        break missingId;
      }

      id = R.id.tvMonthLabel;
      TextView tvMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthLabel == null) {
        break missingId;
      }

      id = R.id.tvUnrealizedLabel;
      AppCompatTextView tvUnrealizedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizedLabel == null) {
        break missingId;
      }

      id = R.id.unrealizedLabelView;
      LinearLayout unrealizedLabelView = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedLabelView == null) {
        break missingId;
      }

      return new LayoutSmartParkControlBarBinding((LinearLayout) rootView, ctControlBar, labelView,
          llGroupTradeControlBar, sortUnrealizedBtn, tvMonthLabel, tvUnrealizedLabel,
          unrealizedLabelView);
    }
    // Converts the numeric id into its resource name so the exception message says which view is
    // missing rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
