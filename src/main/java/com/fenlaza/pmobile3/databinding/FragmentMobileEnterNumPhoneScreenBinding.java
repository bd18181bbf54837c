/*
 * Gives typed access to the views of the fragment_mobile_enter_num_phone_screen layout: an
 * EditText for the phone number, plus TextViews for the country code and two login actions, under
 * a LinearLayout root. Both inflate overloads create the view tree and delegate to bind. bind
 * resolves each view by id and builds the instance only if all four exist. Otherwise it throws
 * with the missing id's name.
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

public final class FragmentMobileEnterNumPhoneScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLoginWithVerifyMobile;

  @NonNull
  public final EditText edtInputPhoneNumber;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvLoginWithPassWord;

  /**
   * Reachable only from bind, so the public final fields are always the views found in the given
   * root.
   */
  private FragmentMobileEnterNumPhoneScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLoginWithVerifyMobile, @NonNull EditText edtInputPhoneNumber, @NonNull TextView tvCountryCode, @NonNull TextView tvLoginWithPassWord) {
    this.rootView = rootView;
    this.btnLoginWithVerifyMobile = btnLoginWithVerifyMobile;
    this.edtInputPhoneNumber = edtInputPhoneNumber;
    this.tvCountryCode = tvCountryCode;
    this.tvLoginWithPassWord = tvLoginWithPassWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileEnterNumPhoneScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileEnterNumPhoneScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but told not to attach. Attaching, if wanted, happens in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_mobile_enter_num_phone_screen, parent, false);
    // The one-argument inflate passes null and false, so this branch is skipped there. A caller
    // passing true must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileEnterNumPhoneScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching. A null result breaks out with that id kept for the
    // error.
    missingId: {
      id = R.id.btnLoginWithVerifyMobile;
      TextView btnLoginWithVerifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithVerifyMobile == null) {
        break missingId;
      }

      id = R.id.edtInputPhoneNumber;
      // Typed as EditText, so a view with this id of another type fails at this assignment with a
      // ClassCastException.
      EditText edtInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtInputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvLoginWithPassWord;
      TextView tvLoginWithPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithPassWord == null) {
        break missingId;
      }

      return new FragmentMobileEnterNumPhoneScreenBinding((LinearLayout) rootView, btnLoginWithVerifyMobile, edtInputPhoneNumber, tvCountryCode, tvLoginWithPassWord);
    }
    // For example, if only tvLoginWithPassWord is missing, the first three lookups pass and the
    // message names R.id.tvLoginWithPassWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
