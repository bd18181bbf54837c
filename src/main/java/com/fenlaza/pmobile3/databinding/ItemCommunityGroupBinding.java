/*
 * Binds the item_community_group layout under a LinearLayout root, exposing an ImageView, ivGroup,
 * and two TextViews, tvGroupMember and tvGroupName. Both inflate overloads funnel into bind, which
 * finds the three views in declaration order and throws a NullPointerException naming the first
 * missing id. It uses the same field names and lookup order as ItemCommunityMoreBinding but
 * inflates a different layout resource, so the two are not interchangeable.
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

public final class ItemCommunityGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final TextView tvGroupMember;

  @NonNull
  public final TextView tvGroupName;

  private ItemCommunityGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGroup, @NonNull TextView tvGroupMember, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivGroup = ivGroup;
    this.tvGroupMember = tvGroupMember;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attachToParent must stay false here, and the inflater does not
    // apply the root element's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupMember;
      TextView tvGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMember == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ItemCommunityGroupBinding((LinearLayout) rootView, ivGroup, tvGroupMember, tvGroupName);
    }
    // Reached only through a break, so id is the first id whose lookup returned null. For example,
    // it is R.id.tvGroupMember when only that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
