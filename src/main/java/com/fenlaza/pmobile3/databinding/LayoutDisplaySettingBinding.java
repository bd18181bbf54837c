/*
 * Wraps the display-setting layout, whose RelativeLayout root holds a CustomSwitch and a TextView,
 * and exposes both children as final fields. Callers either inflate the layout through one of the
 * two inflate overloads or pass an existing root to bind. Both paths end in bind, which looks up
 * each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.CustomSwitch;

public final class LayoutDisplaySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomSwitch btnToggle;

  @NonNull
  public final TextView tvTitle;

  private LayoutDisplaySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSwitch btnToggle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnToggle = btnToggle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only so the root gets layout params from it. Passing false
    // keeps the returned view as the layout root, which bind needs, and attaching is done
    // separately below. If attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_display_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisplaySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnToggle;
      CustomSwitch btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDisplaySettingBinding((RelativeLayout) rootView, btnToggle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
