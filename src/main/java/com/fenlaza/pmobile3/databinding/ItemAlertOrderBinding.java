/*
 * Binds the item_alert_order layout, a LinearLayout holding a card view, a generic view and nine
 * text views, to final fields. inflate creates the tree and passes its root to bind. bind looks up
 * each child by id in a fixed order and builds the binding only if all eleven exist. The first id
 * that yields no view ends the lookups, and its resource name goes into a NullPointerException.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemAlertOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvProductSymbol;

  /**
   * Declared as plain View, so bind accepts any widget carrying R.id.itemView; callers that need a
   * specific type must cast.
   */
  @NonNull
  public final View itemView;

  @NonNull
  public final TextView tvCounterNameAlert;

  @NonNull
  public final TextView tvLimitOrderAlert;

  @NonNull
  public final TextView tvOrderActionAlert;

  @NonNull
  public final TextView tvOrderActionLabelAlert;

  @NonNull
  public final TextView tvOrderStatusAlert;

  @NonNull
  public final TextView tvProductCounter;

  @NonNull
  public final TextView tvQuantityStatusAlert;

  @NonNull
  public final TextView tvReceivedTimeBuyAlert;

  @NonNull
  public final TextView tvReceivedTimeHourBuyAlert;

  private ItemAlertOrderBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProductSymbol, @NonNull View itemView, @NonNull TextView tvCounterNameAlert, @NonNull TextView tvLimitOrderAlert, @NonNull TextView tvOrderActionAlert, @NonNull TextView tvOrderActionLabelAlert, @NonNull TextView tvOrderStatusAlert, @NonNull TextView tvProductCounter, @NonNull TextView tvQuantityStatusAlert, @NonNull TextView tvReceivedTimeBuyAlert, @NonNull TextView tvReceivedTimeHourBuyAlert) {
    this.rootView = rootView;
    this.cvProductSymbol = cvProductSymbol;
    this.itemView = itemView;
    this.tvCounterNameAlert = tvCounterNameAlert;
    this.tvLimitOrderAlert = tvLimitOrderAlert;
    this.tvOrderActionAlert = tvOrderActionAlert;
    this.tvOrderActionLabelAlert = tvOrderActionLabelAlert;
    this.tvOrderStatusAlert = tvOrderStatusAlert;
    this.tvProductCounter = tvProductCounter;
    this.tvQuantityStatusAlert = tvQuantityStatusAlert;
    this.tvReceivedTimeBuyAlert = tvReceivedTimeBuyAlert;
    this.tvReceivedTimeHourBuyAlert = tvReceivedTimeHourBuyAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither given container layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; attachToParent true calls addView on parent, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_alert_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertOrderBinding bind(@NonNull View rootView) {
    // Shared by every lookup below; after a failed check it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.cvProductSymbol;
      // Lookups follow field order and stop at the first null, so later ids are not examined and
      // fixing one missing view may reveal the next.
      CardView cvProductSymbol = ViewBindings.findChildViewById(rootView, id);
      if (cvProductSymbol == null) {
        break missingId;
      }

      id = R.id.itemView;
      // Typed lookups such as cvProductSymbol are cast on assignment, so a view of the wrong class
      // under that id throws ClassCastException rather than the missing-id error; this plain View
      // lookup cannot fail that way.
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.tvCounterNameAlert;
      TextView tvCounterNameAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterNameAlert == null) {
        break missingId;
      }

      id = R.id.tvLimitOrderAlert;
      TextView tvLimitOrderAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitOrderAlert == null) {
        break missingId;
      }

      id = R.id.tvOrderActionAlert;
      TextView tvOrderActionAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderActionAlert == null) {
        break missingId;
      }

      id = R.id.tvOrderActionLabelAlert;
      TextView tvOrderActionLabelAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderActionLabelAlert == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusAlert;
      TextView tvOrderStatusAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusAlert == null) {
        break missingId;
      }

      id = R.id.tvProductCounter;
      TextView tvProductCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCounter == null) {
        break missingId;
      }

      id = R.id.tvQuantityStatusAlert;
      TextView tvQuantityStatusAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityStatusAlert == null) {
        break missingId;
      }

      id = R.id.tvReceivedTimeBuyAlert;
      TextView tvReceivedTimeBuyAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTimeBuyAlert == null) {
        break missingId;
      }

      id = R.id.tvReceivedTimeHourBuyAlert;
      TextView tvReceivedTimeHourBuyAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTimeHourBuyAlert == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root must itself be a
      // LinearLayout for the cast.
      return new ItemAlertOrderBinding((LinearLayout) rootView, cvProductSymbol, itemView, tvCounterNameAlert, tvLimitOrderAlert, tvOrderActionAlert, tvOrderActionLabelAlert, tvOrderStatusAlert, tvProductCounter, tvQuantityStatusAlert, tvReceivedTimeBuyAlert, tvReceivedTimeHourBuyAlert);
    }
    // Example: with tvReceivedTimeBuyAlert absent but all earlier views present, the tenth lookup
    // fails and id equals R.id.tvReceivedTimeBuyAlert. The message then reads Missing required
    // view with ID: <package>:id/tvReceivedTimeBuyAlert, and tvReceivedTimeHourBuyAlert is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
