/*
 * Wraps the password-entry dialog layout so callers get typed references to its input field, eye
 * icon, divider line and text views instead of looking each one up by id. Callers get an instance
 * through inflate, which inflates the layout and hands its root to bind, or they call bind
 * directly on a root they already have. bind resolves every required child and calls the private
 * constructor only after all of them are found, so a finished instance never holds a null view.
 * getRoot returns the same root view that bind was given.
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

public final class DialogPasswordTypingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this field
   * instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout containerDialogPassword;

  @NonNull
  public final EditText edtPasswordTyping;

  @NonNull
  public final View horizontalLinePassword;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView tvContentDialog;

  @NonNull
  public final TextView tvPasswordTypingInvalidPassword;

  @NonNull
  public final TextView tvPasswordTypingOK;

  @NonNull
  public final TextView tvTitleDialog;

  private DialogPasswordTypingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerDialogPassword, @NonNull EditText edtPasswordTyping,
      @NonNull View horizontalLinePassword, @NonNull ImageView ivEye,
      @NonNull TextView tvContentDialog, @NonNull TextView tvPasswordTypingInvalidPassword,
      @NonNull TextView tvPasswordTypingOK, @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.containerDialogPassword = containerDialogPassword;
    this.edtPasswordTyping = edtPasswordTyping;
    this.horizontalLinePassword = horizontalLinePassword;
    this.ivEye = ivEye;
    this.tvContentDialog = tvContentDialog;
    this.tvPasswordTypingInvalidPassword = tvPasswordTypingInvalidPassword;
    this.tvPasswordTypingOK = tvPasswordTypingOK;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordTypingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root gets no layout params from a
    // container and must be placed in a dialog or window by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent. Passing the parent still lets the root's layout attributes become layout params.
    // Attaching, if wanted, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_password_typing, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordTypingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below. id is set
    // before every lookup, so after a break it still holds the id of the first view that was not
    // found.
    missingId: {
      // Throws ClassCastException if the given root is not a ConstraintLayout, and this happens
      // before any child is looked up.
      ConstraintLayout containerDialogPassword = (ConstraintLayout) rootView;

      id = R.id.edtPasswordTyping;
      EditText edtPasswordTyping = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordTyping == null) {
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

      id = R.id.tvPasswordTypingInvalidPassword;
      TextView tvPasswordTypingInvalidPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTypingInvalidPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordTypingOK;
      TextView tvPasswordTypingOK = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTypingOK == null) {
        break missingId;
      }

      id = R.id.tvTitleDialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every field of the new instance
      // is set.
      return new DialogPasswordTypingBinding((ConstraintLayout) rootView, containerDialogPassword,
          edtPasswordTyping, horizontalLinePassword, ivEye, tvContentDialog,
          tvPasswordTypingInvalidPassword, tvPasswordTypingOK, tvTitleDialog);
    }
    // Turns the numeric id into its resource name for the message. For example, if ivEye is
    // absent, the two lookups before it succeed, id is left at R.id.ivEye, and the exception names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
