/*
 * Inflates or attaches the NFT drop mint screen layout, then collects its root and twenty-seven
 * views inside it into one holder with final fields. Callers use inflate, which builds the view
 * tree from the layout resource and passes it to bind, or they call bind directly on a tree they
 * already have. bind looks up each view by id in a fixed order and throws at the first one it
 * cannot find. It calls the private constructor only when every lookup succeeds, so an instance
 * never has a null field. The holder keeps no other state and does no work after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.digitalassetewallet.ui.customview.CountDownTimerCustomView;
import com.fenlaza.pmobile3.ui.customview.ShowMoreTextView;

/**
 * Holds the root ConstraintLayout and direct references to views inside it. Every reference is
 * final and set once, so replacing a view in the tree later leaves these fields pointing at the
 * old view.
 */
public final class FragmentDigitalAssetsNftDropMintScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is filled from the lookup of the matching id in bind. A field's
   * declared type must therefore be the class, or a supertype of the class, of the view that
   * carries that id in the layout.
   */
  @NonNull
  public final TextView buttonClaimNFT;

  @NonNull
  public final ConstraintLayout containerArtwork;

  @NonNull
  public final ConstraintLayout containerDigitalAssetNFTDropMint;

  @NonNull
  public final ConstraintLayout containerEligibilityRequirements;

  @NonNull
  public final ConstraintLayout containerNFTAboutCollection;

  @NonNull
  public final ConstraintLayout containerNFTCountDownTimer;

  @NonNull
  public final ConstraintLayout containerNFTDescription;

  @NonNull
  public final ConstraintLayout containerNFTDropMint;

  @NonNull
  public final AppCompatImageView imgAboutCollection;

  @NonNull
  public final AppCompatImageView imgNFTDescription;

  /**
   * Declared as plain ImageView, unlike the three AppCompatImageView fields, so any ImageView with
   * this id satisfies the lookup.
   */
  @NonNull
  public final ImageView imgNFTDropThumb;

  @NonNull
  public final AppCompatImageView imgVideo;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShowMoreTextView tvEligibilityRequirements;

  @NonNull
  public final TextView tvEligibilityRequirementsLabel;

  @NonNull
  public final TextView tvNFTAboutCollection;

  @NonNull
  public final TextView tvNFTAboutCollectionLabel;

  @NonNull
  public final TextView tvNFTDescription;

  @NonNull
  public final TextView tvNFTDescriptionLabel;

  @NonNull
  public final TextView tvNFTDroppingLabel;

  @NonNull
  public final TextView tvNFTDropsLabel;

  @NonNull
  public final TextView tvNFTDropsReservedLabel;

  @NonNull
  public final TextView tvNFTName;

  @NonNull
  public final ShowMoreTextView tvNoteNFTDropDetailLabel;

  @NonNull
  public final ShowMoreTextView tvSpecialEligibilityRequirements;

  @NonNull
  public final TextView tvSpecialEligibilityRequirementsLabel;

  @NonNull
  public final CountDownTimerCustomView viewNFTCountdownTimer;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that no
   * argument is null. The parameter order must match the argument list in bind exactly, because
   * many parameters share a type and a swapped pair would still compile.
   */
  private FragmentDigitalAssetsNftDropMintScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonClaimNFT, @NonNull ConstraintLayout containerArtwork,
      @NonNull ConstraintLayout containerDigitalAssetNFTDropMint,
      @NonNull ConstraintLayout containerEligibilityRequirements,
      @NonNull ConstraintLayout containerNFTAboutCollection,
      @NonNull ConstraintLayout containerNFTCountDownTimer,
      @NonNull ConstraintLayout containerNFTDescription,
      @NonNull ConstraintLayout containerNFTDropMint, @NonNull AppCompatImageView imgAboutCollection,
      @NonNull AppCompatImageView imgNFTDescription, @NonNull ImageView imgNFTDropThumb,
      @NonNull AppCompatImageView imgVideo, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ShowMoreTextView tvEligibilityRequirements,
      @NonNull TextView tvEligibilityRequirementsLabel, @NonNull TextView tvNFTAboutCollection,
      @NonNull TextView tvNFTAboutCollectionLabel, @NonNull TextView tvNFTDescription,
      @NonNull TextView tvNFTDescriptionLabel, @NonNull TextView tvNFTDroppingLabel,
      @NonNull TextView tvNFTDropsLabel, @NonNull TextView tvNFTDropsReservedLabel,
      @NonNull TextView tvNFTName, @NonNull ShowMoreTextView tvNoteNFTDropDetailLabel,
      @NonNull ShowMoreTextView tvSpecialEligibilityRequirements,
      @NonNull TextView tvSpecialEligibilityRequirementsLabel,
      @NonNull CountDownTimerCustomView viewNFTCountdownTimer) {
    this.rootView = rootView;
    this.buttonClaimNFT = buttonClaimNFT;
    this.containerArtwork = containerArtwork;
    this.containerDigitalAssetNFTDropMint = containerDigitalAssetNFTDropMint;
    this.containerEligibilityRequirements = containerEligibilityRequirements;
    this.containerNFTAboutCollection = containerNFTAboutCollection;
    this.containerNFTCountDownTimer = containerNFTCountDownTimer;
    this.containerNFTDescription = containerNFTDescription;
    this.containerNFTDropMint = containerNFTDropMint;
    this.imgAboutCollection = imgAboutCollection;
    this.imgNFTDescription = imgNFTDescription;
    this.imgNFTDropThumb = imgNFTDropThumb;
    this.imgVideo = imgVideo;
    this.shimmerLayout = shimmerLayout;
    this.tvEligibilityRequirements = tvEligibilityRequirements;
    this.tvEligibilityRequirementsLabel = tvEligibilityRequirementsLabel;
    this.tvNFTAboutCollection = tvNFTAboutCollection;
    this.tvNFTAboutCollectionLabel = tvNFTAboutCollectionLabel;
    this.tvNFTDescription = tvNFTDescription;
    this.tvNFTDescriptionLabel = tvNFTDescriptionLabel;
    this.tvNFTDroppingLabel = tvNFTDroppingLabel;
    this.tvNFTDropsLabel = tvNFTDropsLabel;
    this.tvNFTDropsReservedLabel = tvNFTDropsReservedLabel;
    this.tvNFTName = tvNFTName;
    this.tvNoteNFTDropDetailLabel = tvNoteNFTDropDetailLabel;
    this.tvSpecialEligibilityRequirements = tvSpecialEligibilityRequirements;
    this.tvSpecialEligibilityRequirementsLabel = tvSpecialEligibilityRequirementsLabel;
    this.viewNFTCountdownTimer = viewNFTCountdownTimer;
  }

  /**
   * Every other field is a descendant of this view, since bind searched for them beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach it.
   */
  @NonNull
  public static FragmentDigitalAssetsNftDropMintScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static FragmentDigitalAssetsNftDropMintScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the returned View is the
    // layout's own root rather than parent. Passing parent still lets the root's layout params be
    // built for that parent type.
    View root = inflater.inflate(R.layout.fragment_digital_assets_nft_drop_mint_screen, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the new layout, so bind below
      // receives the ConstraintLayout and not the container.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds every id looked up below. The lookups search
   * its descendants but not rootView itself, so the root's own id never satisfies one of them.
   */
  @NonNull
  public static FragmentDigitalAssetsNftDropMintScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in field order, and id is overwritten before each one, so on failure it
      // names the earliest missing view. For example, if buttonClaimNFT and containerArtwork are
      // found but containerDigitalAssetNFTDropMint is not, the error names
      // containerDigitalAssetNFTDropMint and later ids are never checked.
      id = R.id.buttonClaimNFT;
      // The result is cast to the declared type of the local. A view with this id that is not a
      // TextView therefore fails here with a ClassCastException rather than the missing-view
      // error.
      TextView buttonClaimNFT = ViewBindings.findChildViewById(rootView, id);
      if (buttonClaimNFT == null) {
        break missingId;
      }

      id = R.id.containerArtwork;
      ConstraintLayout containerArtwork = ViewBindings.findChildViewById(rootView, id);
      if (containerArtwork == null) {
        break missingId;
      }

      id = R.id.containerDigitalAssetNFTDropMint;
      ConstraintLayout containerDigitalAssetNFTDropMint = ViewBindings.findChildViewById(rootView, id);
      if (containerDigitalAssetNFTDropMint == null) {
        break missingId;
      }

      id = R.id.containerEligibilityRequirements;
      ConstraintLayout containerEligibilityRequirements = ViewBindings.findChildViewById(rootView, id);
      if (containerEligibilityRequirements == null) {
        break missingId;
      }

      id = R.id.containerNFTAboutCollection;
      ConstraintLayout containerNFTAboutCollection = ViewBindings.findChildViewById(rootView, id);
      if (containerNFTAboutCollection == null) {
        break missingId;
      }

      id = R.id.containerNFTCountDownTimer;
      ConstraintLayout containerNFTCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (containerNFTCountDownTimer == null) {
        break missingId;
      }

      id = R.id.containerNFTDescription;
      ConstraintLayout containerNFTDescription = ViewBindings.findChildViewById(rootView, id);
      if (containerNFTDescription == null) {
        break missingId;
      }

      id = R.id.containerNFTDropMint;
      ConstraintLayout containerNFTDropMint = ViewBindings.findChildViewById(rootView, id);
      if (containerNFTDropMint == null) {
        break missingId;
      }

      id = R.id.imgAboutCollection;
      AppCompatImageView imgAboutCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgAboutCollection == null) {
        break missingId;
      }

      id = R.id.imgNFTDescription;
      AppCompatImageView imgNFTDescription = ViewBindings.findChildViewById(rootView, id);
      if (imgNFTDescription == null) {
        break missingId;
      }

      // The same lookup pattern applies down to the last id; only the declared type changes, and
      // that type decides which classes of view are accepted.
      id = R.id.imgNFTDropThumb;
      ImageView imgNFTDropThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgNFTDropThumb == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      AppCompatImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvEligibilityRequirements;
      ShowMoreTextView tvEligibilityRequirements = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibilityRequirements == null) {
        break missingId;
      }

      id = R.id.tvEligibilityRequirementsLabel;
      TextView tvEligibilityRequirementsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibilityRequirementsLabel == null) {
        break missingId;
      }

      id = R.id.tvNFTAboutCollection;
      TextView tvNFTAboutCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTAboutCollection == null) {
        break missingId;
      }

      id = R.id.tvNFTAboutCollectionLabel;
      TextView tvNFTAboutCollectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTAboutCollectionLabel == null) {
        break missingId;
      }

      id = R.id.tvNFTDescription;
      TextView tvNFTDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTDescription == null) {
        break missingId;
      }

      id = R.id.tvNFTDescriptionLabel;
      TextView tvNFTDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tvNFTDroppingLabel;
      TextView tvNFTDroppingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTDroppingLabel == null) {
        break missingId;
      }

      id = R.id.tvNFTDropsLabel;
      TextView tvNFTDropsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTDropsLabel == null) {
        break missingId;
      }

      id = R.id.tvNFTDropsReservedLabel;
      TextView tvNFTDropsReservedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTDropsReservedLabel == null) {
        break missingId;
      }

      id = R.id.tvNFTName;
      TextView tvNFTName = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTName == null) {
        break missingId;
      }

      id = R.id.tvNoteNFTDropDetailLabel;
      ShowMoreTextView tvNoteNFTDropDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteNFTDropDetailLabel == null) {
        break missingId;
      }

      id = R.id.tvSpecialEligibilityRequirements;
      ShowMoreTextView tvSpecialEligibilityRequirements = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialEligibilityRequirements == null) {
        break missingId;
      }

      id = R.id.tvSpecialEligibilityRequirementsLabel;
      TextView tvSpecialEligibilityRequirementsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialEligibilityRequirementsLabel == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-seven views were
      // found.
      id = R.id.viewNFTCountdownTimer;
      CountDownTimerCustomView viewNFTCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewNFTCountdownTimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other ViewGroup, even when
      // every child id was found.
      return new FragmentDigitalAssetsNftDropMintScreenBinding((ConstraintLayout) rootView,
          buttonClaimNFT, containerArtwork, containerDigitalAssetNFTDropMint,
          containerEligibilityRequirements, containerNFTAboutCollection, containerNFTCountDownTimer,
          containerNFTDescription, containerNFTDropMint, imgAboutCollection, imgNFTDescription,
          imgNFTDropThumb, imgVideo, shimmerLayout, tvEligibilityRequirements,
          tvEligibilityRequirementsLabel, tvNFTAboutCollection, tvNFTAboutCollectionLabel,
          tvNFTDescription, tvNFTDescriptionLabel, tvNFTDroppingLabel, tvNFTDropsLabel,
          tvNFTDropsReservedLabel, tvNFTName, tvNoteNFTDropDetailLabel,
          tvSpecialEligibilityRequirements, tvSpecialEligibilityRequirementsLabel,
          viewNFTCountdownTimer);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, for example a name ending in
    // id/tvNFTName.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that drops or renames one of these ids breaks at bind time,
    // rather than later at a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
