/*
 * Holds typed references to the dialog_delete_item_group layout: a FrameLayout root, an inner
 * ConstraintLayout, two btn text views, two text views and two dividers. inflate builds the
 * hierarchy and passes the root to bind. bind fetches seven children by id in order and builds an
 * instance only when all are found. The root is also stored as containerDialogDeleteItem, so that
 * field and getRoot return the same object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogDeleteItemGroupBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * A child found by id, unlike containerDialogDeleteItem; it must be a ConstraintLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout containerDialog;

  /**
   * The root itself, assigned in bind with no lookup.
   */
  @NonNull
  public final FrameLayout containerDialogDeleteItem;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View verticalLine;

  private DialogDeleteItemGroupBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull ConstraintLayout containerDialog,
      @NonNull FrameLayout containerDialogDeleteItem, @NonNull View horizontalLine,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.containerDialog = containerDialog;
    this.containerDialogDeleteItem = containerDialogDeleteItem;
    this.horizontalLine = horizontalLine;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; a non-null parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.dialog_delete_item_group, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteItemGroupBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failure reports the first id that was not found.
    int id;
    // A null result from any lookup breaks out of this block, bypassing the constructor and
    // reaching the throw.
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

      id = R.id.containerDialog;
      ConstraintLayout containerDialog = ViewBindings.findChildViewById(rootView, id);
      if (containerDialog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout; it runs only
      // after btnCancel, btnConfirm and containerDialog were found.
      FrameLayout containerDialogDeleteItem = (FrameLayout) rootView;

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      return new DialogDeleteItemGroupBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          containerDialog, containerDialogDeleteItem, horizontalLine, tvContent, tvTitle,
          verticalLine);
    }
    // Example: if tvContent is missing, id still holds R.id.tvContent, so the message ends with a
    // name in the package:id/tvContent form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
