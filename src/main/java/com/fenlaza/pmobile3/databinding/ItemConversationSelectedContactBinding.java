/*
 * Binds the item_conversation_selected_contact layout, a FrameLayout root with two ImageViews, to
 * typed fields. Inflation and direct binding both pass through bind, which resolves imgAvatarUser
 * and then imgSelectedUser by id and constructs the binding only when both exist. getRoot hands
 * back the same FrameLayout that bind received, cast to that type.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemConversationSelectedContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAvatarUser;

  @NonNull
  public final ImageView imgSelectedUser;

  private ItemConversationSelectedContactBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgAvatarUser, @NonNull ImageView imgSelectedUser) {
    this.rootView = rootView;
    this.imgAvatarUser = imgAvatarUser;
    this.imgSelectedUser = imgSelectedUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationSelectedContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only lends layout params; attachToParent
   * true adds the root afterwards and then needs a non-null parent.
   */
  @NonNull
  public static ItemConversationSelectedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_selected_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationSelectedContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgAvatarUser;
      ImageView imgAvatarUser = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarUser == null) {
        break missingId;
      }

      id = R.id.imgSelectedUser;
      ImageView imgSelectedUser = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a FrameLayout, even if both
      // children were found.
      return new ItemConversationSelectedContactBinding((FrameLayout) rootView, imgAvatarUser, imgSelectedUser);
    }
    // Reached only through a break; id then holds the id of the first ImageView that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
