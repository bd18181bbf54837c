package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemTechnicalAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView containerAnalystCall;

  @NonNull
  public final ImageView iclAnalystCallContent;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvAnalystCardMarket;

  @NonNull
  public final TextView tvAnalystCardName;

  @NonNull
  public final TextView tvBuySellStatus;

  @NonNull
  public final TextView tvPeopleAnalyst;

  @NonNull
  public final TextView tvTitleTechnicalAnalysis;

  @NonNull
  public final TextView tvValueTarget;

  private ItemTechnicalAnalysisBinding(@NonNull LinearLayout rootView, @NonNull TextView containerAnalystCall, @NonNull ImageView iclAnalystCallContent, @NonNull ImageView ivRightArrow, @NonNull TextView tvAnalystCardMarket, @NonNull TextView tvAnalystCardName, @NonNull TextView tvBuySellStatus, @NonNull TextView tvPeopleAnalyst, @NonNull TextView tvTitleTechnicalAnalysis, @NonNull TextView tvValueTarget) {
    this.rootView = rootView;
    this.containerAnalystCall = containerAnalystCall;
    this.iclAnalystCallContent = iclAnalystCallContent;
    this.ivRightArrow = ivRightArrow;
    this.tvAnalystCardMarket = tvAnalystCardMarket;
    this.tvAnalystCardName = tvAnalystCardName;
    this.tvBuySellStatus = tvBuySellStatus;
    this.tvPeopleAnalyst = tvPeopleAnalyst;
    this.tvTitleTechnicalAnalysis = tvTitleTechnicalAnalysis;
    this.tvValueTarget = tvValueTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechnicalAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechnicalAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_technical_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechnicalAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerAnalystCall;
      TextView containerAnalystCall = ViewBindings.findChildViewById(rootView, id);
      if (containerAnalystCall == null) {
        break missingId;
      }

      id = R.id.iclAnalystCallContent;
      ImageView iclAnalystCallContent = ViewBindings.findChildViewById(rootView, id);
      if (iclAnalystCallContent == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvAnalystCardMarket;
      TextView tvAnalystCardMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystCardMarket == null) {
        break missingId;
      }

      id = R.id.tvAnalystCardName;
      TextView tvAnalystCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystCardName == null) {
        break missingId;
      }

      id = R.id.tvBuySellStatus;
      TextView tvBuySellStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySellStatus == null) {
        break missingId;
      }

      id = R.id.tvPeopleAnalyst;
      TextView tvPeopleAnalyst = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleAnalyst == null) {
        break missingId;
      }

      id = R.id.tvTitleTechnicalAnalysis;
      TextView tvTitleTechnicalAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTechnicalAnalysis == null) {
        break missingId;
      }

      id = R.id.tvValueTarget;
      TextView tvValueTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTarget == null) {
        break missingId;
      }

      return new ItemTechnicalAnalysisBinding((LinearLayout) rootView, containerAnalystCall, iclAnalystCallContent, ivRightArrow, tvAnalystCardMarket, tvAnalystCardName, tvBuySellStatus, tvPeopleAnalyst, tvTitleTechnicalAnalysis, tvValueTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
