/*
 * Binds item_child_checkbox_order_confirmation_ut, a LinearLayout row that pairs a CheckBox with a
 * description TextView. inflate builds the row and passes its root to bind, which searches the
 * root's children for the CheckBox first and then the TextView. If either is absent, bind throws a
 * NullPointerException carrying the resource name of that id, so a returned binding always exposes
 * both views.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemChildCheckboxOrderConfirmationUtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOrderConfirmationUT;

  @NonNull
  public final TextView tvCheckboxDes;

  private ItemChildCheckboxOrderConfirmationUtBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOrderConfirmationUT, @NonNull TextView tvCheckboxDes) {
    this.rootView = rootView;
    this.cbOrderConfirmationUT = cbOrderConfirmationUT;
    this.tvCheckboxDes = tvCheckboxDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildCheckboxOrderConfirmationUtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildCheckboxOrderConfirmationUtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the row itself. parent is used only
    // for layout params unless attachToParent adds the row, and that step requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_child_checkbox_order_confirmation_ut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildCheckboxOrderConfirmationUtBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and reaches the throw with id set to the
    // view searched last.
    missingId: {
      id = R.id.cbOrderConfirmationUT;
      CheckBox cbOrderConfirmationUT = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderConfirmationUT == null) {
        break missingId;
      }

      id = R.id.tvCheckboxDes;
      TextView tvCheckboxDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckboxDes == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type makes this cast fail.
      return new ItemChildCheckboxOrderConfirmationUtBinding((LinearLayout) rootView, cbOrderConfirmationUT, tvCheckboxDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
