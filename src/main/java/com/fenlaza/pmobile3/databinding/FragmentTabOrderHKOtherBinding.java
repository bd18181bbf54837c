/*
 * Wraps the fragment_tab_order_h_k_other layout so callers can reach its views through typed
 * fields instead of repeated findViewById calls. Both inflate overloads end in bind, and bind can
 * also be called directly on a root that is already inflated. bind looks up each required child by
 * id in a fixed order and wraps each included sub-layout in its own binding object. Only after
 * every lookup succeeds does it call the private constructor, so a built instance holds no null
 * fields. The root is kept privately and exposed through getRoot.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTabOrderHKOtherBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. bind casts the given view to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtEnterPassword;

  /**
   * Several fields hold nested binding objects rather than views. iclCurrency, iclPayment and
   * iclValidity share the LayoutFundSourceBinding type, but each wraps the view found under its
   * own id.
   */
  @NonNull
  public final LayoutFundSourceBinding iclCurrency;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclLimitPrice;

  @NonNull
  public final IclMaxPurchaseBinding iclMaxPurchase;

  @NonNull
  public final LayoutFundSourceBinding iclPayment;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclQuantity;

  @NonNull
  public final LayoutFundSourceBinding iclValidity;

  @NonNull
  public final ImageView imvEyePassword;

  @NonNull
  public final ItemNoteCpfSrsBinding itemNotePaymentType;

  @NonNull
  public final FrameLayout layoutItemNotePaymentType;

  @NonNull
  public final TextView tvTitleConfirmPassword;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private FragmentTabOrderHKOtherBinding(@NonNull LinearLayout rootView, @NonNull EditText edtEnterPassword, @NonNull LayoutFundSourceBinding iclCurrency, @NonNull LayoutEdittextTradeTicketBinding iclLimitPrice, @NonNull IclMaxPurchaseBinding iclMaxPurchase, @NonNull LayoutFundSourceBinding iclPayment, @NonNull LayoutEdittextTradeTicketBinding iclQuantity, @NonNull LayoutFundSourceBinding iclValidity, @NonNull ImageView imvEyePassword, @NonNull ItemNoteCpfSrsBinding itemNotePaymentType, @NonNull FrameLayout layoutItemNotePaymentType, @NonNull TextView tvTitleConfirmPassword) {
    this.rootView = rootView;
    this.edtEnterPassword = edtEnterPassword;
    this.iclCurrency = iclCurrency;
    this.iclLimitPrice = iclLimitPrice;
    this.iclMaxPurchase = iclMaxPurchase;
    this.iclPayment = iclPayment;
    this.iclQuantity = iclQuantity;
    this.iclValidity = iclValidity;
    this.imvEyePassword = imvEyePassword;
    this.itemNotePaymentType = itemNotePaymentType;
    this.layoutItemNotePaymentType = layoutItemNotePaymentType;
    this.tvTitleConfirmPassword = tvTitleConfirmPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabOrderHKOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached and the caller must add it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabOrderHKOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because inflating with attach set to true would
    // return the parent rather than the new root. The parent is still passed so its layout params
    // apply, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_tab_order_h_k_other, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabOrderHKOtherBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // lookup that failed.
    int id;
    // The labeled block is the single failure exit: each missing view breaks out to the error path
    // below instead of repeating the throw.
    missingId: {
      // Each lookup stores its id first and then searches the root's children. Lookups run in
      // field order, so when several views are absent, only the first one in this order is
      // reported.
      id = R.id.edtEnterPassword;
      EditText edtEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterPassword == null) {
        break missingId;
      }

      id = R.id.iclCurrency;
      View iclCurrency = ViewBindings.findChildViewById(rootView, id);
      if (iclCurrency == null) {
        break missingId;
      }
      // An included layout is found as a plain View and handed to its own binding class's bind.
      // Only the resulting binding object is stored, not the View itself.
      LayoutFundSourceBinding binding_iclCurrency = LayoutFundSourceBinding.bind(iclCurrency);

      id = R.id.iclLimitPrice;
      View iclLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclLimitPrice == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclLimitPrice = LayoutEdittextTradeTicketBinding.bind(iclLimitPrice);

      id = R.id.iclMaxPurchase;
      View iclMaxPurchase = ViewBindings.findChildViewById(rootView, id);
      if (iclMaxPurchase == null) {
        break missingId;
      }
      IclMaxPurchaseBinding binding_iclMaxPurchase = IclMaxPurchaseBinding.bind(iclMaxPurchase);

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

      id = R.id.iclValidity;
      View iclValidity = ViewBindings.findChildViewById(rootView, id);
      if (iclValidity == null) {
        break missingId;
      }
      LayoutFundSourceBinding binding_iclValidity = LayoutFundSourceBinding.bind(iclValidity);

      id = R.id.imvEyePassword;
      ImageView imvEyePassword = ViewBindings.findChildViewById(rootView, id);
      if (imvEyePassword == null) {
        break missingId;
      }

      id = R.id.itemNotePaymentType;
      View itemNotePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (itemNotePaymentType == null) {
        break missingId;
      }
      ItemNoteCpfSrsBinding binding_itemNotePaymentType = ItemNoteCpfSrsBinding.bind(itemNotePaymentType);

      id = R.id.layoutItemNotePaymentType;
      FrameLayout layoutItemNotePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemNotePaymentType == null) {
        break missingId;
      }

      id = R.id.tvTitleConfirmPassword;
      TextView tvTitleConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirmPassword == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast to LinearLayout happens here,
      // after the lookups.
      return new FragmentTabOrderHKOtherBinding((LinearLayout) rootView, edtEnterPassword, binding_iclCurrency, binding_iclLimitPrice, binding_iclMaxPurchase, binding_iclPayment, binding_iclQuantity, binding_iclValidity, imvEyePassword, binding_itemNotePaymentType, layoutItemNotePaymentType, tvTitleConfirmPassword);
    }
    // Turns the stored id into a readable name. For example, if the iclMaxPurchase view is absent,
    // id equals R.id.iclMaxPurchase at the break, and the message ends with a name of the form
    // package:id/iclMaxPurchase.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
