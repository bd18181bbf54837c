/*
 * Binds a LinearLayout item that has one text child. inflate builds
 * R.layout.item_title_added_columns_setting, and bind looks up tvAddedItem beneath the root, then
 * hands the root and the child to the private constructor.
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

public final class ItemTitleAddedColumnsSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddedItem;

  private ItemTitleAddedColumnsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddedItem) {
    this.rootView = rootView;
    this.tvAddedItem = tvAddedItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleAddedColumnsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleAddedColumnsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added afterwards by hand. A non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_title_added_columns_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleAddedColumnsSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tvAddedItem;
      // findChildViewById searches only the root's descendants, so the root itself is never
      // matched, even if it carries this ID.
      TextView tvAddedItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedItem == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after the lookup succeeds. A root of another type that
      // still has the child therefore throws ClassCastException here.
      return new ItemTitleAddedColumnsSettingBinding((LinearLayout) rootView, tvAddedItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
