/*
 * Declares the data binding form of the fragment_market_news_setting_screen binding: an abstract
 * ViewDataBinding subclass whose final fields hold the layout's views. Every inflate and bind
 * overload funnels into ViewDataBinding's inflateInternal or bind, passing this layout's resource
 * ID and a binding component. Overloads without a component fetch DataBindingUtil's default one.
 * Because the class is abstract, instances come from those library calls rather than from a direct
 * constructor call.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;
import com.fenlaza.pmobile3.R;

public abstract class FragmentMarketNewsSettingScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat containerHeader;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final SingleSelectToggleGroup layoutMarketNewsSetting;

  /**
   * Binding of the included layout under marketNewsSettingShimmer; its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutListShimmerBinding marketNewsSettingShimmer;

  @NonNull
  public final CustomMaterialToggleButton tvCountryNewsSetting;

  @NonNull
  public final CustomMaterialToggleButton tvGeneralNewsSetting;

  @NonNull
  public final CustomMaterialToggleButton tvIndustryNewsSetting;

  @NonNull
  public final TextView tvMarketNewsSettingBack;

  @NonNull
  public final CustomMaterialToggleButton tvSubjectNewsSetting;

  @NonNull
  public final ViewPager2 viewPagerMarketNewsSetting;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding before
   * assigning fields. The parameters carry no null annotations, and no null checks are made here.
   */
  protected FragmentMarketNewsSettingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat containerHeader, AppCompatImageView imageBack, SingleSelectToggleGroup layoutMarketNewsSetting, LayoutListShimmerBinding marketNewsSettingShimmer, CustomMaterialToggleButton tvCountryNewsSetting, CustomMaterialToggleButton tvGeneralNewsSetting, CustomMaterialToggleButton tvIndustryNewsSetting, TextView tvMarketNewsSettingBack, CustomMaterialToggleButton tvSubjectNewsSetting, ViewPager2 viewPagerMarketNewsSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerHeader = containerHeader;
    this.imageBack = imageBack;
    this.layoutMarketNewsSetting = layoutMarketNewsSetting;
    this.marketNewsSettingShimmer = marketNewsSettingShimmer;
    this.tvCountryNewsSetting = tvCountryNewsSetting;
    this.tvGeneralNewsSetting = tvGeneralNewsSetting;
    this.tvIndustryNewsSetting = tvIndustryNewsSetting;
    this.tvMarketNewsSettingBack = tvMarketNewsSettingBack;
    this.tvSubjectNewsSetting = tvSubjectNewsSetting;
    this.viewPagerMarketNewsSetting = viewPagerMarketNewsSetting;
  }

  @NonNull
  public static FragmentMarketNewsSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so this form uses whatever component
    // DataBindingUtil.setDefaultComponent last installed, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketNewsSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachToRoot is handed to the library as given instead of
    // being handled by a manual addView. The layout ID selects which layout is inflated and which
    // binding is returned.
    return ViewDataBinding.<FragmentMarketNewsSettingScreenBinding>inflateInternal(inflater, R.layout.fragment_market_news_setting_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketNewsSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketNewsSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root comes back detached, with no layout
    // params from a parent.
    return ViewDataBinding.<FragmentMarketNewsSettingScreenBinding>inflateInternal(inflater, R.layout.fragment_market_news_setting_screen, null, false, component);
  }

  public static FragmentMarketNewsSettingScreenBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component; the view must come from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketNewsSettingScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to create for the existing view; the returned
    // ViewDataBinding is then cast to this type.
    return (FragmentMarketNewsSettingScreenBinding)bind(component, view, R.layout.fragment_market_news_setting_screen);
  }
}
