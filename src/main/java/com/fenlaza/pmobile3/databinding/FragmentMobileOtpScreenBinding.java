/*
 * Gives typed access to the views of the fragment_mobile_otp_screen layout: two TextViews and an
 * included layout, under a LinearLayout root. The included part is exposed as its own
 * LayoutInputOtpMobileBinding rather than as a raw view. inflate creates the tree and calls bind.
 * bind finds each view in order, binds the included layout, and builds the instance or throws
 * naming the first missing id.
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

public final class FragmentMobileOtpScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOtpMobile;

  /**
   * Holds a nested binding, so the included layout's children are reached through this object.
   */
  @NonNull
  public final LayoutInputOtpMobileBinding layoutInputOtpMobile;

  @NonNull
  public final TextView tvLoginWithPassWord;

  private FragmentMobileOtpScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOtpMobile, @NonNull LayoutInputOtpMobileBinding layoutInputOtpMobile, @NonNull TextView tvLoginWithPassWord) {
    this.rootView = rootView;
    this.btnOtpMobile = btnOtpMobile;
    this.layoutInputOtpMobile = layoutInputOtpMobile;
    this.tvLoginWithPassWord = tvLoginWithPassWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileOtpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileOtpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. parent serves only to size the root, and attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.fragment_mobile_otp_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileOtpScreenBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id holding the id just searched.
    missingId: {
      id = R.id.btnOtpMobile;
      TextView btnOtpMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpMobile == null) {
        break missingId;
      }

      id = R.id.layoutInputOtpMobile;
      View layoutInputOtpMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputOtpMobile == null) {
        break missingId;
      }
      // Runs only once the included layout's root was found. Its inner lookups happen inside
      // LayoutInputOtpMobileBinding.bind.
      LayoutInputOtpMobileBinding binding_layoutInputOtpMobile = LayoutInputOtpMobileBinding.bind(layoutInputOtpMobile);

      id = R.id.tvLoginWithPassWord;
      TextView tvLoginWithPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithPassWord == null) {
        break missingId;
      }

      return new FragmentMobileOtpScreenBinding((LinearLayout) rootView, btnOtpMobile, binding_layoutInputOtpMobile, tvLoginWithPassWord);
    }
    // For example, if btnOtpMobile is found but layoutInputOtpMobile is not, the message names
    // R.id.layoutInputOtpMobile and the nested bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
