package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentSetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView edtConfirmPassWord;

  @NonNull
  public final TextView edtPassWord;

  @NonNull
  public final View iclPasswordPolicy;

  @NonNull
  public final ImageView imvEyeConfirmPassword;

  @NonNull
  public final ImageView imvEyePassword;

  @NonNull
  public final View rootContent;

  @NonNull
  public final ToolbarCommonBinding toolbar;

  private FragmentSetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContinue, @NonNull TextView edtConfirmPassWord, @NonNull TextView edtPassWord, @NonNull View iclPasswordPolicy, @NonNull ImageView imvEyeConfirmPassword, @NonNull ImageView imvEyePassword, @NonNull View rootContent, @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtConfirmPassWord = edtConfirmPassWord;
    this.edtPassWord = edtPassWord;
    this.iclPasswordPolicy = iclPasswordPolicy;
    this.imvEyeConfirmPassword = imvEyeConfirmPassword;
    this.imvEyePassword = imvEyePassword;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassWord;
      TextView edtConfirmPassWord = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassWord == null) {
        break missingId;
      }

      id = R.id.edtPassWord;
      TextView edtPassWord = ViewBindings.findChildViewById(rootView, id);
      if (edtPassWord == null) {
        break missingId;
      }

      id = R.id.iclPasswordPolicy;
      View iclPasswordPolicy = ViewBindings.findChildViewById(rootView, id);
      if (iclPasswordPolicy == null) {
        break missingId;
      }

      id = R.id.imvEyeConfirmPassword;
      ImageView imvEyeConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (imvEyeConfirmPassword == null) {
        break missingId;
      }

      id = R.id.imvEyePassword;
      ImageView imvEyePassword = ViewBindings.findChildViewById(rootView, id);
      if (imvEyePassword == null) {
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
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      return new FragmentSetPasswordBinding((LinearLayout) rootView, btnContinue, edtConfirmPassWord, edtPassWord, iclPasswordPolicy, imvEyeConfirmPassword, imvEyePassword, rootContent, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
