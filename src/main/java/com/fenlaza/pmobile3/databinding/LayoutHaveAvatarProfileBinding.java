/*
 * Gives typed access to the three child views of layout_have_avatar_profile and to its FrameLayout
 * root. The inflate overloads inflate the layout and pass its root to bind. bind resolves each
 * child by ID in order and throws a NullPointerException that names the first ID it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutHaveAvatarProfileBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so any other root class fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final AppCompatImageView ivOpenCamera;

  private LayoutHaveAvatarProfileBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvAvatar, @NonNull AppCompatImageView imgAvatar,
      @NonNull AppCompatImageView ivOpenCamera) {
    this.rootView = rootView;
    this.cvAvatar = cvAvatar;
    this.imgAvatar = imgAvatar;
    this.ivOpenCamera = ivOpenCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHaveAvatarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHaveAvatarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind instead of the parent.
    View root = inflater.inflate(R.layout.layout_have_avatar_profile, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHaveAvatarProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    // The labeled block lets a failed lookup skip the rest and reach the error path with id still
    // set to the failing ID.
    missingId: {
      id = R.id.cvAvatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ivOpenCamera;
      AppCompatImageView ivOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCamera == null) {
        break missingId;
      }

      return new LayoutHaveAvatarProfileBinding((FrameLayout) rootView, cvAvatar, imgAvatar,
          ivOpenCamera);
    }
    // For example, if ivOpenCamera is missing, cvAvatar and imgAvatar were found, and the message
    // names R.id.ivOpenCamera's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
