/*
 * Binds a LinearLayout-rooted layout with two text views and exposes them as final fields. inflate
 * creates the view tree and defers to bind. bind finds tvDisclaimerAnalyst and then
 * tvLastUpdateAnalyst, and throws a NullPointerException naming whichever of them is missing
 * first.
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

public final class IclTermConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDisclaimerAnalyst;

  @NonNull
  public final TextView tvLastUpdateAnalyst;

  private IclTermConditionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDisclaimerAnalyst, @NonNull TextView tvLastUpdateAnalyst) {
    this.rootView = rootView;
    this.tvDisclaimerAnalyst = tvDisclaimerAnalyst;
    this.tvLastUpdateAnalyst = tvLastUpdateAnalyst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclTermConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are inflated without a parent to apply them to,
    // and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclTermConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icl_term_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclTermConditionBinding bind(@NonNull View rootView) {
    int id;
    // If tvDisclaimerAnalyst is missing, the second lookup never runs. The message names
    // tvDisclaimerAnalyst even when both are absent.
    missingId: {
      id = R.id.tvDisclaimerAnalyst;
      TextView tvDisclaimerAnalyst = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerAnalyst == null) {
        break missingId;
      }

      id = R.id.tvLastUpdateAnalyst;
      TextView tvLastUpdateAnalyst = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateAnalyst == null) {
        break missingId;
      }

      return new IclTermConditionBinding((LinearLayout) rootView, tvDisclaimerAnalyst, tvLastUpdateAnalyst);
    }
    // The numeric id that caused the break is turned into its resource name here, so the error
    // points at a layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
