/*
 * Gathers the widgets of the external NFT send screen into one object of typed, non-null
 * references, so screen code reaches each widget without doing its own lookups. Control enters in
 * one of two ways. Either inflate overload inflates
 * fragment_digital_assets_send_external_nft_screen and hands its root to bind, or bind is called
 * directly on a view that already holds that layout. bind fetches all nineteen required child
 * views in a fixed order, and only when every one is found does it call the private constructor,
 * which stores them in final fields. When a lookup returns null, bind throws a
 * NullPointerException naming the first missing ID, so it never builds an instance with absent
 * views.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.digitalassetewallet.ui.customview.AppBarCustomView;

/**
 * Implementing ViewBinding lets generic code accept any binding and reach its root through
 * getRoot(). The class is final and its constructor private, so bind, called directly or through
 * inflate, is the only way to obtain an instance.
 */
public final class FragmentDigitalAssetsSendExternalNftScreenBinding implements ViewBinding {
  /**
   * Holds the layout root passed to bind, cast to ConstraintLayout; it stays private and is
   * reached only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSendThisNFT;

  @NonNull
  public final ConstraintLayout containerCollectionName;

  @NonNull
  public final ConstraintLayout containerDigitalSendNFT;

  @NonNull
  public final ConstraintLayout containerRecipientAddress;

  @NonNull
  public final ConstraintLayout containerTokenID;

  @NonNull
  public final AppBarCustomView digitalAssetAppBar;

  /**
   * The only editable input in this binding; since bind requires it, screen code can read or watch
   * its text without a null check.
   */
  @NonNull
  public final TextInputEditText edtRecipientAddress;

  @NonNull
  public final AppCompatImageView imgInformation;

  @NonNull
  public final AppCompatImageView imgNFTThumb;

  @NonNull
  public final ConstraintLayout layoutDigitalSendNFT;

  @NonNull
  public final LinearLayoutCompat llSendNFT;

  @NonNull
  public final TextView tvCollectionName;

  @NonNull
  public final TextView tvCollectionNameLabel;

  @NonNull
  public final TextView tvDigitalAssetSendingLabel;

  /**
   * Bound as a plain TextView, separate from the TextInputLayout below; the binding does not link
   * the two, so showing or hiding it is left to the screen code.
   */
  @NonNull
  public final TextView tvRecipientAddressInvalid;

  /**
   * Despite its prefix this is a TextInputLayout, not a TextView; a view with this ID but of
   * another class makes bind fail with a ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final TextInputLayout tvRecipientAddressLabel;

  @NonNull
  public final TextView tvSendNFTInformation;

  @NonNull
  public final TextView tvTokenID;

  @NonNull
  public final TextView tvTokenIDLabel;

  private FragmentDigitalAssetsSendExternalNftScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSendThisNFT, @NonNull ConstraintLayout containerCollectionName,
      @NonNull ConstraintLayout containerDigitalSendNFT,
      @NonNull ConstraintLayout containerRecipientAddress, @NonNull ConstraintLayout containerTokenID,
      @NonNull AppBarCustomView digitalAssetAppBar, @NonNull TextInputEditText edtRecipientAddress,
      @NonNull AppCompatImageView imgInformation, @NonNull AppCompatImageView imgNFTThumb,
      @NonNull ConstraintLayout layoutDigitalSendNFT, @NonNull LinearLayoutCompat llSendNFT,
      @NonNull TextView tvCollectionName, @NonNull TextView tvCollectionNameLabel,
      @NonNull TextView tvDigitalAssetSendingLabel, @NonNull TextView tvRecipientAddressInvalid,
      @NonNull TextInputLayout tvRecipientAddressLabel, @NonNull TextView tvSendNFTInformation,
      @NonNull TextView tvTokenID, @NonNull TextView tvTokenIDLabel) {
    this.rootView = rootView;
    this.btnSendThisNFT = btnSendThisNFT;
    this.containerCollectionName = containerCollectionName;
    this.containerDigitalSendNFT = containerDigitalSendNFT;
    this.containerRecipientAddress = containerRecipientAddress;
    this.containerTokenID = containerTokenID;
    this.digitalAssetAppBar = digitalAssetAppBar;
    this.edtRecipientAddress = edtRecipientAddress;
    this.imgInformation = imgInformation;
    this.imgNFTThumb = imgNFTThumb;
    this.layoutDigitalSendNFT = layoutDigitalSendNFT;
    this.llSendNFT = llSendNFT;
    this.tvCollectionName = tvCollectionName;
    this.tvCollectionNameLabel = tvCollectionNameLabel;
    this.tvDigitalAssetSendingLabel = tvDigitalAssetSendingLabel;
    this.tvRecipientAddressInvalid = tvRecipientAddressInvalid;
    this.tvRecipientAddressLabel = tvRecipientAddressLabel;
    this.tvSendNFTInformation = tvSendNFTInformation;
    this.tvTokenID = tvTokenID;
    this.tvTokenIDLabel = tvTokenIDLabel;
  }

  /**
   * Returns the stored root with the covariant type ConstraintLayout, so callers need no cast from
   * View.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent the inflater has no container to
   * build layout params from, and the root is left detached.
   */
  @NonNull
  public static FragmentDigitalAssetsSendExternalNftScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root by hand when attachToParent is true; because that step
   * calls parent.addView, attachToParent true requires a non-null parent, while with false the
   * parent only supplies layout params.
   */
  @NonNull
  public static FragmentDigitalAssetsSendExternalNftScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_digital_assets_send_external_nft_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both branches, so a layout lacking a required ID fails here before the caller
    // gets a binding.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
   * returns null when no match exists; each null ends the block below.
   */
  @NonNull
  public static FragmentDigitalAssetsSendExternalNftScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, and id is reassigned before each, so after a
      // break it holds the ID that failed. Example: with both imgInformation and tvTokenID absent,
      // the search stops at imgInformation, the eighth lookup, and only that name reaches the
      // message.
      id = R.id.btnSendThisNFT;
      TextView btnSendThisNFT = ViewBindings.findChildViewById(rootView, id);
      if (btnSendThisNFT == null) {
        break missingId;
      }

