/*
 * Gives typed access to the views of the layout_home_smart_park_holder_opted layout. inflate
 * builds the view tree from that layout and hands its root to bind. bind looks up each required
 * child by id, wraps three included sub-layouts in their own binding classes, and passes
 * everything to the private constructor. The resulting object holds fixed references to those
 * views, and getRoot returns the outer ConstraintLayout that callers place on screen or in a
 * parent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutHomeSmartParkHolderOptedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewLastNews;

  @NonNull
  public final ConstraintLayout ctDailyReturn;

  @NonNull
  public final LinearLayout currencyInformationView;

  @NonNull
  public final Guideline guideline;

  /**
   * Binding for an included sub-layout, built in bind from the view found at iclExploreSmartPark,
   * so that sub-layout's own children are reached through it.
   */
  @NonNull
  public final LayoutHomeSmartParkHolderBinding iclExploreSmartPark;

  @NonNull
  public final AppCompatImageView infoBtn;

  @NonNull
  public final AppCompatTextView priceSumTv;

  @NonNull
  public final AppCompatTextView priceTv;

  /**
   * sgdView and usdView share one binding type, but each is a separate
   * ItemLayoutExchangeRateHolderBinding instance over its own included view.
   */
  @NonNull
  public final ItemLayoutExchangeRateHolderBinding sgdView;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatTextView totalValueTv;

  @NonNull
  public final TextView tvTitleChildHome;

  @NonNull
  public final ItemLayoutExchangeRateHolderBinding usdView;

  @NonNull
  public final AppCompatTextView viewReturnsBtn;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private LayoutHomeSmartParkHolderOptedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewLastNews, @NonNull ConstraintLayout ctDailyReturn,
      @NonNull LinearLayout currencyInformationView, @NonNull Guideline guideline,
      @NonNull LayoutHomeSmartParkHolderBinding iclExploreSmartPark,
      @NonNull AppCompatImageView infoBtn, @NonNull AppCompatTextView priceSumTv,
      @NonNull AppCompatTextView priceTv, @NonNull ItemLayoutExchangeRateHolderBinding sgdView,
      @NonNull AppCompatTextView timeTv, @NonNull AppCompatTextView totalValueTv,
      @NonNull TextView tvTitleChildHome, @NonNull ItemLayoutExchangeRateHolderBinding usdView,
      @NonNull AppCompatTextView viewReturnsBtn) {
    this.rootView = rootView;
    this.cardViewLastNews = cardViewLastNews;
    this.ctDailyReturn = ctDailyReturn;
    this.currencyInformationView = currencyInformationView;
    this.guideline = guideline;
    this.iclExploreSmartPark = iclExploreSmartPark;
    this.infoBtn = infoBtn;
    this.priceSumTv = priceSumTv;
    this.priceTv = priceTv;
    this.sgdView = sgdView;
    this.timeTv = timeTv;
    this.totalValueTv = totalValueTv;
    this.tvTitleChildHome = tvTitleChildHome;
    this.usdView = usdView;
    this.viewReturnsBtn = viewReturnsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from any container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutHomeSmartParkHolderOptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSmartParkHolderOptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false here and done by the explicit addView below when requested.
    View root = inflater.inflate(R.layout.layout_home_smart_park_holder_opted, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSmartParkHolderOptedBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in field order and the first view not found stops the rest. For example, if
    // ctDailyReturn is absent, id still holds R.id.ctDailyReturn on exit and the later views are
    // never searched.
    missingId: {
      id = R.id.cardViewLastNews;
      CardView cardViewLastNews = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLastNews == null) {
        break missingId;
      }

      id = R.id.ctDailyReturn;
      ConstraintLayout ctDailyReturn = ViewBindings.findChildViewById(rootView, id);
      if (ctDailyReturn == null) {
        break missingId;
      }

      id = R.id.currencyInformationView;
      LinearLayout currencyInformationView = ViewBindings.findChildViewById(rootView, id);
      if (currencyInformationView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iclExploreSmartPark;
      // Included layouts are found as plain Views and then wrapped; the nested bind can throw its
      // own error for views missing inside the inclusion.
      View iclExploreSmartPark = ViewBindings.findChildViewById(rootView, id);
      if (iclExploreSmartPark == null) {
        break missingId;
      }
      LayoutHomeSmartParkHolderBinding binditclExploreSmartPark = LayoutHomeSmartParkHolderBinding.bind(iclExploreSmartPark);

      id = R.id.infoBtn;
      AppCompatImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.priceSumTv;
      AppCompatTextView priceSumTv = ViewBindings.findChildViewById(rootView, id);
      if (priceSumTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      AppCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.sgdView;
      View sgdView = ViewBindings.findChildViewById(rootView, id);
      if (sgdView == null) {
        break missingId;
      }
      ItemLayoutExchangeRateHolderBinding bindsgdView = ItemLayoutExchangeRateHolderBinding.bind(sgdView);

      id = R.id.timeTv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.totalValueTv;
      AppCompatTextView totalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTv == null) {
        break missingId;
      }

      id = R.id.tvTitleChildHome;
      TextView tvTitleChildHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChildHome == null) {
        break missingId;
      }

      id = R.id.usdView;
      View usdView = ViewBindings.findChildViewById(rootView, id);
      if (usdView == null) {
        break missingId;
      }
      ItemLayoutExchangeRateHolderBinding bindusdView = ItemLayoutExchangeRateHolderBinding.bind(usdView);

      id = R.id.viewReturnsBtn;
      AppCompatTextView viewReturnsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewReturnsBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type would
      // throw ClassCastException here.
      return new LayoutHomeSmartParkHolderOptedBinding((ConstraintLayout) rootView,
          cardViewLastNews, ctDailyReturn, currencyInformationView, guideline,
          binditclExploreSmartPark, infoBtn, priceSumTv, priceTv, bindsgdView, timeTv, totalValueTv,
          tvTitleChildHome, bindusdView, viewReturnsBtn);
    }
    // Reached only by a break, with id naming the view that was not found; getResourceName turns
    // it into a full name of the form package:id/ctDailyReturn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
