/*
 * Wraps the layout R.layout.fragment_create_profile in typed, final references to ten views. Two
 * of them are included layouts, each wrapped in its own LayoutHaveAvatarProfileBinding. inflate
 * builds the tree and passes the root to bind. bind checks the ten IDs in order, binds the two
 * includes as it reaches them, and builds the instance only when all are found. The first absent
 * ID stops the checks and is reported in a NullPointerException.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.SuggestionTextView;

public final class FragmentCreateProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCreateProfile;

  /**
   * A CheckBox, so its checked state is read from this field.
   */
  @NonNull
  public final CheckBox cbAgreeToTheTnC;

  @NonNull
  public final TextView edtDescription;

  /**
   * Typed as the custom SuggestionTextView; the layout must declare that class under
   * R.id.edtUsername, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SuggestionTextView edtUsername;

  /**
   * iclHaveAvatar and iclNotHaveAvatar share one binding class but are bound from different
   * include roots, so each holds its own separate view objects.
   */
  @NonNull
  public final LayoutHaveAvatarProfileBinding iclHaveAvatar;

  @NonNull
  public final LayoutHaveAvatarProfileBinding iclNotHaveAvatar;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvAgreeTnC;

  @NonNull
  public final TextView tvCloseCreateCommunityProfile;

  @NonNull
  public final TextView tvErrorUserName;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all ten
   * lookups succeed.
   */
  private FragmentCreateProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCreateProfile, @NonNull CheckBox cbAgreeToTheTnC, @NonNull TextView edtDescription, @NonNull SuggestionTextView edtUsername, @NonNull LayoutHaveAvatarProfileBinding iclHaveAvatar, @NonNull LayoutHaveAvatarProfileBinding iclNotHaveAvatar, @NonNull ImageView imgClose, @NonNull TextView tvAgreeTnC, @NonNull TextView tvCloseCreateCommunityProfile, @NonNull TextView tvErrorUserName) {
    this.rootView = rootView;
    this.btnCreateProfile = btnCreateProfile;
    this.cbAgreeToTheTnC = cbAgreeToTheTnC;
    this.edtDescription = edtDescription;
    this.edtUsername = edtUsername;
    this.iclHaveAvatar = iclHaveAvatar;
    this.iclNotHaveAvatar = iclNotHaveAvatar;
    this.imgClose = imgClose;
    this.tvAgreeTnC = tvAgreeTnC;
    this.tvCloseCreateCommunityProfile = tvCloseCreateCommunityProfile;
    this.tvErrorUserName = tvErrorUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent is handled by addView below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_create_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateProfileBinding bind(@NonNull View rootView) {
    // Always the ID being checked, so the throw after the block names the failing view. For
    // example, if only tvErrorUserName is absent, every earlier lookup and both nested binds run
    // first, and then that ID is reported.
    int id;
    missingId: {
      id = R.id.btnCreateProfile;
      TextView btnCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateProfile == null) {
        break missingId;
      }

      id = R.id.cbAgreeToTheTnC;
      CheckBox cbAgreeToTheTnC = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeToTheTnC == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      TextView edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      SuggestionTextView edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.iclHaveAvatar;
      // The include is first found as a plain View, because the nested bind works from the
      // included layout's root.
      View iclHaveAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iclHaveAvatar == null) {
        break missingId;
      }
      // A view missing inside this include makes the nested bind throw before the later lookups in
      // this method run.
      LayoutHaveAvatarProfileBinding binding_iclHaveAvatar = LayoutHaveAvatarProfileBinding.bind(iclHaveAvatar);

      id = R.id.iclNotHaveAvatar;
      View iclNotHaveAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iclNotHaveAvatar == null) {
        break missingId;
      }
      // A second bind of the same binding class, on a different root, so the two fields never
      // share views.
      LayoutHaveAvatarProfileBinding binding_iclNotHaveAvatar = LayoutHaveAvatarProfileBinding.bind(iclNotHaveAvatar);

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvAgreeTnC;
      TextView tvAgreeTnC = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTnC == null) {
        break missingId;
      }

      id = R.id.tvCloseCreateCommunityProfile;
      TextView tvCloseCreateCommunityProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseCreateCommunityProfile == null) {
        break missingId;
      }

      id = R.id.tvErrorUserName;
      TextView tvErrorUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorUserName == null) {
        break missingId;
      }

      // Argument order must match the constructor; the two nested bindings go in the avatar slots,
      // in the same order they were bound.
      return new FragmentCreateProfileBinding((LinearLayout) rootView, btnCreateProfile, cbAgreeToTheTnC, edtDescription, edtUsername, binding_iclHaveAvatar, binding_iclNotHaveAvatar, imgClose, tvAgreeTnC, tvCloseCreateCommunityProfile, tvErrorUserName);
    }
    // Only reachable by break, with id still set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
