/*
 * Binds the item_counter_fxinvest_rates layout, a ConstraintLayout root, to typed references: a
 * Guideline, six included layouts each exposed as an IclBidInvestRateBinding, two ImageViews and
 * two TextViews. bind walks these in declaration order. For each included layout it finds the root
 * view by id and immediately wraps it with IclBidInvestRateBinding.bind, so the six nested
 * bindings share one type while staying separate instances over separate views. The two inflate
 * overloads only create the view tree and hand it to bind. Because the constructor is private and
 * every field final, an instance exists only once all eleven children have resolved.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemCounterFxinvestRatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is bound like any other child, so the layout must keep the id
   * guidelineSvWatchList on it or bind throws.
   */
  @NonNull
  public final Guideline guidelineSvWatchList;

  /**
   * Each of the six IclBidInvestRateBinding fields wraps a different included view and differs
   * only in which id was used to find it, so swapping two ids in the layout swaps what the fields
   * point to.
   */
  @NonNull
  public final IclBidInvestRateBinding iclBidInvestRate;

  @NonNull
  public final IclBidInvestRateBinding iclCloseInvestRate;

  @NonNull
  public final IclBidInvestRateBinding iclHighInvestRate;

  @NonNull
  public final IclBidInvestRateBinding iclLowInvestRate;

  @NonNull
  public final IclBidInvestRateBinding iclOfferInvestRate;

  @NonNull
  public final IclBidInvestRateBinding iclOpenInvestRate;

  @NonNull
  public final ImageView ivFirstCountryRates;

  @NonNull
  public final ImageView ivSecondCountryRates;

  @NonNull
  public final TextView tvFirstCountryRates;

  @NonNull
  public final TextView tvSecondCountryRates;

  private ItemCounterFxinvestRatesBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineSvWatchList, @NonNull IclBidInvestRateBinding iclBidInvestRate, @NonNull IclBidInvestRateBinding iclCloseInvestRate, @NonNull IclBidInvestRateBinding iclHighInvestRate, @NonNull IclBidInvestRateBinding iclLowInvestRate, @NonNull IclBidInvestRateBinding iclOfferInvestRate, @NonNull IclBidInvestRateBinding iclOpenInvestRate, @NonNull ImageView ivFirstCountryRates, @NonNull ImageView ivSecondCountryRates, @NonNull TextView tvFirstCountryRates, @NonNull TextView tvSecondCountryRates) {
    this.rootView = rootView;
    this.guidelineSvWatchList = guidelineSvWatchList;
    this.iclBidInvestRate = iclBidInvestRate;
    this.iclCloseInvestRate = iclCloseInvestRate;
    this.iclHighInvestRate = iclHighInvestRate;
    this.iclLowInvestRate = iclLowInvestRate;
    this.iclOfferInvestRate = iclOfferInvestRate;
    this.iclOpenInvestRate = iclOpenInvestRate;
    this.ivFirstCountryRates = ivFirstCountryRates;
    this.ivSecondCountryRates = ivSecondCountryRates;
    this.tvFirstCountryRates = tvFirstCountryRates;
    this.tvSecondCountryRates = tvSecondCountryRates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterFxinvestRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false to the inflater so the parent only provides layout params;
   * attachToParent true adds the root afterwards and needs a non-null parent.
   */
  @NonNull
  public static ItemCounterFxinvestRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_counter_fxinvest_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterFxinvestRatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guidelineSvWatchList;
      Guideline guidelineSvWatchList = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSvWatchList == null) {
        break missingId;
      }

      id = R.id.iclBidInvestRate;
      // The included layout's root is fetched as a plain View, since its concrete type only
      // matters to IclBidInvestRateBinding.bind. The same find, check and wrap pattern repeats for
      // close, high, low, offer and open.
      View iclBidInvestRate = ViewBindings.findChildViewById(rootView, id);
      if (iclBidInvestRate == null) {
        break missingId;
      }
      IclBidInvestRateBinding binding_iclBidInvestRate = IclBidInvestRateBinding.bind(iclBidInvestRate);

      id = R.id.iclCloseInvestRate;
      View iclCloseInvestRate = ViewBindings.findChildViewById(rootView, id);
      if (iclCloseInvestRate == null) {
        break missingId;
      }
      IclBidInvestRateBinding binding_iclCloseInvestRate = IclBidInvestRateBinding.bind(iclCloseInvestRate);

      id = R.id.iclHighInvestRate;
      View iclHighInvestRate = ViewBindings.findChildViewById(rootView, id);
      if (iclHighInvestRate == null) {
        break missingId;
      }
      IclBidInvestRateBinding binding_iclHighInvestRate = IclBidInvestRateBinding.bind(iclHighInvestRate);

      id = R.id.iclLowInvestRate;
      View iclLowInvestRate = ViewBindings.findChildViewById(rootView, id);
      if (iclLowInvestRate == null) {
        break missingId;
      }
      IclBidInvestRateBinding binding_iclLowInvestRate = IclBidInvestRateBinding.bind(iclLowInvestRate);

      id = R.id.iclOfferInvestRate;
      View iclOfferInvestRate = ViewBindings.findChildViewById(rootView, id);
      if (iclOfferInvestRate == null) {
        break missingId;
      }
      IclBidInvestRateBinding binding_iclOfferInvestRate = IclBidInvestRateBinding.bind(iclOfferInvestRate);

      id = R.id.iclOpenInvestRate;
      View iclOpenInvestRate = ViewBindings.findChildViewById(rootView, id);
      if (iclOpenInvestRate == null) {
        break missingId;
      }
      IclBidInvestRateBinding binding_iclOpenInvestRate = IclBidInvestRateBinding.bind(iclOpenInvestRate);

      // From here on the lookups are plain typed views again. For example, if ivSecondCountryRates
      // is missing, all six nested bindings have already been built and id holds
      // R.id.ivSecondCountryRates when the block exits.
      id = R.id.ivFirstCountryRates;
      ImageView ivFirstCountryRates = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstCountryRates == null) {
        break missingId;
      }

      id = R.id.ivSecondCountryRates;
      ImageView ivSecondCountryRates = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondCountryRates == null) {
        break missingId;
      }

      id = R.id.tvFirstCountryRates;
      TextView tvFirstCountryRates = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCountryRates == null) {
        break missingId;
      }

      id = R.id.tvSecondCountryRates;
      TextView tvSecondCountryRates = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCountryRates == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; arguments follow the constructor's
      // parameter order, which is alphabetical by field name.
      return new ItemCounterFxinvestRatesBinding((ConstraintLayout) rootView, guidelineSvWatchList, binding_iclBidInvestRate, binding_iclCloseInvestRate, binding_iclHighInvestRate, binding_iclLowInvestRate, binding_iclOfferInvestRate, binding_iclOpenInvestRate, ivFirstCountryRates, ivSecondCountryRates, tvFirstCountryRates, tvSecondCountryRates);
    }
    // The resource name is looked up only on failure, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
