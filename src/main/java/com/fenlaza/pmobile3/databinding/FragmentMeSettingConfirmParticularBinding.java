/*
 * Binds the fragment_me_setting_confirm_particular layout to five TextView fields, including
 * edtInputEmail, under a LinearLayout root. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds each ID in order and builds the instance only if all five exist.
 * Otherwise it throws with the first missing ID's name.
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

public final class FragmentMeSettingConfirmParticularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edtInputEmail;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClickHere;

  @NonNull
  public final TextView tvUpdateParticular;

  private FragmentMeSettingConfirmParticularBinding(@NonNull LinearLayout rootView, @NonNull TextView edtInputEmail, @NonNull TextView tvBack, @NonNull TextView tvCancel, @NonNull TextView tvClickHere, @NonNull TextView tvUpdateParticular) {
    this.rootView = rootView;
    this.edtInputEmail = edtInputEmail;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
    this.tvClickHere = tvClickHere;
    this.tvUpdateParticular = tvUpdateParticular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeSettingConfirmParticularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeSettingConfirmParticularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root bind expects.
    // addView attaches it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me_setting_confirm_particular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeSettingConfirmParticularBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit; id holds the ID being checked at the
    // moment of the break, for example tvCancel when tvBack was found but tvCancel was not.
    missingId: {
      id = R.id.edtInputEmail;
      // The result type is inferred as TextView, so any TextView subclass under this ID passes. A
      // view of an unrelated class fails with ClassCastException at this assignment.
      TextView edtInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtInputEmail == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClickHere;
      TextView tvClickHere = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHere == null) {
        break missingId;
      }

      id = R.id.tvUpdateParticular;
      TextView tvUpdateParticular = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateParticular == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentMeSettingConfirmParticularBinding((LinearLayout) rootView, edtInputEmail, tvBack, tvCancel, tvClickHere, tvUpdateParticular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
