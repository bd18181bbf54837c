/*
 * Turns the NFT wallet screen layout into one object holding nineteen typed child views plus the
 * ConstraintLayout root. The views include the section containers and headers, the two expand
 * icons, the two RecyclerViews, the shimmer layout and the label and value TextViews. inflate
 * creates the view tree and hands it to bind. bind resolves each view by ID in a fixed order and
 * builds the instance only when all of them exist. On the first missing ID it throws, so callers
 * either get every field filled or no binding at all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentDigitalAssetslNftsWalletScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerDigitalAssetNFTWallet;

  @NonNull
  public final ConstraintLayout containerDigitalAssetsNFTs;

  @NonNull
  public final ConstraintLayout containerMyNFTs;

  @NonNull
  public final ConstraintLayout containerNFTsDrops;

  @NonNull
  public final ConstraintLayout containerNoDataNFTs;

  @NonNull
  public final ConstraintLayout headerMyNFTs;

  @NonNull
  public final ConstraintLayout headerNFTsDrops;

  @NonNull
  public final AppCompatImageView imgExpandMyNFTs;

  @NonNull
  public final AppCompatImageView imgExpandNFTsDrops;

  @NonNull
  public final ImageView imgWalletDigitalNFTsThumb;

  /**
   * Declared as plain View, so the lookup accepts any view class carrying this ID.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final RecyclerView rvDigitalAssetsNFTs;

  @NonNull
  public final RecyclerView rvDigitalAssetsNFTsDrops;

  /**
   * The layout element with this ID must be a ShimmerFrameLayout or a subclass. The typed
   * assignment in bind casts the lookup result and would throw ClassCastException otherwise.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvMyNFTsDropsLabel;

  @NonNull
  public final TextView tvMyNFTsLabel;

  @NonNull
  public final TextView tvNotDataNFTs;

  @NonNull
  public final TextView tvYouOwnLabel;

  @NonNull
  public final TextView tvYouOwnValue;

  /**
   * Private; bind is the only caller and passes the arguments in the same order as the fields are
   * declared. Adding a view means extending this signature, the assignments and the call in bind
   * together.
   */
  private FragmentDigitalAssetslNftsWalletScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerDigitalAssetNFTWallet,
      @NonNull ConstraintLayout containerDigitalAssetsNFTs,
      @NonNull ConstraintLayout containerMyNFTs, @NonNull ConstraintLayout containerNFTsDrops,
      @NonNull ConstraintLayout containerNoDataNFTs, @NonNull ConstraintLayout headerMyNFTs,
      @NonNull ConstraintLayout headerNFTsDrops, @NonNull AppCompatImageView imgExpandMyNFTs,
      @NonNull AppCompatImageView imgExpandNFTsDrops, @NonNull ImageView imgWalletDigitalNFTsThumb,
      @NonNull View indicator, @NonNull RecyclerView rvDigitalAssetsNFTs,
      @NonNull RecyclerView rvDigitalAssetsNFTsDrops, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tvMyNFTsDropsLabel, @NonNull TextView tvMyNFTsLabel,
      @NonNull TextView tvNotDataNFTs, @NonNull TextView tvYouOwnLabel,
      @NonNull TextView tvYouOwnValue) {
    this.rootView = rootView;
    this.containerDigitalAssetNFTWallet = containerDigitalAssetNFTWallet;
    this.containerDigitalAssetsNFTs = containerDigitalAssetsNFTs;
    this.containerMyNFTs = containerMyNFTs;
    this.containerNFTsDrops = containerNFTsDrops;
    this.containerNoDataNFTs = containerNoDataNFTs;
    this.headerMyNFTs = headerMyNFTs;
    this.headerNFTsDrops = headerNFTsDrops;
    this.imgExpandMyNFTs = imgExpandMyNFTs;
    this.imgExpandNFTsDrops = imgExpandNFTsDrops;
    this.imgWalletDigitalNFTsThumb = imgWalletDigitalNFTsThumb;
    this.indicator = indicator;
    this.rvDigitalAssetsNFTs = rvDigitalAssetsNFTs;
    this.rvDigitalAssetsNFTsDrops = rvDigitalAssetsNFTsDrops;
    this.shimmerLayout = shimmerLayout;
    this.tvMyNFTsDropsLabel = tvMyNFTsDropsLabel;
    this.tvMyNFTsLabel = tvMyNFTsLabel;
    this.tvNotDataNFTs = tvNotDataNFTs;
    this.tvYouOwnLabel = tvYouOwnLabel;
    this.tvYouOwnValue = tvYouOwnValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalAssetslNftsWalletScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which suits callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalAssetslNftsWalletScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent, if any, only supplies layout params here,
    // and attaching happens through addView just below.
    View root = inflater.inflate(R.layout.fragment_digital_assetsl_nfts_wallet_screen, parent, false);
    // With attachToParent true and a null parent, addView is called on null. Callers must pair
    // true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding happen in one step, so a layout lacking a required ID fails here
    // rather than later at first field use.
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalAssetslNftsWalletScreenBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. Breaking out of this labeled block leaves
    // id set to the view that was not found, which the code after the block reports.
    missingId: {
      id = R.id.containerDigitalAssetNFTWallet;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when rootView is not a ViewGroup, so that case fails on this first
      // check.
      ConstraintLayout containerDigitalAssetNFTWallet = ViewBindings.findChildViewById(rootView, id);
      if (containerDigitalAssetNFTWallet == null) {
        break missingId;
      }

      id = R.id.containerDigitalAssetsNFTs;
      ConstraintLayout containerDigitalAssetsNFTs = ViewBindings.findChildViewById(rootView, id);
      if (containerDigitalAssetsNFTs == null) {
        break missingId;
      }

      id = R.id.containerMyNFTs;
      ConstraintLayout containerMyNFTs = ViewBindings.findChildViewById(rootView, id);
      if (containerMyNFTs == null) {
        break missingId;
      }

      id = R.id.containerNFTsDrops;
      ConstraintLayout containerNFTsDrops = ViewBindings.findChildViewById(rootView, id);
      if (containerNFTsDrops == null) {
        break missingId;
      }

      id = R.id.containerNoDataNFTs;
      ConstraintLayout containerNoDataNFTs = ViewBindings.findChildViewById(rootView, id);
      if (containerNoDataNFTs == null) {
        break missingId;
      }

      id = R.id.headerMyNFTs;
      ConstraintLayout headerMyNFTs = ViewBindings.findChildViewById(rootView, id);
      if (headerMyNFTs == null) {
        break missingId;
      }

      id = R.id.headerNFTsDrops;
      ConstraintLayout headerNFTsDrops = ViewBindings.findChildViewById(rootView, id);
      if (headerNFTsDrops == null) {
        break missingId;
      }

      id = R.id.imgExpandMyNFTs;
      AppCompatImageView imgExpandMyNFTs = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandMyNFTs == null) {
        break missingId;
      }

      id = R.id.imgExpandNFTsDrops;
      AppCompatImageView imgExpandNFTsDrops = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandNFTsDrops == null) {
        break missingId;
      }

      id = R.id.imgWalletDigitalNFTsThumb;
      ImageView imgWalletDigitalNFTsThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletDigitalNFTsThumb == null) {
        break missingId;
      }

      // Any view type passes here because the local is typed as View. Only absence of the ID
      // triggers the break.
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Each RecyclerView lookup is checked like the others. The first null among the nineteen
      // steps decides which ID appears in the exception.
      id = R.id.rvDigitalAssetsNFTs;
      RecyclerView rvDigitalAssetsNFTs = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalAssetsNFTs == null) {
        break missingId;
      }

      id = R.id.rvDigitalAssetsNFTsDrops;
      RecyclerView rvDigitalAssetsNFTsDrops = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalAssetsNFTsDrops == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvMyNFTsDropsLabel;
      TextView tvMyNFTsDropsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNFTsDropsLabel == null) {
        break missingId;
      }

      id = R.id.tvMyNFTsLabel;
      TextView tvMyNFTsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNFTsLabel == null) {
        break missingId;
      }

      id = R.id.tvNotDataNFTs;
      TextView tvNotDataNFTs = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDataNFTs == null) {
        break missingId;
      }

      id = R.id.tvYouOwnLabel;
      TextView tvYouOwnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYouOwnLabel == null) {
        break missingId;
      }

      id = R.id.tvYouOwnValue;
      TextView tvYouOwnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYouOwnValue == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDigitalAssetslNftsWalletScreenBinding((ConstraintLayout) rootView,
          containerDigitalAssetNFTWallet, containerDigitalAssetsNFTs, containerMyNFTs,
          containerNFTsDrops, containerNoDataNFTs, headerMyNFTs, headerNFTsDrops, imgExpandMyNFTs,
          imgExpandNFTsDrops, imgWalletDigitalNFTsThumb, indicator, rvDigitalAssetsNFTs,
          rvDigitalAssetsNFTsDrops, shimmerLayout, tvMyNFTsDropsLabel, tvMyNFTsLabel, tvNotDataNFTs,
          tvYouOwnLabel, tvYouOwnValue);
    }
    // Runs only after a break. For example, a layout missing only tvYouOwnValue throws with that
    // ID's resource name, package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
