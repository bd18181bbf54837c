/*
 * Binds the item_alert_order_title_item layout: bind finds two text views under the LinearLayout
 * root by id, and inflate feeds it a freshly inflated tree. A missing view raises a
 * NullPointerException whose message carries that view's resource name.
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

public final class ItemAlertOrderTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarginCall;

  @NonNull
  public final TextView tvMarginCallLastUpdate;

  private ItemAlertOrderTitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMarginCall, @NonNull TextView tvMarginCallLastUpdate) {
    this.rootView = rootView;
    this.tvMarginCall = tvMarginCall;
    this.tvMarginCallLastUpdate = tvMarginCallLastUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertOrderTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertOrderTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alert_order_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertOrderTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMarginCall;
      // Checked first, so if both views are missing the error names tvMarginCall, never
      // tvMarginCallLastUpdate.
      TextView tvMarginCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginCall == null) {
        break missingId;
      }

      id = R.id.tvMarginCallLastUpdate;
      TextView tvMarginCallLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginCallLastUpdate == null) {
        break missingId;
      }

      // Both views found; the cast requires the root to be a LinearLayout.
      return new ItemAlertOrderTitleItemBinding((LinearLayout) rootView, tvMarginCall, tvMarginCallLastUpdate);
    }
    // getResourceName turns the numeric id back into a name of the form <package>:id/<entry> for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
