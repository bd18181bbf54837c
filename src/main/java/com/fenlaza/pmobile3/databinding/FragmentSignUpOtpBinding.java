/*
 * Binds the OTP step of sign-up: a back image, next and resend-code text buttons, a title, a top
 * Space, and an included auto-fill input exposed through LayoutAutoFillTextSmallBinding. Either
 * inflate overload loads the layout and calls bind. bind resolves the six children by ID in field
 * order and nests the included layout's binding. It throws with the missing ID's name as soon as a
 * lookup returns null.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentSignUpOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final LayoutAutoFillTextSmallBinding layoutInputOtp;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView tvResendCode;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentSignUpOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnNext,
      @NonNull LayoutAutoFillTextSmallBinding layoutInputOtp, @NonNull Space spaceTop,
      @NonNull AppCompatTextView tvResendCode, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.layoutInputOtp = layoutInputOtp;
    this.spaceTop = spaceTop;
    this.tvResendCode = tvResendCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the branch below adds it to parent by hand, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the ID of the view that was not
    // found for the error message below.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layoutInputOtp;
      // Fetched as a plain View because it is an included layout; its children are exposed through
      // the nested binding created next.
      View layoutInputOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputOtp == null) {
        break missingId;
      }
      // Errors thrown inside this nested bind propagate as they are, without this method's
      // missing-ID message.
      LayoutAutoFillTextSmallBinding binding_layoutInputOtp = LayoutAutoFillTextSmallBinding.bind(layoutInputOtp);

      id = R.id.spaceTop;
      // The result is cast to Space on assignment, so a view of another class under this ID throws
      // ClassCastException rather than breaking out.
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      AppCompatTextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; every other argument is
      // non-null at this point.
      return new FragmentSignUpOtpBinding((ConstraintLayout) rootView, btnBack, btnNext,
          binding_layoutInputOtp, spaceTop, tvResendCode, tvTitle);
    }
    // A missing tvResendCode, for example, leaves id at R.id.tvResendCode, and the message ends
    // with its resource name, id/tvResendCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
