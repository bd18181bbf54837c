/*
 * Connects the deposit_banking_screen layout to typed fields, including AutoFormatEditText and a
 * Material TextInputLayout. inflate creates the view tree and hands its root to bind. bind looks
 * up ten views by id in a fixed order and only then builds the instance through the private
 * constructor. A missing id stops the sequence and raises a NullPointerException that names it, so
 * a returned binding has every field set.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText;

public final class DepositBankingScreenBinding implements ViewBinding {
  /**
   * getRoot returns this field with its ConstraintLayout type, so callers need no cast. bind casts
   * the root to this class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AutoFormatEditText edtTradeDepositAmount;

  /**
   * The view with this id must itself be a ConstraintLayout, since bind assigns the lookup result
   * to a variable of that type.
   */
  @NonNull
  public final ConstraintLayout iclTitleHeaderEnets;

  @NonNull
  public final ImageView ivQR;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final AppCompatTextView tvButtonDepositContinue;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvTransferAccount;

  @NonNull
  public final View viewLineDeposit;

  /**
   * The constructor is private and reached only from bind, after all ten lookups have produced
   * non-null views.
   */
  private DepositBankingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AutoFormatEditText edtTradeDepositAmount,
      @NonNull ConstraintLayout iclTitleHeaderEnets, @NonNull ImageView ivQR,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView tvBack,
      @NonNull AppCompatTextView tvButtonDepositContinue, @NonNull TextView tvTransfer,
      @NonNull TextView tvTransferAccount, @NonNull View viewLineDeposit) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edtTradeDepositAmount = edtTradeDepositAmount;
    this.iclTitleHeaderEnets = iclTitleHeaderEnets;
    this.ivQR = ivQR;
    this.textInputLayout = textInputLayout;
    this.tvBack = tvBack;
    this.tvButtonDepositContinue = tvButtonDepositContinue;
    this.tvTransfer = tvTransfer;
    this.tvTransferAccount = tvTransferAccount;
    this.viewLineDeposit = viewLineDeposit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositBankingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositBankingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters at this point. When attachToParent is
    // true, the root is added by hand below, which needs a non-null parent, and bind then receives
    // the inflated root.
    View root = inflater.inflate(R.layout.deposit_banking_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositBankingScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to that view's id. Only the first
    // missing view in this order is reported: if ivQR and tvBack are both absent, the message
    // names ivQR.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edtTradeDepositAmount;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id of another class fails with ClassCastException and does not go through
      // missingId.
      AutoFormatEditText edtTradeDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtTradeDepositAmount == null) {
        break missingId;
      }

      id = R.id.iclTitleHeaderEnets;
      ConstraintLayout iclTitleHeaderEnets = ViewBindings.findChildViewById(rootView, id);
      if (iclTitleHeaderEnets == null) {
        break missingId;
      }

      id = R.id.ivQR;
      ImageView ivQR = ViewBindings.findChildViewById(rootView, id);
      if (ivQR == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvButtonDepositContinue;
      AppCompatTextView tvButtonDepositContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonDepositContinue == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tvTransferAccount;
      TextView tvTransferAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAccount == null) {
        break missingId;
      }

      id = R.id.viewLineDeposit;
      // Declared as a plain View, so any view class carrying this id satisfies the lookup.
      View viewLineDeposit = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDeposit == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups have succeeded. A root that is not a
      // ConstraintLayout gives ClassCastException here.
      return new DepositBankingScreenBinding((ConstraintLayout) rootView, btnBack,
          edtTradeDepositAmount, iclTitleHeaderEnets, ivQR, textInputLayout, tvBack,
          tvButtonDepositContinue, tvTransfer, tvTransferAccount, viewLineDeposit);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
