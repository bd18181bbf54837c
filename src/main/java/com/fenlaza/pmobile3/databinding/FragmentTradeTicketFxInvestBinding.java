/*
 * Binds the views of the FX invest trade ticket layout to typed fields along the same path: both
 * inflate methods end in bind, which can also be called on a root inflated elsewhere. bind looks
 * up twenty-five required descendants in a fixed order and wraps six included sub-layouts in their
 * own binding objects. It also treats the root itself as ctContainerMain. The first id that cannot
 * be found stops the lookups and raises a NullPointerException naming it, so a successful call
 * returns an object whose fields are all non-null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;

public final class FragmentTradeTicketFxInvestBinding implements ViewBinding {
  /**
   * The layout root as a ConstraintLayout; ctContainerMain refers to this same object, so the two
   * can be used interchangeably.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both currency fields hold LayoutEdittextTradeTicketFxInvestBinding because one layout is
   * included twice; each wraps a different included root, so their inner views do not overlap.
   */
  @NonNull
  public final LayoutEdittextTradeTicketFxInvestBinding containerCurrencyFromFxInvest;

  @NonNull
  public final LayoutEdittextTradeTicketFxInvestBinding containerCurrencyToFxInvest;

  /**
   * Uses a different input binding class from the two currency fields, so its inner view fields
   * follow that other layout rather than theirs.
   */
  @NonNull
  public final LayoutEdittextTradeTicketBinding containerPriceFxInvest;

  /**
   * Not a child view: bind assigns the root itself here, so this is the same reference getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout ctContainerMain;

  @NonNull
  public final LinearLayoutCompat ctOrderButton;

  @NonNull
  public final ConstraintLayout ctRowFXInvest;

  @NonNull
  public final EditText edtEnterPasswordInvest;

  @NonNull
  public final FragmentContainerView frgTbsFxTopPrice;

  /**
   * Three fields share ItemInvestmentAmountBinding, one for each included instance of that layout,
   * and each is bound from its own root in bind.
   */
  @NonNull
  public final ItemInvestmentAmountBinding iclCashBalance;

  @NonNull
  public final ItemInvestmentAmountBinding iclMarginExcess;

  @NonNull
  public final ItemInvestmentAmountBinding iclUtilization;

  @NonNull
  public final AppCompatImageView imvEyePassword;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final LinearLayout llContentBuySell;

  @NonNull
  public final LinearLayoutCompat llFxInvestTopHeader;

  @NonNull
  public final LinearLayoutCompat llPassword;

  @NonNull
  public final LinearLayoutCompat llPriceContent;

  @NonNull
  public final NestedScrollView svTbsFx;

  @NonNull
  public final TabLayout tabLayoutTradeTicketSG;

  @NonNull
  public final CustomMaterialToggleButton tvBuy;

  @NonNull
  public final AppCompatTextView tvFxInvestTitle;

  @NonNull
  public final TextView tvPasswordConfirm;

  @NonNull
  public final TextView tvPlaceBuySell;

  @NonNull
  public final CustomMaterialToggleButton tvSell;

  @NonNull
  public final CustomMaterialToggleButton tvSortSell;

  /**
   * Holds an AppCompatImageView despite its name; bind assigns the found view to that type, so the
   * layout must declare an image view class under this id or a ClassCastException is thrown.
   */
  @NonNull
  public final AppCompatImageView tvTbsFxHeader;

  /**
   * Private and called only from bind after every lookup succeeded, so it stores its arguments
   * without checks; the root arrives twice, as rootView and as ctContainerMain.
   */
  private FragmentTradeTicketFxInvestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEdittextTradeTicketFxInvestBinding containerCurrencyFromFxInvest,
      @NonNull LayoutEdittextTradeTicketFxInvestBinding containerCurrencyToFxInvest,
      @NonNull LayoutEdittextTradeTicketBinding containerPriceFxInvest,
      @NonNull ConstraintLayout ctContainerMain, @NonNull LinearLayoutCompat ctOrderButton,
      @NonNull ConstraintLayout ctRowFXInvest, @NonNull EditText edtEnterPasswordInvest,
      @NonNull FragmentContainerView frgTbsFxTopPrice,
      @NonNull ItemInvestmentAmountBinding iclCashBalance,
      @NonNull ItemInvestmentAmountBinding iclMarginExcess,
      @NonNull ItemInvestmentAmountBinding iclUtilization, @NonNull AppCompatImageView imvEyePassword,
      @NonNull AppCompatImageView ivInfo, @NonNull LinearLayout llContentBuySell,
      @NonNull LinearLayoutCompat llFxInvestTopHeader, @NonNull LinearLayoutCompat llPassword,
      @NonNull LinearLayoutCompat llPriceContent, @NonNull NestedScrollView svTbsFx,
      @NonNull TabLayout tabLayoutTradeTicketSG, @NonNull CustomMaterialToggleButton tvBuy,
      @NonNull AppCompatTextView tvFxInvestTitle, @NonNull TextView tvPasswordConfirm,
      @NonNull TextView tvPlaceBuySell, @NonNull CustomMaterialToggleButton tvSell,
      @NonNull CustomMaterialToggleButton tvSortSell, @NonNull AppCompatImageView tvTbsFxHeader) {
    this.rootView = rootView;
    this.containerCurrencyFromFxInvest = containerCurrencyFromFxInvest;
    this.containerCurrencyToFxInvest = containerCurrencyToFxInvest;
    this.containerPriceFxInvest = containerPriceFxInvest;
    this.ctContainerMain = ctContainerMain;
    this.ctOrderButton = ctOrderButton;
    this.ctRowFXInvest = ctRowFXInvest;
    this.edtEnterPasswordInvest = edtEnterPasswordInvest;
    this.frgTbsFxTopPrice = frgTbsFxTopPrice;
    this.iclCashBalance = iclCashBalance;
    this.iclMarginExcess = iclMarginExcess;
    this.iclUtilization = iclUtilization;
    this.imvEyePassword = imvEyePassword;
    this.ivInfo = ivInfo;
    this.llContentBuySell = llContentBuySell;
    this.llFxInvestTopHeader = llFxInvestTopHeader;
    this.llPassword = llPassword;
    this.llPriceContent = llPriceContent;
    this.svTbsFx = svTbsFx;
    this.tabLayoutTradeTicketSG = tabLayoutTradeTicketSG;
    this.tvBuy = tvBuy;
    this.tvFxInvestTitle = tvFxInvestTitle;
    this.tvPasswordConfirm = tvPasswordConfirm;
    this.tvPlaceBuySell = tvPlaceBuySell;
    this.tvSell = tvSell;
    this.tvSortSell = tvSortSell;
    this.tvTbsFxHeader = tvTbsFxHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, the same reference held by ctContainerMain.
    return rootView;
  }

  @NonNull
  public static FragmentTradeTicketFxInvestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeTicketFxInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root, which is what bind
    // needs; passing parent still lets it produce layout parameters that match that parent.
    View root = inflater.inflate(R.layout.fragment_trade_ticket_fx_invest, parent, false);
    // parent is dereferenced only on this branch, so a null parent is accepted when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeTicketFxInvestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is left by break as soon as a lookup returns null; because id is written
    // before each lookup, at that point it names the missing view.
    missingId: {
      id = R.id.containerCurrencyFromFxInvest;
      View containerCurrencyFromFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (containerCurrencyFromFxInvest == null) {
        break missingId;
      }
      // Each included layout is bound right after its own null check; if that nested bind throws,
      // the exception leaves this method and the later ids are never checked.
      LayoutEdittextTradeTicketFxInvestBinding binding_containerCurrencyFromFxInvest = LayoutEdittextTradeTicketFxInvestBinding.bind(containerCurrencyFromFxInvest);

      id = R.id.containerCurrencyToFxInvest;
      View containerCurrencyToFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (containerCurrencyToFxInvest == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketFxInvestBinding binding_containerCurrencyToFxInvest = LayoutEdittextTradeTicketFxInvestBinding.bind(containerCurrencyToFxInvest);

      id = R.id.containerPriceFxInvest;
      View containerPriceFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (containerPriceFxInvest == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_containerPriceFxInvest = LayoutEdittextTradeTicketBinding.bind(containerPriceFxInvest);

      // Taken by cast rather than lookup because findChildViewById searches only the root's
      // descendants and would not match the root's own id. The cast runs after the first three
      // lookups and binds, so a root of the wrong class raises ClassCastException only once those
      // three were found.
      ConstraintLayout ctContainerMain = (ConstraintLayout) rootView;

      id = R.id.ctOrderButton;
      LinearLayoutCompat ctOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (ctOrderButton == null) {
        break missingId;
      }

      id = R.id.ctRowFXInvest;
      ConstraintLayout ctRowFXInvest = ViewBindings.findChildViewById(rootView, id);
      if (ctRowFXInvest == null) {
        break missingId;
      }

      id = R.id.edtEnterPasswordInvest;
      // edtEnterPasswordInvest, imvEyePassword and llPassword are independent lookups; this class
      // sets no link between them, so any interaction must be wired by the code that uses the
      // binding.
      EditText edtEnterPasswordInvest = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterPasswordInvest == null) {
        break missingId;
      }

      id = R.id.frgTbsFxTopPrice;
      FragmentContainerView frgTbsFxTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (frgTbsFxTopPrice == null) {
        break missingId;
      }

      id = R.id.iclCashBalance;
      View iclCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (iclCashBalance == null) {
        break missingId;
      }
      ItemInvestmentAmountBinding binding_iclCashBalance = ItemInvestmentAmountBinding.bind(iclCashBalance);

      id = R.id.iclMarginExcess;
      View iclMarginExcess = ViewBindings.findChildViewById(rootView, id);
      if (iclMarginExcess == null) {
        break missingId;
      }
      ItemInvestmentAmountBinding binding_iclMarginExcess = ItemInvestmentAmountBinding.bind(iclMarginExcess);

      id = R.id.iclUtilization;
      View iclUtilization = ViewBindings.findChildViewById(rootView, id);
      if (iclUtilization == null) {
        break missingId;
      }
      ItemInvestmentAmountBinding binding_iclUtilization = ItemInvestmentAmountBinding.bind(iclUtilization);

      id = R.id.imvEyePassword;
      AppCompatImageView imvEyePassword = ViewBindings.findChildViewById(rootView, id);
      if (imvEyePassword == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llContentBuySell;
      LinearLayout llContentBuySell = ViewBindings.findChildViewById(rootView, id);
      if (llContentBuySell == null) {
        break missingId;
      }

      id = R.id.llFxInvestTopHeader;
      LinearLayoutCompat llFxInvestTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (llFxInvestTopHeader == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayoutCompat llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llPriceContent;
      LinearLayoutCompat llPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContent == null) {
        break missingId;
      }

      id = R.id.svTbsFx;
      NestedScrollView svTbsFx = ViewBindings.findChildViewById(rootView, id);
      if (svTbsFx == null) {
        break missingId;
      }

      id = R.id.tabLayoutTradeTicketSG;
      TabLayout tabLayoutTradeTicketSG = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTradeTicketSG == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      CustomMaterialToggleButton tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvFxInvestTitle;
      AppCompatTextView tvFxInvestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFxInvestTitle == null) {
        break missingId;
      }

      id = R.id.tvPasswordConfirm;
      TextView tvPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.tvPlaceBuySell;
      TextView tvPlaceBuySell = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceBuySell == null) {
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

      id = R.id.tvTbsFxHeader;
      AppCompatImageView tvTbsFxHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTbsFxHeader == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the rootView argument is the same
      // object already assigned to ctContainerMain.
      return new FragmentTradeTicketFxInvestBinding((ConstraintLayout) rootView,
          binding_containerCurrencyFromFxInvest, binding_containerCurrencyToFxInvest,
          binding_containerPriceFxInvest, ctContainerMain, ctOrderButton, ctRowFXInvest,
          edtEnterPasswordInvest, frgTbsFxTopPrice, binding_iclCashBalance, binding_iclMarginExcess,
          binding_iclUtilization, imvEyePassword, ivInfo, llContentBuySell, llFxInvestTopHeader,
          llPassword, llPriceContent, svTbsFx, tabLayoutTradeTicketSG, tvBuy, tvFxInvestTitle,
          tvPasswordConfirm, tvPlaceBuySell, tvSell, tvSortSell, tvTbsFxHeader);
    }
    // Example: if every view through llPassword was found but llPriceContent was not, id is
    // R.id.llPriceContent and the message is the fixed prefix followed by its full name, in the
    // form package:id/llPriceContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
