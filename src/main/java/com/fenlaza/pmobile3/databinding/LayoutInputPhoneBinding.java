/*
 * Binds the layout_input_phone layout, a LinearLayout root holding the edtPhone and tvCountryCode
 * text views, to final fields. inflate produces the views, and bind resolves both by id, returning
 * the binding or throwing a NullPointerException that names the missing id.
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

public final class LayoutInputPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edtPhone;

  @NonNull
  public final TextView tvCountryCode;

  private LayoutInputPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView edtPhone, @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens separately, so the inflater
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_input_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtPhone;
      TextView edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      // A view with this id whose class is not TextView fails the assignment cast with
      // ClassCastException rather than yielding null.
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // Reached only if both lookups returned non-null. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new LayoutInputPhoneBinding((LinearLayout) rootView, edtPhone, tvCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
