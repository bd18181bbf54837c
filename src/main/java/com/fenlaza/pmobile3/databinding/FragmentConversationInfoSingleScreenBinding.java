/*
 * Wraps the fragment_conversation_info_single_screen layout in an object with typed, non-null
 * references to its root and six required child views. The two inflate methods build the view tree
 * from the layout resource and pass its root to bind. bind looks up each child by id in a fixed
 * order and either builds the instance or throws at the first id it cannot find. Callers then use
 * the public fields directly and getRoot for the whole tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentConversationInfoSingleScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnDeleteSingle;

  @NonNull
  public final TextView btnSingleImages;

  @NonNull
  public final ImageView imgAvatarInfoSingle;

  @NonNull
  public final RecyclerView rcvImagesChat;

  @NonNull
  public final TextView txtViewProfile;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private FragmentConversationInfoSingleScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnDeleteSingle, @NonNull TextView btnSingleImages, @NonNull ImageView imgAvatarInfoSingle, @NonNull RecyclerView rcvImagesChat, @NonNull TextView txtViewProfile) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeleteSingle = btnDeleteSingle;
    this.btnSingleImages = btnSingleImages;
    this.imgAvatarInfoSingle = imgAvatarInfoSingle;
    this.rcvImagesChat = rcvImagesChat;
    this.txtViewProfile = txtViewProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationInfoSingleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationInfoSingleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns this layout's own root rather than the
    // parent. The parent, when given, is still used to build matching layout params.
    View root = inflater.inflate(R.layout.fragment_conversation_info_single_screen, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent combined with true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationInfoSingleScreenBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so when the block is left early it names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDeleteSingle;
      TextView btnDeleteSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSingle == null) {
        break missingId;
      }

      id = R.id.btnSingleImages;
      TextView btnSingleImages = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleImages == null) {
        break missingId;
      }

      id = R.id.imgAvatarInfoSingle;
      ImageView imgAvatarInfoSingle = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarInfoSingle == null) {
        break missingId;
      }

      id = R.id.rcvImagesChat;
      RecyclerView rcvImagesChat = ViewBindings.findChildViewById(rootView, id);
      if (rcvImagesChat == null) {
        break missingId;
      }

      id = R.id.txtViewProfile;
      TextView txtViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtViewProfile == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type gives a
      // ClassCastException.
      return new FragmentConversationInfoSingleScreenBinding((LinearLayout) rootView, btnBack, btnDeleteSingle, btnSingleImages, imgAvatarInfoSingle, rcvImagesChat, txtViewProfile);
    }
    // Example: if btnBack and btnDeleteSingle are found but btnSingleImages is not, id is
    // R.id.btnSingleImages and the message ends with a name of the form
    // package:id/btnSingleImages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
