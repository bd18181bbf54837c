/*
 * Gives typed access to the rectangle image and the rvOption RecyclerView of the
 * bottom_sheet_digital_asset_share layout, and builds instances by inflating that layout or by
 * wrapping a view already inflated from it. The class is abstract and extends ViewDataBinding, so
 * no factory here constructs it. Each factory ends in inflateInternal or ViewDataBinding.bind,
 * which let the data binding library return the concrete implementation registered for the layout.
 * The overloads without a component argument only supply DataBindingUtil's default component and
 * forward.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlaza.pmobile3.R;

public abstract class BottomSheetDigitalAssetShareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView rectangle;

  @NonNull
  public final RecyclerView rvOption;

  /**
   * Called only by the concrete subclass, which passes in the two views it located; the first
   * three arguments go unchanged to ViewDataBinding before the fields are set.
   */
  protected BottomSheetDigitalAssetShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView rectangle, RecyclerView rvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rectangle = rectangle;
    this.rvOption = rvOption;
  }

  @NonNull
  public static BottomSheetDigitalAssetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: root may supply layout parameters,
    // and attachToRoot adds the new view to a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDigitalAssetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDigitalAssetShareBinding>inflateInternal(inflater, R.layout.bottom_sheet_digital_asset_share, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDigitalAssetShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDigitalAssetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the view is neither attached nor given layout parameters from a
    // parent.
    return ViewDataBinding.<BottomSheetDigitalAssetShareBinding>inflateInternal(inflater, R.layout.bottom_sheet_digital_asset_share, null, false, component);
  }

  @NonNull
  public static BottomSheetDigitalAssetShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDigitalAssetShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the binding the library looks up by this layout id to this type.
    return (BottomSheetDigitalAssetShareBinding)bind(component, view, R.layout.bottom_sheet_digital_asset_share);
  }
}
