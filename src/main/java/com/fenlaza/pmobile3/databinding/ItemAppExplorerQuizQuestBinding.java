/*
 * Binds the item_app_explorer_quiz_quest layout: inflate builds the tree, and bind checks three
 * required children by id and wraps them with the LinearLayout root. itemQuiz is kept as a plain
 * View, so callers get no type-specific methods from it.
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

public final class ItemAppExplorerQuizQuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemQuiz;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvQuiz;

  private ItemAppExplorerQuizQuestBinding(@NonNull LinearLayout rootView, @NonNull View itemQuiz, @NonNull ImageView ivCheck, @NonNull TextView tvQuiz) {
    this.rootView = rootView;
    this.itemQuiz = itemQuiz;
    this.ivCheck = ivCheck;
    this.tvQuiz = tvQuiz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppExplorerQuizQuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppExplorerQuizQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_explorer_quiz_quest, parent, false);
    if (attachToParent) {
      // parent is @Nullable, yet addView is called on it, so callers that pass true must also pass
      // a parent.
      parent.addView(root);
    }
    // bind comes after addView, so a missing child throws after root has already joined parent.
    return bind(root);
  }

  @NonNull
  public static ItemAppExplorerQuizQuestBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the failing id in it.
    missingId: {
      id = R.id.itemQuiz;
      View itemQuiz = ViewBindings.findChildViewById(rootView, id);
      if (itemQuiz == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvQuiz;
      TextView tvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiz == null) {
        break missingId;
      }

      return new ItemAppExplorerQuizQuestBinding((LinearLayout) rootView, itemQuiz, ivCheck, tvQuiz);
    }
    // getResourceName turns the int id into its full resource name for the message; for example, a
    // missing tvQuiz is reported by its name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
