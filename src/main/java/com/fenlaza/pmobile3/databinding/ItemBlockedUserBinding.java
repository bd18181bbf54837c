/*
 * Binds the item_blocked_user layout: an avatar image and two text views under a LinearLayout
 * root. inflate creates the views and bind confirms each required id before constructing, so every
 * field of a returned binding is non-null.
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

public final class ItemBlockedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvtUser;

  @NonNull
  public final TextView tvNameUser;

  @NonNull
  public final TextView tvUnblockUser;

  private ItemBlockedUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvtUser, @NonNull TextView tvNameUser, @NonNull TextView tvUnblockUser) {
    this.rootView = rootView;
    this.imgAvtUser = imgAvtUser;
    this.tvNameUser = tvNameUser;
    this.tvUnblockUser = tvUnblockUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blocked_user, parent, false);
    // attachToParent true needs a non-null parent. The view is added before bind validates it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockedUserBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order imgAvtUser, tvNameUser, tvUnblockUser, and the first null one ends
    // the block.
    missingId: {
      id = R.id.imgAvtUser;
      ImageView imgAvtUser = ViewBindings.findChildViewById(rootView, id);
      if (imgAvtUser == null) {
        break missingId;
      }

      id = R.id.tvNameUser;
      TextView tvNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      id = R.id.tvUnblockUser;
      TextView tvUnblockUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUnblockUser == null) {
        break missingId;
      }

      return new ItemBlockedUserBinding((LinearLayout) rootView, imgAvtUser, tvNameUser, tvUnblockUser);
    }
    // Example: if tvUnblockUser is missing, id equals R.id.tvUnblockUser here and the
    // NullPointerException message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
