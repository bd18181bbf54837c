/*
 * Binds the item_inbox_setting layout: a LinearLayout root with a ConstraintLayout row, an
 * ImageView, a ViewGroup container, a CompoundButton switch and a TextView. inflate creates the
 * tree and calls bind. bind looks up the five children in a fixed order and returns an immutable
 * holder, or throws naming the first id missing.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemInboxSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clInboxSetting;

  @NonNull
  public final ImageView imgIconBack;

  /**
   * Typed as the general ViewGroup, so the XML may use any container class for this id without
   * breaking bind.
   */
  @NonNull
  public final ViewGroup llSubInboxSetting;

  /**
   * Typed as CompoundButton, which lets any checkable button subclass back this id, and exposes
   * the checked state and change listener.
   */
  @NonNull
  public final CompoundButton switchInboxSetting;

  @NonNull
  public final TextView tvInBoxSetting;

  private ItemInboxSettingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clInboxSetting, @NonNull ImageView imgIconBack, @NonNull ViewGroup llSubInboxSetting, @NonNull CompoundButton switchInboxSetting, @NonNull TextView tvInBoxSetting) {
    this.rootView = rootView;
    this.clInboxSetting = clInboxSetting;
    this.imgIconBack = imgIconBack;
    this.llSubInboxSetting = llSubInboxSetting;
    this.switchInboxSetting = switchInboxSetting;
    this.tvInBoxSetting = tvInBoxSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_inbox_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup also checks the type through the assignment; for example, a non-CompoundButton
    // under switchInboxSetting fails with a ClassCastException, not the missing-view exception.
    missingId: {
      id = R.id.clInboxSetting;
      ConstraintLayout clInboxSetting = ViewBindings.findChildViewById(rootView, id);
      if (clInboxSetting == null) {
        break missingId;
      }

      id = R.id.imgIconBack;
      ImageView imgIconBack = ViewBindings.findChildViewById(rootView, id);
      if (imgIconBack == null) {
        break missingId;
      }

      id = R.id.llSubInboxSetting;
      ViewGroup llSubInboxSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSubInboxSetting == null) {
        break missingId;
      }

      id = R.id.switchInboxSetting;
      CompoundButton switchInboxSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchInboxSetting == null) {
        break missingId;
      }

      id = R.id.tvInBoxSetting;
      TextView tvInBoxSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvInBoxSetting == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ItemInboxSettingBinding((LinearLayout) rootView, clInboxSetting, imgIconBack, llSubInboxSetting, switchInboxSetting, tvInBoxSetting);
    }
    // Example: with clInboxSetting and imgIconBack present but llSubInboxSetting absent, id holds
    // R.id.llSubInboxSetting and the last two lookups are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
