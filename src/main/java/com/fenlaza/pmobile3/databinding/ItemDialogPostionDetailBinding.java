/*
 * Binds a LinearLayout from item_dialog_postion_detail with two TextViews and three nested
 * sections, each wrapped in its own IclOrderNoBinding. bind finds every child by id. For the three
 * sections it passes the found view to IclOrderNoBinding.bind, so their inner views are resolved
 * in the same pass. The result exposes these nested bindings rather than the raw section views,
 * and lookup stops at the first id not found.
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

public final class ItemDialogPostionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the section found under R.id.layoutCurrentPrice; that section's own views
   * are reached through this object.
   */
  @NonNull
  public final IclOrderNoBinding layoutCurrentPrice;

  @NonNull
  public final IclOrderNoBinding layoutTotalQuantity;

  @NonNull
  public final IclOrderNoBinding layoutUnrelized;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvOrderValue;

  private ItemDialogPostionDetailBinding(@NonNull LinearLayout rootView, @NonNull IclOrderNoBinding layoutCurrentPrice, @NonNull IclOrderNoBinding layoutTotalQuantity, @NonNull IclOrderNoBinding layoutUnrelized, @NonNull TextView tvOrderTitle, @NonNull TextView tvOrderValue) {
    this.rootView = rootView;
    this.layoutCurrentPrice = layoutCurrentPrice;
    this.layoutTotalQuantity = layoutTotalQuantity;
    this.layoutUnrelized = layoutUnrelized;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderValue = tvOrderValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPostionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPostionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_postion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPostionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutCurrentPrice;
      // Looked up as a plain View because only the nested binding built from it is kept.
      View layoutCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentPrice == null) {
        break missingId;
      }
      // Runs before any later id is searched for, so if the nested bind throws, that happens ahead
      // of a missing tvOrderTitle or tvOrderValue being reported.
      IclOrderNoBinding binding_layoutCurrentPrice = IclOrderNoBinding.bind(layoutCurrentPrice);

      id = R.id.layoutTotalQuantity;
      View layoutTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalQuantity == null) {
        break missingId;
      }
      // Each section gets its own IclOrderNoBinding instance even though all three share one
      // binding type.
      IclOrderNoBinding binding_layoutTotalQuantity = IclOrderNoBinding.bind(layoutTotalQuantity);

      id = R.id.layoutUnrelized;
      View layoutUnrelized = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnrelized == null) {
        break missingId;
      }
      IclOrderNoBinding binding_layoutUnrelized = IclOrderNoBinding.bind(layoutUnrelized);

      id = R.id.tvOrderTitle;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderValue;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      // The three nested bindings, not the section views, are stored.
      return new ItemDialogPostionDetailBinding((LinearLayout) rootView, binding_layoutCurrentPrice, binding_layoutTotalQuantity, binding_layoutUnrelized, tvOrderTitle, tvOrderValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if layoutTotalQuantity is missing, layoutCurrentPrice has already been bound, the
    // break leaves id at R.id.layoutTotalQuantity, and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
