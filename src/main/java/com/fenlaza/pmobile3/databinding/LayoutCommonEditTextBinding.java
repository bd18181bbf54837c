/*
 * Binds a ConstraintLayout holding an AutoFormatEditText, a left TextView label and a plain View.
 * inflate builds R.layout.layout_common_edit_text and passes the root to bind. bind takes the root
 * itself as ctContentEditText and looks up etRightLabel, tvLabelLeft and viewLineTrigger in that
 * order. The binding is built only when all three are found; otherwise the thrown exception names
 * the first missing id.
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
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText;

public final class LayoutCommonEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout ctContentEditText;

  @NonNull
  public final AutoFormatEditText etRightLabel;

  @NonNull
  public final TextView tvLabelLeft;

  @NonNull
  public final View viewLineTrigger;

  private LayoutCommonEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctContentEditText, @NonNull AutoFormatEditText etRightLabel, @NonNull TextView tvLabelLeft, @NonNull View viewLineTrigger) {
    this.rootView = rootView;
    this.ctContentEditText = ctContentEditText;
    this.etRightLabel = etRightLabel;
    this.tvLabelLeft = tvLabelLeft;
    this.viewLineTrigger = viewLineTrigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. addView below attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so no id check is needed for it. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout ctContentEditText = (ConstraintLayout) rootView;

      id = R.id.etRightLabel;
      AutoFormatEditText etRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (etRightLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelLeft;
      TextView tvLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLeft == null) {
        break missingId;
      }

      id = R.id.viewLineTrigger;
      View viewLineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrigger == null) {
        break missingId;
      }

      return new LayoutCommonEditTextBinding((ConstraintLayout) rootView, ctContentEditText, etRightLabel, tvLabelLeft, viewLineTrigger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
