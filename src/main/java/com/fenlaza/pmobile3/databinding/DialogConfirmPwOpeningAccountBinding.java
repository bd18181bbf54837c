/*
 * Binds the views of the dialog_confirm_pw_opening_account layout, rooted in a LinearLayout, to
 * typed final fields. These are the negative and positive texts, the title and message texts,
 * three line views, and an included password layout exposed through its own binding. inflate
 * creates the view tree and hands its root to bind, and bind can also be called on an existing
 * root. bind searches for each required child in turn and either returns a complete instance or
 * throws, naming the first absent child.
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

public final class DialogConfirmPwOpeningAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  /**
   * Refers to the same object as rootView; bind takes it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout containerDialogCreateNewGroup;

  @NonNull
  public final View fakeFullWidthLine;

  @NonNull
  public final View horizontalLine;

  /**
   * Nested binding for the included password layout; its inner views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final LayoutInputPasswordBinding layoutPassword;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final View verticalLine;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private DialogConfirmPwOpeningAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull LinearLayout containerDialogCreateNewGroup, @NonNull View fakeFullWidthLine,
      @NonNull View horizontalLine, @NonNull LayoutInputPasswordBinding layoutPassword,
      @NonNull TextView tvMessage, @NonNull TextView tvTitleDialog, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.containerDialogCreateNewGroup = containerDialogCreateNewGroup;
    this.fakeFullWidthLine = fakeFullWidthLine;
    this.horizontalLine = horizontalLine;
    this.layoutPassword = layoutPassword;
    this.tvMessage = tvMessage;
    this.tvTitleDialog = tvTitleDialog;
    this.verticalLine = verticalLine;
  }

  /**
   * Returns the LinearLayout root, which is the same object as containerDialogCreateNewGroup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogConfirmPwOpeningAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false flag makes the inflater return the layout root, which bind requires. Attaching is
   * then done here with addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogConfirmPwOpeningAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_pw_opening_account, parent, false);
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
  public static DialogConfirmPwOpeningAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookups run in the order listed. With btnNegative and btnPositive found but
    // fakeFullWidthLine absent, id holds R.id.fakeFullWidthLine at the break.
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

      // The root itself fills this role, so no ID is assigned and no search is made; a later
      // failure still reports the ID set at the failing step.
      LinearLayout containerDialogCreateNewGroup = (LinearLayout) rootView;

      id = R.id.fakeFullWidthLine;
      View fakeFullWidthLine = ViewBindings.findChildViewById(rootView, id);
      if (fakeFullWidthLine == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      // The include is found as a plain View and then passed to LayoutInputPasswordBinding.bind;
      // the resulting binding is stored instead of the view.
      id = R.id.layoutPassword;
      View layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }
      LayoutInputPasswordBinding binding_layoutPassword = LayoutInputPasswordBinding.bind(layoutPassword);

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

      // Reached only after every lookup above found its view.
      return new DialogConfirmPwOpeningAccountBinding((LinearLayout) rootView, btnNegative,
          btnPositive, containerDialogCreateNewGroup, fakeFullWidthLine, horizontalLine,
          binding_layoutPassword, tvMessage, tvTitleDialog, verticalLine);
    }
    // Converts the stored numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
