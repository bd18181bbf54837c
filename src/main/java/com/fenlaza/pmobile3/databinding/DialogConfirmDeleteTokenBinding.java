/*
 * Binds the views of the dialog_confirm_delete_token layout, whose root is a CardView, to typed
 * final fields. Callers reach the cancel and confirm texts, the check box and its container, two
 * line views and two text views without repeated lookups. Callers either use inflate, which builds
 * the tree and runs bind on its root, or call bind on a root they already hold. bind looks up
 * every required child in a fixed order and either returns a fully filled instance or throws, so
 * an existing instance has no null field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Each instance holds the views of one inflated tree, so inflating again yields a separate
 * instance with its own views.
 */
public final class DialogConfirmDeleteTokenBinding implements ViewBinding {
  /**
   * Top view of the layout, reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final AppCompatCheckBox cbAcceptAckNowLedged;

  @NonNull
  public final ConstraintLayout ctContentCheckBox;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvKnowledge;

  @NonNull
  public final TextView tvMessageAlertConfirm;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has found its view.
   */
  private DialogConfirmDeleteTokenBinding(@NonNull CardView rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull AppCompatCheckBox cbAcceptAckNowLedged,
      @NonNull ConstraintLayout ctContentCheckBox, @NonNull View horizontalLine, @NonNull View line,
      @NonNull TextView tvKnowledge, @NonNull TextView tvMessageAlertConfirm) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbAcceptAckNowLedged = cbAcceptAckNowLedged;
    this.ctContentCheckBox = ctContentCheckBox;
    this.horizontalLine = horizontalLine;
    this.line = line;
    this.tvKnowledge = tvKnowledge;
    this.tvMessageAlertConfirm = tvMessageAlertConfirm;
  }

  /**
   * Returns the CardView given to bind; this is the view to use as the dialog's content.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root gets no layout params from a container.
   */
  @NonNull
  public static DialogConfirmDeleteTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for it, while the false flag keeps the
   * returned view as the layout root rather than the parent, which bind needs. When attachToParent
   * is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static DialogConfirmDeleteTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_delete_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required child is absent, and ClassCastException if
   * rootView is not a CardView.
   */
  @NonNull
  public static DialogConfirmDeleteTokenBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // The ID is assigned before each lookup, so at a break it names the view not found. For
    // example, with btnCancel present and btnConfirm absent, the message names btnConfirm and no
    // later ID is checked.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbAcceptAckNowLedged;
      AppCompatCheckBox cbAcceptAckNowLedged = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptAckNowLedged == null) {
        break missingId;
      }

      id = R.id.ctContentCheckBox;
      ConstraintLayout ctContentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ctContentCheckBox == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvKnowledge;
      TextView tvKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledge == null) {
        break missingId;
      }

      id = R.id.tvMessageAlertConfirm;
      TextView tvMessageAlertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAlertConfirm == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new DialogConfirmDeleteTokenBinding((CardView) rootView, btnCancel, btnConfirm,
          cbAcceptAckNowLedged, ctContentCheckBox, horizontalLine, line, tvKnowledge,
          tvMessageAlertConfirm);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so the error
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
