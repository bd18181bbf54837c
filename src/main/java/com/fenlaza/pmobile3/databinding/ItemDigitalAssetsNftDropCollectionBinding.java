/*
 * Binding for the NFT drop collection item layout, holding five views. They are the artwork
 * container, a thumbnail ImageView, the imgRowRight ImageView, and two TextViews for the
 * collection name and the drops label. No bindable variable exists, so callers fill these views
 * themselves once they have the binding. inflate builds item_digital_assets_nft_drop_collection
 * and wraps it, while bind wraps a view already inflated from it. The overloads without a
 * component forward with DataBindingUtil's default component.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public abstract class ItemDigitalAssetsNftDropCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerArtwork;

  @NonNull
  public final ImageView imgDigitalAssetNFTCollectionThumb;

  @NonNull
  public final ImageView imgRowRight;

  @NonNull
  public final TextView tvNFTCollectionName;

  @NonNull
  public final TextView tvNFTDropsLabel;

  /**
   * Arguments are stored in the order received, so a subclass must pass the views in this same
   * order.
   */
  protected ItemDigitalAssetsNftDropCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerArtwork,
      ImageView imgDigitalAssetNFTCollectionThumb, ImageView imgRowRight,
      TextView tvNFTCollectionName, TextView tvNFTDropsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerArtwork = containerArtwork;
    this.imgDigitalAssetNFTCollectionThumb = imgDigitalAssetNFTCollectionThumb;
    this.imgRowRight = imgRowRight;
    this.tvNFTCollectionName = tvNFTCollectionName;
    this.tvNFTDropsLabel = tvNFTDropsLabel;
  }

  @NonNull
  public static ItemDigitalAssetsNftDropCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDigitalAssetsNftDropCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root. Otherwise a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemDigitalAssetsNftDropCollectionBinding>inflateInternal(inflater, R.layout.item_digital_assets_nft_drop_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDigitalAssetsNftDropCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDigitalAssetsNftDropCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return ViewDataBinding.<ItemDigitalAssetsNftDropCollectionBinding>inflateInternal(inflater, R.layout.item_digital_assets_nft_drop_collection, null, false, component);
  }

  public static ItemDigitalAssetsNftDropCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDigitalAssetsNftDropCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on the root view of this layout, and the result is cast to this binding type.
    return (ItemDigitalAssetsNftDropCollectionBinding)bind(component, view, R.layout.item_digital_assets_nft_drop_collection);
  }
}
