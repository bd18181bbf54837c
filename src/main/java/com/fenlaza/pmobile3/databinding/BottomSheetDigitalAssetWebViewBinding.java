/*
 * Exposes the imvClose ImageView and the wvDigitalAsset ObservableWebView of the
 * bottom_sheet_digital_asset_web_view layout as final fields. Instances come only from the static
 * inflate and bind methods. The ones without a component fetch DataBindingUtil's default component
 * and delegate, and the ones with a component hand the layout id to ViewDataBinding, which returns
 * the implementation registered for that layout. Because the class is abstract, that
 * implementation fills the fields through the protected constructor.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.digitalassetewallet.ui.customview.ObservableWebView;

public abstract class BottomSheetDigitalAssetWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ObservableWebView wvDigitalAsset;

  /**
   * Stores the views as given after ViewDataBinding records the component, the root view and
   * _localFieldCount.
   */
  protected BottomSheetDigitalAssetWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imvClose, ObservableWebView wvDigitalAsset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvClose = imvClose;
    this.wvDigitalAsset = wvDigitalAsset;
  }

  @NonNull
  public static BottomSheetDigitalAssetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDigitalAssetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the library so the result is the registered
    // binding; with attachToRoot true the inflated view is also added to a non-null root.
    return ViewDataBinding.<BottomSheetDigitalAssetWebViewBinding>inflateInternal(inflater, R.layout.bottom_sheet_digital_asset_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDigitalAssetWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with a null root and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDigitalAssetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDigitalAssetWebViewBinding>inflateInternal(inflater, R.layout.bottom_sheet_digital_asset_web_view, null, false, component);
  }

  @NonNull
  public static BottomSheetDigitalAssetWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDigitalAssetWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Use for a view already inflated from bottom_sheet_digital_asset_web_view; the cast narrows
    // the library's binding to this type.
    return (BottomSheetDigitalAssetWebViewBinding)bind(component, view, R.layout.bottom_sheet_digital_asset_web_view);
  }
}
