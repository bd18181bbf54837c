/*
 * Binds the views of the market order screen layout to typed fields, so callers can reach them
 * without doing their own lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands the root to bind, or calls bind directly on a root that is already inflated.
 * bind looks up 20 required child views by id, wraps 15 of them (the included sub-layouts) in
 * their own binding objects, and passes everything to the private constructor. If any id is
 * absent, no instance is built and a NullPointerException naming that id is thrown instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentMarketOrderScreenBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot. bind casts the supplied
   * view to ConstraintLayout, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtEnterPassword;

  /**
   * Fields typed as a Layout...Binding or Item...Binding hold the nested binding of an included
   * layout rather than the View itself. Reach the inner widgets through that binding's own fields.
   */
  @NonNull
  public final LayoutEdittextTradeTicketBinding iclAmountEstShares;

  @NonNull
  public final LayoutFundSourceBinding iclAmountIn;

  @NonNull
  public final LayoutFundSourceBinding iclCurrency;

  @NonNull
  public final LayoutDatePickerTradeTicketBinding iclDatePicker;

  @NonNull
  public final LayoutTextviewTradeTicketBinding iclFillDuring;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclFractionalQuantity;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclLimitPrice;

  @NonNull
  public final LayoutItemTradeInfoNumberUsBinding iclMaxPurchase;

  @NonNull
  public final LayoutFundSourceBinding iclPayment;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclQuantity;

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
  public final TextView tvTitleConfirmPassword;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor only stores them.
   */
  private FragmentMarketOrderScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtEnterPassword, @NonNull LayoutEdittextTradeTicketBinding iclAmountEstShares,
      @NonNull LayoutFundSourceBinding iclAmountIn, @NonNull LayoutFundSourceBinding iclCurrency,
      @NonNull LayoutDatePickerTradeTicketBinding iclDatePicker,
      @NonNull LayoutTextviewTradeTicketBinding iclFillDuring,
      @NonNull LayoutEdittextTradeTicketBinding iclFractionalQuantity,
      @NonNull LayoutEdittextTradeTicketBinding iclLimitPrice,
      @NonNull LayoutItemTradeInfoNumberUsBinding iclMaxPurchase,
      @NonNull LayoutFundSourceBinding iclPayment,
      @NonNull LayoutEdittextTradeTicketBinding iclQuantity,
      @NonNull LayoutEdittextTradeTicketBinding iclTrigger,
      @NonNull LayoutFundSourceBinding iclTriggerBaseOn,
      @NonNull LayoutFundSourceBinding iclValidity, @NonNull AppCompatImageView imvEyePassword,
      @NonNull ItemNoteCpfSrsBinding itemNotePaymentType,
      @NonNull ConstraintLayout layoutData, @NonNull FrameLayout layoutItemNotePaymentType,
      @NonNull LayoutShimmerListBinding layoutShimmer, @NonNull TextView tvTitleConfirmPassword) {
    this.rootView = rootView;
    this.edtEnterPassword = edtEnterPassword;
    this.iclAmountEstShares = iclAmountEstShares;
    this.iclAmountIn = iclAmountIn;
    this.iclCurrency = iclCurrency;
    this.iclDatePicker = iclDatePicker;
    this.iclFillDuring = iclFillDuring;
    this.iclFractionalQuantity = iclFractionalQuantity;
    this.iclLimitPrice = iclLimitPrice;
    this.iclMaxPurchase = iclMaxPurchase;
    this.iclPayment = iclPayment;
    this.iclQuantity = iclQuantity;
    this.iclTrigger = iclTrigger;
    this.iclTriggerBaseOn = iclTriggerBaseOn;
    this.iclValidity = iclValidity;
    this.imvEyePassword = imvEyePassword;
    this.itemNotePaymentType = itemNotePaymentType;
    this.layoutData = layoutData;
    this.layoutItemNotePaymentType = layoutItemNotePaymentType;
    this.layoutShimmer = layoutShimmer;
    this.tvTitleConfirmPassword = tvTitleConfirmPassword;
  }

  /**
   * Returns the root that was passed to bind, keeping its ConstraintLayout type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMarketOrderScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentMarketOrderScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params from
    // parent. The attach step is left to the explicit addView below, so the root returned here is
    // always the layout's own root view and never the parent.
    View root = inflater.inflate(R.layout.fragment_market_order_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Fails fast: if any one of the 20 ids is missing under rootView, the whole bind aborts with a
   * NullPointerException instead of returning a partly filled binding.
   */
  @NonNull
  public static FragmentMarketOrderScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single error exit. Each check breaks out of it, which skips the
    // constructor call and falls through to the throw after the block.
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that was not
      // found. Lookups run in this order, so only the first missing id is reported.
      id = R.id.edtEnterPassword;
      EditText edtEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterPassword == null) {
        break missingId;
      }

      id = R.id.iclAmountEstShares;
      // Included layouts are first found as plain Views and then bound by their own binding class.
      // That class's bind may throw for ids missing inside the include.
      View iclAmountEstShares = ViewBindings.findChildViewById(rootView, id);
      if (iclAmountEstShares == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclAmountEstShares = LayoutEdittextTradeTicketBinding.bind(iclAmountEstShares);

      id = R.id.iclAmountIn;
      View iclAmountIn = ViewBindings.findChildViewById(rootView, id);
      if (iclAmountIn == null) {
        break missingId;
      }
      LayoutFundSourceBinding binding_iclAmountIn = LayoutFundSourceBinding.bind(iclAmountIn);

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

      id = R.id.iclFillDuring;
      View iclFillDuring = ViewBindings.findChildViewById(rootView, id);
      if (iclFillDuring == null) {
        break missingId;
      }
      LayoutTextviewTradeTicketBinding binding_iclFillDuring = LayoutTextviewTradeTicketBinding.bind(iclFillDuring);

      id = R.id.iclFractionalQuantity;
      View iclFractionalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (iclFractionalQuantity == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclFractionalQuantity = LayoutEdittextTradeTicketBinding.bind(iclFractionalQuantity);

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
      LayoutItemTradeInfoNumberUsBinding binding_iclMaxPurchase = LayoutItemTradeInfoNumberUsBinding.bind(iclMaxPurchase);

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

      id = R.id.imvEyePassword;
      // Plain widgets are typed directly through the generic findChildViewById. A view with this
      // id but of another class therefore fails here with a ClassCastException.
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

      id = R.id.tvTitleConfirmPassword;
      TextView tvTitleConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirmPassword == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded. Argument order must match the constructor's
      // parameter order: five parameters are LayoutFundSourceBinding and five are
      // LayoutEdittextTradeTicketBinding, so a swap among them would still compile.
      return new FragmentMarketOrderScreenBinding((ConstraintLayout) rootView, edtEnterPassword,
          binding_iclAmountEstShares, binding_iclAmountIn, binding_iclCurrency, binding_iclDatePicker,
          binding_iclFillDuring, binding_iclFractionalQuantity, binding_iclLimitPrice,
          binding_iclMaxPurchase, binding_iclPayment, binding_iclQuantity, binding_iclTrigger,
          binding_iclTriggerBaseOn, binding_iclValidity, imvEyePassword, binding_itemNotePaymentType,
          layoutData, layoutItemNotePaymentType, binding_layoutShimmer, tvTitleConfirmPassword);
    }
    // getResourceName turns the int id into a "package:type/entry" string. For example, if
    // edtEnterPassword is found but iclAmountEstShares is not, id still holds
    // R.id.iclAmountEstShares and the message ends with
    // com.fenlaza.pmobile3:id/iclAmountEstShares. The local missingId shares the label's name,
    // which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