      id = R.id.containerCollectionName;
      ConstraintLayout containerCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (containerCollectionName == null) {
        break missingId;
      }

      id = R.id.containerDigitalSendNFT;
      ConstraintLayout containerDigitalSendNFT = ViewBindings.findChildViewById(rootView, id);
      if (containerDigitalSendNFT == null) {
        break missingId;
      }

      id = R.id.containerRecipientAddress;
      ConstraintLayout containerRecipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerRecipientAddress == null) {
        break missingId;
      }

      id = R.id.containerTokenID;
      ConstraintLayout containerTokenID = ViewBindings.findChildViewById(rootView, id);
      if (containerTokenID == null) {
        break missingId;
      }

      id = R.id.digitalAssetAppBar;
      AppBarCustomView digitalAssetAppBar = ViewBindings.findChildViewById(rootView, id);
      if (digitalAssetAppBar == null) {
        break missingId;
      }

      id = R.id.edtRecipientAddress;
      TextInputEditText edtRecipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtRecipientAddress == null) {
        break missingId;
      }

      id = R.id.imgInformation;
      AppCompatImageView imgInformation = ViewBindings.findChildViewById(rootView, id);
      if (imgInformation == null) {
        break missingId;
      }

      id = R.id.imgNFTThumb;
      AppCompatImageView imgNFTThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgNFTThumb == null) {
        break missingId;
      }

      id = R.id.layoutDigitalSendNFT;
      ConstraintLayout layoutDigitalSendNFT = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigitalSendNFT == null) {
        break missingId;
      }

      id = R.id.llSendNFT;
      LinearLayoutCompat llSendNFT = ViewBindings.findChildViewById(rootView, id);
      if (llSendNFT == null) {
        break missingId;
      }

      id = R.id.tvCollectionName;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tvCollectionNameLabel;
      TextView tvCollectionNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionNameLabel == null) {
        break missingId;
      }

      id = R.id.tvDigitalAssetSendingLabel;
      TextView tvDigitalAssetSendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalAssetSendingLabel == null) {
        break missingId;
      }

      id = R.id.tvRecipientAddressInvalid;
      TextView tvRecipientAddressInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientAddressInvalid == null) {
        break missingId;
      }

      id = R.id.tvRecipientAddressLabel;
      TextInputLayout tvRecipientAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvSendNFTInformation;
      TextView tvSendNFTInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNFTInformation == null) {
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

      // Reached only when all nineteen lookups succeeded. The cast then requires the layout root
      // to be a ConstraintLayout; any other root class fails here with a ClassCastException, after
      // the children were already found.
      return new FragmentDigitalAssetsSendExternalNftScreenBinding((ConstraintLayout) rootView,
          btnSendThisNFT, containerCollectionName, containerDigitalSendNFT,
          containerRecipientAddress, containerTokenID, digitalAssetAppBar, edtRecipientAddress,
          imgInformation, imgNFTThumb, layoutDigitalSendNFT, llSendNFT, tvCollectionName,
          tvCollectionNameLabel, tvDigitalAssetSendingLabel, tvRecipientAddressInvalid,
          tvRecipientAddressLabel, tvSendNFTInformation, tvTokenID, tvTokenIDLabel);
    }
    // Turns the numeric ID into its full resource name, such as "com.fenlaza.pmobile3:id/tvTokenID",
    // so the message names the layout entry and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw ends bind, so a caller never receives a binding with some views unset; through
    // inflate the failure surfaces inside the inflate call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
