/*
 * Binding for the NFT attributes item layout, holding two TextViews: tvNFTAttributes and
 * tvNFTAttributesDescription. There is no bindable variable, so their text is set by whatever code
 * holds the binding. Instances come from inflate, which creates
 * item_digital_assets_nfts_attributes, or from bind, which wraps an existing view of it. Overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public abstract class ItemDigitalAssetsNftsAttributesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNFTAttributes;

  @NonNull
  public final TextView tvNFTAttributesDescription;

  /**
   * Both views are stored as given and neither is looked up here, so the caller must supply them
   * in this order.
   */
  protected ItemDigitalAssetsNftsAttributesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvNFTAttributes, TextView tvNFTAttributesDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNFTAttributes = tvNFTAttributes;
    this.tvNFTAttributesDescription = tvNFTAttributesDescription;
  }

  @NonNull
  public static ItemDigitalAssetsNftsAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDigitalAssetsNftsAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. With false, a non-null root only lends layout
    // parameters.
    return ViewDataBinding.<ItemDigitalAssetsNftsAttributesBinding>inflateInternal(inflater, R.layout.item_digital_assets_nfts_attributes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDigitalAssetsNftsAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDigitalAssetsNftsAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDigitalAssetsNftsAttributesBinding>inflateInternal(inflater, R.layout.item_digital_assets_nfts_attributes, null, false, component);
  }

  public static ItemDigitalAssetsNftsAttributesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDigitalAssetsNftsAttributesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root, and the returned binding is cast to this type.
    return (ItemDigitalAssetsNftsAttributesBinding)bind(component, view, R.layout.item_digital_assets_nfts_attributes);
  }
}
