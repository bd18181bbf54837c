/*
 * Binds the community setting layout to a back image, a TextView and an included settings row that
 * gets its own nested binding. inflate builds R.layout.fragment_community_setting and passes the
 * root to bind. bind resolves the ids in order and either returns a complete binding with the root
 * cast to LinearLayoutCompat or throws, naming the first id not found.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentCommunitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding for the included row, not a view; the row's own views are reached through it.
   */
  @NonNull
  public final ItemMeSettingCommonBinding clBlockUser;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final TextView tvAccountSecurityBack;

  private FragmentCommunitySettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemMeSettingCommonBinding clBlockUser, @NonNull AppCompatImageView imageBack,
      @NonNull TextView tvAccountSecurityBack) {
    this.rootView = rootView;
    this.clBlockUser = clBlockUser;
    this.imageBack = imageBack;
    this.tvAccountSecurityBack = tvAccountSecurityBack;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it and not the parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_community_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clBlockUser;
      // The include is looked up as a plain View first, so a missing include is reported under
      // clBlockUser.
      View clBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (clBlockUser == null) {
        break missingId;
      }
      // Binding the include here means any failure raised inside its own binding happens before
      // imageBack and tvAccountSecurityBack are checked.
      ItemMeSettingCommonBinding binding_clBlockUser = ItemMeSettingCommonBinding.bind(clBlockUser);

      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.tvAccountSecurityBack;
      TextView tvAccountSecurityBack = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurityBack == null) {
        break missingId;
      }

      // The layout root must be a LinearLayoutCompat for this cast to succeed.
      return new FragmentCommunitySettingBinding((LinearLayoutCompat) rootView, binding_clBlockUser,
          imageBack, tvAccountSecurityBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
