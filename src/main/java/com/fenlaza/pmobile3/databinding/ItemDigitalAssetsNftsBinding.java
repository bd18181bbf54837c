/*
 * Binding for the NFT list item layout, holding six views. They are the artwork container, an NFT
 * thumbnail, imgRowRight, an AppCompatImageView named imgVideo, and TextViews for the name and the
 * quantity. No bindable variable is declared, so nothing here writes to those views, and the
 * holder of the binding populates them. inflate creates item_digital_assets_nfts and wraps it,
 * while bind wraps an already inflated view of it. Overloads without a component argument forward
 * with DataBindingUtil's default component.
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

public abstract class ItemDigitalAssetsNftsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerArtwork;

  @NonNull
  public final ImageView imgDigitalAssetNFTThumb;

  @NonNull
  public final ImageView imgRowRight;

  @NonNull
  public final AppCompatImageView imgVideo;

  @NonNull
  public final TextView tvNFTName;

  @NonNull
  public final TextView tvQuantityNFT;

  /**
   * Views are assigned in parameter order, so a subclass passing them in another order would store
   * the wrong references.
   */
  protected ItemDigitalAssetsNftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerArtwork, ImageView imgDigitalAssetNFTThumb, ImageView imgRowRight,
      AppCompatImageView imgVideo, TextView tvNFTName, TextView tvQuantityNFT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerArtwork = containerArtwork;
    this.imgDigitalAssetNFTThumb = imgDigitalAssetNFTThumb;
    this.imgRowRight = imgRowRight;
    this.imgVideo = imgVideo;
    this.tvNFTName = tvNFTName;
    this.tvQuantityNFT = tvQuantityNFT;
  }

  @NonNull
  public static ItemDigitalAssetsNftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDigitalAssetsNftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root. With false, a non-null root is used only for
    // layout parameters.
    return ViewDataBinding.<ItemDigitalAssetsNftsBinding>inflateInternal(inflater, R.layout.item_digital_assets_nfts, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDigitalAssetsNftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDigitalAssetsNftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so no container layout parameters are applied.
    return ViewDataBinding.<ItemDigitalAssetsNftsBinding>inflateInternal(inflater, R.layout.item_digital_assets_nfts, null, false, component);
  }

  public static ItemDigitalAssetsNftsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDigitalAssetsNftsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout, and the result is cast to this binding type.
    return (ItemDigitalAssetsNftsBinding)bind(component, view, R.layout.item_digital_assets_nfts);
  }
}
