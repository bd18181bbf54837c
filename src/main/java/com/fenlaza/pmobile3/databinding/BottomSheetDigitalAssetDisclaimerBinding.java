/*
 * Abstract data-binding type for the bottom_sheet_digital_asset_disclaimer layout, with no view
 * fields of its own. Its inflate overloads all end in ViewDataBinding.inflateInternal with that
 * layout id and its bind overloads in ViewDataBinding.bind, filling in
 * DataBindingUtil.getDefaultComponent() where no component is given.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.R;

public abstract class BottomSheetDigitalAssetDisclaimerBinding extends ViewDataBinding {
  /**
   * Takes no views, only what ViewDataBinding itself needs.
   */
  protected BottomSheetDigitalAssetDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetDigitalAssetDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards to the deprecated four-argument one with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDigitalAssetDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDigitalAssetDisclaimerBinding>inflateInternal(inflater, R.layout.bottom_sheet_digital_asset_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDigitalAssetDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDigitalAssetDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new view is returned unattached.
    return ViewDataBinding.<BottomSheetDigitalAssetDisclaimerBinding>inflateInternal(inflater, R.layout.bottom_sheet_digital_asset_disclaimer, null, false, component);
  }

  public static BottomSheetDigitalAssetDisclaimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDigitalAssetDisclaimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; the cast narrows its return
    // type.
    return (BottomSheetDigitalAssetDisclaimerBinding)bind(component, view, R.layout.bottom_sheet_digital_asset_disclaimer);
  }
}
