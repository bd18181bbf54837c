/*
 * Provides typed fields for the item_question_reset_pw layout: two answer inputs, two nested
 * LinearLayout rows and two text labels under a LinearLayout root. inflate builds the views and
 * forwards them to bind, and bind can also be called on a view tree made elsewhere. bind checks
 * the six children in declaration order and throws on the first one missing. Every field of a
 * returned binding therefore refers to a view that was found.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemQuestionResetPwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAnswer;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llQuestionDate;

  /**
   * Typed as EditText, not TextView. bind accepts only an EditText or a subclass under this id,
   * and anything else throws ClassCastException at the assignment.
   */
  @NonNull
  public final EditText tvBirthDayValue;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvQuestion;

  private ItemQuestionResetPwBinding(@NonNull LinearLayout rootView, @NonNull EditText edtAnswer, @NonNull LinearLayout llQuestion, @NonNull LinearLayout llQuestionDate, @NonNull EditText tvBirthDayValue, @NonNull TextView tvDateOfBirth, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.edtAnswer = edtAnswer;
    this.llQuestion = llQuestion;
    this.llQuestionDate = llQuestionDate;
    this.tvBirthDayValue = tvBirthDayValue;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionResetPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionResetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root correct layout params even when attachToParent
    // is false and the caller adds it later.
    View root = inflater.inflate(R.layout.item_question_reset_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionResetPwBinding bind(@NonNull View rootView) {
    int id;
    // For example, if llQuestionDate is missing, edtAnswer and llQuestion are found first. The
    // break then leaves id set to llQuestionDate's id, and the last three lookups are skipped.
    missingId: {
      id = R.id.edtAnswer;
      EditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.llQuestion;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.llQuestionDate;
      LinearLayout llQuestionDate = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionDate == null) {
        break missingId;
      }

      id = R.id.tvBirthDayValue;
      EditText tvBirthDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDayValue == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      TextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ItemQuestionResetPwBinding((LinearLayout) rootView, edtAnswer, llQuestion, llQuestionDate, tvBirthDayValue, tvDateOfBirth, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
