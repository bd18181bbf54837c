/*
 * Holds typed references to the icon and two text views of item_me_profile, whose root is a
 * ConstraintLayout. Inflation routes through bind, which resolves the three children by ID in
 * order. If one is absent, it throws with the first missing ID before any binding object exists.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemMeProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconProfile;

  @NonNull
  public final TextView tvItemProfile;

  @NonNull
  public final TextView tvTotalNotificationUnread;

  private ItemMeProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIconProfile, @NonNull TextView tvItemProfile,
      @NonNull TextView tvTotalNotificationUnread) {
    this.rootView = rootView;
    this.ivIconProfile = ivIconProfile;
    this.tvItemProfile = tvItemProfile;
    this.tvTotalNotificationUnread = tvTotalNotificationUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done explicitly below, so
    // bind always gets the bare root.
    View root = inflater.inflate(R.layout.item_me_profile, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeProfileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ivIconProfile;
      AppCompatImageView ivIconProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivIconProfile == null) {
        break missingId;
      }

      id = R.id.tvItemProfile;
      TextView tvItemProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProfile == null) {
        break missingId;
      }

      id = R.id.tvTotalNotificationUnread;
      TextView tvTotalNotificationUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNotificationUnread == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, even when all three children exist.
      return new ItemMeProfileBinding((ConstraintLayout) rootView, ivIconProfile, tvItemProfile,
          tvTotalNotificationUnread);
    }
    // id still holds the last ID tried, which is the one whose lookup came back null, so the
    // exception message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
