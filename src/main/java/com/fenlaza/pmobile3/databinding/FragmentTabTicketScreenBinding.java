/*
 * Builds a typed holder of references to the ticket screen's views, rooted in a NestedScrollView.
 * The two inflate methods create the view tree and hand its root to bind. bind finds each required
 * child by id, wraps each included sub-layout in that sub-layout's own binding type, and passes
 * everything to the private constructor. bind throws at the first id it can't find, so a returned
 * object never holds a null view. After that the object only gives access: views through its
 * public final fields and the root through getRoot.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.CustomSwitch;

/**
 * Instances come only from bind, because the constructor is private, and each field is assigned
 * once there.
 */
public final class FragmentTabTicketScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a NestedScrollView rather than a
   * plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText edtEnterPassword;

  /**
   * Included sub-layouts are held as their own binding objects, so their inner views are reached
   * through this field rather than from the root.
   */
  @NonNull
  public final LayoutItemTradeInfoNumberUsBinding iclContent3;

  @NonNull
  public final LayoutFundSourceBinding iclCurrency;

  @NonNull
  public final LayoutDatePickerTradeTicketBinding iclDatePicker;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclLimitPrice;

  @NonNull
  public final LayoutFundSourceBinding iclPayment;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclQuantity;

  @NonNull
  public final LayoutFundSourceBinding iclTimeInForce;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclTrigger;

  @NonNull
  public final LayoutFundSourceBinding iclTriggerBaseOn;

  @NonNull
  public final LayoutFundSourceBinding iclValidity;

  @NonNull
  public final AppCompatImageView imvEyePassword;

  @NonNull
  public final ItemNoteCpfSrsBinding itemNotePaymentType;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final FrameLayout layoutItemNotePaymentType;

  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  @NonNull
  public final ConstraintLayout llForceKey;

  @NonNull
  public final CustomSwitch swForceKey;

  @NonNull
  public final TextView tvForceKey;

  @NonNull
  public final TextView tvTitleConfirmPassword;

  @NonNull
  public final View viewLineForceKey;

  /**
   * Only stores references; every lookup and null check has already happened in bind before this
   * runs.
   */
  private FragmentTabTicketScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText edtEnterPassword, @NonNull LayoutItemTradeInfoNumberUsBinding iclContent3,
      @NonNull LayoutFundSourceBinding iclCurrency,
      @NonNull LayoutDatePickerTradeTicketBinding iclDatePicker,
      @NonNull LayoutEdittextTradeTicketBinding iclLimitPrice,
      @NonNull LayoutFundSourceBinding iclPayment,
      @NonNull LayoutEdittextTradeTicketBinding iclQuantity,
      @NonNull LayoutFundSourceBinding iclTimeInForce,
      @NonNull LayoutEdittextTradeTicketBinding iclTrigger,
      @NonNull LayoutFundSourceBinding iclTriggerBaseOn,
      @NonNull LayoutFundSourceBinding iclValidity, @NonNull AppCompatImageView imvEyePassword,
      @NonNull ItemNoteCpfSrsBinding itemNotePaymentType, @NonNull ConstraintLayout layoutData,
      @NonNull FrameLayout layoutItemNotePaymentType,
      @NonNull LayoutShimmerListBinding layoutShimmer, @NonNull ConstraintLayout llForceKey,
      @NonNull CustomSwitch swForceKey, @NonNull TextView tvForceKey,
      @NonNull TextView tvTitleConfirmPassword, @NonNull View viewLineForceKey) {
    this.rootView = rootView;
    this.edtEnterPassword = edtEnterPassword;
    this.iclContent3 = iclContent3;
    this.iclCurrency = iclCurrency;
    this.iclDatePicker = iclDatePicker;
    this.iclLimitPrice = iclLimitPrice;
    this.iclPayment = iclPayment;
    this.iclQuantity = iclQuantity;
    this.iclTimeInForce = iclTimeInForce;
    this.iclTrigger = iclTrigger;
    this.iclTriggerBaseOn = iclTriggerBaseOn;
    this.iclValidity = iclValidity;
    this.imvEyePassword = imvEyePassword;
    this.itemNotePaymentType = itemNotePaymentType;
    this.layoutData = layoutData;
    this.layoutItemNotePaymentType = layoutItemNotePaymentType;
    this.layoutShimmer = layoutShimmer;
    this.llForceKey = llForceKey;
    this.swForceKey = swForceKey;
    this.tvForceKey = tvForceKey;
    this.tvTitleConfirmPassword = tvTitleConfirmPassword;
    this.viewLineForceKey = viewLineForceKey;
  }

  /**
   * Narrows the interface's View return type, so callers get the NestedScrollView without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater can't build layout params for the root, so the root's layout_
   * attributes from the XML are dropped.
   */
  @NonNull
  public static FragmentTabTicketScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static FragmentTabTicketScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from its layout_
    // attributes. Passing false keeps inflate returning the new root rather than the parent, and
    // the new root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_tab_ticket_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown while the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Accepts a view whose tree holds all the required ids; the root itself must be a
   * NestedScrollView, since it is cast when the object is built. Ids are checked in a fixed order,
   * and the first one not found ends the search.
   */
  @NonNull
  public static FragmentTabTicketScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each null check breaks to the code after this block, so only a full set of successful
    // lookups reaches the return.
    missingId: {
      id = R.id.edtEnterPassword;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // id but another class throws ClassCastException here instead of giving null.
      EditText edtEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterPassword == null) {
        break missingId;
      }

      id = R.id.iclContent3;
      // A sub-layout is first found as a plain View, then handed to its binding type's bind, and
      // the object that call returns is what the field stores.
      View iclContent3 = ViewBindings.findChildViewById(rootView, id);
      if (iclContent3 == null) {
        break missingId;
      }
      LayoutItemTradeInfoNumberUsBinding binding_iclContent3 = LayoutItemTradeInfoNumberUsBinding.bind(iclContent3);

      id = R.id.iclCurrency;
      View iclCurrency = ViewBindings.findChildViewById(rootView, id);
      if (iclCurrency == null) {
        break missingId;
      }
      LayoutFundSourceBinding binding_iclCurrency = LayoutFundSourceBinding.bind(iclCurrency);

      id = R.id.iclDatePicker;
      View iclDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (iclDatePicker == null) {
        break missingId;
      }
      LayoutDatePickerTradeTicketBinding binding_iclDatePicker = LayoutDatePickerTradeTicketBinding.bind(iclDatePicker);

      id = R.id.iclLimitPrice;
      View iclLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclLimitPrice == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclLimitPrice = LayoutEdittextTradeTicketBinding.bind(iclLimitPrice);

      id = R.id.iclPayment;
      View iclPayment = ViewBindings.findChildViewById(rootView, id);
      if (iclPayment == null) {
        break missingId;
      }
      LayoutFundSourceBinding binding_iclPayment = LayoutFundSourceBinding.bind(iclPayment);

      id = R.id.iclQuantity;
      View iclQuantity = ViewBindings.findChildViewById(rootView, id);
      if (iclQuantity == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclQuantity = LayoutEdittextTradeTicketBinding.bind(iclQuantity);

      id = R.id.iclTimeInForce;
      View iclTimeInForce = ViewBindings.findChildViewById(rootView, id);
      if (iclTimeInForce == null) {
        break missingId;
      }
      LayoutFundSourceBinding binding_iclTimeInForce = LayoutFundSourceBinding.bind(iclTimeInForce);

      id = R.id.iclTrigger;
      View iclTrigger = ViewBindings.findChildViewById(rootView, id);
      if (iclTrigger == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclTrigger = LayoutEdittextTradeTicketBinding.bind(iclTrigger);

      id = R.id.iclTriggerBaseOn;
      View iclTriggerBaseOn = ViewBindings.findChildViewById(rootView, id);
      if (iclTriggerBaseOn == null) {
        break missingId;
      }
      LayoutFundSourceBinding binding_iclTriggerBaseOn = LayoutFundSourceBinding.bind(iclTriggerBaseOn);

      id = R.id.iclValidity;
      View iclValidity = ViewBindings.findChildViewById(rootView, id);
      if (iclValidity == null) {
        break missingId;
      }
      LayoutFundSourceBinding binding_iclValidity = LayoutFundSourceBinding.bind(iclValidity);

      // If a later id is missing, the sub-layout objects already built above are discarded when
      // the exception is thrown.
      id = R.id.imvEyePassword;
      AppCompatImageView imvEyePassword = ViewBindings.findChildViewById(rootView, id);
      if (imvEyePassword == null) {
        break missingId;
      }

      id = R.id.itemNotePaymentType;
      View itemNotePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (itemNotePaymentType == null) {
        break missingId;
      }
      ItemNoteCpfSrsBinding binding_itemNotePaymentType = ItemNoteCpfSrsBinding.bind(itemNotePaymentType);

      id = R.id.layoutData;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutItemNotePaymentType;
      FrameLayout layoutItemNotePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemNotePaymentType == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerListBinding binding_layoutShimmer = LayoutShimmerListBinding.bind(layoutShimmer);

      id = R.id.llForceKey;
      ConstraintLayout llForceKey = ViewBindings.findChildViewById(rootView, id);
      if (llForceKey == null) {
        break missingId;
      }

      id = R.id.swForceKey;
      CustomSwitch swForceKey = ViewBindings.findChildViewById(rootView, id);
      if (swForceKey == null) {
        break missingId;
      }

      id = R.id.tvForceKey;
      TextView tvForceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvForceKey == null) {
        break missingId;
      }

      id = R.id.tvTitleConfirmPassword;
      TextView tvTitleConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirmPassword == null) {
        break missingId;
      }

      id = R.id.viewLineForceKey;
      View viewLineForceKey = ViewBindings.findChildViewById(rootView, id);
      if (viewLineForceKey == null) {
        break missingId;
      }

      // The cast is the only check on the root's type and runs after all lookups succeed, so a
      // root of another class fails with ClassCastException rather than the missing-view message.
      return new FragmentTabTicketScreenBinding((NestedScrollView) rootView, edtEnterPassword,
          binding_iclContent3, binding_iclCurrency, binding_iclDatePicker, binding_iclLimitPrice,
          binding_iclPayment, binding_iclQuantity, binding_iclTimeInForce, binding_iclTrigger,
          binding_iclTriggerBaseOn, binding_iclValidity, imvEyePassword,
          binding_itemNotePaymentType, layoutData, layoutItemNotePaymentType, binding_layoutShimmer,
          llForceKey, swForceKey, tvForceKey, tvTitleConfirmPassword, viewLineForceKey);
    }
    // id still holds the value set just before the failed lookup. For example, if iclCurrency is
    // absent, the lookups for edtEnterPassword and iclContent3 succeed, id is set to iclCurrency's
    // id, and the break skips the rest, so the name resolved here is iclCurrency's.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message shows the readable id name
    // rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
