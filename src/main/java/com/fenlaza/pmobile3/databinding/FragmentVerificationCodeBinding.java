/*
 * Inflates the fragment_verification_code layout and keeps typed references to five TextViews and
 * one nested LayoutInputOtpResetPwBinding for an included layout. inflate builds the tree and
 * passes its root to bind. bind checks each id in turn, throws at the first absent one, and calls
 * the private constructor only after all six are found.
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

public final class FragmentVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LayoutInputOtpResetPwBinding layoutInputOtp;

  @NonNull
  public final TextView tvForgotEmailOrMobile;

  @NonNull
  public final TextView tvSendCodeToEmail;

  @NonNull
  public final TextView tvSendCodeToMobile;

  /**
   * Private and reached only from bind, so every field is non-null once an instance exists.
   */
  private FragmentVerificationCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnNext, @NonNull LayoutInputOtpResetPwBinding layoutInputOtp, @NonNull TextView tvForgotEmailOrMobile, @NonNull TextView tvSendCodeToEmail, @NonNull TextView tvSendCodeToMobile) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.layoutInputOtp = layoutInputOtp;
    this.tvForgotEmailOrMobile = tvForgotEmailOrMobile;
    this.tvSendCodeToEmail = tvSendCodeToEmail;
    this.tvSendCodeToMobile = tvSendCodeToMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root, while attachToRoot false keeps it detached until
    // the check below.
    View root = inflater.inflate(R.layout.fragment_verification_code, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so the error path below can name whichever view was not
      // found.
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

      id = R.id.layoutInputOtp;
      View layoutInputOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputOtp == null) {
        break missingId;
      }
      // The included layout is kept as its own binding, so its children are reached through
      // layoutInputOtp rather than as fields of this class.
      LayoutInputOtpResetPwBinding binding_layoutInputOtp = LayoutInputOtpResetPwBinding.bind(layoutInputOtp);

      id = R.id.tvForgotEmailOrMobile;
      TextView tvForgotEmailOrMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotEmailOrMobile == null) {
        break missingId;
      }

      id = R.id.tvSendCodeToEmail;
      TextView tvSendCodeToEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeToEmail == null) {
        break missingId;
      }

      id = R.id.tvSendCodeToMobile;
      TextView tvSendCodeToMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeToMobile == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new FragmentVerificationCodeBinding((LinearLayout) rootView, btnBack, btnNext, binding_layoutInputOtp, tvForgotEmailOrMobile, tvSendCodeToEmail, tvSendCodeToMobile);
    }
    // If only tvSendCodeToMobile is absent, every earlier lookup passes and the message names that
    // id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
