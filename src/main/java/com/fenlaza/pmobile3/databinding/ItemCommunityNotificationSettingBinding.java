/*
 * Binds the item_community_notification_setting layout: a CompoundButton, swCommunitySetting, and
 * two TextViews, tvDescription and tvTitle, inside a LinearLayout root. inflate creates the view
 * tree and passes it to bind, which resolves the three ids in that order and builds the binding
 * only when every one is found. A missing view throws a NullPointerException that names the
 * missing id, so callers never receive a binding with an absent field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemCommunityNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CompoundButton, so the layout may use any subclass there, and callers read or change
   * its checked state through that base type.
   */
  @NonNull
  public final CompoundButton swCommunitySetting;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemCommunityNotificationSettingBinding(@NonNull LinearLayout rootView, @NonNull CompoundButton swCommunitySetting, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.swCommunitySetting = swCommunitySetting;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attachment happens afterward through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_community_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swCommunitySetting;
      CompoundButton swCommunitySetting = ViewBindings.findChildViewById(rootView, id);
      if (swCommunitySetting == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCommunityNotificationSettingBinding((LinearLayout) rootView, swCommunitySetting, tvDescription, tvTitle);
    }
    // Example: if tvDescription is absent, the second lookup breaks out with id equal to
    // R.id.tvDescription, and that id's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
