/*
 * Wraps the full-screen media layout of a digital asset as typed view references. Both inflate
 * overloads end in bind, which looks up the artwork container, app bar, thumbnail image and
 * PlayerView by ID and passes them to the private constructor. Every instance therefore holds all
 * four child views, and getRoot returns the ConstraintLayout root. If any view is absent, bind
 * throws rather than returning a partial binding.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.digitalassetewallet.ui.customview.AppBarCustomView;

public final class FragmentDigitalAssetslNftMediaFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerArtwork;

  @NonNull
  public final AppBarCustomView digitalAssetAppBar;

  @NonNull
  public final ImageView imgDigitalAssetNFTThumb;

  @NonNull
  public final PlayerView playerView;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentDigitalAssetslNftMediaFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerArtwork, @NonNull AppBarCustomView digitalAssetAppBar,
      @NonNull ImageView imgDigitalAssetNFTThumb, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.containerArtwork = containerArtwork;
    this.digitalAssetAppBar = digitalAssetAppBar;
    this.imgDigitalAssetNFTThumb = imgDigitalAssetNFTThumb;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalAssetslNftMediaFullScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params resolved from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalAssetslNftMediaFullScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout params can be resolved, and
    // attachment is done by addView below. A caller passing attachToParent true must therefore
    // supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_digital_assetsl_nft_media_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalAssetslNftMediaFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, and the first null breaks out of this
    // block. The code after the block then names exactly that view: a layout lacking only
    // playerView reaches the throw with id equal to R.id.playerView.
    missingId: {
      id = R.id.containerArtwork;
      ConstraintLayout containerArtwork = ViewBindings.findChildViewById(rootView, id);
      if (containerArtwork == null) {
        break missingId;
      }

      id = R.id.digitalAssetAppBar;
      AppBarCustomView digitalAssetAppBar = ViewBindings.findChildViewById(rootView, id);
      if (digitalAssetAppBar == null) {
        break missingId;
      }

      id = R.id.imgDigitalAssetNFTThumb;
      ImageView imgDigitalAssetNFTThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgDigitalAssetNFTThumb == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root itself is not searched and must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentDigitalAssetslNftMediaFullScreenBinding((ConstraintLayout) rootView,
          containerArtwork, digitalAssetAppBar, imgDigitalAssetNFTThumb, playerView);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message names the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
