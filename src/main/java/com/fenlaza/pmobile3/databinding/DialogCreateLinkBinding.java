/*
 * Caches typed references to the views of the dialog_create_link layout: two btn text views, two
 * EditTexts, two text views and two divider views under a FrameLayout root. The inflate overloads
 * create the tree and pass its root to bind, which fetches each child by id in a set order. bind
 * either returns a fully populated instance or throws on the first id it cannot find.
 * containerAddToGroup is the root itself, not a separate child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogCreateLinkBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which types it as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Aliases the root view; bind sets it from the root without any id lookup.
   */
  @NonNull
  public final FrameLayout containerAddToGroup;

  @NonNull
  public final EditText edtText;

  @NonNull
  public final EditText edtURL;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View verticalLine;

  private DialogCreateLinkBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull FrameLayout containerAddToGroup,
      @NonNull EditText edtText, @NonNull EditText edtURL, @NonNull View horizontalLine,
      @NonNull TextView tvError, @NonNull TextView tvTitle, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.containerAddToGroup = containerAddToGroup;
    this.edtText = edtText;
    this.edtURL = edtURL;
    this.horizontalLine = horizontalLine;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflated root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater returning the layout's own root; when the parent is
    // non-null it is used only to build layout params for that root.
    View root = inflater.inflate(R.layout.dialog_create_link, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateLinkBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can report exactly which id failed.
    int id;
    // A missing child breaks out of this labeled block, skipping the constructor and falling
    // through to the throw.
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

      // Throws ClassCastException if the layout root is not a FrameLayout; this cast runs only
      // after btnCancel and btnConfirm were found.
      FrameLayout containerAddToGroup = (FrameLayout) rootView;

      id = R.id.edtText;
      EditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.edtURL;
      EditText edtURL = ViewBindings.findChildViewById(rootView, id);
      if (edtURL == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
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

      return new DialogCreateLinkBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          containerAddToGroup, edtText, edtURL, horizontalLine, tvError, tvTitle, verticalLine);
    }
    // Example: with edtURL missing, id remains R.id.edtURL and the message ends with a name in the
    // package:id/edtURL form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
