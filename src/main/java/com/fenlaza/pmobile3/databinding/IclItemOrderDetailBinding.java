/*
 * Binds the icl_item_order_detail layout: a LinearLayout root, nine included layouts each bound as
 * an IclOrderNoBinding, and the two TextViews tvOrderTitle and tvOrderValue. All nine includes
 * share one binding type but are found under distinct IDs, so each field wraps its own view
 * subtree. bind resolves every include and runs its nested bind before moving on, then the two
 * TextViews. The first absent ID, outer or inner, ends the process with a NullPointerException,
 * and the private constructor is reached only when everything is present.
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

public final class IclItemOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these nine fields is a full nested binding, not a view. Its inner views are reached
   * through its own fields, and its root through getRoot.
   */
  @NonNull
  public final IclOrderNoBinding iclCurrency;

  @NonNull
  public final IclOrderNoBinding iclFillDuring;

  @NonNull
  public final IclOrderNoBinding iclOrderNo;

  @NonNull
  public final IclOrderNoBinding iclOrderType;

  @NonNull
  public final IclOrderNoBinding iclPaymentType;

  @NonNull
  public final IclOrderNoBinding iclPrice;

  @NonNull
  public final IclOrderNoBinding iclQty;

  @NonNull
  public final IclOrderNoBinding iclSide;

  @NonNull
  public final IclOrderNoBinding iclValidity;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvOrderValue;

  private IclItemOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull IclOrderNoBinding iclCurrency, @NonNull IclOrderNoBinding iclFillDuring, @NonNull IclOrderNoBinding iclOrderNo, @NonNull IclOrderNoBinding iclOrderType, @NonNull IclOrderNoBinding iclPaymentType, @NonNull IclOrderNoBinding iclPrice, @NonNull IclOrderNoBinding iclQty, @NonNull IclOrderNoBinding iclSide, @NonNull IclOrderNoBinding iclValidity, @NonNull TextView tvOrderTitle, @NonNull TextView tvOrderValue) {
    this.rootView = rootView;
    this.iclCurrency = iclCurrency;
    this.iclFillDuring = iclFillDuring;
    this.iclOrderNo = iclOrderNo;
    this.iclOrderType = iclOrderType;
    this.iclPaymentType = iclPaymentType;
    this.iclPrice = iclPrice;
    this.iclQty = iclQty;
    this.iclSide = iclSide;
    this.iclValidity = iclValidity;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderValue = tvOrderValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params at inflation, while attaching is left to the addView call
    // guarded by attachToParent. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.icl_item_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclItemOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is located by its outer ID, and its view becomes the root for
      // IclOrderNoBinding.bind. Because that nested bind runs right away, a fault inside
      // iclCurrency is reported before iclFillDuring or any later ID is checked.
      id = R.id.iclCurrency;
      View iclCurrency = ViewBindings.findChildViewById(rootView, id);
      if (iclCurrency == null) {
        break missingId;
      }
      IclOrderNoBinding binding_iclCurrency = IclOrderNoBinding.bind(iclCurrency);

      id = R.id.iclFillDuring;
      View iclFillDuring = ViewBindings.findChildViewById(rootView, id);
      if (iclFillDuring == null) {
        break missingId;
      }
      IclOrderNoBinding binding_iclFillDuring = IclOrderNoBinding.bind(iclFillDuring);

      // The same three steps repeat for each include: set id, find the include's root, break if it
      // is null, then bind it. The nine includes are checked in alphabetical order of their IDs.
      id = R.id.iclOrderNo;
      View iclOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (iclOrderNo == null) {
        break missingId;
      }
      IclOrderNoBinding binding_iclOrderNo = IclOrderNoBinding.bind(iclOrderNo);

      id = R.id.iclOrderType;
      View iclOrderType = ViewBindings.findChildViewById(rootView, id);
      if (iclOrderType == null) {
        break missingId;
      }
      IclOrderNoBinding binding_iclOrderType = IclOrderNoBinding.bind(iclOrderType);

      id = R.id.iclPaymentType;
      View iclPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (iclPaymentType == null) {
        break missingId;
      }
      IclOrderNoBinding binding_iclPaymentType = IclOrderNoBinding.bind(iclPaymentType);

      id = R.id.iclPrice;
      View iclPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclPrice == null) {
        break missingId;
      }
      IclOrderNoBinding binding_iclPrice = IclOrderNoBinding.bind(iclPrice);

      id = R.id.iclQty;
      View iclQty = ViewBindings.findChildViewById(rootView, id);
      if (iclQty == null) {
        break missingId;
      }
      IclOrderNoBinding binding_iclQty = IclOrderNoBinding.bind(iclQty);

      id = R.id.iclSide;
      View iclSide = ViewBindings.findChildViewById(rootView, id);
      if (iclSide == null) {
        break missingId;
      }
      IclOrderNoBinding binding_iclSide = IclOrderNoBinding.bind(iclSide);

      id = R.id.iclValidity;
      View iclValidity = ViewBindings.findChildViewById(rootView, id);
      if (iclValidity == null) {
        break missingId;
      }
      IclOrderNoBinding binding_iclValidity = IclOrderNoBinding.bind(iclValidity);

      // The two TextViews are checked only after all nine includes have bound successfully. For
      // example, a layout missing only tvOrderValue gets through every include and tvOrderTitle,
      // then breaks with id set to R.id.tvOrderValue.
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

      // Nine arguments have the same type, IclOrderNoBinding, so any reordering still compiles but
      // binds fields to the wrong rows. The order must match the constructor exactly.
      return new IclItemOrderDetailBinding((LinearLayout) rootView, binding_iclCurrency, binding_iclFillDuring, binding_iclOrderNo, binding_iclOrderType, binding_iclPaymentType, binding_iclPrice, binding_iclQty, binding_iclSide, binding_iclValidity, tvOrderTitle, tvOrderValue);
    }
    // Only outer IDs reach this point. A missing view inside an include is thrown by
    // IclOrderNoBinding.bind with that include's inner ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
