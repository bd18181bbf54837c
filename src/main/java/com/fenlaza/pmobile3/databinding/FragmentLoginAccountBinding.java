/*
 * Gives typed, final references to the twelve required children of the fragment_login_account
 * layout, one of them wrapped in its own LayoutButtonLoginBinding. The inflate overloads produce
 * the root view and hand it to bind. bind looks each child up in a fixed order and stops at the
 * first one that is missing, reporting it by resource name; otherwise it passes everything to the
 * private constructor. Controls inside the included login button layout are reached through
 * layoutButtonLogin, not through fields on this class.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.PreventEmojiAppCompatAutoCompleteTextView;

public final class FragmentLoginAccountBinding implements ViewBinding {
  /**
   * Holds the argument of bind, cast to ConstraintLayout, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnLoginTouchId;

  @NonNull
  public final AppCompatCheckBox cbRememberAccount;

  @NonNull
  public final TextInputEditText ctContentPassWord;

  /**
   * The lookup result is assigned to this app's own view class. If the layout declares a different
   * class under edtInputAccount, the assignment fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final PreventEmojiAppCompatAutoCompleteTextView edtInputAccount;

  /**
   * A Guideline positions other views and draws nothing. bind still requires it, so removing it
   * from the layout makes binding throw.
   */
  @NonNull
  public final Guideline guidelineSignUp;

  /**
   * Holds a nested binding, not a View. The included layout's root is found first and then bound
   * on its own, so the views inside it are reached through this field.
   */
  @NonNull
  public final LayoutButtonLoginBinding layoutButtonLogin;

  @NonNull
  public final TextInputLayout tlContentPassWord;

  @NonNull
  public final TextInputLayout tlInputAccount;

  @NonNull
  public final TextView tvDigitalToken;

  @NonNull
  public final TextView tvDoNotHaveAccount;

  @NonNull
  public final TextView tvForgotPassLoginAccountScreen;

  @NonNull
  public final TextView tvLoginAccountScreen;

  /**
   * Private so that every instance comes from bind with all twelve references already checked;
   * nothing is validated here.
   */
  private FragmentLoginAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnLoginTouchId, @NonNull AppCompatCheckBox cbRememberAccount,
      @NonNull TextInputEditText ctContentPassWord,
      @NonNull PreventEmojiAppCompatAutoCompleteTextView edtInputAccount,
      @NonNull Guideline guidelineSignUp, @NonNull LayoutButtonLoginBinding layoutButtonLogin,
      @NonNull TextInputLayout tlContentPassWord, @NonNull TextInputLayout tlInputAccount,
      @NonNull TextView tvDigitalToken, @NonNull TextView tvDoNotHaveAccount,
      @NonNull TextView tvForgotPassLoginAccountScreen, @NonNull TextView tvLoginAccountScreen) {
    this.rootView = rootView;
    this.btnLoginTouchId = btnLoginTouchId;
    this.cbRememberAccount = cbRememberAccount;
    this.ctContentPassWord = ctContentPassWord;
    this.edtInputAccount = edtInputAccount;
    this.guidelineSignUp = guidelineSignUp;
    this.layoutButtonLogin = layoutButtonLogin;
    this.tlContentPassWord = tlContentPassWord;
    this.tlInputAccount = tlInputAccount;
    this.tvDigitalToken = tvDigitalToken;
    this.tvDoNotHaveAccount = tvDoNotHaveAccount;
    this.tvForgotPassLoginAccountScreen = tvForgotPassLoginAccountScreen;
    this.tvLoginAccountScreen = tvLoginAccountScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent,
    // while a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_login_account, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAccountBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block and set before each search, so that after a break it still
    // names the view that failed.
    int id;
    // Any null result breaks straight to the exception after the block. The order of checks
    // decides what is reported: with tvDigitalToken and tvLoginAccountScreen both absent, only
    // tvDigitalToken is named.
    missingId: {
      id = R.id.btnLoginTouchId;
      AppCompatImageView btnLoginTouchId = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginTouchId == null) {
        break missingId;
      }

      id = R.id.cbRememberAccount;
      AppCompatCheckBox cbRememberAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberAccount == null) {
        break missingId;
      }

      id = R.id.ctContentPassWord;
      TextInputEditText ctContentPassWord = ViewBindings.findChildViewById(rootView, id);
      if (ctContentPassWord == null) {
        break missingId;
      }

      id = R.id.edtInputAccount;
      PreventEmojiAppCompatAutoCompleteTextView edtInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtInputAccount == null) {
        break missingId;
      }

      id = R.id.guidelineSignUp;
      Guideline guidelineSignUp = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSignUp == null) {
        break missingId;
      }

      id = R.id.layoutButtonLogin;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested bind call.
      View layoutButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonLogin == null) {
        break missingId;
      }
      // The included layout is bound before the remaining lookups run, so this call happens even
      // if a later view is missing and the method then throws. Any exception from
      // LayoutButtonLoginBinding.bind propagates out of this method unchanged.
      LayoutButtonLoginBinding binding_layoutButtonLogin = LayoutButtonLoginBinding.bind(layoutButtonLogin);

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

      id = R.id.tvDigitalToken;
      TextView tvDigitalToken = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalToken == null) {
        break missingId;
      }

      id = R.id.tvDoNotHaveAccount;
      TextView tvDoNotHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvForgotPassLoginAccountScreen;
      TextView tvForgotPassLoginAccountScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassLoginAccountScreen == null) {
        break missingId;
      }

      id = R.id.tvLoginAccountScreen;
      TextView tvLoginAccountScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccountScreen == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every field of the new instance is
      // non-null.
      return new FragmentLoginAccountBinding((ConstraintLayout) rootView, btnLoginTouchId,
          cbRememberAccount, ctContentPassWord, edtInputAccount, guidelineSignUp,
          binding_layoutButtonLogin, tlContentPassWord, tlInputAccount, tvDigitalToken,
          tvDoNotHaveAccount, tvForgotPassLoginAccountScreen, tvLoginAccountScreen);
    }
    // Converts the failing id into its package:type/entry resource name. For a missing
    // cbRememberAccount, the message ends in id/cbRememberAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
