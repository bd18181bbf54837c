/*
 * Binds the new issue agreement layout: a LinearLayout root holding a CompoundButton and a
 * TextView, which are exposed as final fields. bind looks up cbAgreeToTheAcknowledgement and then
 * tvTerm. The labelled block sends either failed lookup to one throw that names the missing id.
 * inflate simply creates the tree and calls bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutNewIssueAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompoundButton cbAgreeToTheAcknowledgement;

  @NonNull
  public final TextView tvTerm;

  private LayoutNewIssueAgreementBinding(@NonNull LinearLayout rootView, @NonNull CompoundButton cbAgreeToTheAcknowledgement, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.cbAgreeToTheAcknowledgement = cbAgreeToTheAcknowledgement;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewIssueAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewIssueAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately through addView,
    // so inflate returns the layout root either way.
    View root = inflater.inflate(R.layout.layout_new_issue_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewIssueAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbAgreeToTheAcknowledgement;
      // The result is cast to CompoundButton on assignment, so a view of another type with this id
      // throws ClassCastException here.
      CompoundButton cbAgreeToTheAcknowledgement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeToTheAcknowledgement == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      return new LayoutNewIssueAgreementBinding((LinearLayout) rootView, cbAgreeToTheAcknowledgement, tvTerm);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
