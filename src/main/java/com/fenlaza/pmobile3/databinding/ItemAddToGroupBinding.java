/*
 * Binds the item_add_to_group layout, whose LinearLayout root holds a checkable button and a
 * divider view. inflate produces the tree, and bind finds both children by id, throwing a
 * NullPointerException that names the first id not found.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemAddToGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompoundButton btnCheckboxItem;

  /**
   * Typed only as View, so any widget with this id satisfies bind.
   */
  @NonNull
  public final View divider;

  private ItemAddToGroupBinding(@NonNull LinearLayout rootView, @NonNull CompoundButton btnCheckboxItem, @NonNull View divider) {
    this.rootView = rootView;
    this.btnCheckboxItem = btnCheckboxItem;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_add_to_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddToGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCheckboxItem;
      // btnCheckboxItem is checked first, so if both children are missing the message names
      // btnCheckboxItem.
      CompoundButton btnCheckboxItem = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckboxItem == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ItemAddToGroupBinding((LinearLayout) rootView, btnCheckboxItem, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
