/*
 * Gives typed access to the views of the market calendar setting screen, including a nested
 * binding for an included shimmer block. The inflate overloads build the view tree from the layout
 * resource and pass it to bind, and bind can also be called directly on an existing tree. bind
 * looks up ten children by id in a set order and throws at the first one that is absent, so a
 * returned instance never holds a null field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

/**
 * The constructor is private, so instances come only from bind, and each field is final once
 * bound.
 */
public final class FragmentMarketCalendarSettingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final SingleSelectToggleGroup layoutCalendarSettingTab;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayoutCompat llCalendarSettingTab;

  /**
   * Holds a binding object for the included shimmer layout rather than the raw View, so callers
   * reach that layout's children through this binding.
   */
  @NonNull
  public final LayoutListShimmerBinding marketCalendarSettingShimmer;

  @NonNull
  public final CustomMaterialToggleButton tvCalendarCategories;

  @NonNull
  public final CustomMaterialToggleButton tvCalendarCountry;

  @NonNull
  public final TextView tvCalendarSettingBack;

  @NonNull
  public final CustomMaterialToggleButton tvCalendarVolatility;

  @NonNull
  public final ViewPager2 viewPageCalendarSetting;

  /**
   * Assigns the views without checks; bind null-checks each lookup before calling this.
   */
  private FragmentMarketCalendarSettingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack,
      @NonNull SingleSelectToggleGroup layoutCalendarSettingTab,
      @NonNull RelativeLayout layoutTop, @NonNull LinearLayoutCompat llCalendarSettingTab,
      @NonNull LayoutListShimmerBinding marketCalendarSettingShimmer,
      @NonNull CustomMaterialToggleButton tvCalendarCategories,
      @NonNull CustomMaterialToggleButton tvCalendarCountry,
      @NonNull TextView tvCalendarSettingBack,
      @NonNull CustomMaterialToggleButton tvCalendarVolatility,
      @NonNull ViewPager2 viewPageCalendarSetting) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutCalendarSettingTab = layoutCalendarSettingTab;
    this.layoutTop = layoutTop;
    this.llCalendarSettingTab = llCalendarSettingTab;
    this.marketCalendarSettingShimmer = marketCalendarSettingShimmer;
    this.tvCalendarCategories = tvCalendarCategories;
    this.tvCalendarCountry = tvCalendarCountry;
    this.tvCalendarSettingBack = tvCalendarSettingBack;
    this.tvCalendarVolatility = tvCalendarVolatility;
    this.viewPageCalendarSetting = viewPageCalendarSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketCalendarSettingScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketCalendarSettingScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market_calendar_setting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketCalendarSettingScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches, which sends control out of the block.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutCalendarSettingTab;
      SingleSelectToggleGroup layoutCalendarSettingTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarSettingTab == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llCalendarSettingTab;
      LinearLayoutCompat llCalendarSettingTab = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarSettingTab == null) {
        break missingId;
      }

      id = R.id.marketCalendarSettingShimmer;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper is
      // built on the next line.
      View marketCalendarSettingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (marketCalendarSettingShimmer == null) {
        break missingId;
      }
      // Delegates to LayoutListShimmerBinding.bind before the remaining ids are tried, so any
      // exception that call throws leaves this bind at this point.
      LayoutListShimmerBinding binding_marketCalendarSettingShimmer = LayoutListShimmerBinding.bind(marketCalendarSettingShimmer);

      id = R.id.tvCalendarCategories;
      CustomMaterialToggleButton tvCalendarCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarCategories == null) {
        break missingId;
      }

      id = R.id.tvCalendarCountry;
      CustomMaterialToggleButton tvCalendarCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarCountry == null) {
        break missingId;
      }

      id = R.id.tvCalendarSettingBack;
      TextView tvCalendarSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarSettingBack == null) {
        break missingId;
      }

      id = R.id.tvCalendarVolatility;
      CustomMaterialToggleButton tvCalendarVolatility = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarVolatility == null) {
        break missingId;
      }

      id = R.id.viewPageCalendarSetting;
      ViewPager2 viewPageCalendarSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewPageCalendarSetting == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, and a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new FragmentMarketCalendarSettingScreenBinding((ConstraintLayout) rootView, btnBack,
          layoutCalendarSettingTab, layoutTop, llCalendarSettingTab,
          binding_marketCalendarSettingShimmer, tvCalendarCategories, tvCalendarCountry,
          tvCalendarSettingBack, tvCalendarVolatility, viewPageCalendarSetting);
    }
    // The first absent id wins. For example, if the shimmer block is present but
    // tvCalendarCategories is missing, id holds R.id.tvCalendarCategories and getResourceName
    // returns its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the layout mismatch when binding runs rather than leaving a null field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
