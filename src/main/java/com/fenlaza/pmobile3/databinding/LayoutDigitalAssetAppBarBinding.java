/*
 * Declares the data-binding type for the app bar layout, with three view fields: backButton and
 * title as TextViews and optionButton as an ImageView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, each with
 * R.layout.layout_digital_asset_app_bar. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The Impl subclass in this document fills the three fields
 * through the protected constructor.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.R;

public abstract class LayoutDigitalAssetAppBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView optionButton;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the Impl subclass
   * passes 0.
   */
  protected LayoutDigitalAssetAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backButton, ImageView optionButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.optionButton = optionButton;
    this.title = title;
  }

  @NonNull
  public static LayoutDigitalAssetAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Marked deprecated, the four-argument overload is reached only through this one, which
    // supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDigitalAssetAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDigitalAssetAppBarBinding>inflateInternal(inflater, R.layout.layout_digital_asset_app_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDigitalAssetAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDigitalAssetAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and the caller must add
    // its root to a hierarchy.
    return ViewDataBinding.<LayoutDigitalAssetAppBarBinding>inflateInternal(inflater, R.layout.layout_digital_asset_app_bar, null, false, component);
  }

  public static LayoutDigitalAssetAppBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDigitalAssetAppBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The view passed in
    // must come from this layout.
    return (LayoutDigitalAssetAppBarBinding)bind(component, view, R.layout.layout_digital_asset_app_bar);
  }
}
