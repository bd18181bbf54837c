/*
 * Binds the auto-fill text layout: a custom SuggestionTextView, a container view group and a
 * trailing text view, all under a LinearLayout root. inflate inflates without attaching, adds the
 * root to the parent on request and calls bind. bind resolves the three ids in order and throws a
 * NullPointerException naming the first one not found.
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
import com.fenlaza.pmobile3.ui.customview.SuggestionTextView;

public final class LayoutAutoFillTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuggestionTextView edtAutoFillCode;

  /**
   * Typed only as ViewGroup, so any container class placed under this id satisfies the lookup.
   */
  @NonNull
  public final ViewGroup layoutContainerAutoFill;

  @NonNull
  public final TextView tvLastIemVerifyCode;

  private LayoutAutoFillTextBinding(@NonNull LinearLayout rootView, @NonNull SuggestionTextView edtAutoFillCode, @NonNull ViewGroup layoutContainerAutoFill, @NonNull TextView tvLastIemVerifyCode) {
    this.rootView = rootView;
    this.edtAutoFillCode = edtAutoFillCode;
    this.layoutContainerAutoFill = layoutContainerAutoFill;
    this.tvLastIemVerifyCode = tvLastIemVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoFillTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoFillTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root take layout params from the parent,
    // while inflate still returns the root itself.
    View root = inflater.inflate(R.layout.layout_auto_fill_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoFillTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtAutoFillCode;
      // Looked up first, so if several views are missing, the error names this one.
      SuggestionTextView edtAutoFillCode = ViewBindings.findChildViewById(rootView, id);
      if (edtAutoFillCode == null) {
        break missingId;
      }

      id = R.id.layoutContainerAutoFill;
      ViewGroup layoutContainerAutoFill = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerAutoFill == null) {
        break missingId;
      }

      id = R.id.tvLastIemVerifyCode;
      TextView tvLastIemVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLastIemVerifyCode == null) {
        break missingId;
      }

      // Each argument comes from a lookup that passed its null check, so the binding never holds a
      // null view.
      return new LayoutAutoFillTextBinding((LinearLayout) rootView, edtAutoFillCode, layoutContainerAutoFill, tvLastIemVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
