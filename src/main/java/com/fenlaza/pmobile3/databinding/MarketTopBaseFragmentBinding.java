package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CompoundToggleButton;

public final class MarketTopBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddCounter;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView context;

  @NonNull
  public final ConstraintLayout ctLayoutControl;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final IclHeaderMarketTopPtBinding iclHeaderMarketTopPt;

  @NonNull
  public final IclListMarketTopBinding iclListMarketTop;

  @NonNull
  public final RecyclerView ivEditWatchList;

  @NonNull
  public final ImageView ivFractionalShares;

  @NonNull
  public final RecyclerView ivRotateScreenWatchList;

  @NonNull
  public final RecyclerView ivSettingWatchList;

  @NonNull
  public final RecyclerView ivShowChartWatchList;

  @NonNull
  public final RecyclerView layoutButtonWatchList;

  @NonNull
  public final CompoundToggleButton layoutChangeAndPCTChange;

  @NonNull
  public final LinearLayout layoutExchangeLands;

  @NonNull
  public final LinearLayout layoutExchangePortrait;

  @NonNull
  public final LayoutCounterPreMarketBinding layoutGridShimmer;

  @NonNull
  public final LayoutCounterPreMarketBinding layoutShimmer;

  @NonNull
  public final LinearLayout marketTopContainer;

  @NonNull
  public final RecyclerView rvCountersFields;

  @NonNull
  public final RecyclerView rvCountersName;

  @NonNull
  public final View svhCountersFields;

  @NonNull
  public final View svhCountersFieldsHeader;

  @NonNull
  public final CompoundButton swItemCommon;

  @NonNull
  public final TextView tvBackMarketTop;

  @NonNull
  public final CompoundButton tvChangeMarketTop;

  @NonNull
  public final CompoundButton tvPCTChangeMarketTop;

  @NonNull
  public final TextView tvPageNotData;

  @NonNull
  public final TextView tvSortByMarketTop;

  @NonNull
  public final TextView tvWarrants;

  private MarketTopBaseFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddCounter, @NonNull TextView btnBack, @NonNull TextView context, @NonNull ConstraintLayout ctLayoutControl, @NonNull View dividerTop, @NonNull IclHeaderMarketTopPtBinding iclHeaderMarketTopPt, @NonNull IclListMarketTopBinding iclListMarketTop, @NonNull RecyclerView ivEditWatchList, @NonNull ImageView ivFractionalShares, @NonNull RecyclerView ivRotateScreenWatchList, @NonNull RecyclerView ivSettingWatchList, @NonNull RecyclerView ivShowChartWatchList, @NonNull RecyclerView layoutButtonWatchList, @NonNull CompoundToggleButton layoutChangeAndPCTChange, @NonNull LinearLayout layoutExchangeLands, @NonNull LinearLayout layoutExchangePortrait, @NonNull LayoutCounterPreMarketBinding layoutGridShimmer, @NonNull LayoutCounterPreMarketBinding layoutShimmer, @NonNull LinearLayout marketTopContainer, @NonNull RecyclerView rvCountersFields, @NonNull RecyclerView rvCountersName, @NonNull View svhCountersFields, @NonNull View svhCountersFieldsHeader, @NonNull CompoundButton swItemCommon, @NonNull TextView tvBackMarketTop, @NonNull CompoundButton tvChangeMarketTop, @NonNull CompoundButton tvPCTChangeMarketTop, @NonNull TextView tvPageNotData, @NonNull TextView tvSortByMarketTop, @NonNull TextView tvWarrants) {
    this.rootView = rootView;
    this.btnAddCounter = btnAddCounter;
    this.btnBack = btnBack;
    this.context = context;
    this.ctLayoutControl = ctLayoutControl;
    this.dividerTop = dividerTop;
    this.iclHeaderMarketTopPt = iclHeaderMarketTopPt;
    this.iclListMarketTop = iclListMarketTop;
    this.ivEditWatchList = ivEditWatchList;
    this.ivFractionalShares = ivFractionalShares;
    this.ivRotateScreenWatchList = ivRotateScreenWatchList;
    this.ivSettingWatchList = ivSettingWatchList;
    this.ivShowChartWatchList = ivShowChartWatchList;
    this.layoutButtonWatchList = layoutButtonWatchList;
    this.layoutChangeAndPCTChange = layoutChangeAndPCTChange;
    this.layoutExchangeLands = layoutExchangeLands;
    this.layoutExchangePortrait = layoutExchangePortrait;
    this.layoutGridShimmer = layoutGridShimmer;
    this.layoutShimmer = layoutShimmer;
    this.marketTopContainer = marketTopContainer;
    this.rvCountersFields = rvCountersFields;
    this.rvCountersName = rvCountersName;
    this.svhCountersFields = svhCountersFields;
    this.svhCountersFieldsHeader = svhCountersFieldsHeader;
    this.swItemCommon = swItemCommon;
    this.tvBackMarketTop = tvBackMarketTop;
    this.tvChangeMarketTop = tvChangeMarketTop;
    this.tvPCTChangeMarketTop = tvPCTChangeMarketTop;
    this.tvPageNotData = tvPageNotData;
    this.tvSortByMarketTop = tvSortByMarketTop;
    this.tvWarrants = tvWarrants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketTopBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketTopBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_top_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketTopBaseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddCounter;
      TextView btnAddCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCounter == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.context;
      TextView context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.ctLayoutControl;
      ConstraintLayout ctLayoutControl = ViewBindings.findChildViewById(rootView, id);
      if (ctLayoutControl == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.iclHeaderMarketTopPt;
      View iclHeaderMarketTopPt = ViewBindings.findChildViewById(rootView, id);
      if (iclHeaderMarketTopPt == null) {
        break missingId;
      }
      IclHeaderMarketTopPtBinding binding_iclHeaderMarketTopPt = IclHeaderMarketTopPtBinding.bind(iclHeaderMarketTopPt);

      id = R.id.iclListMarketTop;
      View iclListMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (iclListMarketTop == null) {
        break missingId;
      }
      IclListMarketTopBinding binding_iclListMarketTop = IclListMarketTopBinding.bind(iclListMarketTop);

      id = R.id.ivEditWatchList;
      RecyclerView ivEditWatchList = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWatchList == null) {
        break missingId;
      }

      id = R.id.ivFractionalShares;
      ImageView ivFractionalShares = ViewBindings.findChildViewById(rootView, id);
      if (ivFractionalShares == null) {
        break missingId;
      }

      id = R.id.ivRotateScreenWatchList;
      RecyclerView ivRotateScreenWatchList = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateScreenWatchList == null) {
        break missingId;
      }

      id = R.id.ivSettingWatchList;
      RecyclerView ivSettingWatchList = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingWatchList == null) {
        break missingId;
      }

      id = R.id.ivShowChartWatchList;
      RecyclerView ivShowChartWatchList = ViewBindings.findChildViewById(rootView, id);
      if (ivShowChartWatchList == null) {
        break missingId;
      }

      id = R.id.layoutButtonWatchList;
      RecyclerView layoutButtonWatchList = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonWatchList == null) {
        break missingId;
      }

      id = R.id.layoutChangeAndPCTChange;
      CompoundToggleButton layoutChangeAndPCTChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeAndPCTChange == null) {
        break missingId;
      }

      id = R.id.layoutExchangeLands;
      LinearLayout layoutExchangeLands = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchangeLands == null) {
        break missingId;
      }

      id = R.id.layoutExchangePortrait;
      LinearLayout layoutExchangePortrait = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchangePortrait == null) {
        break missingId;
      }

      id = R.id.layoutGridShimmer;
      View layoutGridShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridShimmer == null) {
        break missingId;
      }
      LayoutCounterPreMarketBinding binding_layoutGridShimmer = LayoutCounterPreMarketBinding.bind(layoutGridShimmer);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutCounterPreMarketBinding binding_layoutShimmer = LayoutCounterPreMarketBinding.bind(layoutShimmer);

      id = R.id.marketTopContainer;
      LinearLayout marketTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketTopContainer == null) {
        break missingId;
      }

      id = R.id.rvCountersFields;
      RecyclerView rvCountersFields = ViewBindings.findChildViewById(rootView, id);
      if (rvCountersFields == null) {
        break missingId;
      }

      id = R.id.rvCountersName;
      RecyclerView rvCountersName = ViewBindings.findChildViewById(rootView, id);
      if (rvCountersName == null) {
        break missingId;
      }

      id = R.id.svhCountersFields;
      View svhCountersFields = ViewBindings.findChildViewById(rootView, id);
      if (svhCountersFields == null) {
        break missingId;
      }

      id = R.id.svhCountersFieldsHeader;
      View svhCountersFieldsHeader = ViewBindings.findChildViewById(rootView, id);
      if (svhCountersFieldsHeader == null) {
        break missingId;
      }

      id = R.id.swItemCommon;
      CompoundButton swItemCommon = ViewBindings.findChildViewById(rootView, id);
      if (swItemCommon == null) {
        break missingId;
      }

      id = R.id.tvBackMarketTop;
      TextView tvBackMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBackMarketTop == null) {
        break missingId;
      }

      id = R.id.tvChangeMarketTop;
      CompoundButton tvChangeMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMarketTop == null) {
        break missingId;
      }

      id = R.id.tvPCTChangeMarketTop;
      CompoundButton tvPCTChangeMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPCTChangeMarketTop == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      id = R.id.tvSortByMarketTop;
      TextView tvSortByMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByMarketTop == null) {
        break missingId;
      }

      id = R.id.tvWarrants;
      TextView tvWarrants = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrants == null) {
        break missingId;
      }

      return new MarketTopBaseFragmentBinding((LinearLayout) rootView, btnAddCounter, btnBack, context, ctLayoutControl, dividerTop, binding_iclHeaderMarketTopPt, binding_iclListMarketTop, ivEditWatchList, ivFractionalShares, ivRotateScreenWatchList, ivSettingWatchList, ivShowChartWatchList, layoutButtonWatchList, layoutChangeAndPCTChange, layoutExchangeLands, layoutExchangePortrait, binding_layoutGridShimmer, binding_layoutShimmer, marketTopContainer, rvCountersFields, rvCountersName, svhCountersFields, svhCountersFieldsHeader, swItemCommon, tvBackMarketTop, tvChangeMarketTop, tvPCTChangeMarketTop, tvPageNotData, tvSortByMarketTop, tvWarrants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
