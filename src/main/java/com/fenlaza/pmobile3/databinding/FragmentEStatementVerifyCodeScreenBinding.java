/*
 * Gives the e-statement verification screen typed references under a ConstraintLayout root: a
 * button row and a top container, text views, an image view, and a nested
 * LayoutAutoFillTextBinding for the layoutStatementCode child. Both inflate methods load
 * R.layout.fragment_e_statement_verify_code_screen and end in bind. bind checks eight children in
 * alphabetical field order and binds the nested layout as soon as its view is found. It returns
 * the binding only when every view is present; otherwise it throws, naming the first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentEStatementVerifyCodeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutButtonStatement;

  /**
   * Held as a nested binding instead of a view, so the included layout's own children are reached
   * through this field.
   */
  @NonNull
  public final LayoutAutoFillTextBinding layoutStatementCode;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView tvCancelStatement;

  @NonNull
  public final AppCompatImageView tvStatementGoBack;

  @NonNull
  public final TextView tvSubmitStatement;

  @NonNull
  public final TextView tvTitleStatement;

  @NonNull
  public final TextView tvTitleVerificationCode;

  /**
   * Called only by bind once every view and the nested binding exist; it copies references without
   * checks.
   */
  private FragmentEStatementVerifyCodeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutButtonStatement,
      @NonNull LayoutAutoFillTextBinding layoutStatementCode, @NonNull LinearLayout layoutTop,
      @NonNull TextView tvCancelStatement, @NonNull AppCompatImageView tvStatementGoBack,
      @NonNull TextView tvSubmitStatement, @NonNull TextView tvTitleStatement,
      @NonNull TextView tvTitleVerificationCode) {
    this.rootView = rootView;
    this.layoutButtonStatement = layoutButtonStatement;
    this.layoutStatementCode = layoutStatementCode;
    this.layoutTop = layoutTop;
    this.tvCancelStatement = tvCancelStatement;
    this.tvStatementGoBack = tvStatementGoBack;
    this.tvSubmitStatement = tvSubmitStatement;
    this.tvTitleStatement = tvTitleStatement;
    this.tvTitleVerificationCode = tvTitleVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEStatementVerifyCodeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEStatementVerifyCodeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_e_statement_verify_code_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in fixed order and the first miss ends the walk, so the reported id is the
   * earliest absent one, not a full list.
   */
  @NonNull
  public static FragmentEStatementVerifyCodeScreenBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.layoutButtonStatement;
      LinearLayout layoutButtonStatement = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonStatement == null) {
        break missingId;
      }

      id = R.id.layoutStatementCode;
      // Fetched as a plain View and passed straight to LayoutAutoFillTextBinding.bind; any
      // exception from that call surfaces before layoutTop and the later views are checked.
      View layoutStatementCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatementCode == null) {
        break missingId;
      }
      LayoutAutoFillTextBinding binding_layoutStatementCode = LayoutAutoFillTextBinding.bind(layoutStatementCode);

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvCancelStatement;
      TextView tvCancelStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelStatement == null) {
        break missingId;
      }

      id = R.id.tvStatementGoBack;
      AppCompatImageView tvStatementGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementGoBack == null) {
        break missingId;
      }

      id = R.id.tvSubmitStatement;
      TextView tvSubmitStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitStatement == null) {
        break missingId;
      }

      id = R.id.tvTitleStatement;
      TextView tvTitleStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatement == null) {
        break missingId;
      }

      id = R.id.tvTitleVerificationCode;
      TextView tvTitleVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVerificationCode == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrong root type appears as
      // ClassCastException only when every child is present.
      return new FragmentEStatementVerifyCodeScreenBinding((ConstraintLayout) rootView,
          layoutButtonStatement, binding_layoutStatementCode, layoutTop, tvCancelStatement,
          tvStatementGoBack, tvSubmitStatement, tvTitleStatement, tvTitleVerificationCode);
    }
    // If tvCancelStatement is the first absent view, the first two lookups and the nested bind
    // have already succeeded, and the message ends in "id/tvCancelStatement".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
