/*
 * Holds typed references to the views of one inflated layout, so callers can reach its password
 * field, buttons, text views and two container layouts without doing their own id lookups. Both
 * inflate overloads load the layout resource and pass the new root to bind. bind finds each of the
 * fifteen required children by id, in a fixed order, and builds the instance only when all of them
 * are present. The first absent view stops the search and raises a NullPointerException naming
 * that id, so a partly filled binding is never returned.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ViewAuthenticationPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the ViewBinding contract hands back the
   * top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnOkDialogLogout;

  @NonNull
  public final ConstraintLayout containerDialogLogout;

  @NonNull
  public final ConstraintLayout containerDialogPassword;

  @NonNull
  public final EditText editInputPassword;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final View horizontalLinePassword;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView tvContentDialog;

  @NonNull
  public final TextView tvInvalidPassword;

  @NonNull
  public final TextView tvMessageAlert;

  @NonNull
  public final TextView tvTitleAlert;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final View verticalLine;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ViewAuthenticationPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull TextView btnOkDialogLogout,
      @NonNull ConstraintLayout containerDialogLogout,
      @NonNull ConstraintLayout containerDialogPassword, @NonNull EditText editInputPassword,
      @NonNull View horizontalLine, @NonNull View horizontalLinePassword, @NonNull ImageView ivEye,
      @NonNull TextView tvContentDialog, @NonNull TextView tvInvalidPassword,
      @NonNull TextView tvMessageAlert, @NonNull TextView tvTitleAlert,
      @NonNull TextView tvTitleDialog, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnOkDialogLogout = btnOkDialogLogout;
    this.containerDialogLogout = containerDialogLogout;
    this.containerDialogPassword = containerDialogPassword;
    this.editInputPassword = editInputPassword;
    this.horizontalLine = horizontalLine;
    this.horizontalLinePassword = horizontalLinePassword;
    this.ivEye = ivEye;
    this.tvContentDialog = tvContentDialog;
    this.tvInvalidPassword = tvInvalidPassword;
    this.tvMessageAlert = tvMessageAlert;
    this.tvTitleAlert = tvTitleAlert;
    this.tvTitleDialog = tvTitleDialog;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not resolved against any
   * container, and the result is left detached.
   */
  @NonNull
  public static ViewAuthenticationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthenticationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches below instead; the parent is still given so the inflater
    // builds layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.view_authentication_password, parent, false);
    // Attaching by hand keeps the inflated value equal to the layout root rather than the parent.
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthenticationPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id. For example, if btnOk is absent, id stays R.id.btnOk, the thirteen
    // later lookups are skipped, and the message names btnOk.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnOkDialogLogout;
      TextView btnOkDialogLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialogLogout == null) {
        break missingId;
      }

      id = R.id.containerDialogLogout;
      ConstraintLayout containerDialogLogout = ViewBindings.findChildViewById(rootView, id);
      if (containerDialogLogout == null) {
        break missingId;
      }

      id = R.id.containerDialogPassword;
      ConstraintLayout containerDialogPassword = ViewBindings.findChildViewById(rootView, id);
      if (containerDialogPassword == null) {
        break missingId;
      }

      id = R.id.editInputPassword;
      EditText editInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (editInputPassword == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.horizontalLinePassword;
      View horizontalLinePassword = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLinePassword == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.tvContentDialog;
      TextView tvContentDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDialog == null) {
        break missingId;
      }

      id = R.id.tvInvalidPassword;
      TextView tvInvalidPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidPassword == null) {
        break missingId;
      }

      id = R.id.tvMessageAlert;
      TextView tvMessageAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAlert == null) {
        break missingId;
      }

      id = R.id.tvTitleAlert;
      TextView tvTitleAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      id = R.id.tvTitleDialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other view type fails here with a
      // ClassCastException even when every child was found.
      return new ViewAuthenticationPasswordBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          btnOkDialogLogout, containerDialogLogout, containerDialogPassword, editInputPassword,
          horizontalLine, horizontalLinePassword, ivEye, tvContentDialog, tvInvalidPassword,
          tvMessageAlert, tvTitleAlert, tvTitleDialog, verticalLine);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource name
    // for the message, and throws Resources.NotFoundException instead if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
