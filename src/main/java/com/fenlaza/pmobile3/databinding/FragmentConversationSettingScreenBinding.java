/*
 * Binds the conversation setting layout, whose LinearLayout root holds an included status-bar
 * layout and a RecyclerView. bind finds the included view by id and wraps it in its own
 * LayoutSettingNotificationBinding through that class's bind. The outer instance therefore exposes
 * a nested binding instead of a raw view.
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

public final class FragmentConversationSettingScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object, not a View; reach the included layout's root and children through its own
   * members.
   */
  @NonNull
  public final LayoutSettingNotificationBinding iclStatusBar;

  @NonNull
  public final RecyclerView rvMessageSetting;

  private FragmentConversationSettingScreenBinding(@NonNull LinearLayout rootView, @NonNull LayoutSettingNotificationBinding iclStatusBar, @NonNull RecyclerView rvMessageSetting) {
    this.rootView = rootView;
    this.iclStatusBar = iclStatusBar;
    this.rvMessageSetting = rvMessageSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's root is returned; addView below attaches it only on
    // request, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_conversation_setting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationSettingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclStatusBar;
      // Only confirms that the include's root exists; the included layout's own children are
      // resolved by the nested bind call.
      View iclStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (iclStatusBar == null) {
        break missingId;
      }
      // Runs before rvMessageSetting is looked up, so an exception thrown from the nested bind
      // surfaces first and the later lookup never runs.
      LayoutSettingNotificationBinding binding_iclStatusBar = LayoutSettingNotificationBinding.bind(iclStatusBar);

      id = R.id.rvMessageSetting;
      RecyclerView rvMessageSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageSetting == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentConversationSettingScreenBinding((LinearLayout) rootView, binding_iclStatusBar, rvMessageSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
