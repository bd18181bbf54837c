/*
 * Binds the NFT detail screen layout: it inflates the layout or accepts an inflated root, resolves
 * thirty-eight required views under that root by id and keeps them in public final fields beside
 * the root. Every path to an instance runs through bind, which both inflate overloads call last
 * and which alone calls the private constructor. The lookups are sequential, and the first id that
 * resolves to nothing ends the block and becomes a NullPointerException naming that id, so a
 * binding is either complete or never created. Most of the tv text views come in pairs of a value
 * field and a matching Label field.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.digitalassetewallet.ui.customview.AppBarCustomView;

public final class FragmentDigitalAssetslNftDetailScreenBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind has already cast it to ConstraintLayout
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView rather than a button type, so anything acting on it uses the plain View
   * and TextView API; a view of an unrelated class under this id fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final TextView buttonSendNFT;

  @NonNull
  public final ConstraintLayout containerArtwork;

  @NonNull
  public final ConstraintLayout containerDigitalAssetNFTDetail;

  @NonNull
  public final ConstraintLayout containerNFTAttributes;

  @NonNull
  public final ConstraintLayout containerNFTDescription;

  @NonNull
  public final ConstraintLayout containerNFTDetail;

  /**
   * As public final fields, these views can be read directly but never replaced, and the binding
   * never looks them up again, so they stay the views found when bind ran.
   */
  @NonNull
  public final LinearLayoutCompat containerNFTYouOwn;

  @NonNull
  public final LinearLayoutCompat containerTotalSupply;

  @NonNull
  public final LinearLayoutCompat containerTotalSupplyNFTYouOwn;

  /**
   * An app-specific custom view; the layout must use this exact class, or a subclass of it, for
   * this id, or the assignment in bind fails.
   */
  @NonNull
  public final AppBarCustomView digitalAssetAppBar;

  /**
   * Guidelines are views too, so they are looked up and required like the rest; removing one from
   * the layout makes bind fail even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineDetail;

  @NonNull
  public final AppCompatImageView imgAttributes;

  @NonNull
  public final AppCompatImageView imgDescription;

  @NonNull
  public final AppCompatImageView imgDetails;

  /**
   * Typed as the framework ImageView, unlike the AppCompatImageView fields around it, so it also
   * accepts an AppCompatImageView or any other ImageView subclass from the layout.
   */
  @NonNull
  public final ImageView imgDigitalAssetNFTThumb;

  @NonNull
  public final AppCompatImageView imgVideo;

  /**
   * Kept as a separate field from buttonSendNFT; bind requires both ids, and nothing here links
   * one view to the other.
   */
  @NonNull
  public final LinearLayoutCompat llSendNFT;

  /**
   * This class sets neither an adapter nor a layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvNFTAttributes;

  /**
   * A ShimmerFrameLayout from the Facebook Shimmer library; this class neither starts nor stops
   * its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * From here the text views mostly alternate value and Label fields, in alphabetical order like
   * every field, lookup and constructor argument in this class.
   */
  @NonNull
  public final TextView tvChain;

  @NonNull
  public final TextView tvChainLabel;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvContractAddressLabel;

  @NonNull
  public final TextView tvNFTAttributesLabel;

  @NonNull
  public final TextView tvNFTDescription;

  @NonNull
  public final TextView tvNFTDescriptionLabel;

  @NonNull
  public final TextView tvNFTDetailLabel;

  @NonNull
  public final TextView tvNFTName;

  @NonNull
  public final TextView tvNFTNameLabel;

  @NonNull
  public final TextView tvNFTYouOwn;

  @NonNull
  public final TextView tvNFTYouOwnLabel;

  @NonNull
  public final TextView tvTokenID;

  @NonNull
  public final TextView tvTokenIDLabel;

  @NonNull
  public final TextView tvTokenStandard;

  @NonNull
  public final TextView tvTokenStandardLabel;

  @NonNull
  public final TextView tvTotalSupply;

  @NonNull
  public final TextView tvTotalSupplyLabel;

  /**
   * Takes the root plus one argument per field, in the same order as the declarations and bind's
   * call, and does no checking because bind passes only non-null views.
   */
  private FragmentDigitalAssetslNftDetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonSendNFT, @NonNull ConstraintLayout containerArtwork,
      @NonNull ConstraintLayout containerDigitalAssetNFTDetail,
      @NonNull ConstraintLayout containerNFTAttributes,
      @NonNull ConstraintLayout containerNFTDescription,
      @NonNull ConstraintLayout containerNFTDetail,
      @NonNull LinearLayoutCompat containerNFTYouOwn,
      @NonNull LinearLayoutCompat containerTotalSupply,
      @NonNull LinearLayoutCompat containerTotalSupplyNFTYouOwn,
      @NonNull AppBarCustomView digitalAssetAppBar, @NonNull Guideline guideline,
      @NonNull Guideline guidelineDetail, @NonNull AppCompatImageView imgAttributes,
      @NonNull AppCompatImageView imgDescription, @NonNull AppCompatImageView imgDetails,
      @NonNull ImageView imgDigitalAssetNFTThumb, @NonNull AppCompatImageView imgVideo,
      @NonNull LinearLayoutCompat llSendNFT, @NonNull RecyclerView rvNFTAttributes,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvChain,
      @NonNull TextView tvChainLabel, @NonNull TextView tvContractAddress,
      @NonNull TextView tvContractAddressLabel, @NonNull TextView tvNFTAttributesLabel,
      @NonNull TextView tvNFTDescription, @NonNull TextView tvNFTDescriptionLabel,
      @NonNull TextView tvNFTDetailLabel, @NonNull TextView tvNFTName,
      @NonNull TextView tvNFTNameLabel, @NonNull TextView tvNFTYouOwn,
      @NonNull TextView tvNFTYouOwnLabel, @NonNull TextView tvTokenID,
      @NonNull TextView tvTokenIDLabel, @NonNull TextView tvTokenStandard,
      @NonNull TextView tvTokenStandardLabel, @NonNull TextView tvTotalSupply,
      @NonNull TextView tvTotalSupplyLabel) {
    this.rootView = rootView;
    this.buttonSendNFT = buttonSendNFT;
    this.containerArtwork = containerArtwork;
    this.containerDigitalAssetNFTDetail = containerDigitalAssetNFTDetail;
    this.containerNFTAttributes = containerNFTAttributes;
    this.containerNFTDescription = containerNFTDescription;
    this.containerNFTDetail = containerNFTDetail;
    this.containerNFTYouOwn = containerNFTYouOwn;
    this.containerTotalSupply = containerTotalSupply;
    this.containerTotalSupplyNFTYouOwn = containerTotalSupplyNFTYouOwn;
    this.digitalAssetAppBar = digitalAssetAppBar;
    this.guideline = guideline;
    this.guidelineDetail = guidelineDetail;
    this.imgAttributes = imgAttributes;
    this.imgDescription = imgDescription;
    this.imgDetails = imgDetails;
    this.imgDigitalAssetNFTThumb = imgDigitalAssetNFTThumb;
    this.imgVideo = imgVideo;
    this.llSendNFT = llSendNFT;
    this.rvNFTAttributes = rvNFTAttributes;
    this.shimmerLayout = shimmerLayout;
    this.tvChain = tvChain;
    this.tvChainLabel = tvChainLabel;
    this.tvContractAddress = tvContractAddress;
    this.tvContractAddressLabel = tvContractAddressLabel;
    this.tvNFTAttributesLabel = tvNFTAttributesLabel;
    this.tvNFTDescription = tvNFTDescription;
    this.tvNFTDescriptionLabel = tvNFTDescriptionLabel;
    this.tvNFTDetailLabel = tvNFTDetailLabel;
    this.tvNFTName = tvNFTName;
    this.tvNFTNameLabel = tvNFTNameLabel;
    this.tvNFTYouOwn = tvNFTYouOwn;
    this.tvNFTYouOwnLabel = tvNFTYouOwnLabel;
    this.tvTokenID = tvTokenID;
    this.tvTokenIDLabel = tvTokenIDLabel;
    this.tvTokenStandard = tvTokenStandard;
    this.tvTokenStandardLabel = tvTokenStandardLabel;
    this.tvTotalSupply = tvTotalSupply;
    this.tvTotalSupplyLabel = tvTotalSupplyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalAssetslNftDetailScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root is built without a container's layout
    // params and stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalAssetslNftDetailScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then attached by hand, because inflating with
    // attach true returns the parent rather than the layout's own top view, which bind needs as
    // its root.
    View root = inflater.inflate(R.layout.fragment_digital_assetsl_nft_detail_screen, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException
      // before any lookup.
      parent.addView(root);
    }
    // bind runs after attaching, so when a view is missing the exception comes with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalAssetslNftDetailScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Setting id first is what lets the missing-view message name the right view, so any new
      // lookup has to follow the same assign-then-find pattern.
      id = R.id.buttonSendNFT;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // with this id but the wrong class throws ClassCastException instead of the missing-view
      // error.
      TextView buttonSendNFT = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendNFT == null) {
        break missingId;
      }

      id = R.id.containerArtwork;
      ConstraintLayout containerArtwork = ViewBindings.findChildViewById(rootView, id);
      if (containerArtwork == null) {
        break missingId;
      }

      id = R.id.containerDigitalAssetNFTDetail;
      ConstraintLayout containerDigitalAssetNFTDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerDigitalAssetNFTDetail == null) {
        break missingId;
      }

      id = R.id.containerNFTAttributes;
      ConstraintLayout containerNFTAttributes = ViewBindings.findChildViewById(rootView, id);
      if (containerNFTAttributes == null) {
        break missingId;
      }

      id = R.id.containerNFTDescription;
      ConstraintLayout containerNFTDescription = ViewBindings.findChildViewById(rootView, id);
      if (containerNFTDescription == null) {
        break missingId;
      }

      id = R.id.containerNFTDetail;
      ConstraintLayout containerNFTDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerNFTDetail == null) {
        break missingId;
      }

      id = R.id.containerNFTYouOwn;
      // These lookups assign to LinearLayoutCompat, so a layout that used a plain LinearLayout for
      // these ids would fail here with ClassCastException.
      LinearLayoutCompat containerNFTYouOwn = ViewBindings.findChildViewById(rootView, id);
      if (containerNFTYouOwn == null) {
        break missingId;
      }

      id = R.id.containerTotalSupply;
      LinearLayoutCompat containerTotalSupply = ViewBindings.findChildViewById(rootView, id);
      if (containerTotalSupply == null) {
        break missingId;
      }

      id = R.id.containerTotalSupplyNFTYouOwn;
      LinearLayoutCompat containerTotalSupplyNFTYouOwn = ViewBindings.findChildViewById(rootView, id);
      if (containerTotalSupplyNFTYouOwn == null) {
        break missingId;
      }

      id = R.id.digitalAssetAppBar;
      AppBarCustomView digitalAssetAppBar = ViewBindings.findChildViewById(rootView, id);
      if (digitalAssetAppBar == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Every view is required and there is no optional lookup path, so a layout variant lacking
      // any of these ids makes bind throw for that variant.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineDetail;
      Guideline guidelineDetail = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDetail == null) {
        break missingId;
      }

      id = R.id.imgAttributes;
      AppCompatImageView imgAttributes = ViewBindings.findChildViewById(rootView, id);
      if (imgAttributes == null) {
        break missingId;
      }

      id = R.id.imgDescription;
      AppCompatImageView imgDescription = ViewBindings.findChildViewById(rootView, id);
      if (imgDescription == null) {
        break missingId;
      }

      id = R.id.imgDetails;
      AppCompatImageView imgDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      id = R.id.imgDigitalAssetNFTThumb;
      ImageView imgDigitalAssetNFTThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgDigitalAssetNFTThumb == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      AppCompatImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.llSendNFT;
      LinearLayoutCompat llSendNFT = ViewBindings.findChildViewById(rootView, id);
      if (llSendNFT == null) {
        break missingId;
      }

      id = R.id.rvNFTAttributes;
      // Lookups follow alphabetical order regardless of how the views nest in the layout, so the
      // reported id reflects this order, not the screen's structure.
      RecyclerView rvNFTAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvNFTAttributes == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvChain;
      TextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tvChainLabel;
      TextView tvChainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChainLabel == null) {
        break missingId;
      }

      id = R.id.tvContractAddress;
      TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

      id = R.id.tvContractAddressLabel;
      TextView tvContractAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvNFTAttributesLabel;
      TextView tvNFTAttributesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTAttributesLabel == null) {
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

      id = R.id.tvNFTDetailLabel;
      TextView tvNFTDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTDetailLabel == null) {
        break missingId;
      }

      id = R.id.tvNFTName;
      TextView tvNFTName = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTName == null) {
        break missingId;
      }

      id = R.id.tvNFTNameLabel;
      TextView tvNFTNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTNameLabel == null) {
        break missingId;
      }

      id = R.id.tvNFTYouOwn;
      TextView tvNFTYouOwn = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTYouOwn == null) {
        break missingId;
      }

      id = R.id.tvNFTYouOwnLabel;
      TextView tvNFTYouOwnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTYouOwnLabel == null) {
        break missingId;
      }

      id = R.id.tvTokenID;
      TextView tvTokenID = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenID == null) {
        break missingId;
      }

      id = R.id.tvTokenIDLabel;
      TextView tvTokenIDLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenIDLabel == null) {
        break missingId;
      }

      id = R.id.tvTokenStandard;
      TextView tvTokenStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenStandard == null) {
        break missingId;
      }

      id = R.id.tvTokenStandardLabel;
      TextView tvTokenStandardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenStandardLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalSupply;
      TextView tvTotalSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSupply == null) {
        break missingId;
      }

      id = R.id.tvTotalSupplyLabel;
      TextView tvTotalSupplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSupplyLabel == null) {
        // A null on the last lookup still exits the whole block and skips the constructor below.
        break missingId;
      }

      // Runs only when all thirty-eight lookups succeeded; the root cast comes last, so a root
      // that is not a ConstraintLayout but holds every view fails here with ClassCastException.
      return new FragmentDigitalAssetslNftDetailScreenBinding((ConstraintLayout) rootView,
          buttonSendNFT, containerArtwork, containerDigitalAssetNFTDetail, containerNFTAttributes,
          containerNFTDescription, containerNFTDetail, containerNFTYouOwn, containerTotalSupply,
          containerTotalSupplyNFTYouOwn, digitalAssetAppBar, guideline, guidelineDetail,
          imgAttributes, imgDescription, imgDetails, imgDigitalAssetNFTThumb, imgVideo, llSendNFT,
          rvNFTAttributes, shimmerLayout, tvChain, tvChainLabel, tvContractAddress,
          tvContractAddressLabel, tvNFTAttributesLabel, tvNFTDescription, tvNFTDescriptionLabel,
          tvNFTDetailLabel, tvNFTName, tvNFTNameLabel, tvNFTYouOwn, tvNFTYouOwnLabel, tvTokenID,
          tvTokenIDLabel, tvTokenStandard, tvTokenStandardLabel, tvTotalSupply, tvTotalSupplyLabel);
    }
    // The name has the form package:type/entry, e.g. "Missing required view with ID:
    // com.fenlaza.pmobile3:id/tvTokenID". Only the first missing view is reported, even when later
    // ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully bound instance or an
    // exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
