/*
 * Connects the dialog_cancel_funding_history layout to typed references for its two TextView
 * buttons, password EditText and item TextView. Both inflate overloads build the view tree and
 * hand its root to bind. bind finds the four widgets and stores them with the LinearLayout root in
 * an immutable holder, or throws a NullPointerException naming the first one that is absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogCancelFundingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final TextView tvItemSelected;

  private DialogCancelFundingHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel, @NonNull TextView btConfirm, @NonNull EditText edtPassword, @NonNull TextView tvItemSelected) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.edtPassword = edtPassword;
    this.tvItemSelected = tvItemSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelFundingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelFundingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while attaching is
    // left to the check below. parent must be non-null whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_cancel_funding_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelFundingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first absent view in listed
    // order. With btCancel found but btConfirm missing, id ends as R.id.btConfirm and the last two
    // views are never searched.
    missingId: {
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.tvItemSelected;
      TextView tvItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelected == null) {
        break missingId;
      }

      return new DialogCancelFundingHistoryBinding((LinearLayout) rootView, btCancel, btConfirm, edtPassword, tvItemSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
