/*
 * Holds typed references to the new-issue info row: a guideline and three text views under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks up
 * guideLine, tvContentQuote, tvContentQuote1 and tvTitle in that order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding has all four
 * fields set.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemNewIssueInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatTextView tvContentQuote;

  @NonNull
  public final AppCompatTextView tvContentQuote1;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemNewIssueInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull AppCompatTextView tvContentQuote,
      @NonNull AppCompatTextView tvContentQuote1, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.tvContentQuote = tvContentQuote;
    this.tvContentQuote1 = tvContentQuote1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewIssueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewIssueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_issue_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewIssueInfoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.guideLine;
      // The guideline is a required lookup like the text views, so a layout without it fails even
      // though the guideline draws nothing.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tvContentQuote;
      AppCompatTextView tvContentQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvContentQuote == null) {
        break missingId;
      }

      id = R.id.tvContentQuote1;
      // tvContentQuote and tvContentQuote1 are separate ids, and each must be found.
      AppCompatTextView tvContentQuote1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentQuote1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemNewIssueInfoBinding((ConstraintLayout) rootView, guideLine, tvContentQuote,
          tvContentQuote1, tvTitle);
    }
    // Runs only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
