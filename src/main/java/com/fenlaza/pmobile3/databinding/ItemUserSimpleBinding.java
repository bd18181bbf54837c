/*
 * Binds item_user_simple, a LinearLayout with an avatar image and two text views, to typed fields.
 * inflate builds the view tree and calls bind. bind finds the image first and then both labels. It
 * returns only when all three exist; otherwise it throws NullPointerException with the missing
 * id's resource name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemUserSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatarUser;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNameUser;

  private ItemUserSimpleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatarUser, @NonNull TextView tvLabel, @NonNull TextView tvNameUser) {
    this.rootView = rootView;
    this.imgAvatarUser = imgAvatarUser;
    this.tvLabel = tvLabel;
    this.tvNameUser = tvNameUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the inflater would
    // otherwise hand back parent. addView attaches the inflated view afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_user_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSimpleBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor, and id then holds the child being searched
    // for. For example, it is R.id.tvLabel when the avatar was found but the label was not.
    missingId: {
      id = R.id.imgAvatarUser;
      ImageView imgAvatarUser = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarUser == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNameUser;
      TextView tvNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      return new ItemUserSimpleBinding((LinearLayout) rootView, imgAvatarUser, tvLabel, tvNameUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
