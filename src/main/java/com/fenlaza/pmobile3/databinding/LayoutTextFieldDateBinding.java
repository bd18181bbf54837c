/*
 * Inflates layout_text_field_date and binds its two TextViews under a LinearLayout root. inflate
 * inflates the tree and passes it to bind, which returns a binding only when both ids are found
 * and otherwise throws, naming the first missing id.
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

public final class LayoutTextFieldDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are final and are never null in a constructed binding.
   */
  @NonNull
  public final TextView tvDateProcess;

  @NonNull
  public final TextView tvLabel;

  private LayoutTextFieldDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateProcess, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvDateProcess = tvDateProcess;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextFieldDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextFieldDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; the optional addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_text_field_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextFieldDateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break can report which view failed.
    int id;
    missingId: {
      // tvDateProcess is searched first. If both views are missing, the error names tvDateProcess
      // only.
      id = R.id.tvDateProcess;
      TextView tvDateProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvDateProcess == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      // The search starts below rootView, so the root itself never matches this id.
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Requires a LinearLayout root for the cast to succeed.
      return new LayoutTextFieldDateBinding((LinearLayout) rootView, tvDateProcess, tvLabel);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
