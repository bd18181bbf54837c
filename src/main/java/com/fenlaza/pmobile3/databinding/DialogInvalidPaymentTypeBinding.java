/*
 * Binds the views of the dialog_invalid_payment_type layout. inflate builds the view tree and
 * hands its root to bind. bind finds six child views by ID and stores them, with the LinearLayout
 * root, in final fields. Callers either inflate through this class or pass an already inflated
 * root to bind. In both paths an absent child ends in a NullPointerException naming its ID, so a
 * returned binding has every field set.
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

public final class DialogInvalidPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnUpdateInfo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewVerticalLine;

  private DialogInvalidPaymentTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView btnUpdateInfo, @NonNull TextView tvMessage,
      @NonNull TextView tvTitleDialog, @NonNull View viewHorizontalLine,
      @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnUpdateInfo = btnUpdateInfo;
    this.tvMessage = tvMessage;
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
  public static DialogInvalidPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvalidPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attaching is done by hand below. The parent is
    // still passed so the inflater can give the root layout params that fit it.
    View root = inflater.inflate(R.layout.dialog_invalid_payment_type, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvalidPaymentTypeBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // so the code after the block reports that one. If btnOk and tvMessage are both absent, only
    // btnOk is named, because it is checked first.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnUpdateInfo;
      TextView btnUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateInfo == null) {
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

      // The cast throws a ClassCastException if the root is not a LinearLayout, even when all six
      // children were found.
      return new DialogInvalidPaymentTypeBinding((LinearLayout) rootView, btnOk, btnUpdateInfo,
          tvMessage, tvTitleDialog, viewHorizontalLine, viewVerticalLine);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
