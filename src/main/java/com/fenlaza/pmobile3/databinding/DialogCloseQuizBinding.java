/*
 * Gives typed, non-null references to the views of the close-quiz dialog layout. inflate creates
 * the view tree and passes its root to bind, and bind may also be called on a root inflated
 * elsewhere. bind looks up each required child by id and throws as soon as one is absent. It also
 * wraps the included continue button in its own nested binding, so callers reach that button's
 * inner views through continueQuiz.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogCloseQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerDialogLogout;

  /**
   * Nested binding for the included button layout. bind creates it from the view found under the
   * continueQuiz id, so the included layout's children are reached through this object.
   */
  @NonNull
  public final LayoutButtonLoginBinding continueQuiz;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final AppCompatImageView ivCloseQuiz;

  @NonNull
  public final TextView quitQuiz;

  @NonNull
  public final TextView tvTitleDialog;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private DialogCloseQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerDialogLogout,
      @NonNull LayoutButtonLoginBinding continueQuiz, @NonNull View horizontalLine,
      @NonNull AppCompatImageView ivCloseQuiz, @NonNull TextView quitQuiz,
      @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.containerDialogLogout = containerDialogLogout;
    this.continueQuiz = continueQuiz;
    this.horizontalLine = horizontalLine;
    this.ivCloseQuiz = ivCloseQuiz;
    this.quitQuiz = quitQuiz;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching, so parent only supplies layout parameters,
   * and attaching is done afterwards with addView. Passing attachToParent true with a null parent
   * throws NullPointerException there.
   */
  @NonNull
  public static DialogCloseQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_close_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseQuizBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup and breaks out of this block on null, so the code
    // after the block reports only the first missing view. If quitQuiz were absent, the four
    // earlier views would be found, id would hold R.id.quitQuiz, and the message would name that
    // id.
    missingId: {
      id = R.id.containerDialogLogout;
      ConstraintLayout containerDialogLogout = ViewBindings.findChildViewById(rootView, id);
      if (containerDialogLogout == null) {
        break missingId;
      }

      id = R.id.continueQuiz;
      View continueQuiz = ViewBindings.findChildViewById(rootView, id);
      if (continueQuiz == null) {
        break missingId;
      }
      LayoutButtonLoginBinding binding_continueQuiz = LayoutButtonLoginBinding.bind(continueQuiz);

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.ivCloseQuiz;
      AppCompatImageView ivCloseQuiz = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseQuiz == null) {
        break missingId;
      }

      id = R.id.quitQuiz;
      TextView quitQuiz = ViewBindings.findChildViewById(rootView, id);
      if (quitQuiz == null) {
        break missingId;
      }

      id = R.id.tvTitleDialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      return new DialogCloseQuizBinding((ConstraintLayout) rootView, containerDialogLogout,
          binding_continueQuiz, horizontalLine, ivCloseQuiz, quitQuiz, tvTitleDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
