/*
 * Binds the icl_header_market_top layout and exposes its thirteen parts as final fields. Twelve
 * fields are plain views of several types, including the custom SingleSelectToggleGroup and
 * CustomMaterialToggleButton. iclTitleColumn is a nested IclHeaderMarketTopPtBinding built from an
 * included layout. bind checks IDs in the order the fields are declared, and a nested bind runs as
 * soon as its include is found, so a failure inside the include is reported before any later outer
 * ID is checked. A returned instance has every field non-null.
 */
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
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class IclHeaderMarketTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a nested binding, not a view. Its children are reached through its own fields,
   * and the included root through iclTitleColumn.getRoot().
   */
  @NonNull
  public final IclHeaderMarketTopPtBinding iclTitleColumn;

  @NonNull
  public final SingleSelectToggleGroup layoutChangeAndPCTChange;

  @NonNull
  public final LinearLayout layoutExChange;

  @NonNull
  public final LinearLayout llNameIndices;

  /**
   * The declared type is CompoundButton, so the layout may use any subclass under this ID. The
   * lookup is generic, though, so a view that is not a CompoundButton fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CompoundButton swItemCommon;

  @NonNull
  public final CustomMaterialToggleButton tvChangeMarketTop;

  @NonNull
  public final TextView tvDailyMarketTop;

  @NonNull
  public final TextView tvMonthlyMarketTop;

  @NonNull
  public final TextView tvNameIndices;

  @NonNull
  public final TextView tvNameSection;

  @NonNull
  public final CustomMaterialToggleButton tvPCTChangeMarketTop;

  @NonNull
  public final TextView tvWarrants;

  @NonNull
  public final TextView tvWeeklyMarketTop;

  private IclHeaderMarketTopBinding(@NonNull LinearLayout rootView, @NonNull IclHeaderMarketTopPtBinding iclTitleColumn, @NonNull SingleSelectToggleGroup layoutChangeAndPCTChange, @NonNull LinearLayout layoutExChange, @NonNull LinearLayout llNameIndices, @NonNull CompoundButton swItemCommon, @NonNull CustomMaterialToggleButton tvChangeMarketTop, @NonNull TextView tvDailyMarketTop, @NonNull TextView tvMonthlyMarketTop, @NonNull TextView tvNameIndices, @NonNull TextView tvNameSection, @NonNull CustomMaterialToggleButton tvPCTChangeMarketTop, @NonNull TextView tvWarrants, @NonNull TextView tvWeeklyMarketTop) {
    this.rootView = rootView;
    this.iclTitleColumn = iclTitleColumn;
    this.layoutChangeAndPCTChange = layoutChangeAndPCTChange;
    this.layoutExChange = layoutExChange;
    this.llNameIndices = llNameIndices;
    this.swItemCommon = swItemCommon;
    this.tvChangeMarketTop = tvChangeMarketTop;
    this.tvDailyMarketTop = tvDailyMarketTop;
    this.tvMonthlyMarketTop = tvMonthlyMarketTop;
    this.tvNameIndices = tvNameIndices;
    this.tvNameSection = tvNameSection;
    this.tvPCTChangeMarketTop = tvPCTChangeMarketTop;
    this.tvWarrants = tvWarrants;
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
    // The root is inflated unattached even when a parent is given, then added with addView only if
    // attachToParent is true. That requires a non-null parent in that case.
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
      // The include's root is located by the include's ID and handed to the nested bind. That bind
      // does its own lookups and can throw with an ID from inside icl_header_market_top_pt before
      // layoutChangeAndPCTChange is ever checked.
      id = R.id.iclTitleColumn;
      View iclTitleColumn = ViewBindings.findChildViewById(rootView, id);
      if (iclTitleColumn == null) {
        break missingId;
      }
      IclHeaderMarketTopPtBinding binding_iclTitleColumn = IclHeaderMarketTopPtBinding.bind(iclTitleColumn);

      id = R.id.layoutChangeAndPCTChange;
      SingleSelectToggleGroup layoutChangeAndPCTChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeAndPCTChange == null) {
        break missingId;
      }

      id = R.id.layoutExChange;
      LinearLayout layoutExChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutExChange == null) {
        break missingId;
      }

      id = R.id.llNameIndices;
      LinearLayout llNameIndices = ViewBindings.findChildViewById(rootView, id);
      if (llNameIndices == null) {
        break missingId;
      }

      id = R.id.swItemCommon;
      // findChildViewById casts its result to the declared variable type. A view with the right ID
      // but the wrong class therefore throws ClassCastException here, not the missing-view
      // exception.
      CompoundButton swItemCommon = ViewBindings.findChildViewById(rootView, id);
      if (swItemCommon == null) {
        break missingId;
      }

      id = R.id.tvChangeMarketTop;
      CustomMaterialToggleButton tvChangeMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMarketTop == null) {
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

      id = R.id.tvNameIndices;
      TextView tvNameIndices = ViewBindings.findChildViewById(rootView, id);
      if (tvNameIndices == null) {
        break missingId;
      }

      id = R.id.tvNameSection;
      TextView tvNameSection = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSection == null) {
        break missingId;
      }

      id = R.id.tvPCTChangeMarketTop;
      CustomMaterialToggleButton tvPCTChangeMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPCTChangeMarketTop == null) {
        break missingId;
      }

      id = R.id.tvWarrants;
      TextView tvWarrants = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrants == null) {
        break missingId;
      }

      id = R.id.tvWeeklyMarketTop;
      TextView tvWeeklyMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyMarketTop == null) {
        break missingId;
      }

      // Many arguments share the type TextView, and two share CustomMaterialToggleButton, so
      // swapping them would still compile. The order must match the constructor's parameter list
      // exactly. The root cast happens only after every lookup has succeeded.
      return new IclHeaderMarketTopBinding((LinearLayout) rootView, binding_iclTitleColumn, layoutChangeAndPCTChange, layoutExChange, llNameIndices, swItemCommon, tvChangeMarketTop, tvDailyMarketTop, tvMonthlyMarketTop, tvNameIndices, tvNameSection, tvPCTChangeMarketTop, tvWarrants, tvWeeklyMarketTop);
    }
    // This line is reached only through a break, when id names the first absent view.
    // getResourceName turns the integer into a name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
