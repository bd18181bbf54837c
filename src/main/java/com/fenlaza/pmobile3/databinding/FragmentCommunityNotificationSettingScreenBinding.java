/*
 * Binds the community notification setting layout: a LinearLayout root holding two included
 * sub-layouts and a RecyclerView. bind finds each included root by id as a plain View and passes
 * it to the matching binding class's bind, so callers reach the nested views through iclStatusBar
 * and layoutShimmer. A missing id ends the lookup with a NullPointerException naming that id, and
 * both inflate overloads funnel into bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentCommunityNotificationSettingScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout under R.id.iclStatusBar, not a single view.
   */
  @NonNull
  public final LayoutSettingNotificationBinding iclStatusBar;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final RecyclerView rvAlertSetting;

  private FragmentCommunityNotificationSettingScreenBinding(@NonNull LinearLayout rootView, @NonNull LayoutSettingNotificationBinding iclStatusBar, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull RecyclerView rvAlertSetting) {
    this.rootView = rootView;
    this.iclStatusBar = iclStatusBar;
    this.layoutShimmer = layoutShimmer;
    this.rvAlertSetting = rvAlertSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityNotificationSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityNotificationSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent only triggers the manual addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_community_notification_setting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityNotificationSettingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclStatusBar;
      // Looked up as a plain View since it is only passed on to the nested binding's bind.
      View iclStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (iclStatusBar == null) {
        break missingId;
      }
      LayoutSettingNotificationBinding binding_iclStatusBar = LayoutSettingNotificationBinding.bind(iclStatusBar);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The nested binds run before rvAlertSetting is checked, so nested bindings may be created
      // and then discarded if the RecyclerView turns out to be missing.
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.rvAlertSetting;
      RecyclerView rvAlertSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvAlertSetting == null) {
        break missingId;
      }

      return new FragmentCommunityNotificationSettingScreenBinding((LinearLayout) rootView, binding_iclStatusBar, binding_layoutShimmer, rvAlertSetting);
    }
    // id names the failed lookup; for example, with both includes present and no RecyclerView, the
    // message names id/rvAlertSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
