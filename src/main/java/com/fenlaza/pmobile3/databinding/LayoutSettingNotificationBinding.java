/*
 * Inflates or attaches to the layout_setting_notification layout and exposes an
 * AppCompatImageView, the project's CustomSwitch and an AppCompatTextView. Both inflate overloads
 * hand the root to bind. bind checks the three IDs in order and returns a binding only if all are
 * present, otherwise it throws naming the first missing one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.CustomSwitch;

public final class LayoutSettingNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * If the XML declares a class other than CustomSwitch or a subclass under this ID, bind throws
   * ClassCastException on assignment rather than taking the null branch.
   */
  @NonNull
  public final CustomSwitch swSetting;

  @NonNull
  public final AppCompatTextView tvNotifyTitle;

  /**
   * Private; only bind constructs it, after all three lookups succeed.
   */
  private LayoutSettingNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull CustomSwitch swSetting,
      @NonNull AppCompatTextView tvNotifyTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.swSetting = swSetting;
    this.tvNotifyTitle = tvNotifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done separately so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_setting_notification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.swSetting;
      CustomSwitch swSetting = ViewBindings.findChildViewById(rootView, id);
      if (swSetting == null) {
        break missingId;
      }

      id = R.id.tvNotifyTitle;
      AppCompatTextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root.
      return new LayoutSettingNotificationBinding((ConstraintLayout) rootView, btnBack, swSetting,
          tvNotifyTitle);
    }
    // For example, with btnBack found but swSetting absent, id is R.id.swSetting and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
