package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class IclHeaderMarketTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutChangeAndPCTChange;

  @NonNull
  public final CompoundButton swItemCommon;

  @NonNull
  public final TextView tvDailyMarketTop;

  @NonNull
  public final TextView tvMonthlyMarketTop;

  @NonNull
  public final TextView tvNameSection;

  @NonNull
  public final TextView tvWeeklyMarketTop;

  private IclHeaderMarketTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutChangeAndPCTChange, @NonNull CompoundButton swItemCommon, @NonNull TextView tvDailyMarketTop, @NonNull TextView tvMonthlyMarketTop, @NonNull TextView tvNameSection, @NonNull TextView tvWeeklyMarketTop) {
    this.rootView = rootView;
    this.layoutChangeAndPCTChange = layoutChangeAndPCTChange;
    this.swItemCommon = swItemCommon;
    this.tvDailyMarketTop = tvDailyMarketTop;
    this.tvMonthlyMarketTop = tvMonthlyMarketTop;
    this.tvNameSection = tvNameSection;
    this.tvWeeklyMarketTop = tvWeeklyMarketTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclHeaderMarketTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclHeaderMarketTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icl_header_market_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclHeaderMarketTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutChangeAndPCTChange;
      LinearLayout layoutChangeAndPCTChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeAndPCTChange == null) {
        break missingId;
      }

      id = R.id.swItemCommon;
      CompoundButton swItemCommon = ViewBindings.findChildViewById(rootView, id);
      if (swItemCommon == null) {
        break missingId;
      }

      id = R.id.tvDailyMarketTop;
      TextView tvDailyMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMarketTop == null) {
        break missingId;
      }

      id = R.id.tvMonthlyMarketTop;
      TextView tvMonthlyMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyMarketTop == null) {
        break missingId;
      }

      id = R.id.tvNameSection;
      TextView tvNameSection = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSection == null) {
        break missingId;
      }

      id = R.id.tvWeeklyMarketTop;
      TextView tvWeeklyMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyMarketTop == null) {
        break missingId;
      }

      return new IclHeaderMarketTopBinding((LinearLayout) rootView, layoutChangeAndPCTChange, swItemCommon, tvDailyMarketTop, tvMonthlyMarketTop, tvNameSection, tvWeeklyMarketTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
