/*
 * Inflates the layout fragment_stop_limit_screen and resolves fourteen of its descendant views by
 * id into public final fields, three of them text inputs and two of them wrapped in their own
 * binding objects for included layouts. Callers either call inflate, which builds the view tree
 * and hands its root to bind, or call bind directly on a tree that already exists. bind looks the
 * views up one by one in field order and throws on the first absent id, so an instance exists only
 * when every view was found. The root view is kept privately and returned through getRoot.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentStopLimitScreenBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to the scroll container type; getRoot is the only way to reach
   * it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText edtLimitPrice;

  @NonNull
  public final EditText edtQuantity;

  @NonNull
  public final EditText edtTriggerPrice;

  @NonNull
  public final Guideline guidelineTrade;

  /**
   * Not the included view itself but a binding created from it, so that view's own children are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutItemPaymentTypeUsBinding iclContent1;

  @NonNull
  public final LayoutItemTradeInfoNumberUsBinding iclContent3;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llContent3;

  @NonNull
  public final LinearLayout llContentBuySell;

  @NonNull
  public final LinearLayout llValidity;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what lets each field carry a
   * non-null annotation.
   */
  private FragmentStopLimitScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText edtLimitPrice, @NonNull EditText edtQuantity,
      @NonNull EditText edtTriggerPrice, @NonNull Guideline guidelineTrade,
      @NonNull LayoutItemPaymentTypeUsBinding iclContent1,
      @NonNull LayoutItemTradeInfoNumberUsBinding iclContent3, @NonNull LinearLayout llContent2,
      @NonNull LinearLayout llContent3, @NonNull LinearLayout llContentBuySell,
      @NonNull LinearLayout llValidity, @NonNull TextView tvBuy, @NonNull TextView tvSell,
      @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.edtLimitPrice = edtLimitPrice;
    this.edtQuantity = edtQuantity;
    this.edtTriggerPrice = edtTriggerPrice;
    this.guidelineTrade = guidelineTrade;
    this.iclContent1 = iclContent1;
    this.iclContent3 = iclContent3;
    this.llContent2 = llContent2;
    this.llContent3 = llContent3;
    this.llContentBuySell = llContentBuySell;
    this.llValidity = llValidity;
    this.tvBuy = tvBuy;
    this.tvSell = tvSell;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout parameters from a container and is
   * not attached to one; the caller adds it where it belongs.
   */
  @NonNull
  public static FragmentStopLimitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopLimitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root itself rather than the
    // parent; attaching, when asked, is done separately with addView.
    View root = inflater.inflate(R.layout.fragment_stop_limit_screen, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Takes the root of an already inflated tree and searches below it for each id in the order the
   * fields are declared.
   */
  @NonNull
  public static FragmentStopLimitScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so at the break it still holds the id that was not found;
      // with edtLimitPrice present but edtQuantity absent, the exception names edtQuantity.
      id = R.id.edtLimitPrice;
      EditText edtLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtLimitPrice == null) {
        break missingId;
      }

      id = R.id.edtQuantity;
      EditText edtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantity == null) {
        break missingId;
      }

      id = R.id.edtTriggerPrice;
      EditText edtTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtTriggerPrice == null) {
        break missingId;
      }

      id = R.id.guidelineTrade;
      Guideline guidelineTrade = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTrade == null) {
        break missingId;
      }

      id = R.id.iclContent1;
      View iclContent1 = ViewBindings.findChildViewById(rootView, id);
      if (iclContent1 == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw before any later
      // id here, such as iclContent3, has been looked up.
      LayoutItemPaymentTypeUsBinding binditclContent1 = LayoutItemPaymentTypeUsBinding.bind(iclContent1);

      id = R.id.iclContent3;
      View iclContent3 = ViewBindings.findChildViewById(rootView, id);
      if (iclContent3 == null) {
        break missingId;
      }
      LayoutItemTradeInfoNumberUsBinding binditclContent3 = LayoutItemTradeInfoNumberUsBinding.bind(iclContent3);

      id = R.id.llContent2;
      LinearLayout llContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.llContent3;
      LinearLayout llContent3 = ViewBindings.findChildViewById(rootView, id);
      if (llContent3 == null) {
        break missingId;
      }

      id = R.id.llContentBuySell;
      LinearLayout llContentBuySell = ViewBindings.findChildViewById(rootView, id);
      if (llContentBuySell == null) {
        break missingId;
      }

      id = R.id.llValidity;
      LinearLayout llValidity = ViewBindings.findChildViewById(rootView, id);
      if (llValidity == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvSell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even when every
      // child id was found.
      return new FragmentStopLimitScreenBinding((NestedScrollView) rootView, edtLimitPrice,
          edtQuantity, edtTriggerPrice, guidelineTrade, binditclContent1, binditclContent3,
          llContent2, llContent3, llContentBuySell, llValidity, tvBuy, tvSell, vLine2, vLine3);
    }
    // Turns the numeric id into its resource name of package, type and entry, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
