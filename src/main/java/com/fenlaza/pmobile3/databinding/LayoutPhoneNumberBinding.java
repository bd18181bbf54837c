/*
 * Binds layout_phone_number, a LinearLayout root with a country-code text, a phone text and a
 * clear icon, to typed fields. inflate builds the tree and bind finds the three children by id,
 * throwing with the name of the first one absent.
 */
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

public final class LayoutPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edtPhone;

  @NonNull
  public final ImageView ivIconClear;

  @NonNull
  public final TextView tvCountryCode;

  private LayoutPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView edtPhone, @NonNull ImageView ivIconClear, @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.ivIconClear = ivIconClear;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the new root, not the parent, is returned; when attachToParent is true
    // it is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the first missing view ends the block with its own id
    // held; if only ivIconClear is absent, the message names it.
    missingId: {
      id = R.id.edtPhone;
      TextView edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.ivIconClear;
      ImageView ivIconClear = ViewBindings.findChildViewById(rootView, id);
      if (ivIconClear == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new LayoutPhoneNumberBinding((LinearLayout) rootView, edtPhone, ivIconClear, tvCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
