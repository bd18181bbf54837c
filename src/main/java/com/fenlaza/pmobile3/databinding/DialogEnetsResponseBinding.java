/*
 * Holds references into the dialog_enets_response layout: a LinearLayout root, one inner
 * LinearLayout container and ten TextViews, btnOk among them. inflate builds the tree, and bind
 * resolves the eleven child ids in a fixed sequence before calling the private constructor, so no
 * field is null in a returned binding. The class sets no text and registers no listeners; it only
 * carries the references for whatever code fills the dialog.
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

public final class DialogEnetsResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * Lookups start from the root, not from this container, so each text field is found whether or
   * not it is nested inside it.
   */
  @NonNull
  public final LinearLayout llContainerContentEnets;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvEnetsRef;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvMerChangeName;

  @NonNull
  public final TextView tvMerChantRef;

  @NonNull
  public final TextView tvTitleEnets;

  @NonNull
  public final TextView tvTransactionStatus;

  /**
   * Eleven child arguments, most of them the same type, are assigned by position; swapping two
   * TextView parameters would still compile but cross the fields.
   */
  private DialogEnetsResponseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk, @NonNull LinearLayout llContainerContentEnets, @NonNull TextView tvAmount, @NonNull TextView tvDateTime, @NonNull TextView tvEnetsRef, @NonNull TextView tvErrorCode, @NonNull TextView tvErrorMessage, @NonNull TextView tvMerChangeName, @NonNull TextView tvMerChantRef, @NonNull TextView tvTitleEnets, @NonNull TextView tvTransactionStatus) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llContainerContentEnets = llContainerContentEnets;
    this.tvAmount = tvAmount;
    this.tvDateTime = tvDateTime;
    this.tvEnetsRef = tvEnetsRef;
    this.tvErrorCode = tvErrorCode;
    this.tvErrorMessage = tvErrorMessage;
    this.tvMerChangeName = tvMerChangeName;
    this.tvMerChantRef = tvMerChantRef;
    this.tvTitleEnets = tvTitleEnets;
    this.tvTransactionStatus = tvTransactionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnetsResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnetsResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater read the root's layout
    // parameters from parent; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_enets_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnetsResponseBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; if tvErrorCode and tvErrorMessage were both absent, the
    // block is left at tvErrorCode, so only that one is reported.
    int id;
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llContainerContentEnets;
      LinearLayout llContainerContentEnets = ViewBindings.findChildViewById(rootView, id);
      if (llContainerContentEnets == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvEnetsRef;
      TextView tvEnetsRef = ViewBindings.findChildViewById(rootView, id);
      if (tvEnetsRef == null) {
        break missingId;
      }

      id = R.id.tvErrorCode;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvMerChangeName;
      TextView tvMerChangeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerChangeName == null) {
        break missingId;
      }

      id = R.id.tvMerChantRef;
      TextView tvMerChantRef = ViewBindings.findChildViewById(rootView, id);
      if (tvMerChantRef == null) {
        break missingId;
      }

      id = R.id.tvTitleEnets;
      TextView tvTitleEnets = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEnets == null) {
        break missingId;
      }

      id = R.id.tvTransactionStatus;
      TextView tvTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionStatus == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views; the root is cast, and a root that is
      // not a LinearLayout raises ClassCastException.
      return new DialogEnetsResponseBinding((LinearLayout) rootView, btnOk, llContainerContentEnets, tvAmount, tvDateTime, tvEnetsRef, tvErrorCode, tvErrorMessage, tvMerChangeName, tvMerChantRef, tvTitleEnets, tvTransactionStatus);
    }
    // getResourceName resolves against the root's own Resources, so the id must be known there or
    // that call throws before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
