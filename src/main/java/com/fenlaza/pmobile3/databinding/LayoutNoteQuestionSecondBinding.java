/*
 * Binds the layout_note_question_second layout, whose root is a LinearLayout, to typed fields for
 * a line view, seven text views and the root container. bind takes the root itself as
 * containerDialogCreateNewGroup and then looks up the other eight children in a fixed order. The
 * first child not found ends the lookup and is reported by resource name in a
 * NullPointerException. The inflate overloads only inflate and optionally attach before delegating
 * to bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutNoteQuestionSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the root to it instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout containerDialogCreateNewGroup;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvDot1;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleDialog;

  private LayoutNoteQuestionSecondBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerDialogCreateNewGroup, @NonNull View horizontalLine,
      @NonNull TextView tvAction, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvDot1, @NonNull TextView tvDot2, @NonNull TextView tvMessage,
      @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.containerDialogCreateNewGroup = containerDialogCreateNewGroup;
    this.horizontalLine = horizontalLine;
    this.tvAction = tvAction;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
    this.tvMessage = tvMessage;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteQuestionSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form yields a root that is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteQuestionSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, is only used here to build the root's layout params. It is attached in
    // the next step only if asked, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.layout_note_question_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteQuestionSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches the views under
      // rootView and would not match an id on rootView itself. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout containerDialogCreateNewGroup = (LinearLayout) rootView;

      // Each id is stored in id before its lookup, so a break leaves the failing view's id
      // available to the error path.
      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvDot1;
      TextView tvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot1 == null) {
        break missingId;
      }

      id = R.id.tvDot2;
      TextView tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleDialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      return new LayoutNoteQuestionSecondBinding((LinearLayout) rootView,
          containerDialogCreateNewGroup, horizontalLine, tvAction, tvContent1, tvContent2, tvDot1,
          tvDot2, tvMessage, tvTitleDialog);
    }
    // Reached only by a break, with id holding the first absent view in lookup order; for example,
    // it holds tvDot1 when both tvDot1 and tvMessage are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
