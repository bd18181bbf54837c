/*
 * Binds a LinearLayout-rooted layout that has seven TextViews, for message, received time, status,
 * price, quantity, remaining and trigger price. The inflate overloads inflate the layout and pass
 * the root to bind. bind resolves each TextView by id in a fixed order and builds the holder only
 * when all seven exist; otherwise it throws, naming the first id it could not find.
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

public final class ItemOrderHistoryFutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOrderReceived;

  @NonNull
  public final TextView tvOrderStatusValue;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvTriggerPrice;

  /**
   * Private, so bind is the only path to an instance, and each field is non-null once it returns.
   */
  private ItemOrderHistoryFutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage,
      @NonNull TextView tvOrderReceived, @NonNull TextView tvOrderStatusValue,
      @NonNull TextView tvPrice, @NonNull TextView tvQuantity, @NonNull TextView tvRemaining,
      @NonNull TextView tvTriggerPrice) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvOrderReceived = tvOrderReceived;
    this.tvOrderStatusValue = tvOrderStatusValue;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvRemaining = tvRemaining;
    this.tvTriggerPrice = tvTriggerPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryFutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root comes back detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryFutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without attaching the root; attaching, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_history_fut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryFutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block jumps straight to the throw below; id then still holds
    // the id whose lookup returned null.
    missingId: {
      // These ids are camelCase and match the field names, so renaming a view in the layout also
      // changes its field name here.
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOrderReceived;
      TextView tvOrderReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReceived == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusValue;
      TextView tvOrderStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusValue == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvTriggerPrice;
      TextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPrice == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ItemOrderHistoryFutBinding((LinearLayout) rootView, tvMessage, tvOrderReceived,
          tvOrderStatusValue, tvPrice, tvQuantity, tvRemaining, tvTriggerPrice);
    }
    // The id is resolved to its resource name so the exception message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
