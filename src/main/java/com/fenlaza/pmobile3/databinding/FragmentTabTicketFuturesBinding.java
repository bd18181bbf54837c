/*
 * Wraps the fragment_tab_ticket_futures layout, exposing a password field, an eye icon, a switch,
 * a title and many included trade-ticket sub-layouts as typed fields. The inflate overloads
 * inflate the layout and always pass the root to bind. bind searches for twenty-one child ids in a
 * fixed order, and each included sub-layout is wrapped in its own binding class as it is found.
 * The private constructor runs only after every lookup succeeds. Otherwise bind throws a
 * NullPointerException naming the first id it could not find, so a returned instance holds no null
 * fields.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTabTicketFuturesBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most fields in this class are nested binding objects. Each is built from the view found under
   * its own id, even when several share a type.
   */
  @NonNull
  public final CtContentBinding ctContent;

  @NonNull
  public final EditText edtEnterPassword;

  /**
   * iclAmountEstShares, iclFractionalQuantity, iclLimitPrice, iclQuantity, iclTopPrice and
   * iclTrigger are all LayoutEdittextTradeTicketBinding instances. Each wraps a different included
   * view, so changes through one leave the others untouched.
   */
  @NonNull
  public final LayoutEdittextTradeTicketBinding iclAmountEstShares;

  /**
   * iclAmountIn, iclCurrency, iclPayment, iclTriggerBaseOn, iclValidity and iclValidityFx likewise
   * share LayoutFundSourceBinding, one instance per included view.
   */
  @NonNull
  public final LayoutFundSourceBinding iclAmountIn;

  @NonNull
  public final LayoutItemAccountFuturesBinding iclContentBottom;

  @NonNull
  public final LayoutFundSourceBinding iclCurrency;

  @NonNull
  public final IclDatePickerBinding iclDatePicker;

  @NonNull
  public final LayoutTextviewTradeTicketBinding iclFillDuring;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclFractionalQuantity;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclLimitPrice;

  /**
   * Though named like the price fields, this one is a FragmentStopLimitScreenBinding, so its
   * members differ from those of iclLimitPrice.
   */
  @NonNull
  public final FragmentStopLimitScreenBinding iclLimitPriceSecond;

  @NonNull
  public final LayoutFundSourceBinding iclPayment;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclQuantity;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclTopPrice;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclTrigger;

  @NonNull
  public final LayoutFundSourceBinding iclTriggerBaseOn;

  @NonNull
  public final LayoutFundSourceBinding iclValidity;

  @NonNull
  public final LayoutFundSourceBinding iclValidityFx;

  @NonNull
  public final ImageView imvEyePassword;

  /**
   * Declared as CompoundButton, so callers can rely only on the checked-state API shared by
   * switches and check boxes.
   */
  @NonNull
  public final CompoundButton swForceKey;

  @NonNull
  public final TextView tvTitleConfirmPassword;

  /**
   * Private, so instances come only from bind. The argument order here must match the order in the
   * constructor call at the end of bind.
   */
  private FragmentTabTicketFuturesBinding(@NonNull LinearLayout rootView, @NonNull CtContentBinding ctContent, @NonNull EditText edtEnterPassword, @NonNull LayoutEdittextTradeTicketBinding iclAmountEstShares, @NonNull LayoutFundSourceBinding iclAmountIn, @NonNull LayoutItemAccountFuturesBinding iclContentBottom, @NonNull LayoutFundSourceBinding iclCurrency, @NonNull IclDatePickerBinding iclDatePicker, @NonNull LayoutTextviewTradeTicketBinding iclFillDuring, @NonNull LayoutEdittextTradeTicketBinding iclFractionalQuantity, @NonNull LayoutEdittextTradeTicketBinding iclLimitPrice, @NonNull FragmentStopLimitScreenBinding iclLimitPriceSecond, @NonNull LayoutFundSourceBinding iclPayment, @NonNull LayoutEdittextTradeTicketBinding iclQuantity, @NonNull LayoutEdittextTradeTicketBinding iclTopPrice, @NonNull LayoutEdittextTradeTicketBinding iclTrigger, @NonNull LayoutFundSourceBinding iclTriggerBaseOn, @NonNull LayoutFundSourceBinding iclValidity, @NonNull LayoutFundSourceBinding iclValidityFx, @NonNull ImageView imvEyePassword, @NonNull CompoundButton swForceKey, @NonNull TextView tvTitleConfirmPassword) {
    this.rootView = rootView;
    this.ctContent = ctContent;
    this.edtEnterPassword = edtEnterPassword;
    this.iclAmountEstShares = iclAmountEstShares;
    this.iclAmountIn = iclAmountIn;
    this.iclContentBottom = iclContentBottom;
    this.iclCurrency = iclCurrency;
    this.iclDatePicker = iclDatePicker;
    this.iclFillDuring = iclFillDuring;
    this.iclFractionalQuantity = iclFractionalQuantity;
    this.iclLimitPrice = iclLimitPrice;
    this.iclLimitPriceSecond = iclLimitPriceSecond;
    this.iclPayment = iclPayment;
    this.iclQuantity = iclQuantity;
    this.iclTopPrice = iclTopPrice;
    this.iclTrigger = iclTrigger;
    this.iclTriggerBaseOn = iclTriggerBaseOn;
    this.iclValidity = iclValidity;
    this.iclValidityFx = iclValidityFx;
    this.imvEyePassword = imvEyePassword;
    this.swForceKey = swForceKey;
    this.tvTitleConfirmPassword = tvTitleConfirmPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTicketFuturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without a parent or attaching, leaving the caller to place it in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTicketFuturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the new root is returned rather than the parent. The parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tab_ticket_futures, parent, false);
    // A true attachToParent requires a non-null parent, since the root is added through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTicketFuturesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing id after a break.
    int id;
    // The labeled block is the single failure exit. Any missing view breaks straight to the throw
    // below, skipping the lookups after it.
    missingId: {
      // Lookups follow field order, so when several views are absent, the one reported is the
      // earliest in this sequence.
      id = R.id.ctContent;
      View ctContent = ViewBindings.findChildViewById(rootView, id);
      if (ctContent == null) {
        break missingId;
      }
      // The included view is found as a plain View and passed to its binding class's bind. Only
      // the binding is stored.
      CtContentBinding binding_ctContent = CtContentBinding.bind(ctContent);

      id = R.id.edtEnterPassword;
      EditText edtEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterPassword == null) {
        break missingId;
      }

      id = R.id.iclAmountEstShares;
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

      id = R.id.iclContentBottom;
      View iclContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (iclContentBottom == null) {
        break missingId;
      }
      LayoutItemAccountFuturesBinding binding_iclContentBottom = LayoutItemAccountFuturesBinding.bind(iclContentBottom);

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
      IclDatePickerBinding binding_iclDatePicker = IclDatePickerBinding.bind(iclDatePicker);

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

      id = R.id.iclLimitPriceSecond;
      View iclLimitPriceSecond = ViewBindings.findChildViewById(rootView, id);
      if (iclLimitPriceSecond == null) {
        break missingId;
      }
      // Wrapped with FragmentStopLimitScreenBinding, unlike the other price fields, so the view
      // under this id must have the structure that binding expects.
      FragmentStopLimitScreenBinding binding_iclLimitPriceSecond = FragmentStopLimitScreenBinding.bind(iclLimitPriceSecond);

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

      id = R.id.iclTopPrice;
      View iclTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclTopPrice == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclTopPrice = LayoutEdittextTradeTicketBinding.bind(iclTopPrice);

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

      id = R.id.iclValidityFx;
      View iclValidityFx = ViewBindings.findChildViewById(rootView, id);
      if (iclValidityFx == null) {
        break missingId;
      }
      LayoutFundSourceBinding binding_iclValidityFx = LayoutFundSourceBinding.bind(iclValidityFx);

      id = R.id.imvEyePassword;
      ImageView imvEyePassword = ViewBindings.findChildViewById(rootView, id);
      if (imvEyePassword == null) {
        break missingId;
      }

      id = R.id.swForceKey;
      // The typed lookup returns whatever view carries this id as a CompoundButton. Any switch or
      // check box fits.
      CompoundButton swForceKey = ViewBindings.findChildViewById(rootView, id);
      if (swForceKey == null) {
        break missingId;
      }

      id = R.id.tvTitleConfirmPassword;
      TextView tvTitleConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirmPassword == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root is cast to LinearLayout only
      // here, after all lookups are done.
      return new FragmentTabTicketFuturesBinding((LinearLayout) rootView, binding_ctContent, edtEnterPassword, binding_iclAmountEstShares, binding_iclAmountIn, binding_iclContentBottom, binding_iclCurrency, binding_iclDatePicker, binding_iclFillDuring, binding_iclFractionalQuantity, binding_iclLimitPrice, binding_iclLimitPriceSecond, binding_iclPayment, binding_iclQuantity, binding_iclTopPrice, binding_iclTrigger, binding_iclTriggerBaseOn, binding_iclValidity, binding_iclValidityFx, imvEyePassword, swForceKey, tvTitleConfirmPassword);
    }
    // For example, if iclTriggerBaseOn is missing, id equals R.id.iclTriggerBaseOn at the break,
    // and getResourceName yields a name of the form package:id/iclTriggerBaseOn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding, so callers may use each field without
    // null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
