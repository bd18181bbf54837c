/*
 * Binds the item_me_setting_common layout to public final fields: three text views, a nested
 * LinearLayout and a compound button under a LinearLayout root. inflate produces the tree and
 * always delegates to bind. bind resolves the five ids in a fixed order and throws on the first
 * that is absent. Only after all five succeed does it call the private constructor, so no partly
 * filled instance can exist.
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

public final class ItemMeSettingCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAbortSw;

  @NonNull
  public final LinearLayout layoutGroupSettingCommon;

  @NonNull
  public final CompoundButton swItemCommon;

  @NonNull
  public final TextView tvValueItem;

  @NonNull
  public final TextView tvValueMeSettingCommon;

  private ItemMeSettingCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAbortSw, @NonNull LinearLayout layoutGroupSettingCommon, @NonNull CompoundButton swItemCommon, @NonNull TextView tvValueItem, @NonNull TextView tvValueMeSettingCommon) {
    this.rootView = rootView;
    this.btnAbortSw = btnAbortSw;
    this.layoutGroupSettingCommon = layoutGroupSettingCommon;
    this.swItemCommon = swItemCommon;
    this.tvValueItem = tvValueItem;
    this.tvValueMeSettingCommon = tvValueMeSettingCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeSettingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build the root's layout params from,
    // so the root's own layout_ attributes are dropped. Use the three-argument form when the item
    // will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeSettingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_me_setting_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeSettingCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAbortSw;
      TextView btnAbortSw = ViewBindings.findChildViewById(rootView, id);
      if (btnAbortSw == null) {
        break missingId;
      }

      id = R.id.layoutGroupSettingCommon;
      // This nested LinearLayout is a descendant found by id, separate from the LinearLayout that
      // getRoot returns.
      LinearLayout layoutGroupSettingCommon = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupSettingCommon == null) {
        break missingId;
      }

      id = R.id.swItemCommon;
      // The view under this id must be a CompoundButton or a subclass. Otherwise the generic
      // result's implicit cast throws a ClassCastException at this assignment instead of reaching
      // the null check.
      CompoundButton swItemCommon = ViewBindings.findChildViewById(rootView, id);
      if (swItemCommon == null) {
        break missingId;
      }

      id = R.id.tvValueItem;
      TextView tvValueItem = ViewBindings.findChildViewById(rootView, id);
      if (tvValueItem == null) {
        break missingId;
      }

      id = R.id.tvValueMeSettingCommon;
      TextView tvValueMeSettingCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvValueMeSettingCommon == null) {
        break missingId;
      }

      return new ItemMeSettingCommonBinding((LinearLayout) rootView, btnAbortSw, layoutGroupSettingCommon, swItemCommon, tvValueItem, tvValueMeSettingCommon);
    }
    // getResourceName turns the integer id into a package:type/name string, so the exception
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
