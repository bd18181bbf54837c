/*
 * Binds the fragment_forgot_pw_email layout: a LinearLayout root with two TextViews,
 * btnResetPassword and edtEmail. Construction goes through inflate or bind, and bind succeeds only
 * when both ids resolve under the root.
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

public final class FragmentForgotPwEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnResetPassword;

  /**
   * Declared as TextView, so only TextView methods are available without a cast, even if the
   * layout places an editable subclass here.
   */
  @NonNull
  public final TextView edtEmail;

  private FragmentForgotPwEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnResetPassword, @NonNull TextView edtEmail) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.edtEmail = edtEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPwEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPwEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_pw_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPwEmailBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks out of the block with id pointing at that view. The code
    // after the block then throws instead of building a half-filled binding.
    missingId: {
      id = R.id.btnResetPassword;
      TextView btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextView edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      return new FragmentForgotPwEmailBinding((LinearLayout) rootView, btnResetPassword, edtEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
