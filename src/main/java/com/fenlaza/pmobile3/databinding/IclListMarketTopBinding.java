package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class IclListMarketTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctLayoutControl;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final Guideline guidelineSvWatchList;

  @NonNull
  public final ViewGroup llContainerCountersFieldsHeader;

  @NonNull
  public final NestedScrollView nsvListCounter;

  @NonNull
  public final RecyclerView rvCountersFields;

  @NonNull
  public final RecyclerView rvCountersName;

  @NonNull
  public final View svhCountersFieldsHeader;

  @NonNull
  public final TextView tvNameColumn;

  private IclListMarketTopBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctLayoutControl, @NonNull Guideline guidelineHeader, @NonNull Guideline guidelineSvWatchList, @NonNull ViewGroup llContainerCountersFieldsHeader, @NonNull NestedScrollView nsvListCounter, @NonNull RecyclerView rvCountersFields, @NonNull RecyclerView rvCountersName, @NonNull View svhCountersFieldsHeader, @NonNull TextView tvNameColumn) {
    this.rootView = rootView;
    this.ctLayoutControl = ctLayoutControl;
    this.guidelineHeader = guidelineHeader;
    this.guidelineSvWatchList = guidelineSvWatchList;
    this.llContainerCountersFieldsHeader = llContainerCountersFieldsHeader;
    this.nsvListCounter = nsvListCounter;
    this.rvCountersFields = rvCountersFields;
    this.rvCountersName = rvCountersName;
    this.svhCountersFieldsHeader = svhCountersFieldsHeader;
    this.tvNameColumn = tvNameColumn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclListMarketTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclListMarketTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icl_list_market_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclListMarketTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctLayoutControl;
      ConstraintLayout ctLayoutControl = ViewBindings.findChildViewById(rootView, id);
      if (ctLayoutControl == null) {
        break missingId;
      }

      id = R.id.guidelineHeader;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.guidelineSvWatchList;
      Guideline guidelineSvWatchList = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSvWatchList == null) {
        break missingId;
      }

      id = R.id.llContainerCountersFieldsHeader;
      ViewGroup llContainerCountersFieldsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCountersFieldsHeader == null) {
        break missingId;
      }

      id = R.id.nsvListCounter;
      NestedScrollView nsvListCounter = ViewBindings.findChildViewById(rootView, id);
      if (nsvListCounter == null) {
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

      id = R.id.svhCountersFieldsHeader;
      View svhCountersFieldsHeader = ViewBindings.findChildViewById(rootView, id);
      if (svhCountersFieldsHeader == null) {
        break missingId;
      }

      id = R.id.tvNameColumn;
      TextView tvNameColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameColumn == null) {
        break missingId;
      }

      return new IclListMarketTopBinding((ConstraintLayout) rootView, ctLayoutControl, guidelineHeader, guidelineSvWatchList, llContainerCountersFieldsHeader, nsvListCounter, rvCountersFields, rvCountersName, svhCountersFieldsHeader, tvNameColumn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
