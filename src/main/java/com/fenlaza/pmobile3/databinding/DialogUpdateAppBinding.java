/*
 * Wraps the dialog_update_app layout so callers reach its six required child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each child by id and stops at the first one that is absent.
 * Only when all six are found does it call the private constructor, so every instance holds
 * non-null references to views under one FrameLayout root.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * The constructor is private, so instances exist only through bind. The fields are final and keep
 * pointing at the views found when the binding was made.
 */
public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnUpdateLater;

  @NonNull
  public final TextView btnUpdateNow;

  @NonNull
  public final ConstraintLayout containerDialogAlert;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final TextView tvMessageAlert;

  @NonNull
  public final TextView tvTitleAlert;

  private DialogUpdateAppBinding(@NonNull FrameLayout rootView, @NonNull TextView btnUpdateLater,
      @NonNull TextView btnUpdateNow, @NonNull ConstraintLayout containerDialogAlert,
      @NonNull ImageView imgUpdate, @NonNull TextView tvMessageAlert,
      @NonNull TextView tvTitleAlert) {
    this.rootView = rootView;
    this.btnUpdateLater = btnUpdateLater;
    this.btnUpdateNow = btnUpdateNow;
    this.containerDialogAlert = containerDialogAlert;
    this.imgUpdate = imgUpdate;
    this.tvMessageAlert = tvMessageAlert;
    this.tvTitleAlert = tvTitleAlert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater only uses parent to build the root's layout params.
    // Adding the view is done by hand below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnUpdateLater;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException before the null check runs.
      TextView btnUpdateLater = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLater == null) {
        break missingId;
      }

      id = R.id.btnUpdateNow;
      TextView btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.containerDialogAlert;
      ConstraintLayout containerDialogAlert = ViewBindings.findChildViewById(rootView, id);
      if (containerDialogAlert == null) {
        break missingId;
      }

      id = R.id.imgUpdate;
      ImageView imgUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdate == null) {
        break missingId;
      }

      id = R.id.tvMessageAlert;
      TextView tvMessageAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAlert == null) {
        break missingId;
      }

      id = R.id.tvTitleAlert;
      TextView tvTitleAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      // Runs only after all six lookups pass. Throws ClassCastException if rootView is not a
      // FrameLayout.
      return new DialogUpdateAppBinding((FrameLayout) rootView, btnUpdateLater, btnUpdateNow,
          containerDialogAlert, imgUpdate, tvMessageAlert, tvTitleAlert);
    }
    // Only the first missing id in check order is named, e.g. "Missing required view with ID:
    // com.fenlaza.pmobile3:id/btnUpdateNow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
