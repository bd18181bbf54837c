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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemInstrumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnClearResult;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final CompoundButton checkBox;

  @NonNull
  public final View ctnFilter;

  @NonNull
  public final ViewGroup flInstrument;

  @NonNull
  public final Guideline glResultEditScreenerCounterListV66;

  @NonNull
  public final Guideline glResultEditScreenerV66;

  @NonNull
  public final ImageView imvShowFilter;

  @NonNull
  public final ImageView ivResultEditScreenerViewMoreInstrument;

  @NonNull
  public final LayoutHeaderStaticColumnScreenerBinding layoutDetailFilterScreenerHeaderName;

  @NonNull
  public final ViewGroup layoutHeaderColumn;

  @NonNull
  public final LinearLayout layoutHeaderDynamic;

  @NonNull
  public final LinearLayout llListEmpty;

  @NonNull
  public final LinearLayout llResultEditScreenerBottomButton;

  @NonNull
  public final View pbResultEditScreenerLoadMore;

  @NonNull
  public final RecyclerView rcvDynamicColumn;

  @NonNull
  public final RecyclerView rcvStaticColumn;

  @NonNull
  public final RecyclerView rvResultEditScreenerFilterList;

  @NonNull
  public final TextView tvClearResult;

  @NonNull
  public final TextView tvDetailFilterScreenerEdit;

  @NonNull
  public final TextView tvDetailFilterScreenerSave;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final View vResultEditScreenerDynamicHeaderLine;

  @NonNull
  public final View vResultEditScreenerStaticHeaderLine;

  private ItemInstrumentsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnClearResult, @NonNull TextView btnSearch, @NonNull CompoundButton checkBox, @NonNull View ctnFilter, @NonNull ViewGroup flInstrument, @NonNull Guideline glResultEditScreenerCounterListV66, @NonNull Guideline glResultEditScreenerV66, @NonNull ImageView imvShowFilter, @NonNull ImageView ivResultEditScreenerViewMoreInstrument, @NonNull LayoutHeaderStaticColumnScreenerBinding layoutDetailFilterScreenerHeaderName, @NonNull ViewGroup layoutHeaderColumn, @NonNull LinearLayout layoutHeaderDynamic, @NonNull LinearLayout llListEmpty, @NonNull LinearLayout llResultEditScreenerBottomButton, @NonNull View pbResultEditScreenerLoadMore, @NonNull RecyclerView rcvDynamicColumn, @NonNull RecyclerView rcvStaticColumn, @NonNull RecyclerView rvResultEditScreenerFilterList, @NonNull TextView tvClearResult, @NonNull TextView tvDetailFilterScreenerEdit, @NonNull TextView tvDetailFilterScreenerSave, @NonNull TextView tvHeader, @NonNull View vResultEditScreenerDynamicHeaderLine, @NonNull View vResultEditScreenerStaticHeaderLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearResult = btnClearResult;
    this.btnSearch = btnSearch;
    this.checkBox = checkBox;
    this.ctnFilter = ctnFilter;
    this.flInstrument = flInstrument;
    this.glResultEditScreenerCounterListV66 = glResultEditScreenerCounterListV66;
    this.glResultEditScreenerV66 = glResultEditScreenerV66;
    this.imvShowFilter = imvShowFilter;
    this.ivResultEditScreenerViewMoreInstrument = ivResultEditScreenerViewMoreInstrument;
    this.layoutDetailFilterScreenerHeaderName = layoutDetailFilterScreenerHeaderName;
    this.layoutHeaderColumn = layoutHeaderColumn;
    this.layoutHeaderDynamic = layoutHeaderDynamic;
    this.llListEmpty = llListEmpty;
    this.llResultEditScreenerBottomButton = llResultEditScreenerBottomButton;
    this.pbResultEditScreenerLoadMore = pbResultEditScreenerLoadMore;
    this.rcvDynamicColumn = rcvDynamicColumn;
    this.rcvStaticColumn = rcvStaticColumn;
    this.rvResultEditScreenerFilterList = rvResultEditScreenerFilterList;
    this.tvClearResult = tvClearResult;
    this.tvDetailFilterScreenerEdit = tvDetailFilterScreenerEdit;
    this.tvDetailFilterScreenerSave = tvDetailFilterScreenerSave;
    this.tvHeader = tvHeader;
    this.vResultEditScreenerDynamicHeaderLine = vResultEditScreenerDynamicHeaderLine;
    this.vResultEditScreenerStaticHeaderLine = vResultEditScreenerStaticHeaderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstrumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstrumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_instruments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstrumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearResult;
      TextView btnClearResult = ViewBindings.findChildViewById(rootView, id);
      if (btnClearResult == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CompoundButton checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ctnFilter;
      View ctnFilter = ViewBindings.findChildViewById(rootView, id);
      if (ctnFilter == null) {
        break missingId;
      }

      id = R.id.flInstrument;
      ViewGroup flInstrument = ViewBindings.findChildViewById(rootView, id);
      if (flInstrument == null) {
        break missingId;
      }

      id = R.id.glResultEditScreenerCounterListV66;
      Guideline glResultEditScreenerCounterListV66 = ViewBindings.findChildViewById(rootView, id);
      if (glResultEditScreenerCounterListV66 == null) {
        break missingId;
      }

      id = R.id.glResultEditScreenerV66;
      Guideline glResultEditScreenerV66 = ViewBindings.findChildViewById(rootView, id);
      if (glResultEditScreenerV66 == null) {
        break missingId;
      }

      id = R.id.imvShowFilter;
      ImageView imvShowFilter = ViewBindings.findChildViewById(rootView, id);
      if (imvShowFilter == null) {
        break missingId;
      }

      id = R.id.ivResultEditScreenerViewMoreInstrument;
      ImageView ivResultEditScreenerViewMoreInstrument = ViewBindings.findChildViewById(rootView, id);
      if (ivResultEditScreenerViewMoreInstrument == null) {
        break missingId;
      }

      id = R.id.layoutDetailFilterScreenerHeaderName;
      View layoutDetailFilterScreenerHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailFilterScreenerHeaderName == null) {
        break missingId;
      }
      LayoutHeaderStaticColumnScreenerBinding binding_layoutDetailFilterScreenerHeaderName = LayoutHeaderStaticColumnScreenerBinding.bind(layoutDetailFilterScreenerHeaderName);

      id = R.id.layoutHeaderColumn;
      ViewGroup layoutHeaderColumn = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderColumn == null) {
        break missingId;
      }

      id = R.id.layoutHeaderDynamic;
      LinearLayout layoutHeaderDynamic = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderDynamic == null) {
        break missingId;
      }

      id = R.id.llListEmpty;
      LinearLayout llListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llListEmpty == null) {
        break missingId;
      }

      id = R.id.llResultEditScreenerBottomButton;
      LinearLayout llResultEditScreenerBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llResultEditScreenerBottomButton == null) {
        break missingId;
      }

      id = R.id.pbResultEditScreenerLoadMore;
      View pbResultEditScreenerLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbResultEditScreenerLoadMore == null) {
        break missingId;
      }

      id = R.id.rcvDynamicColumn;
      RecyclerView rcvDynamicColumn = ViewBindings.findChildViewById(rootView, id);
      if (rcvDynamicColumn == null) {
        break missingId;
      }

      id = R.id.rcvStaticColumn;
      RecyclerView rcvStaticColumn = ViewBindings.findChildViewById(rootView, id);
      if (rcvStaticColumn == null) {
        break missingId;
      }

      id = R.id.rvResultEditScreenerFilterList;
      RecyclerView rvResultEditScreenerFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvResultEditScreenerFilterList == null) {
        break missingId;
      }

      id = R.id.tvClearResult;
      TextView tvClearResult = ViewBindings.findChildViewById(rootView, id);
      if (tvClearResult == null) {
        break missingId;
      }

      id = R.id.tvDetailFilterScreenerEdit;
      TextView tvDetailFilterScreenerEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailFilterScreenerEdit == null) {
        break missingId;
      }

      id = R.id.tvDetailFilterScreenerSave;
      TextView tvDetailFilterScreenerSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailFilterScreenerSave == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vResultEditScreenerDynamicHeaderLine;
      View vResultEditScreenerDynamicHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (vResultEditScreenerDynamicHeaderLine == null) {
        break missingId;
      }

      id = R.id.vResultEditScreenerStaticHeaderLine;
      View vResultEditScreenerStaticHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (vResultEditScreenerStaticHeaderLine == null) {
        break missingId;
      }

      return new ItemInstrumentsBinding((ConstraintLayout) rootView, btnBack, btnClearResult, btnSearch, checkBox, ctnFilter, flInstrument, glResultEditScreenerCounterListV66, glResultEditScreenerV66, imvShowFilter, ivResultEditScreenerViewMoreInstrument, binding_layoutDetailFilterScreenerHeaderName, layoutHeaderColumn, layoutHeaderDynamic, llListEmpty, llResultEditScreenerBottomButton, pbResultEditScreenerLoadMore, rcvDynamicColumn, rcvStaticColumn, rvResultEditScreenerFilterList, tvClearResult, tvDetailFilterScreenerEdit, tvDetailFilterScreenerSave, tvHeader, vResultEditScreenerDynamicHeaderLine, vResultEditScreenerStaticHeaderLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
