/*
 * Binds an avatar layout that holds two ImageViews under a LinearLayout root. inflate inflates
 * without attaching, adds the root to the parent if asked, and calls bind. bind resolves both
 * images by id and throws a NullPointerException naming whichever one is missing first.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutAvatarOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarCircle;

  @NonNull
  public final ImageView ivAvatarLastMore;

  /**
   * Private, so callers get instances only through inflate or bind.
   */
  private LayoutAvatarOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarCircle, @NonNull ImageView ivAvatarLastMore) {
    this.rootView = rootView;
    this.ivAvatarCircle = ivAvatarCircle;
    this.ivAvatarLastMore = ivAvatarLastMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvatarOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_avatar_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvatarOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatarCircle;
      ImageView ivAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      // ivAvatarCircle is checked first, so if both images are missing, the error names
      // ivAvatarCircle.
      if (ivAvatarCircle == null) {
        break missingId;
      }

      id = R.id.ivAvatarLastMore;
      ImageView ivAvatarLastMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLastMore == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with a ClassCastException if the root is another view type.
      return new LayoutAvatarOtherBinding((LinearLayout) rootView, ivAvatarCircle, ivAvatarLastMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
