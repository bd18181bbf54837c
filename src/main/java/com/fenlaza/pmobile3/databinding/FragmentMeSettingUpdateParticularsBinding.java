/*
 * Gives typed access to the views of the fragment_me_setting_update_particulars layout, holding
 * four TextViews under a LinearLayout root. Both inflate overloads end in bind. bind finds each
 * view by id and hands them to the private constructor, so a returned instance never has a missing
 * view. If any view is absent, bind throws and returns nothing.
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

public final class FragmentMeSettingUpdateParticularsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edtInputEmail;

  @NonNull
  public final TextView edtInputMobilePhone;

  @NonNull
  public final TextView tvParticularSubmit;

  @NonNull
  public final TextView tvUpdateParticularsBack;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private FragmentMeSettingUpdateParticularsBinding(@NonNull LinearLayout rootView, @NonNull TextView edtInputEmail, @NonNull TextView edtInputMobilePhone, @NonNull TextView tvParticularSubmit, @NonNull TextView tvUpdateParticularsBack) {
    this.rootView = rootView;
    this.edtInputEmail = edtInputEmail;
    this.edtInputMobilePhone = edtInputMobilePhone;
    this.tvParticularSubmit = tvParticularSubmit;
    this.tvUpdateParticularsBack = tvUpdateParticularsBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeSettingUpdateParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeSettingUpdateParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout parameters, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_me_setting_update_particulars, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeSettingUpdateParticularsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A failed lookup breaks out of this block with id still set to
    // the id that was not found.
    missingId: {
      id = R.id.edtInputEmail;
      TextView edtInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtInputEmail == null) {
        break missingId;
      }

      id = R.id.edtInputMobilePhone;
      TextView edtInputMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (edtInputMobilePhone == null) {
        break missingId;
      }

      id = R.id.tvParticularSubmit;
      TextView tvParticularSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvParticularSubmit == null) {
        break missingId;
      }

      id = R.id.tvUpdateParticularsBack;
      TextView tvUpdateParticularsBack = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateParticularsBack == null) {
        break missingId;
      }

      return new FragmentMeSettingUpdateParticularsBinding((LinearLayout) rootView, edtInputEmail, edtInputMobilePhone, tvParticularSubmit, tvUpdateParticularsBack);
    }
    // Reached only through a break. For example, if edtInputEmail and edtInputMobilePhone are
    // found but tvParticularSubmit is not, id is R.id.tvParticularSubmit and its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
