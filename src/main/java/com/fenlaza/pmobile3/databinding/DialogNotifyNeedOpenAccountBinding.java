/*
 * Binds the dialog_notify_need_open_account layout, whose ConstraintLayout root is exposed both
 * through getRoot and as containerDialogPassword. It also binds an AppCompatImageView and three
 * TextViews. inflate builds the view tree and passes its root to bind. bind checks each child by
 * ID in turn and builds the binding only when all four exist. Any absent child stops bind with a
 * NullPointerException naming that ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogNotifyNeedOpenAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same instance as rootView, set from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout containerDialogPassword;

  @NonNull
  public final AppCompatImageView ivNotifyNeedOpenAccDes;

  @NonNull
  public final TextView tvContentDialog;

  @NonNull
  public final TextView tvNotifyNeedOpenAccCancel;

  @NonNull
  public final TextView tvNotifyNeedOpenAccOpenAcc;

  private DialogNotifyNeedOpenAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerDialogPassword,
      @NonNull AppCompatImageView ivNotifyNeedOpenAccDes, @NonNull TextView tvContentDialog,
      @NonNull TextView tvNotifyNeedOpenAccCancel,
      @NonNull TextView tvNotifyNeedOpenAccOpenAcc) {
    this.rootView = rootView;
    this.containerDialogPassword = containerDialogPassword;
    this.ivNotifyNeedOpenAccDes = ivNotifyNeedOpenAccDes;
    this.tvContentDialog = tvContentDialog;
    this.tvNotifyNeedOpenAccCancel = tvNotifyNeedOpenAccCancel;
    this.tvNotifyNeedOpenAccOpenAcc = tvNotifyNeedOpenAccOpenAcc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyNeedOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyNeedOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater never attaches the root itself. Attaching is
    // done below only when requested, and a null parent with attachToParent true throws from
    // addView.
    View root = inflater.inflate(R.layout.dialog_notify_need_open_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyNeedOpenAccountBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Casting first means a root of another type fails with a ClassCastException before any
      // child ID is checked.
      ConstraintLayout containerDialogPassword = (ConstraintLayout) rootView;

      // Lookups run in a fixed order: image view, content text, cancel text, then open-account
      // text. The first one missing is the one reported.
      id = R.id.ivNotifyNeedOpenAccDes;
      AppCompatImageView ivNotifyNeedOpenAccDes = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyNeedOpenAccDes == null) {
        break missingId;
      }

      id = R.id.tvContentDialog;
      TextView tvContentDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDialog == null) {
        break missingId;
      }

      id = R.id.tvNotifyNeedOpenAccCancel;
      TextView tvNotifyNeedOpenAccCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyNeedOpenAccCancel == null) {
        break missingId;
      }

      id = R.id.tvNotifyNeedOpenAccOpenAcc;
      TextView tvNotifyNeedOpenAccOpenAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyNeedOpenAccOpenAcc == null) {
        break missingId;
      }

      // The root field and containerDialogPassword both receive the same cast root.
      return new DialogNotifyNeedOpenAccountBinding((ConstraintLayout) rootView,
          containerDialogPassword, ivNotifyNeedOpenAccDes, tvContentDialog,
          tvNotifyNeedOpenAccCancel, tvNotifyNeedOpenAccOpenAcc);
    }
    // id still holds the ID of the failed lookup, because each break comes right after that ID is
    // assigned and searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
