/*
 * Binds the views of the dialog_confirm_with_password layout, rooted in a LinearLayout, to typed
 * final fields. These are the cancel and confirm texts, a password EditText, the title and message
 * texts, and two line views. inflate creates the tree and passes its root to bind, which also
 * accepts an existing root. bind either returns an instance with all seven children found or
 * throws, naming the first one missing.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogConfirmWithPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  /**
   * This class only exposes the field; reading or clearing the entered text is left to the caller.
   */
  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView tvMessageAlert;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View verticalLine;

  /**
   * Private, so bind is the only caller and every argument has already been checked non-null.
   */
  private DialogConfirmWithPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btCancel, @NonNull TextView btConfirm, @NonNull EditText edtPassword,
      @NonNull View horizontalLine, @NonNull TextView tvMessageAlert, @NonNull TextView tvTitle,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.edtPassword = edtPassword;
    this.horizontalLine = horizontalLine;
    this.tvMessageAlert = tvMessageAlert;
    this.tvTitle = tvTitle;
    this.verticalLine = verticalLine;
  }

  /**
   * Returns the LinearLayout root that was given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), with no parent to supply layout params.
   */
  @NonNull
  public static DialogConfirmWithPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false flag keeps the returned view as the layout root for bind. Attaching is done
   * afterwards with addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogConfirmWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_with_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException if rootView
   * is not a LinearLayout.
   */
  @NonNull
  public static DialogConfirmWithPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // If btCancel, btConfirm and edtPassword are found but horizontalLine is not, id holds
    // R.id.horizontalLine at the break, and the message names it.
    missingId: {
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.tvMessageAlert;
      TextView tvMessageAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAlert == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only after all seven lookups found their views.
      return new DialogConfirmWithPasswordBinding((LinearLayout) rootView, btCancel, btConfirm,
          edtPassword, horizontalLine, tvMessageAlert, tvTitle, verticalLine);
    }
    // getResourceName gives the full package:type/name form of the ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
