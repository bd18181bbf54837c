/*
 * Gives typed, non-null references to the views of a one-button confirmation alert: a title, a
 * message, a divider and an OK button. inflate builds the layout and passes its root to bind. bind
 * finds each child by id and throws a NullPointerException that names the first missing one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogConfirmAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A TextView that serves as the OK button; bind locates it but attaches no click listener.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView tvMessageAlertConfirm;

  @NonNull
  public final TextView tvTitleSave;

  private DialogConfirmAlertBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk,
      @NonNull View horizontalLine, @NonNull TextView tvMessageAlertConfirm,
      @NonNull TextView tvTitleSave) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.horizontalLine = horizontalLine;
    this.tvMessageAlertConfirm = tvMessageAlertConfirm;
    this.tvTitleSave = tvTitleSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attaching, so the caller adds getRoot to a
   * container itself.
   */
  @NonNull
  public static DialogConfirmAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that, on a break, the code after this block knows
    // which view was missing. With btnOk and horizontalLine found but tvMessageAlertConfirm
    // absent, the message names tvMessageAlertConfirm.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.tvMessageAlertConfirm;
      TextView tvMessageAlertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAlertConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitleSave;
      TextView tvTitleSave = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSave == null) {
        break missingId;
      }

      // Casting the root to FrameLayout assumes the layout's top element is a FrameLayout.
      return new DialogConfirmAlertBinding((FrameLayout) rootView, btnOk, horizontalLine,
          tvMessageAlertConfirm, tvTitleSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
