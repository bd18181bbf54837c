/*
 * Wraps the item_radio_button_setting layout, whose whole tree is one RadioButton. bind does no
 * child lookup: it checks for null, casts the view and uses it for both rootView and rbSetting, so
 * the two fields always refer to the same object. inflate reaches the same result after inflating
 * the layout.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlaza.pmobile3.R;

public final class ItemRadioButtonSettingBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /** The layout's root: the option's radio button, so that it is a child of the group it is added to. */
  @NonNull
  public final RadioButton rbSetting;

  private ItemRadioButtonSettingBinding(@NonNull RadioButton rootView, @NonNull RadioButton rbSetting) {
    this.rootView = rootView;
    this.rbSetting = rbSetting;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioButtonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioButtonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radio_button_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioButtonSettingBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView". A root that is not a
    // RadioButton throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RadioButton rbSetting = (RadioButton) rootView;
    return new ItemRadioButtonSettingBinding(rbSetting, rbSetting);
  }
}
