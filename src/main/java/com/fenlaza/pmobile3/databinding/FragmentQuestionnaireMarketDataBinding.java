/*
 * Wraps the fragment_questionnaire_market_data layout. inflate builds the tree from the layout
 * resource and passes its root to bind, which finds five required children by ID and stores them
 * with the ConstraintLayout root. A missing child stops bind with an exception naming its ID, so a
 * returned object always holds all five views.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentQuestionnaireMarketDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain TextView, so any TextView subclass under this ID passes the lookup.
   */
  @NonNull
  public final TextView btnQuestionContinue;

  @NonNull
  public final AppCompatImageView ivBackProSubTerm;

  @NonNull
  public final FrameLayout questionBtnWrapper;

  /**
   * Only referenced here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView rvQuestionnaireInfoMarketData;

  @NonNull
  public final TextView tvQuestionnaireInfoMarketDataTitle;

  private FragmentQuestionnaireMarketDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnQuestionContinue, @NonNull AppCompatImageView ivBackProSubTerm,
      @NonNull FrameLayout questionBtnWrapper,
      @NonNull RecyclerView rvQuestionnaireInfoMarketData,
      @NonNull TextView tvQuestionnaireInfoMarketDataTitle) {
    this.rootView = rootView;
    this.btnQuestionContinue = btnQuestionContinue;
    this.ivBackProSubTerm = ivBackProSubTerm;
    this.questionBtnWrapper = questionBtnWrapper;
    this.rvQuestionnaireInfoMarketData = rvQuestionnaireInfoMarketData;
    this.tvQuestionnaireInfoMarketDataTitle = tvQuestionnaireInfoMarketDataTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireMarketDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, with no container to apply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_questionnaire_market_data, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireMarketDataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id set to the ID whose lookup returned null, and control goes
    // to the error lines.
    missingId: {
      // Checks run in field order, so if both btnQuestionContinue and the title view are absent,
      // only btnQuestionContinue is named.
      id = R.id.btnQuestionContinue;
      TextView btnQuestionContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestionContinue == null) {
        break missingId;
      }

      id = R.id.ivBackProSubTerm;
      AppCompatImageView ivBackProSubTerm = ViewBindings.findChildViewById(rootView, id);
      if (ivBackProSubTerm == null) {
        break missingId;
      }

      id = R.id.questionBtnWrapper;
      FrameLayout questionBtnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (questionBtnWrapper == null) {
        break missingId;
      }

      id = R.id.rvQuestionnaireInfoMarketData;
      RecyclerView rvQuestionnaireInfoMarketData = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionnaireInfoMarketData == null) {
        break missingId;
      }

      id = R.id.tvQuestionnaireInfoMarketDataTitle;
      TextView tvQuestionnaireInfoMarketDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionnaireInfoMarketDataTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all five lookups passed.
      return new FragmentQuestionnaireMarketDataBinding((ConstraintLayout) rootView,
          btnQuestionContinue, ivBackProSubTerm, questionBtnWrapper, rvQuestionnaireInfoMarketData,
          tvQuestionnaireInfoMarketDataTitle);
    }
    // getResourceName turns the integer ID into a name of the form package:id/questionBtnWrapper
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
