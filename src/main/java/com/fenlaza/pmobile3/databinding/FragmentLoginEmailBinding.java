/*
 * Collects typed references to the ten required children of the fragment_login_email layout under
 * a ConstraintLayout root, including a nested LayoutButtonLoginBinding. Inflation through either
 * inflate overload always ends in bind, which searches for each id in turn and either builds the
 * holder or throws a NullPointerException naming the first absent view. The holder is immutable;
 * it keeps the references found at bind time and does no further lookups.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentLoginEmailBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout for this field, so a root of any other type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnLoginTouchId;

  @NonNull
  public final TextInputEditText ctContentPassWord;

  @NonNull
  public final Guideline guidelineSignUp;

  /**
   * A nested binding built from the included layout's root, which gives access to the views inside
   * that layout.
   */
  @NonNull
  public final LayoutButtonLoginBinding layoutButtonLogin;

  /**
   * The account entry field here is a TextInputEditText under id textInputAccount. The
   * account-screen binding in this document uses a different id and view class for its entry
   * field, so code that serves both screens cannot read the two interchangeably.
   */
  @NonNull
  public final TextInputEditText textInputAccount;

  @NonNull
  public final TextInputLayout tlContentPassWord;

  @NonNull
  public final TextInputLayout tlInputAccount;

  @NonNull
  public final TextView tvDoNotHaveAccount;

  @NonNull
  public final TextView tvForgotPassLoginEmailScreen;

  @NonNull
  public final TextView tvLoginEmailScreen;

  /**
   * Private so that construction goes through bind, where each argument has already been checked
   * against null.
   */
  private FragmentLoginEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnLoginTouchId, @NonNull TextInputEditText ctContentPassWord,
      @NonNull Guideline guidelineSignUp, @NonNull LayoutButtonLoginBinding layoutButtonLogin,
      @NonNull TextInputEditText textInputAccount, @NonNull TextInputLayout tlContentPassWord,
      @NonNull TextInputLayout tlInputAccount, @NonNull TextView tvDoNotHaveAccount,
      @NonNull TextView tvForgotPassLoginEmailScreen, @NonNull TextView tvLoginEmailScreen) {
    this.rootView = rootView;
    this.btnLoginTouchId = btnLoginTouchId;
    this.ctContentPassWord = ctContentPassWord;
    this.guidelineSignUp = guidelineSignUp;
    this.layoutButtonLogin = layoutButtonLogin;
    this.textInputAccount = textInputAccount;
    this.tlContentPassWord = tlContentPassWord;
    this.tlInputAccount = tlInputAccount;
    this.tvDoNotHaveAccount = tvDoNotHaveAccount;
    this.tvForgotPassLoginEmailScreen = tvForgotPassLoginEmailScreen;
    this.tvLoginEmailScreen = tvLoginEmailScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so
    // callers asking for attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and declared outside the block, so the failure path knows which
    // id was not found.
    int id;
    // The first missing view breaks out of this block and skips the return. Since checks follow
    // the written order, a layout lacking both textInputAccount and tvLoginEmailScreen reports
    // textInputAccount.
    missingId: {
      id = R.id.btnLoginTouchId;
      AppCompatImageView btnLoginTouchId = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginTouchId == null) {
        break missingId;
      }

      id = R.id.ctContentPassWord;
      TextInputEditText ctContentPassWord = ViewBindings.findChildViewById(rootView, id);
      if (ctContentPassWord == null) {
        break missingId;
      }

      id = R.id.guidelineSignUp;
      Guideline guidelineSignUp = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSignUp == null) {
        break missingId;
      }

      id = R.id.layoutButtonLogin;
      // Only its presence is checked here; the views inside it are resolved by
      // LayoutButtonLoginBinding.bind.
      View layoutButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonLogin == null) {
        break missingId;
      }
      // Runs before the later lookups, so it is done even when a later view is missing; anything
      // it throws leaves this method unchanged.
      LayoutButtonLoginBinding binding_layoutButtonLogin = LayoutButtonLoginBinding.bind(layoutButtonLogin);

      id = R.id.textInputAccount;
      TextInputEditText textInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAccount == null) {
        break missingId;
      }

      id = R.id.tlContentPassWord;
      TextInputLayout tlContentPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tlContentPassWord == null) {
        break missingId;
      }

      id = R.id.tlInputAccount;
      TextInputLayout tlInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (tlInputAccount == null) {
        break missingId;
      }

      id = R.id.tvDoNotHaveAccount;
      TextView tvDoNotHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvForgotPassLoginEmailScreen;
      TextView tvForgotPassLoginEmailScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassLoginEmailScreen == null) {
        break missingId;
      }

      id = R.id.tvLoginEmailScreen;
      TextView tvLoginEmailScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginEmailScreen == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new FragmentLoginEmailBinding((ConstraintLayout) rootView, btnLoginTouchId,
          ctContentPassWord, guidelineSignUp, binding_layoutButtonLogin, textInputAccount,
          tlContentPassWord, tlInputAccount, tvDoNotHaveAccount, tvForgotPassLoginEmailScreen,
          tvLoginEmailScreen);
    }
    // Turns the id into its package:type/entry resource name, so a missing tlInputAccount gives a
    // message ending in id/tlInputAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
