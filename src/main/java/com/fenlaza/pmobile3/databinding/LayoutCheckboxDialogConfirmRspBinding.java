/*
 * Binds a layout that pairs the CheckBox cbSendEmail with the TextView tvSendEmail under a
 * LinearLayout root. inflate creates the views from R.layout.layout_checkbox_dialog_confirm_rsp
 * and passes the root to bind. bind requires both ids to be found before building the binding and
 * otherwise throws with the missing id's name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutCheckboxDialogConfirmRspBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSendEmail;

  @NonNull
  public final TextView tvSendEmail;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private LayoutCheckboxDialogConfirmRspBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSendEmail, @NonNull TextView tvSendEmail) {
    this.rootView = rootView;
    this.cbSendEmail = cbSendEmail;
    this.tvSendEmail = tvSendEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckboxDialogConfirmRspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckboxDialogConfirmRspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is this layout's root. Attaching is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_checkbox_dialog_confirm_rsp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckboxDialogConfirmRspBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cbSendEmail, then tvSendEmail; a missing checkbox throws before the text
    // view is looked up.
    missingId: {
      id = R.id.cbSendEmail;
      CheckBox cbSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbSendEmail == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      TextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      return new LayoutCheckboxDialogConfirmRspBinding((LinearLayout) rootView, cbSendEmail, tvSendEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
