/*
 * Holds typed references to the views of the fragment_tab_edit_profile layout: four TextViews, a
 * SuggestionTextView and two included sub-layouts wrapped in their own binding objects. Either
 * inflate overload leads to bind, which looks up each required child by id in a fixed order. It
 * constructs the binding only when all seven are present. A missing view aborts binding with an
 * exception naming the first id that was not found, so no instance ever carries a null field.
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
import com.fenlaza.pmobile3.ui.customview.SuggestionTextView;

public final class FragmentTabEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView edtContentProfile;

  @NonNull
  public final SuggestionTextView edtNameUser;

  @NonNull
  public final LayoutHaveAvatarProfileBinding iclHaveAvatar;

  @NonNull
  public final IclNotHaveAvatarBinding iclNotHaveAvatar;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvErrorUserName;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private FragmentTabEditProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave, @NonNull TextView edtContentProfile, @NonNull SuggestionTextView edtNameUser, @NonNull LayoutHaveAvatarProfileBinding iclHaveAvatar, @NonNull IclNotHaveAvatarBinding iclNotHaveAvatar, @NonNull TextView tvEditProfile, @NonNull TextView tvErrorUserName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtContentProfile = edtContentProfile;
    this.edtNameUser = edtNameUser;
    this.iclHaveAvatar = iclHaveAvatar;
    this.iclNotHaveAvatar = iclNotHaveAvatar;
    this.tvEditProfile = tvEditProfile;
    this.tvErrorUserName = tvErrorUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always receives the layout root itself. With
    // attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_tab_edit_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the throw after it. id is set before
    // each lookup, so it always names the view that was just missing. For example, if btnSave
    // exists but edtContentProfile does not, the error reports edtContentProfile.
    missingId: {
      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtContentProfile;
      TextView edtContentProfile = ViewBindings.findChildViewById(rootView, id);
      if (edtContentProfile == null) {
        break missingId;
      }

      id = R.id.edtNameUser;
      SuggestionTextView edtNameUser = ViewBindings.findChildViewById(rootView, id);
      if (edtNameUser == null) {
        break missingId;
      }

      id = R.id.iclHaveAvatar;
      // Included layouts are found as plain View and wrapped by their own binding only afterwards,
      // so the null check runs before the nested bind is called.
      View iclHaveAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iclHaveAvatar == null) {
        break missingId;
      }
      LayoutHaveAvatarProfileBinding binding_iclHaveAvatar = LayoutHaveAvatarProfileBinding.bind(iclHaveAvatar);

      id = R.id.iclNotHaveAvatar;
      View iclNotHaveAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iclNotHaveAvatar == null) {
        break missingId;
      }
      IclNotHaveAvatarBinding binding_iclNotHaveAvatar = IclNotHaveAvatarBinding.bind(iclNotHaveAvatar);

      id = R.id.tvEditProfile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvErrorUserName;
      TextView tvErrorUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorUserName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentTabEditProfileBinding((LinearLayout) rootView, btnSave, edtContentProfile, edtNameUser, binding_iclHaveAvatar, binding_iclNotHaveAvatar, tvEditProfile, tvErrorUserName);
    }
    // Reached only via break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
