/*
 * Binds the NestedScrollView root of layout_app_explorer_quiz_quest to a RecyclerView and a title
 * text view. Views are resolved once in bind, and both inflate overloads delegate to it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutAppExplorerQuizQuestBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvQuiz;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutAppExplorerQuizQuestBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvQuiz, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvQuiz = rvQuiz;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppExplorerQuizQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation. Attaching happens afterwards through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutAppExplorerQuizQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_explorer_quiz_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppExplorerQuizQuestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvQuiz;
      RecyclerView rvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (rvQuiz == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // bind only locates the RecyclerView; no adapter or layout manager is set here, so the
      // caller must supply them before items appear.
      return new LayoutAppExplorerQuizQuestBinding((NestedScrollView) rootView, rvQuiz, tvTitle);
    }
    // id is the value assigned just before the failed lookup, so the message names rvQuiz or
    // tvTitle, whichever came first among the absent ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
