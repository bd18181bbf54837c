/*
 * Binds the dialog_order_alert layout: a LinearLayout root, six TextViews and two plain Views.
 * inflate creates the view tree and hands the root to bind. bind looks up the eight children by ID
 * and also exposes the root a second time as containerDialogCreateNewGroup. The binding is
 * returned only when every lookup succeeds. Otherwise bind throws a NullPointerException naming
 * the first ID it could not find.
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

public final class DialogOrderAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnViewDetails;

  /**
   * Refers to the root view itself, not to a child found by ID.
   */
  @NonNull
  public final LinearLayout containerDialogCreateNewGroup;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewVerticalLine;

  private DialogOrderAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnViewDetails, @NonNull LinearLayout containerDialogCreateNewGroup,
      @NonNull TextView tvDate, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDialog, @NonNull View viewHorizontalLine,
      @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnViewDetails = btnViewDetails;
    this.containerDialogCreateNewGroup = containerDialogCreateNewGroup;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvTitleDialog = tvTitleDialog;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root by hand. The
    // parent, if given, still sets the root's layout params.
    View root = inflater.inflate(R.layout.dialog_order_alert, parent, false);
    // Requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderAlertBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Every lookup either yields a non-null view or breaks out here with id naming the failure.
    // The return at the end of the block is therefore reached only with all eight views set.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnViewDetails;
      TextView btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      // The root is cast only after the two button lookups. A wrong-typed root with btnCancel
      // missing reports the missing ID, while one with both buttons present fails here with a
      // ClassCastException.
      LinearLayout containerDialogCreateNewGroup = (LinearLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.viewHorizontalLine;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      id = R.id.viewVerticalLine;
      View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object as
      // containerDialogCreateNewGroup.
      return new DialogOrderAlertBinding((LinearLayout) rootView, btnCancel, btnViewDetails,
          containerDialogCreateNewGroup, tvDate, tvMessage, tvTitle, tvTitleDialog,
          viewHorizontalLine, viewVerticalLine);
    }
    // Turns the integer ID left by the break into a resource name of the form package:id/tvDate
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
