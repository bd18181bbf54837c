/*
 * Gives typed access to the views of the fragment_reset_pw_otp layout. Both inflate overloads
 * create the layout's root view and pass it to bind. bind looks up six required ids in a fixed
 * order and calls the private constructor only when all of them are found. The included OTP input
 * section is wrapped in its own binding object, built from the include's root view. If any id is
 * absent, bind throws a NullPointerException naming the first missing one.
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

public final class FragmentResetPwOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnNext;

  /**
   * Binding object for the included section; that binding's own bind resolves its child views, not
   * this class.
   */
  @NonNull
  public final LayoutInputOtpResetPwBinding layoutInputOtpResetPw;

  @NonNull
  public final TextView tvRegisterEmail;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvTitle;

  private FragmentResetPwOtpBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnNext, @NonNull LayoutInputOtpResetPwBinding layoutInputOtpResetPw, @NonNull TextView tvRegisterEmail, @NonNull TextView tvResendCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.layoutInputOtpResetPw = layoutInputOtpResetPw;
    this.tvRegisterEmail = tvRegisterEmail;
    this.tvResendCode = tvResendCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPwOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params against, so the root's XML
    // layout attributes are not applied and the caller must attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPwOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent.
    // parent still shapes the root's layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_reset_pw_otp, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPwOtpBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, and id still holds
    // the id that failed.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layoutInputOtpResetPw;
      View layoutInputOtpResetPw = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputOtpResetPw == null) {
        break missingId;
      }
      LayoutInputOtpResetPwBinding binding_layoutInputOtpResetPw = LayoutInputOtpResetPwBinding.bind(layoutInputOtpResetPw);

      id = R.id.tvRegisterEmail;
      TextView tvRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterEmail == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentResetPwOtpBinding((LinearLayout) rootView, btnBack, btnNext, binding_layoutInputOtpResetPw, tvRegisterEmail, tvResendCode, tvTitle);
    }
    // getResourceName gives the full package:type/entry name. For example, if btnBack is found but
    // btnNext is not, the message ends with id/btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
