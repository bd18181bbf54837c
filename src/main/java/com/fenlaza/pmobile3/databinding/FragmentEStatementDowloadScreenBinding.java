/*
 * Gives the e-statement download screen typed references to its widgets under a ConstraintLayout
 * root: a check box, a CustomSwitch, text views, an image view and a top container. Both inflate
 * methods load R.layout.fragment_e_statement_dowload_screen and end in bind. bind resolves seven
 * children by id in alphabetical field order. It builds the binding only when all seven are
 * present; otherwise it throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.CustomSwitch;

public final class FragmentEStatementDowloadScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbStatement;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * If the layout's view with this id is of another class, the assignment in bind fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CustomSwitch swDailyStatement;

  @NonNull
  public final TextView tvContentStatement;

  @NonNull
  public final AppCompatImageView tvStatementGoBack;

  @NonNull
  public final TextView tvSubmitStatement;

  @NonNull
  public final TextView tvTitleStatement;

  /**
   * Reached only from bind after every lookup has succeeded, so each stored reference is non-null.
   */
  private FragmentEStatementDowloadScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbStatement, @NonNull LinearLayout layoutTop,
      @NonNull CustomSwitch swDailyStatement, @NonNull TextView tvContentStatement,
      @NonNull AppCompatImageView tvStatementGoBack, @NonNull TextView tvSubmitStatement,
      @NonNull TextView tvTitleStatement) {
    this.rootView = rootView;
    this.cbStatement = cbStatement;
    this.layoutTop = layoutTop;
    this.swDailyStatement = swDailyStatement;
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
  public static FragmentEStatementDowloadScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEStatementDowloadScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters during inflation; it must be non-null when
    // attachToParent is true, because the root is then added to it by hand.
    View root = inflater.inflate(R.layout.fragment_e_statement_dowload_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is kept in a local and passed to the constructor only at the end, so a failure
   * partway through leaves no half-built binding.
   */
  @NonNull
  public static FragmentEStatementDowloadScreenBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.cbStatement;
      AppCompatCheckBox cbStatement = ViewBindings.findChildViewById(rootView, id);
      if (cbStatement == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.swDailyStatement;
      CustomSwitch swDailyStatement = ViewBindings.findChildViewById(rootView, id);
      if (swDailyStatement == null) {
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
      TextView tvSubmitStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitStatement == null) {
        break missingId;
      }

      id = R.id.tvTitleStatement;
      TextView tvTitleStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatement == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after all seven lookups succeed, so a root of
      // the wrong type with every child present throws ClassCastException, not the missing-view
      // error.
      return new FragmentEStatementDowloadScreenBinding((ConstraintLayout) rootView, cbStatement,
          layoutTop, swDailyStatement, tvContentStatement, tvStatementGoBack, tvSubmitStatement,
          tvTitleStatement);
    }
    // If only swDailyStatement is absent, the walk stops after cbStatement and layoutTop succeed,
    // and the message ends in "id/swDailyStatement".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
