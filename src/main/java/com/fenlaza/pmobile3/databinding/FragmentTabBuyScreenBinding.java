/*
 * Wraps the buy-side trade ticket tab, gathering a fragment container, a document list, two
 * labels, a divider view and nine included layouts, each wrapped by its own binding class. Several
 * includes reuse one layout: IclSAleChargeBinding backs four fields and LayoutFundSourceBinding
 * backs two, so those fields differ only by the id they were found under. inflate builds the tree
 * and delegates to bind. bind walks fourteen ids in a fixed order and returns only if all are
 * present; otherwise it throws with the name of the first id that failed.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTabBuyScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container view only; this object holds no reference to any fragment placed inside it.
   */
  @NonNull
  public final FragmentContainerView frgTrailerFee;

  @NonNull
  public final LayoutFundSourceBinding iclDividendOption;

  @NonNull
  public final LayoutTextviewTradeTicketBinding iclFoundSource;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclInvestment;

  /**
   * First of four IclSAleChargeBinding fields (iclMinInvest, iclMinSubInvest, iclRSP,
   * iclSAleCharge); each wraps the include found under its own id.
   */
  @NonNull
  public final IclSAleChargeBinding iclMinInvest;

  @NonNull
  public final LayoutInvestmentAmountBinding iclMinInvestField;

  @NonNull
  public final IclSAleChargeBinding iclMinSubInvest;

  @NonNull
  public final LayoutFundSourceBinding iclPaymentCurrencyFund;

  @NonNull
  public final IclSAleChargeBinding iclRSP;

  @NonNull
  public final IclSAleChargeBinding iclSAleCharge;

  @NonNull
  public final RecyclerView rvDocument;

  @NonNull
  public final TextView tvPaymentTypeTrade;

  @NonNull
  public final TextView tvTriggerPrice;

  @NonNull
  public final View viewLineTrigger;

  /**
   * Fifteen parameters with repeated types; only the positional call at the end of bind ties each
   * binding to the right field, so reordering either side without the other compiles and mislabels
   * fields.
   */
  private FragmentTabBuyScreenBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView frgTrailerFee, @NonNull LayoutFundSourceBinding iclDividendOption, @NonNull LayoutTextviewTradeTicketBinding iclFoundSource, @NonNull LayoutEdittextTradeTicketBinding iclInvestment, @NonNull IclSAleChargeBinding iclMinInvest, @NonNull LayoutInvestmentAmountBinding iclMinInvestField, @NonNull IclSAleChargeBinding iclMinSubInvest, @NonNull LayoutFundSourceBinding iclPaymentCurrencyFund, @NonNull IclSAleChargeBinding iclRSP, @NonNull IclSAleChargeBinding iclSAleCharge, @NonNull RecyclerView rvDocument, @NonNull TextView tvPaymentTypeTrade, @NonNull TextView tvTriggerPrice, @NonNull View viewLineTrigger) {
    this.rootView = rootView;
    this.frgTrailerFee = frgTrailerFee;
    this.iclDividendOption = iclDividendOption;
    this.iclFoundSource = iclFoundSource;
    this.iclInvestment = iclInvestment;
    this.iclMinInvest = iclMinInvest;
    this.iclMinInvestField = iclMinInvestField;
    this.iclMinSubInvest = iclMinSubInvest;
    this.iclPaymentCurrencyFund = iclPaymentCurrencyFund;
    this.iclRSP = iclRSP;
    this.iclSAleCharge = iclSAleCharge;
    this.rvDocument = rvDocument;
    this.tvPaymentTypeTrade = tvPaymentTypeTrade;
    this.tvTriggerPrice = tvTriggerPrice;
    this.viewLineTrigger = viewLineTrigger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBuyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: no container layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBuyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is never left to the inflater and is done
    // by the addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_tab_buy_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBuyScreenBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing id is still available once control leaves it.
    int id;
    missingId: {
      id = R.id.frgTrailerFee;
      // Typed lookup: the view at R.id.frgTrailerFee is returned as FragmentContainerView, so a
      // different class there fails the assignment with ClassCastException.
      FragmentContainerView frgTrailerFee = ViewBindings.findChildViewById(rootView, id);
      if (frgTrailerFee == null) {
        break missingId;
      }

      id = R.id.iclDividendOption;
      // Includes are fetched as plain View and wrapped on the following line; for each of the nine
      // includes, the wrap happens before the next id is searched.
      View iclDividendOption = ViewBindings.findChildViewById(rootView, id);
      if (iclDividendOption == null) {
        break missingId;
      }
      LayoutFundSourceBinding binding_iclDividendOption = LayoutFundSourceBinding.bind(iclDividendOption);

      id = R.id.iclFoundSource;
      View iclFoundSource = ViewBindings.findChildViewById(rootView, id);
      if (iclFoundSource == null) {
        break missingId;
      }
      LayoutTextviewTradeTicketBinding binding_iclFoundSource = LayoutTextviewTradeTicketBinding.bind(iclFoundSource);

      id = R.id.iclInvestment;
      View iclInvestment = ViewBindings.findChildViewById(rootView, id);
      if (iclInvestment == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclInvestment = LayoutEdittextTradeTicketBinding.bind(iclInvestment);

      id = R.id.iclMinInvest;
      View iclMinInvest = ViewBindings.findChildViewById(rootView, id);
      if (iclMinInvest == null) {
        break missingId;
      }
      IclSAleChargeBinding binding_iclMinInvest = IclSAleChargeBinding.bind(iclMinInvest);

      id = R.id.iclMinInvestField;
      View iclMinInvestField = ViewBindings.findChildViewById(rootView, id);
      if (iclMinInvestField == null) {
        break missingId;
      }
      LayoutInvestmentAmountBinding binding_iclMinInvestField = LayoutInvestmentAmountBinding.bind(iclMinInvestField);

      id = R.id.iclMinSubInvest;
      View iclMinSubInvest = ViewBindings.findChildViewById(rootView, id);
      if (iclMinSubInvest == null) {
        break missingId;
      }
      IclSAleChargeBinding binding_iclMinSubInvest = IclSAleChargeBinding.bind(iclMinSubInvest);

      id = R.id.iclPaymentCurrencyFund;
      View iclPaymentCurrencyFund = ViewBindings.findChildViewById(rootView, id);
      if (iclPaymentCurrencyFund == null) {
        break missingId;
      }
      LayoutFundSourceBinding binding_iclPaymentCurrencyFund = LayoutFundSourceBinding.bind(iclPaymentCurrencyFund);

      id = R.id.iclRSP;
      View iclRSP = ViewBindings.findChildViewById(rootView, id);
      if (iclRSP == null) {
        break missingId;
      }
      // Same IclSAleChargeBinding class as iclMinInvest and iclMinSubInvest, applied to the root
      // found under R.id.iclRSP.
      IclSAleChargeBinding binding_iclRSP = IclSAleChargeBinding.bind(iclRSP);

      id = R.id.iclSAleCharge;
      View iclSAleCharge = ViewBindings.findChildViewById(rootView, id);
      if (iclSAleCharge == null) {
        break missingId;
      }
      IclSAleChargeBinding binding_iclSAleCharge = IclSAleChargeBinding.bind(iclSAleCharge);

      id = R.id.rvDocument;
      RecyclerView rvDocument = ViewBindings.findChildViewById(rootView, id);
      if (rvDocument == null) {
        break missingId;
      }

      id = R.id.tvPaymentTypeTrade;
      TextView tvPaymentTypeTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTypeTrade == null) {
        break missingId;
      }

      id = R.id.tvTriggerPrice;
      TextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPrice == null) {
        break missingId;
      }

      id = R.id.viewLineTrigger;
      // viewLineTrigger stays a plain View, yet its absence still stops bind like any other id.
      View viewLineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrigger == null) {
        break missingId;
      }

      // All fourteen checks passed; the argument order mirrors the constructor, and the cast
      // throws ClassCastException unless the root is a LinearLayout.
      return new FragmentTabBuyScreenBinding((LinearLayout) rootView, frgTrailerFee, binding_iclDividendOption, binding_iclFoundSource, binding_iclInvestment, binding_iclMinInvest, binding_iclMinInvestField, binding_iclMinSubInvest, binding_iclPaymentCurrencyFund, binding_iclRSP, binding_iclSAleCharge, rvDocument, tvPaymentTypeTrade, tvTriggerPrice, viewLineTrigger);
    }
    // Example: if everything up to iclRSP resolves but iclSAleCharge is absent, id equals
    // R.id.iclSAleCharge, and getResourceName turns it into the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
