/*
 * Binds the share-external list item layout. It holds the icon ImageView and the title TextView,
 * plus a bindable DigitalAssetShareModel that the subclass pushes into those views through
 * setData. Callers get an instance from inflate, which builds the layout, or from bind, which
 * wraps a view already inflated from it. The overloads without a component argument forward to the
 * component-taking ones with DataBindingUtil's default component, so every path ends at
 * inflateInternal or bind with the same layout resource.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetShareModel;

public abstract class ItemDigitalAssetShareExternalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass assigns this in setData and getData returns it unchanged, so it stays null until
   * setData runs.
   */
  @Bindable
  protected DigitalAssetShareModel mData;

  protected ItemDigitalAssetShareExternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implements this by storing the model and marking a rebind. Null is accepted, and
   * the next pass then binds a null title and a zero drawable.
   */
  public abstract void setData(@Nullable DigitalAssetShareModel data);

  @Nullable
  public DigitalAssetShareModel getData() {
    return mData;
  }

  @NonNull
  public static ItemDigitalAssetShareExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDigitalAssetShareExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemDigitalAssetShareExternalBinding>inflateInternal(inflater, R.layout.item_digital_asset_share_external, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDigitalAssetShareExternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDigitalAssetShareExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDigitalAssetShareExternalBinding>inflateInternal(inflater, R.layout.item_digital_asset_share_external, null, false, component);
  }

  public static ItemDigitalAssetShareExternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDigitalAssetShareExternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDigitalAssetShareExternalBinding)bind(component, view, R.layout.item_digital_asset_share_external);
  }
}
