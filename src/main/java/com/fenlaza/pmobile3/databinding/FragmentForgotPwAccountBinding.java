/*
 * Binds the fragment_forgot_pw_account layout, a LinearLayout root with an EditText edtAccountNo
 * and a TextView btnResetPassword. Either inflate overload leads to bind, which finds both views
 * by id and returns a binding only when both exist.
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

public final class FragmentForgotPwAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnResetPassword;

  /**
   * Typed as EditText, unlike edtEmail in the email variant, which is bound as a TextView. Callers
   * get EditText methods here without a cast.
   */
  @NonNull
  public final EditText edtAccountNo;

  private FragmentForgotPwAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView btnResetPassword, @NonNull EditText edtAccountNo) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.edtAccountNo = edtAccountNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPwAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPwAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_pw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPwAccountBinding bind(@NonNull View rootView) {
    int id;
    // btnResetPassword is searched first, so when both views are missing the exception names
    // btnResetPassword, and edtAccountNo is never looked up.
    missingId: {
      id = R.id.btnResetPassword;
      TextView btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.edtAccountNo;
      EditText edtAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNo == null) {
        break missingId;
      }

      return new FragmentForgotPwAccountBinding((LinearLayout) rootView, btnResetPassword, edtAccountNo);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
