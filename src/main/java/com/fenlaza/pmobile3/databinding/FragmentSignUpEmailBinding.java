/*
 * Binds the email sign-up screen's layout, giving typed access to its ConstraintLayout root, a
 * sign-up text button, a Material TextInputLayout with its TextInputEditText, and two text views.
 * The inflate overloads load the layout and delegate to bind. bind resolves the five children by
 * ID and either builds the binding or throws, naming the first child that is absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentSignUpEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSignUp;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextView tvHaveAccount;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentSignUpEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSignUp, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputLayout tlEmail, @NonNull TextView tvHaveAccount,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.edtEmail = edtEmail;
    this.tlEmail = tlEmail;
    this.tvHaveAccount = tvHaveAccount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; the view is attached in the following
    // branch, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpEmailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view; a layout
    // missing both tlEmail and tvTitle therefore reports only tlEmail.
    missingId: {
      id = R.id.btnSignUp;
      AppCompatTextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // edtEmail and tlEmail are each found by their own ID, not reached through one another.
      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.tlEmail;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tvHaveAccount;
      TextView tvHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; all five children are
      // non-null by this point.
      return new FragmentSignUpEmailBinding((ConstraintLayout) rootView, btnSignUp, edtEmail, tlEmail,
          tvHaveAccount, tvTitle);
    }
    // The ID left in id is turned into its full resource name for the message; for example, a
    // missing tvHaveAccount gives a name ending in id/tvHaveAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
