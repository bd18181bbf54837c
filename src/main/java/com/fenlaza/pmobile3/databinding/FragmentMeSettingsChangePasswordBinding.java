/*
 * Wraps the fragment_me_settings_change_password layout in an object whose final fields reference
 * its child views by type. Either inflate overload ends in bind, which finds each view by id under
 * the root and builds a nested binding for the one included layout. The first id with no view
 * aborts with a NullPointerException naming that resource, and the private constructor runs only
 * after every lookup succeeds.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;

/**
 * getRoot returns the ConstraintLayout root; every public field is a view, or a nested binding,
 * found under it.
 */
public final class FragmentMeSettingsChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clListAccount;

  /**
   * The three password fields are the editable children, and each has its own TextInputLayout
   * field further down; the two are looked up separately, not reached through each other.
   */
  @NonNull
  public final TextInputEditText edtCurrentPassword;

  @NonNull
  public final TextInputEditText edtNewPassword;

  @NonNull
  public final TextInputEditText edtNewPasswordConfirm;

  /**
   * Binding for an included layout, so its inner views are reached through this field and not as
   * fields of this class.
   */
  @NonNull
  public final ItemLayoutPasswordPolicyBinding iclPasswordPolicy;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayoutCompat llEditPassword;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final RecyclerView rvListAccountNo;

  @NonNull
  public final NestedScrollView svChangePassword;

  @NonNull
  public final TextInputLayout tlConfirmNewPassWord;

  @NonNull
  public final TextInputLayout tlCurrentPassword;

  @NonNull
  public final TextInputLayout tlNewPassWord;

  @NonNull
  public final TextView tvChangePasswordBack;

  @NonNull
  public final AppCompatTextView tvNoteChangePassword;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private: instances come only from bind, after each argument has been checked non-null.
   */
  private FragmentMeSettingsChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clListAccount, @NonNull TextInputEditText edtCurrentPassword,
      @NonNull TextInputEditText edtNewPassword, @NonNull TextInputEditText edtNewPasswordConfirm,
      @NonNull ItemLayoutPasswordPolicyBinding iclPasswordPolicy,
      @NonNull AppCompatImageView imgBack, @NonNull LinearLayoutCompat llEditPassword,
      @NonNull LinearLayoutCompat llHeader, @NonNull RecyclerView rvListAccountNo,
      @NonNull NestedScrollView svChangePassword, @NonNull TextInputLayout tlConfirmNewPassWord,
      @NonNull TextInputLayout tlCurrentPassword, @NonNull TextInputLayout tlNewPassWord,
      @NonNull TextView tvChangePasswordBack, @NonNull AppCompatTextView tvNoteChangePassword,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clListAccount = clListAccount;
    this.edtCurrentPassword = edtCurrentPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtNewPasswordConfirm = edtNewPasswordConfirm;
    this.iclPasswordPolicy = iclPasswordPolicy;
    this.imgBack = imgBack;
    this.llEditPassword = llEditPassword;
    this.llHeader = llHeader;
    this.rvListAccountNo = rvListAccountNo;
    this.svChangePassword = svChangePassword;
    this.tlConfirmNewPassWord = tlConfirmNewPassWord;
    this.tlCurrentPassword = tlCurrentPassword;
    this.tlNewPassWord = tlNewPassWord;
    this.tvChangePasswordBack = tvChangePasswordBack;
    this.tvNoteChangePassword = tvNoteChangePassword;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the root stored at construction, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller places getRoot into a container itself.
   */
  @NonNull
  public static FragmentMeSettingsChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added with parent.addView
   * after inflating.
   */
  @NonNull
  public static FragmentMeSettingsChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs, while
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_me_settings_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order; with two views missing, only the first one in this order is
   * reported.
   */
  @NonNull
  public static FragmentMeSettingsChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Breaking out of this block skips the constructor call and leads to the exception, with id
    // set to the failed lookup.
    missingId: {
      id = R.id.clListAccount;
      ConstraintLayout clListAccount = ViewBindings.findChildViewById(rootView, id);
      if (clListAccount == null) {
        break missingId;
      }

      id = R.id.edtCurrentPassword;
      // Generic lookup: a view of another class under this id fails with ClassCastException at
      // this assignment, not with the missing-view message.
      TextInputEditText edtCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrentPassword == null) {
        break missingId;
      }

      id = R.id.edtNewPassword;
      TextInputEditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edtNewPasswordConfirm;
      TextInputEditText edtNewPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.iclPasswordPolicy;
      View iclPasswordPolicy = ViewBindings.findChildViewById(rootView, id);
      if (iclPasswordPolicy == null) {
        break missingId;
      }
      // The included root found above is passed to the nested binding, which then resolves that
      // layout's own children inside it.
      ItemLayoutPasswordPolicyBinding bindiclPasswordPolicy = ItemLayoutPasswordPolicyBinding.bind(iclPasswordPolicy);

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llEditPassword;
      LinearLayoutCompat llEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (llEditPassword == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rvListAccountNo;
      RecyclerView rvListAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (rvListAccountNo == null) {
        break missingId;
      }

      id = R.id.svChangePassword;
      NestedScrollView svChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (svChangePassword == null) {
        break missingId;
      }

      id = R.id.tlConfirmNewPassWord;
      TextInputLayout tlConfirmNewPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tlConfirmNewPassWord == null) {
        break missingId;
      }

      id = R.id.tlCurrentPassword;
      TextInputLayout tlCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlCurrentPassword == null) {
        break missingId;
      }

      id = R.id.tlNewPassWord;
      TextInputLayout tlNewPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tlNewPassWord == null) {
        break missingId;
      }

      id = R.id.tvChangePasswordBack;
      TextView tvChangePasswordBack = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordBack == null) {
        break missingId;
      }

      id = R.id.tvNoteChangePassword;
      AppCompatTextView tvNoteChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteChangePassword == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Every lookup has succeeded by here; the cast requires the root given to bind to be a
      // ConstraintLayout.
      return new FragmentMeSettingsChangePasswordBinding((ConstraintLayout) rootView, clListAccount,
          edtCurrentPassword, edtNewPassword, edtNewPasswordConfirm, bindiclPasswordPolicy, imgBack,
          llEditPassword, llHeader, rvListAccountNo, svChangePassword, tlConfirmNewPassWord,
          tlCurrentPassword, tlNewPassWord, tvChangePasswordBack, tvNoteChangePassword, tvSubmit);
    }
    // Runs only after a break; the resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
