/*
 * Binds the four child views of the fragment_me_setting_poems_digital_token layout under its
 * LinearLayoutCompat root. inflate builds the view tree and delegates to bind. bind resolves the
 * children by id and either constructs the binding or throws with the first missing id's resource
 * name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentMeSettingPoemsDigitalTokenBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot with the concrete LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final TextView tvActiveToken;

  @NonNull
  public final TextView tvManageToken;

  @NonNull
  public final TextView tvSettingPoemsDigitalToken;

  /**
   * Private, so bind is the only path, and it passes only non-null views.
   */
  private FragmentMeSettingPoemsDigitalTokenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageBack, @NonNull TextView tvActiveToken,
      @NonNull TextView tvManageToken, @NonNull TextView tvSettingPoemsDigitalToken) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.tvActiveToken = tvActiveToken;
    this.tvManageToken = tvManageToken;
    this.tvSettingPoemsDigitalToken = tvSettingPoemsDigitalToken;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeSettingPoemsDigitalTokenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeSettingPoemsDigitalTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done separately below, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me_setting_poems_digital_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeSettingPoemsDigitalTokenBinding bind(@NonNull View rootView) {
    // Tracks the id in progress so the failure message can name it after a break.
    int id;
    missingId: {
      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.tvActiveToken;
      // Three fields are plain TextView; the generic lookup casts on assignment, so any TextView
      // subclass with this id is accepted.
      TextView tvActiveToken = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveToken == null) {
        break missingId;
      }

      id = R.id.tvManageToken;
      TextView tvManageToken = ViewBindings.findChildViewById(rootView, id);
      if (tvManageToken == null) {
        break missingId;
      }

      id = R.id.tvSettingPoemsDigitalToken;
      TextView tvSettingPoemsDigitalToken = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPoemsDigitalToken == null) {
        break missingId;
      }

      // The root is cast unchecked; if bind is given a view of another type, ClassCastException is
      // thrown here after all four lookups succeed.
      return new FragmentMeSettingPoemsDigitalTokenBinding((LinearLayoutCompat) rootView, imageBack,
          tvActiveToken, tvManageToken, tvSettingPoemsDigitalToken);
    }
    // The throw follows only a break from the labeled block, never a normal path, since the block
    // otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
