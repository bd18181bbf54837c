/*
 * Binds the fragment_manage_e_statement layout to six typed fields: three TextViews, a CheckBox, a
 * LinearLayout and a SwitchCompat. inflate builds the tree and hands it to bind, which checks each
 * ID in order. It either returns a binding with all six set or throws with the first missing
 * resource name.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentManageEStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelStatement;

  @NonNull
  public final TextView btnSubmitStatement;

  @NonNull
  public final CheckBox cbStatement;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final SwitchCompat swDailyStatement;

  @NonNull
  public final TextView tvStatementGoBack;

  private FragmentManageEStatementBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancelStatement, @NonNull TextView btnSubmitStatement, @NonNull CheckBox cbStatement, @NonNull LinearLayout layout2, @NonNull SwitchCompat swDailyStatement, @NonNull TextView tvStatementGoBack) {
    this.rootView = rootView;
    this.btnCancelStatement = btnCancelStatement;
    this.btnSubmitStatement = btnSubmitStatement;
    this.cbStatement = cbStatement;
    this.layout2 = layout2;
    this.swDailyStatement = swDailyStatement;
    this.tvStatementGoBack = tvStatementGoBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageEStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageEStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; attaching is the separate addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manage_e_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageEStatementBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks with id still set; for example, without swDailyStatement, the first
    // four checks pass and the exception names swDailyStatement's ID.
    missingId: {
      id = R.id.btnCancelStatement;
      TextView btnCancelStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelStatement == null) {
        break missingId;
      }

      id = R.id.btnSubmitStatement;
      TextView btnSubmitStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitStatement == null) {
        break missingId;
      }

      id = R.id.cbStatement;
      // findChildViewById is generic, so a view with this ID that is not a CheckBox throws
      // ClassCastException here instead of breaking.
      CheckBox cbStatement = ViewBindings.findChildViewById(rootView, id);
      if (cbStatement == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.swDailyStatement;
      SwitchCompat swDailyStatement = ViewBindings.findChildViewById(rootView, id);
      if (swDailyStatement == null) {
        break missingId;
      }

      id = R.id.tvStatementGoBack;
      TextView tvStatementGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementGoBack == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root cast can still throw ClassCastException.
      return new FragmentManageEStatementBinding((LinearLayout) rootView, btnCancelStatement, btnSubmitStatement, cbStatement, layout2, swDailyStatement, tvStatementGoBack);
    }
    // Runs only after a break, converting the stored ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
