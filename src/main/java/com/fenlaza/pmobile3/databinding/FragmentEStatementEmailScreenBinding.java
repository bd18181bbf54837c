/*
 * Gives the e-statement email screen typed references under a ConstraintLayout root. These are two
 * text-input pairs, each a TextInputLayout with its TextInputEditText, plus a check box, text
 * views, an image view and a top container. Both inflate methods load
 * R.layout.fragment_e_statement_email_screen and pass the root to bind. bind checks ten children
 * in alphabetical field order and returns a binding only if all are found; otherwise it throws,
 * naming the first absent id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentEStatementEmailScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbStatement;

  /**
   * Each edit text and its TextInputLayout wrapper are separate fields, so a caller can reach the
   * input and its surrounding layout independently.
   */
  @NonNull
  public final TextInputEditText edtConfirmEmailStatement;

  @NonNull
  public final TextInputEditText edtEmailStatement;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextInputLayout tilConfirmEmailStatement;

  @NonNull
  public final TextInputLayout tilEmailStatement;

  @NonNull
  public final TextView tvContentStatement;

  @NonNull
  public final AppCompatImageView tvStatementGoBack;

  /**
   * Typed as AppCompatTextView here, while the download and verify screens hold a plain TextView
   * under the same field name; code shared across these bindings must use the common TextView
   * type.
   */
  @NonNull
  public final AppCompatTextView tvSubmitStatement;

  @NonNull
  public final TextView tvTitleStatement;

  /**
   * Only bind calls this, after all ten lookups succeed, so no argument is null.
   */
  private FragmentEStatementEmailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbStatement, @NonNull TextInputEditText edtConfirmEmailStatement,
      @NonNull TextInputEditText edtEmailStatement, @NonNull LinearLayout layoutTop,
      @NonNull TextInputLayout tilConfirmEmailStatement, @NonNull TextInputLayout tilEmailStatement,
      @NonNull TextView tvContentStatement, @NonNull AppCompatImageView tvStatementGoBack,
      @NonNull AppCompatTextView tvSubmitStatement, @NonNull TextView tvTitleStatement) {
    this.rootView = rootView;
    this.cbStatement = cbStatement;
    this.edtConfirmEmailStatement = edtConfirmEmailStatement;
    this.edtEmailStatement = edtEmailStatement;
    this.layoutTop = layoutTop;
    this.tilConfirmEmailStatement = tilConfirmEmailStatement;
    this.tilEmailStatement = tilEmailStatement;
    this.tvContentStatement = tvContentStatement;
    this.tvStatementGoBack = tvStatementGoBack;
    this.tvSubmitStatement = tvSubmitStatement;
    this.tvTitleStatement = tvTitleStatement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEStatementEmailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEStatementEmailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; when attachToParent is true the root is added with addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_e_statement_email_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The outcome depends on lookup order: the first absent id in the sequence below is the one
   * reported, whatever else is missing.
   */
  @NonNull
  public static FragmentEStatementEmailScreenBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.cbStatement;
      AppCompatCheckBox cbStatement = ViewBindings.findChildViewById(rootView, id);
      if (cbStatement == null) {
        break missingId;
      }

      // Checked before edtEmailStatement because of the alphabetical order; if both edit texts are
      // missing, the message names only edtConfirmEmailStatement.
      id = R.id.edtConfirmEmailStatement;
      TextInputEditText edtConfirmEmailStatement = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmEmailStatement == null) {
        break missingId;
      }

      id = R.id.edtEmailStatement;
      TextInputEditText edtEmailStatement = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailStatement == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tilConfirmEmailStatement;
      TextInputLayout tilConfirmEmailStatement = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmEmailStatement == null) {
        break missingId;
      }

      id = R.id.tilEmailStatement;
      TextInputLayout tilEmailStatement = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailStatement == null) {
        break missingId;
      }

      id = R.id.tvContentStatement;
      TextView tvContentStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStatement == null) {
        break missingId;
      }

      id = R.id.tvStatementGoBack;
      AppCompatImageView tvStatementGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementGoBack == null) {
        break missingId;
      }

      id = R.id.tvSubmitStatement;
      AppCompatTextView tvSubmitStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitStatement == null) {
        break missingId;
      }

      id = R.id.tvTitleStatement;
      TextView tvTitleStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatement == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root of the wrong type with all
      // children present throws ClassCastException, not the missing-view NPE.
      return new FragmentEStatementEmailScreenBinding((ConstraintLayout) rootView, cbStatement,
          edtConfirmEmailStatement, edtEmailStatement, layoutTop, tilConfirmEmailStatement,
          tilEmailStatement, tvContentStatement, tvStatementGoBack, tvSubmitStatement,
          tvTitleStatement);
    }
    // Builds the message from the full resource name, e.g. a missing tilEmailStatement gives a
    // message ending in "id/tilEmailStatement".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
