/*
 * Holds direct references to the views of the dialog_confirm_withdraw_data layout, so callers can
 * reach its two btn text views, four other text views and two divider views without repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * each child by id in a fixed order and constructs an instance only when all eight lookups
 * succeed. The root LinearLayout is also stored as containerDialogCreateNewGroup, so that field
 * and getRoot return the same object.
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

public final class DialogConfirmWithdrawDataBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  /**
   * Not found by id: bind assigns the root view itself here, so this is the same instance getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout containerDialogCreateNewGroup;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView tvContentWithDraw;

  @NonNull
  public final TextView tvContentWithDrawNote;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final View verticalLine;

  private DialogConfirmWithdrawDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull LinearLayout containerDialogCreateNewGroup, @NonNull View horizontalLine,
      @NonNull TextView tvContentWithDraw, @NonNull TextView tvContentWithDrawNote,
      @NonNull TextView tvMessage, @NonNull TextView tvTitleDialog, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.containerDialogCreateNewGroup = containerDialogCreateNewGroup;
    this.horizontalLine = horizontalLine;
    this.tvContentWithDraw = tvContentWithDraw;
    this.tvContentWithDrawNote = tvContentWithDrawNote;
    this.tvMessage = tvMessage;
    this.tvTitleDialog = tvTitleDialog;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static DialogConfirmWithdrawDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmWithdrawDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because with true the inflater would return
    // the parent instead of the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_confirm_withdraw_data, parent, false);
    // attachToParent true needs a non-null parent; with null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmWithdrawDataBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so after an early exit it still names the first
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means all required children were present.
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // The root is cast rather than looked up; this throws ClassCastException if the layout root
      // is not a LinearLayout, and only after both btn lookups have succeeded.
      LinearLayout containerDialogCreateNewGroup = (LinearLayout) rootView;

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.tvContentWithDraw;
      TextView tvContentWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvContentWithDraw == null) {
        break missingId;
      }

      id = R.id.tvContentWithDrawNote;
      TextView tvContentWithDrawNote = ViewBindings.findChildViewById(rootView, id);
      if (tvContentWithDrawNote == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      return new DialogConfirmWithdrawDataBinding((LinearLayout) rootView, btnNegative, btnPositive,
          containerDialogCreateNewGroup, horizontalLine, tvContentWithDraw, tvContentWithDrawNote,
          tvMessage, tvTitleDialog, verticalLine);
    }
    // Example: if tvMessage is absent, id still equals R.id.tvMessage, so the exception message
    // ends with a name in the package:id/tvMessage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
