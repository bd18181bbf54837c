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

public final class MarketUtTopBaseScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RecyclerView containerWatchList;

  @NonNull
  public final ConstraintLayout ctLayoutControl;

  @NonNull
  public final View heartSpace;

  @NonNull
  public final ViewGroup iclHeaderMarketTopPt;

  @NonNull
  public final IclListMarketTop2Binding iclListMarketTop;

  @NonNull
  public final ImageView imgChangeFormatView;

  @NonNull
  public final ImageView imgRotateDetailMarketTop;

  @NonNull
  public final View isVisible;

  @NonNull
  public final RecyclerView ivEditWatchList;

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
  public final LayoutCounterPreMarketBinding layoutGridShimmer;

  @NonNull
  public final LayoutCounterPreMarketBinding layoutShimmer;

  @NonNull
  public final ViewGroup llContainerCountersFieldsHeader;

  @NonNull
  public final RecyclerView rvCountersFields;

  @NonNull
  public final RecyclerView rvCountersName;

  @NonNull
  public final RecyclerView rvHeart;

  @NonNull
  public final View svhCountersFields;

  @NonNull
  public final View svhCountersFieldsHeader;

  @NonNull
  public final TextView tvBackMarketTop;

  @NonNull
  public final TextView tvChangePercentUT;

  @NonNull
  public final TextView tvChangeUT;

  @NonNull
  public final CompoundButton tvDailyMarketTop;

  @NonNull
  public final CompoundButton tvMonthlyMarketTop;

  @NonNull
  public final TextView tvNameColumn;

  @NonNull
  public final TextView tvNameCounterFields;

  @NonNull
  public final CompoundButton tvWeeklyMarketTop;

  @NonNull
  public final View viewLineTopBaseUT;

  private MarketUtTopBaseScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull RecyclerView containerWatchList, @NonNull ConstraintLayout ctLayoutControl, @NonNull View heartSpace, @NonNull ViewGroup iclHeaderMarketTopPt, @NonNull IclListMarketTop2Binding iclListMarketTop, @NonNull ImageView imgChangeFormatView, @NonNull ImageView imgRotateDetailMarketTop, @NonNull View isVisible, @NonNull RecyclerView ivEditWatchList, @NonNull RecyclerView ivRotateScreenWatchList, @NonNull RecyclerView ivSettingWatchList, @NonNull RecyclerView ivShowChartWatchList, @NonNull RecyclerView layoutButtonWatchList, @NonNull CompoundToggleButton layoutChangeAndPCTChange, @NonNull LayoutCounterPreMarketBinding layoutGridShimmer, @NonNull LayoutCounterPreMarketBinding layoutShimmer, @NonNull ViewGroup llContainerCountersFieldsHeader, @NonNull RecyclerView rvCountersFields, @NonNull RecyclerView rvCountersName, @NonNull RecyclerView rvHeart, @NonNull View svhCountersFields, @NonNull View svhCountersFieldsHeader, @NonNull TextView tvBackMarketTop, @NonNull TextView tvChangePercentUT, @NonNull TextView tvChangeUT, @NonNull CompoundButton tvDailyMarketTop, @NonNull CompoundButton tvMonthlyMarketTop, @NonNull TextView tvNameColumn, @NonNull TextView tvNameCounterFields, @NonNull CompoundButton tvWeeklyMarketTop, @NonNull View viewLineTopBaseUT) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.containerWatchList = containerWatchList;
    this.ctLayoutControl = ctLayoutControl;
    this.heartSpace = heartSpace;
    this.iclHeaderMarketTopPt = iclHeaderMarketTopPt;
    this.iclListMarketTop = iclListMarketTop;
    this.imgChangeFormatView = imgChangeFormatView;
    this.imgRotateDetailMarketTop = imgRotateDetailMarketTop;
    this.isVisible = isVisible;
    this.ivEditWatchList = ivEditWatchList;
    this.ivRotateScreenWatchList = ivRotateScreenWatchList;
    this.ivSettingWatchList = ivSettingWatchList;
    this.ivShowChartWatchList = ivShowChartWatchList;
    this.layoutButtonWatchList = layoutButtonWatchList;
    this.layoutChangeAndPCTChange = layoutChangeAndPCTChange;
    this.layoutGridShimmer = layoutGridShimmer;
    this.layoutShimmer = layoutShimmer;
    this.llContainerCountersFieldsHeader = llContainerCountersFieldsHeader;
    this.rvCountersFields = rvCountersFields;
    this.rvCountersName = rvCountersName;
    this.rvHeart = rvHeart;
    this.svhCountersFields = svhCountersFields;
    this.svhCountersFieldsHeader = svhCountersFieldsHeader;
    this.tvBackMarketTop = tvBackMarketTop;
    this.tvChangePercentUT = tvChangePercentUT;
    this.tvChangeUT = tvChangeUT;
    this.tvDailyMarketTop = tvDailyMarketTop;
    this.tvMonthlyMarketTop = tvMonthlyMarketTop;
    this.tvNameColumn = tvNameColumn;
    this.tvNameCounterFields = tvNameCounterFields;
    this.tvWeeklyMarketTop = tvWeeklyMarketTop;
    this.viewLineTopBaseUT = viewLineTopBaseUT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketUtTopBaseScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketUtTopBaseScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_ut_top_base_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketUtTopBaseScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.containerWatchList;
      RecyclerView containerWatchList = ViewBindings.findChildViewById(rootView, id);
      if (containerWatchList == null) {
        break missingId;
      }

      id = R.id.ctLayoutControl;
      ConstraintLayout ctLayoutControl = ViewBindings.findChildViewById(rootView, id);
      if (ctLayoutControl == null) {
        break missingId;
      }

      id = R.id.heartSpace;
      View heartSpace = ViewBindings.findChildViewById(rootView, id);
      if (heartSpace == null) {
        break missingId;
      }

      id = R.id.iclHeaderMarketTopPt;
      ViewGroup iclHeaderMarketTopPt = ViewBindings.findChildViewById(rootView, id);
      if (iclHeaderMarketTopPt == null) {
        break missingId;
      }

      id = R.id.iclListMarketTop;
      View iclListMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (iclListMarketTop == null) {
        break missingId;
      }
      IclListMarketTop2Binding binding_iclListMarketTop = IclListMarketTop2Binding.bind(iclListMarketTop);

      id = R.id.imgChangeFormatView;
      ImageView imgChangeFormatView = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeFormatView == null) {
        break missingId;
      }

      id = R.id.imgRotateDetailMarketTop;
      ImageView imgRotateDetailMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (imgRotateDetailMarketTop == null) {
        break missingId;
      }

      id = R.id.isVisible;
      View isVisible = ViewBindings.findChildViewById(rootView, id);
      if (isVisible == null) {
        break missingId;
      }

      id = R.id.ivEditWatchList;
      RecyclerView ivEditWatchList = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWatchList == null) {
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

      id = R.id.llContainerCountersFieldsHeader;
      ViewGroup llContainerCountersFieldsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCountersFieldsHeader == null) {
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

      id = R.id.rvHeart;
      RecyclerView rvHeart = ViewBindings.findChildViewById(rootView, id);
      if (rvHeart == null) {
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

      id = R.id.tvBackMarketTop;
      TextView tvBackMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBackMarketTop == null) {
        break missingId;
      }

      id = R.id.tvChangePercentUT;
      TextView tvChangePercentUT = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePercentUT == null) {
        break missingId;
      }

      id = R.id.tvChangeUT;
      TextView tvChangeUT = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeUT == null) {
        break missingId;
      }

      id = R.id.tvDailyMarketTop;
      CompoundButton tvDailyMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMarketTop == null) {
        break missingId;
      }

      id = R.id.tvMonthlyMarketTop;
      CompoundButton tvMonthlyMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyMarketTop == null) {
        break missingId;
      }

      id = R.id.tvNameColumn;
      TextView tvNameColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameColumn == null) {
        break missingId;
      }

      id = R.id.tvNameCounterFields;
      TextView tvNameCounterFields = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCounterFields == null) {
        break missingId;
      }

      id = R.id.tvWeeklyMarketTop;
      CompoundButton tvWeeklyMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyMarketTop == null) {
        break missingId;
      }

      id = R.id.viewLineTopBaseUT;
      View viewLineTopBaseUT = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTopBaseUT == null) {
        break missingId;
      }

      return new MarketUtTopBaseScreenBinding((LinearLayout) rootView, btnBack, containerWatchList, ctLayoutControl, heartSpace, iclHeaderMarketTopPt, binding_iclListMarketTop, imgChangeFormatView, imgRotateDetailMarketTop, isVisible, ivEditWatchList, ivRotateScreenWatchList, ivSettingWatchList, ivShowChartWatchList, layoutButtonWatchList, layoutChangeAndPCTChange, binding_layoutGridShimmer, binding_layoutShimmer, llContainerCountersFieldsHeader, rvCountersFields, rvCountersName, rvHeart, svhCountersFields, svhCountersFieldsHeader, tvBackMarketTop, tvChangePercentUT, tvChangeUT, tvDailyMarketTop, tvMonthlyMarketTop, tvNameColumn, tvNameCounterFields, tvWeeklyMarketTop, viewLineTopBaseUT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
