/*
 * Binds the fragment_position_new_order_body layout, whose root must be a ConstraintLayout, to
 * typed fields. The fields cover plain views, custom ItemSelectedUSSO and
 * CustomMaterialToggleButton views, and three included layouts wrapped in their own bindings.
 * inflate always ends in bind. bind finds each required view under the root in a fixed order and
 * builds the footer and item bindings as it goes. The first missing id aborts with an exception
 * naming it, so a constructed instance has every lookup satisfied.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.common.ItemSelectedUSSO;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;

public final class FragmentPositionNewOrderBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View diver;

  @NonNull
  public final EditText edtEnterPassword;

  @NonNull
  public final ScrollView hsvMain;

  @NonNull
  public final AppCompatImageView imvEyePassword;

  /**
   * This footer binding is built from the included footer view by
   * FragmentPositionNewOrderFooterBinding.bind, so its four TextViews are checked at the same time
   * as this body.
   */
  @NonNull
  public final FragmentPositionNewOrderFooterBinding inclNewOrderFooter;

  /**
   * itemLimitPrice and itemQuantity share the ItemIpoToBeListedBuySellBinding type but wrap two
   * different included views, so each has its own separate set of children.
   */
  @NonNull
  public final ItemIpoToBeListedBuySellBinding itemLimitPrice;

  /**
   * The ItemSelectedUSSO fields are custom views found directly by id, not bindings of included
   * layouts.
   */
  @NonNull
  public final ItemSelectedUSSO itemPaymentType;

  @NonNull
  public final ItemIpoToBeListedBuySellBinding itemQuantity;

  @NonNull
  public final ItemSelectedUSSO itemSettlementCurrency;

  @NonNull
  public final ItemSelectedUSSO itemValidity;

  @NonNull
  public final LinearLayout llContentBuySell;

  @NonNull
  public final LinearLayout trShowPass;

  @NonNull
  public final TextView tvAvailableBalanceUnitValue;

  @NonNull
  public final TextView tvAvailableBalanceValue;

  /**
   * tvBuy, tvSell and tvSortSell are typed as CustomMaterialToggleButton, not TextView. The view
   * at each id must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final CustomMaterialToggleButton tvBuy;

  @NonNull
  public final TextView tvExistingPositionValue;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final CustomMaterialToggleButton tvSell;

  @NonNull
  public final CustomMaterialToggleButton tvSortSell;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it passes only
   * views it has already checked for null.
   */
  private FragmentPositionNewOrderBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View diver, @NonNull EditText edtEnterPassword, @NonNull ScrollView hsvMain,
      @NonNull AppCompatImageView imvEyePassword,
      @NonNull FragmentPositionNewOrderFooterBinding inclNewOrderFooter,
      @NonNull ItemIpoToBeListedBuySellBinding itemLimitPrice,
      @NonNull ItemSelectedUSSO itemPaymentType, @NonNull ItemIpoToBeListedBuySellBinding itemQuantity,
      @NonNull ItemSelectedUSSO itemSettlementCurrency, @NonNull ItemSelectedUSSO itemValidity,
      @NonNull LinearLayout llContentBuySell, @NonNull LinearLayout trShowPass,
      @NonNull TextView tvAvailableBalanceUnitValue, @NonNull TextView tvAvailableBalanceValue,
      @NonNull CustomMaterialToggleButton tvBuy, @NonNull TextView tvExistingPositionValue,
      @NonNull TextView tvPassword, @NonNull CustomMaterialToggleButton tvSell,
      @NonNull CustomMaterialToggleButton tvSortSell) {
    this.rootView = rootView;
    this.diver = diver;
    this.edtEnterPassword = edtEnterPassword;
    this.hsvMain = hsvMain;
    this.imvEyePassword = imvEyePassword;
    this.inclNewOrderFooter = inclNewOrderFooter;
    this.itemLimitPrice = itemLimitPrice;
    this.itemPaymentType = itemPaymentType;
    this.itemQuantity = itemQuantity;
    this.itemSettlementCurrency = itemSettlementCurrency;
    this.itemValidity = itemValidity;
    this.llContentBuySell = llContentBuySell;
    this.trShowPass = trShowPass;
    this.tvAvailableBalanceUnitValue = tvAvailableBalanceUnitValue;
    this.tvAvailableBalanceValue = tvAvailableBalanceValue;
    this.tvBuy = tvBuy;
    this.tvExistingPositionValue = tvExistingPositionValue;
    this.tvPassword = tvPassword;
    this.tvSell = tvSell;
    this.tvSortSell = tvSortSell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionNewOrderBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionNewOrderBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the layout root
    // itself rather than parent. A non-null parent still supplies layout params. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_position_new_order_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionNewOrderBodyBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept for the error message.
    int id;
    missingId: {
      // Views are looked up in this fixed order. When several are missing, only the first one in
      // this order is reported.
      id = R.id.diver;
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.edtEnterPassword;
      // findChildViewById is generic, so the cast to each declared type happens on assignment. A
      // view of another class at this id throws ClassCastException instead of the missing-view
      // error.
      EditText edtEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterPassword == null) {
        break missingId;
      }

      id = R.id.hsvMain;
      ScrollView hsvMain = ViewBindings.findChildViewById(rootView, id);
      if (hsvMain == null) {
        break missingId;
      }

      id = R.id.imvEyePassword;
      AppCompatImageView imvEyePassword = ViewBindings.findChildViewById(rootView, id);
      if (imvEyePassword == null) {
        break missingId;
      }

      id = R.id.inclNewOrderFooter;
      View inclNewOrderFooter = ViewBindings.findChildViewById(rootView, id);
      if (inclNewOrderFooter == null) {
        break missingId;
      }
      // The footer's own bind runs its lookups here, for textView2, tvCurrency, tv_place_order and
      // tvTotalValue. If a footer child is missing, the exception comes from the footer, naming
      // that child, and no id after this point is checked. The footer root must also be a
      // ConstraintLayout.
      FragmentPositionNewOrderFooterBinding binding_inclNewOrderFooter = FragmentPositionNewOrderFooterBinding.bind(inclNewOrderFooter);

      // The resource id is item_limit_price while the field is itemLimitPrice. item_quantity
      // follows the same pattern, so search the layout XML by the underscored id.
      id = R.id.item_limit_price;
      View itemLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemLimitPrice == null) {
        break missingId;
      }
      // The limit price and quantity items call the same bind on separate included views, so they
      // never share children even though their inner ids are the same.
      ItemIpoToBeListedBuySellBinding binding_itemLimitPrice = ItemIpoToBeListedBuySellBinding.bind(itemLimitPrice);

      id = R.id.itemPaymentType;
      ItemSelectedUSSO itemPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentType == null) {
        break missingId;
      }

      id = R.id.item_quantity;
      View itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }
      ItemIpoToBeListedBuySellBinding binding_itemQuantity = ItemIpoToBeListedBuySellBinding.bind(itemQuantity);

      id = R.id.itemSettlementCurrency;
      ItemSelectedUSSO itemSettlementCurrency = ViewBindings.findChildViewById(rootView, id);
      if (itemSettlementCurrency == null) {
        break missingId;
      }

      id = R.id.itemValidity;
      ItemSelectedUSSO itemValidity = ViewBindings.findChildViewById(rootView, id);
      if (itemValidity == null) {
        break missingId;
      }

      id = R.id.llContentBuySell;
      LinearLayout llContentBuySell = ViewBindings.findChildViewById(rootView, id);
      if (llContentBuySell == null) {
        break missingId;
      }

      id = R.id.trShowPass;
      LinearLayout trShowPass = ViewBindings.findChildViewById(rootView, id);
      if (trShowPass == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalanceUnitValue;
      TextView tvAvailableBalanceUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalanceUnitValue == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalanceValue;
      TextView tvAvailableBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalanceValue == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      CustomMaterialToggleButton tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvExistingPositionValue;
      TextView tvExistingPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExistingPositionValue == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvSell;
      CustomMaterialToggleButton tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tvSortSell;
      CustomMaterialToggleButton tvSortSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSortSell == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. The three nested bindings are
      // passed in, not the raw included views.
      return new FragmentPositionNewOrderBodyBinding((ConstraintLayout) rootView, diver,
          edtEnterPassword, hsvMain, imvEyePassword, binding_inclNewOrderFooter,
          binding_itemLimitPrice, itemPaymentType, binding_itemQuantity, itemSettlementCurrency,
          itemValidity, llContentBuySell, trShowPass, tvAvailableBalanceUnitValue,
          tvAvailableBalanceValue, tvBuy, tvExistingPositionValue, tvPassword, tvSell,
          tvSortSell);
    }
    // For example, if tvSell is missing, diver through tvPassword are found, id is set to
    // R.id.tvSell, and the lookup returns null. The block is left, tvSortSell is never looked up,
    // and the message ends in id/tvSell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
