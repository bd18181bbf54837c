/*
 * Binds the fragment_login_mobile_screen layout, whose root is a LinearLayout, to typed fields for
 * its ten required children, two of which are nested bindings for included layouts. Calls flow
 * from either inflate overload into bind, which looks the children up in a fixed order. Each
 * included layout is found as a plain View and then handed to its own binding class, so phone
 * input and login button views are reached through layoutPhone and layoutButtonLogin. A missing
 * child stops binding with a NullPointerException that names it; otherwise the private constructor
 * stores every reference once.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentLoginMobileScreenBinding implements ViewBinding {
  /**
   * Set from the argument of bind cast to LinearLayout, so the layout root must be a LinearLayout
   * or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnLoginTouchId;

  @NonNull
  public final TextInputEditText iclInputPassword;

  /**
   * A nested binding over the included login button layout; its own fields give access to the
   * views inside it.
   */
  @NonNull
  public final LayoutButtonLoginBinding layoutButtonLogin;

  /**
   * Also required by bind, so the layout must contain it even though it is a plain container.
   */
  @NonNull
  public final ConstraintLayout layoutLoginPassword;

  /**
   * A second nested binding, for the included phone number layout, built from that layout's root
   * found below.
   */
  @NonNull
  public final LayoutPhoneNumberBinding layoutPhone;

  @NonNull
  public final TextInputLayout tlContentPassWord;

  @NonNull
  public final TextView tvDoNotHaveAccount;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLoginWithPassWord;

  @NonNull
  public final TextView tvLoginWithVerificationCode;

  private FragmentLoginMobileScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnLoginTouchId, @NonNull TextInputEditText iclInputPassword,
      @NonNull LayoutButtonLoginBinding layoutButtonLogin,
      @NonNull ConstraintLayout layoutLoginPassword, @NonNull LayoutPhoneNumberBinding layoutPhone,
      @NonNull TextInputLayout tlContentPassWord, @NonNull TextView tvDoNotHaveAccount,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvLoginWithPassWord,
      @NonNull TextView tvLoginWithVerificationCode) {
    this.rootView = rootView;
    this.btnLoginTouchId = btnLoginTouchId;
    this.iclInputPassword = iclInputPassword;
    this.layoutButtonLogin = layoutButtonLogin;
    this.layoutLoginPassword = layoutLoginPassword;
    this.layoutPhone = layoutPhone;
    this.tlContentPassWord = tlContentPassWord;
    this.tvDoNotHaveAccount = tvDoNotHaveAccount;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginWithPassWord = tvLoginWithPassWord;
    this.tvLoginWithVerificationCode = tvLoginWithVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginMobileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMobileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind casts; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login_mobile_screen, parent, false);
    // Attaching requires a non-null parent; if it is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMobileScreenBinding bind(@NonNull View rootView) {
    // Assigned before each search and declared outside the block, so after a break it identifies
    // the missing view.
    int id;
    // Any null lookup jumps past the return to the exception. Order matters: if both layoutPhone
    // and tvForgotPassword are absent, only layoutPhone is reported.
    missingId: {
      id = R.id.btnLoginTouchId;
      AppCompatImageView btnLoginTouchId = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginTouchId == null) {
        break missingId;
      }

      id = R.id.iclInputPassword;
      TextInputEditText iclInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (iclInputPassword == null) {
        break missingId;
      }

      id = R.id.layoutButtonLogin;
      View layoutButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonLogin == null) {
        break missingId;
      }
      LayoutButtonLoginBinding binding_layoutButtonLogin = LayoutButtonLoginBinding.bind(layoutButtonLogin);

      id = R.id.layoutLoginPassword;
      ConstraintLayout layoutLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginPassword == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      // Found as a plain View; typed access to the phone layout's children comes from
      // LayoutPhoneNumberBinding.bind.
      View layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }
      // Both nested bindings are built as soon as their roots are found, before the remaining
      // checks, so they run even when a later view is missing. Exceptions from either nested bind
      // call pass through unchanged.
      LayoutPhoneNumberBinding binding_layoutPhone = LayoutPhoneNumberBinding.bind(layoutPhone);

      id = R.id.tlContentPassWord;
      TextInputLayout tlContentPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tlContentPassWord == null) {
        break missingId;
      }

      id = R.id.tvDoNotHaveAccount;
      TextView tvDoNotHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvLoginWithPassWord;
      TextView tvLoginWithPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithPassWord == null) {
        break missingId;
      }

      id = R.id.tvLoginWithVerificationCode;
      TextView tvLoginWithVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithVerificationCode == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field is non-null.
      return new FragmentLoginMobileScreenBinding((LinearLayout) rootView, btnLoginTouchId,
          iclInputPassword, binding_layoutButtonLogin, layoutLoginPassword, binding_layoutPhone,
          tlContentPassWord, tvDoNotHaveAccount, tvForgotPassword, tvLoginWithPassWord,
          tvLoginWithVerificationCode);
    }
    // getResourceName gives the package:type/entry form; a missing tvLoginWithPassWord yields a
    // message ending in id/tvLoginWithPassWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
