/*
 * Binds the single TextView tvGroupsItem of the item_groups_setting layout, whose root is a
 * LinearLayout, through the usual inflate-then-bind path.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemGroupsSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupsItem;

  private ItemGroupsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroupsItem) {
    this.rootView = rootView;
    this.tvGroupsItem = tvGroupsItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent needs a non-null parent. The inflater never attaches by
    // itself, so bind sees the layout root.
    View root = inflater.inflate(R.layout.item_groups_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvGroupsItem;
      TextView tvGroupsItem = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupsItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemGroupsSettingBinding((LinearLayout) rootView, tvGroupsItem);
    }
    // With a single lookup, any failure leaves id set to tvGroupsItem, so the message always reads
    // "Missing required view with ID: com.fenlaza.pmobile3:id/tvGroupsItem".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
