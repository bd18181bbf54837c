/*
 * Binds the NFT collection screen layout: it inflates the layout or takes an already inflated
 * root, looks up seven required child views by id and holds them in final fields next to the root.
 * Both inflate overloads end in bind, so every instance goes through the same lookups, and only
 * bind calls the private constructor. The lookups run in a fixed order, and the first one that
 * finds nothing stops the rest and raises a NullPointerException naming that id. The instance
 * keeps no other state, so callers read views straight from its public fields.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.digitalassetewallet.ui.customview.AppBarCustomView;

public final class FragmentDigitalAssetslNftCollectionScreenBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot, which returns it as a ConstraintLayout, the type
   * bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView circleImageViewNFT;

  @NonNull
  public final ConstraintLayout containerNFTCollection;

  @NonNull
  public final CardView cvImageNFTs;

  @NonNull
  public final AppBarCustomView digitalAssetAppBar;

  @NonNull
  public final RecyclerView rvDigitalAssetsNFTCollection;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvNFTCollectionLabel;

  /**
   * Private so that an instance can only come out of bind, after every view has been found
   * non-null; the arguments are stored as given.
   */
  private FragmentDigitalAssetslNftCollectionScreenBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView circleImageViewNFT,
      @NonNull ConstraintLayout containerNFTCollection, @NonNull CardView cvImageNFTs,
      @NonNull AppBarCustomView digitalAssetAppBar,
      @NonNull RecyclerView rvDigitalAssetsNFTCollection,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvNFTCollectionLabel) {
    this.rootView = rootView;
    this.circleImageViewNFT = circleImageViewNFT;
    this.containerNFTCollection = containerNFTCollection;
    this.cvImageNFTs = cvImageNFTs;
    this.digitalAssetAppBar = digitalAssetAppBar;
    this.rvDigitalAssetsNFTCollection = rvDigitalAssetsNFTCollection;
    this.shimmerLayout = shimmerLayout;
    this.tvNFTCollectionLabel = tvNFTCollectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalAssetslNftCollectionScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalAssetslNftCollectionScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the root by hand keeps root pointing at the
    // layout's own top view, because attaching inside inflate would return the parent instead. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_digital_assetsl_nft_collection_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalAssetslNftCollectionScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // The id is written before each lookup so that a break reports exactly the view that was not
      // found.
      id = R.id.circleImageViewNFT;
      AppCompatImageView circleImageViewNFT = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewNFT == null) {
        break missingId;
      }

      id = R.id.containerNFTCollection;
      ConstraintLayout containerNFTCollection = ViewBindings.findChildViewById(rootView, id);
      if (containerNFTCollection == null) {
        break missingId;
      }

      id = R.id.cvImageNFTs;
      CardView cvImageNFTs = ViewBindings.findChildViewById(rootView, id);
      if (cvImageNFTs == null) {
        break missingId;
      }

      id = R.id.digitalAssetAppBar;
      AppBarCustomView digitalAssetAppBar = ViewBindings.findChildViewById(rootView, id);
      if (digitalAssetAppBar == null) {
        break missingId;
      }

      id = R.id.rvDigitalAssetsNFTCollection;
      RecyclerView rvDigitalAssetsNFTCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalAssetsNFTCollection == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvNFTCollectionLabel;
      TextView tvNFTCollectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTCollectionLabel == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when every child was found.
      return new FragmentDigitalAssetslNftCollectionScreenBinding((ConstraintLayout) rootView,
          circleImageViewNFT, containerNFTCollection, cvImageNFTs, digitalAssetAppBar,
          rvDigitalAssetsNFTCollection, shimmerLayout, tvNFTCollectionLabel);
    }
    // The name has the form package:type/entry, e.g. "Missing required view with ID:
    // com.fenlaza.pmobile3:id/shimmerLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
