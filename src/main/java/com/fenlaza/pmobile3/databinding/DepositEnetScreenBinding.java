/*
 * View-binding holder for the deposit_enet_screen layout. inflate loads the layout detached and
 * then calls bind, which finds seven required child views by id and keeps them as final fields
 * beside the LinearLayout root that getRoot returns. bind checks the ids in a fixed order inside a
 * labeled block and stops at the first one it cannot find, turning that id into a resource name
 * for the exception message. The amount field is declared as AutoFormatEditText, so the layout
 * must use that class for the lookup's cast to pass.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText;

public final class DepositEnetScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final AutoFormatEditText edtTradeDepositAmount;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvButtonDepositContinue;

  @NonNull
  public final TextView tvTermDeposit;

  @NonNull
  public final TextView tvTradeDepositNote;

  @NonNull
  public final TextView tvTransferAccount;

  private DepositEnetScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull AutoFormatEditText edtTradeDepositAmount, @NonNull ImageView ivInfo, @NonNull TextView tvButtonDepositContinue, @NonNull TextView tvTermDeposit, @NonNull TextView tvTradeDepositNote, @NonNull TextView tvTransferAccount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edtTradeDepositAmount = edtTradeDepositAmount;
    this.ivInfo = ivInfo;
    this.tvButtonDepositContinue = tvButtonDepositContinue;
    this.tvTermDeposit = tvTermDeposit;
    this.tvTradeDepositNote = tvTradeDepositNote;
    this.tvTransferAccount = tvTransferAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositEnetScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositEnetScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, because with attach true inflate would
    // return the parent, and bind would then search the wrong view; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.deposit_enet_screen, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositEnetScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the id that failed, so the
    // code after the block can name it.
    missingId: {
      id = R.id.btnBack;
      // The search runs over the root's descendants, not the root itself; a view with the wrong
      // class fails on the implicit cast rather than returning null.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edtTradeDepositAmount;
      AutoFormatEditText edtTradeDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtTradeDepositAmount == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvButtonDepositContinue;
      TextView tvButtonDepositContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonDepositContinue == null) {
        break missingId;
      }

      id = R.id.tvTermDeposit;
      TextView tvTermDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvTermDeposit == null) {
        break missingId;
      }

      id = R.id.tvTradeDepositNote;
      TextView tvTradeDepositNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeDepositNote == null) {
        break missingId;
      }

      id = R.id.tvTransferAccount;
      TextView tvTransferAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAccount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DepositEnetScreenBinding((LinearLayout) rootView, btnBack, edtTradeDepositAmount, ivInfo, tvButtonDepositContinue, tvTermDeposit, tvTradeDepositNote, tvTransferAccount);
    }
    // getResourceName yields a name such as <package>:id/ivInfo, so a missing ivInfo produces
    // "Missing required view with ID: <package>:id/ivInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
