/*
 * Gives typed access to the views of the dialog_create_new_group layout, whose FrameLayout root
 * holds two btn text views, an input EditText, two label views and two divider views. inflate
 * builds the hierarchy and delegates to bind. bind looks up the seven children by id one after
 * another and builds an instance only if none is missing. The root is also stored as
 * containerDialogCreateNewGroup, so that field and getRoot share one object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogCreateNewGroupBinding implements ViewBinding {
  /**
   * Private; callers obtain it through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnNegative;

  /**
   * Typed as AppCompatTextView, unlike btnNegative, so the view under this id must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView btnPositive;

  /**
   * Set from the root view itself in bind rather than found among its children.
   */
  @NonNull
  public final FrameLayout containerDialogCreateNewGroup;

  @NonNull
  public final EditText edtInputNewGroup;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final AppCompatTextView tvEmptyLabel;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final View verticalLine;

  private DialogCreateNewGroupBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNegative,
      @NonNull AppCompatTextView btnPositive, @NonNull FrameLayout containerDialogCreateNewGroup,
      @NonNull EditText edtInputNewGroup, @NonNull View horizontalLine,
      @NonNull AppCompatTextView tvEmptyLabel, @NonNull TextView tvTitleDialog,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.containerDialogCreateNewGroup = containerDialogCreateNewGroup;
    this.edtInputNewGroup = edtInputNewGroup;
    this.horizontalLine = horizontalLine;
    this.tvEmptyLabel = tvEmptyLabel;
    this.tvTitleDialog = tvTitleDialog;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the root without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs; the parent,
    // when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_create_new_group, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null; a null parent makes addView throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateNewGroupBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved, so a failure reports the first absent view.
    int id;
    // Any lookup that returns null leaves this block early, jumping past the constructor to the
    // exception below.
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      // findChildViewById is generic, so the declared type here drives the cast; a view of an
      // unrelated class under this id raises ClassCastException instead of the missing-view error.
      AppCompatTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a FrameLayout; this
      // happens only after both btn lookups succeed.
      FrameLayout containerDialogCreateNewGroup = (FrameLayout) rootView;

      id = R.id.edtInputNewGroup;
      EditText edtInputNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (edtInputNewGroup == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.tvEmptyLabel;
      AppCompatTextView tvEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLabel == null) {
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

      return new DialogCreateNewGroupBinding((FrameLayout) rootView, btnNegative, btnPositive,
          containerDialogCreateNewGroup, edtInputNewGroup, horizontalLine, tvEmptyLabel,
          tvTitleDialog, verticalLine);
    }
    // Example: if tvEmptyLabel is missing, id still holds R.id.tvEmptyLabel, so the message ends
    // with a name in the package:id/tvEmptyLabel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
