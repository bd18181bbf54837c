/*
 * Binds the fragment_reset_password layout, including two included sub-layouts that are exposed as
 * their own binding objects rather than as raw views. bind resolves ids in field order. For
 * iclPasswordPolicy and toolbar, it first finds the included root as a plain View and passes it to
 * the matching binding class's bind, then stores that object. All other children are stored as
 * found, and only full success reaches the private constructor.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final EditText edtConfirmPassWord;

  @NonNull
  public final EditText edtPassWord;

  /**
   * Held as an ItemLayoutPasswordPolicyBinding, so the included layout's inner views are reached
   * through that object's own fields.
   */
  @NonNull
  public final ItemLayoutPasswordPolicyBinding iclPasswordPolicy;

  @NonNull
  public final ImageView imvEye;

  @NonNull
  public final ImageView imvEyeConfirm;

  @NonNull
  public final RecyclerView rcvAccountNumber;

  /**
   * Typed only as View, so it needs a cast for anything beyond View methods.
   */
  @NonNull
  public final View rootContent;

  /**
   * A ToolbarCommonBinding built from the view carrying the toolbar id, not the View itself.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final TextView tvNote;

  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContinue, @NonNull EditText edtConfirmPassWord, @NonNull EditText edtPassWord, @NonNull ItemLayoutPasswordPolicyBinding iclPasswordPolicy, @NonNull ImageView imvEye, @NonNull ImageView imvEyeConfirm, @NonNull RecyclerView rcvAccountNumber, @NonNull View rootContent, @NonNull ToolbarCommonBinding toolbar, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtConfirmPassWord = edtConfirmPassWord;
    this.edtPassWord = edtPassWord;
    this.iclPasswordPolicy = iclPasswordPolicy;
    this.imvEye = imvEye;
    this.imvEyeConfirm = imvEyeConfirm;
    this.rcvAccountNumber = rcvAccountNumber;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after an
   * inflation that never attaches.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, in the order of the fields. For example, if edtPassWord is
   * missing, btnContinue and edtConfirmPassWord resolve, and the error names edtPassWord before
   * the included layouts are touched.
   */
  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassWord;
      EditText edtConfirmPassWord = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassWord == null) {
        break missingId;
      }

      id = R.id.edtPassWord;
      EditText edtPassWord = ViewBindings.findChildViewById(rootView, id);
      if (edtPassWord == null) {
        break missingId;
      }

      id = R.id.iclPasswordPolicy;
      // The include's id is looked up as a plain View; only after this null check is the view
      // handed to the nested binding.
      View iclPasswordPolicy = ViewBindings.findChildViewById(rootView, id);
      if (iclPasswordPolicy == null) {
        break missingId;
      }
      // Runs before imvEye and the remaining ids are looked up, so anything this nested bind
      // raises surfaces ahead of their checks.
      ItemLayoutPasswordPolicyBinding binding_iclPasswordPolicy = ItemLayoutPasswordPolicyBinding.bind(iclPasswordPolicy);

      id = R.id.imvEye;
      ImageView imvEye = ViewBindings.findChildViewById(rootView, id);
      if (imvEye == null) {
        break missingId;
      }

      id = R.id.imvEyeConfirm;
      ImageView imvEyeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imvEyeConfirm == null) {
        break missingId;
      }

      id = R.id.rcvAccountNumber;
      RecyclerView rcvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (rcvAccountNumber == null) {
        break missingId;
      }

      id = R.id.rootContent;
      View rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as the password policy include: the found view is wrapped by
      // ToolbarCommonBinding.bind, and only the wrapper is kept.
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Receives the two nested binding objects in place of the views found for their ids; the
      // cast requires a LinearLayout root.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, btnContinue, edtConfirmPassWord, edtPassWord, binding_iclPasswordPolicy, imvEye, imvEyeConfirm, rcvAccountNumber, rootContent, binding_toolbar, tvNote);
    }
    // Only ids checked directly in this method, including the two include ids, reach this message
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
