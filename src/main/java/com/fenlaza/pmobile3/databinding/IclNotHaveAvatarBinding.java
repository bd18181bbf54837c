/*
 * Binds a LinearLayout-rooted layout with a single required ImageView child. Inflation and direct
 * binding both end in bind, which returns the wrapper only when that image view is found and
 * otherwise throws with its resource name.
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

public final class IclNotHaveAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id beneath the root; it is non-null in every built instance because bind throws
   * otherwise.
   */
  @NonNull
  public final ImageView ivUpPicture;

  private IclNotHaveAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUpPicture) {
    this.rootView = rootView;
    this.ivUpPicture = ivUpPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclNotHaveAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclNotHaveAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false for the inflater so attaching happens only through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.icl_not_have_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclNotHaveAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one child to check, a failure here always reports this id.
      id = R.id.ivUpPicture;
      ImageView ivUpPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivUpPicture == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast fails.
      return new IclNotHaveAvatarBinding((LinearLayout) rootView, ivUpPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
