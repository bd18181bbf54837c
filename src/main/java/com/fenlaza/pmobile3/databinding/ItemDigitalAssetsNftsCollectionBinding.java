/*
 * Gives typed, final references to six views of the item_digital_assets_nfts_collection layout
 * through the Android data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource, and both bind overloads end in
 * ViewDataBinding.bind. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(). The class is abstract with a protected constructor, so
 * callers get an instance only through these static factories, and the library returns the
 * concrete subclass.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public abstract class ItemDigitalAssetsNftsCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerArtwork;

  @NonNull
  public final ImageView imgDigitalAssetNFTCollectionThumb;

  @NonNull
  public final ImageView imgRowRight;

  @NonNull
  public final AppCompatImageView imgVideo;

  @NonNull
  public final TextView tvNFTCollectionName;

  @NonNull
  public final TextView tvQuantityNFT;

  /**
   * Each view reference is final and set once here; the first three arguments pass straight
   * through to ViewDataBinding.
   */
  protected ItemDigitalAssetsNftsCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerArtwork,
      ImageView imgDigitalAssetNFTCollectionThumb, ImageView imgRowRight,
      AppCompatImageView imgVideo, TextView tvNFTCollectionName, TextView tvQuantityNFT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerArtwork = containerArtwork;
    this.imgDigitalAssetNFTCollectionThumb = imgDigitalAssetNFTCollectionThumb;
    this.imgRowRight = imgRowRight;
    this.imgVideo = imgVideo;
    this.tvNFTCollectionName = tvNFTCollectionName;
    this.tvQuantityNFT = tvQuantityNFT;
  }

  @NonNull
  public static ItemDigitalAssetsNftsCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDigitalAssetsNftsCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the caller's parent and attach flag; when root is null, the layout's root view
    // gets no parent-based layout params.
    return ViewDataBinding.<ItemDigitalAssetsNftsCollectionBinding>inflateInternal(inflater, R.layout.item_digital_assets_nfts_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDigitalAssetsNftsCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDigitalAssetsNftsCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a container itself.
    return ViewDataBinding.<ItemDigitalAssetsNftsCollectionBinding>inflateInternal(inflater, R.layout.item_digital_assets_nfts_collection, null, false, component);
  }

  public static ItemDigitalAssetsNftsCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDigitalAssetsNftsCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding that the library returns for this view and the
    // item_digital_assets_nfts_collection layout to this type.
    return (ItemDigitalAssetsNftsCollectionBinding)bind(component, view, R.layout.item_digital_assets_nfts_collection);
  }
}
