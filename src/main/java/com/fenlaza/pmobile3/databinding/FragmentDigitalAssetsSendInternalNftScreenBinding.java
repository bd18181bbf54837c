/*
 * Gathers the widgets of the internal NFT send screen into one object of typed, non-null
 * references. It follows the same path as the external screen binding: either inflate overload
 * inflates fragment_digital_assets_send_internal_nft_screen and hands the root to bind. bind
 * fetches all thirty-one required child views in a fixed order and builds the instance only when
 * every one is found. In place of the external screen's single recipient-address input, this
 * layout carries both an email and a mobile input, each with its own item container, indicator,
 * labels and invalid-text view. A missing ID makes bind throw a NullPointerException naming it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.digitalassetewallet.ui.customview.AppBarCustomView;

/**
 * A final ViewBinding whose constructor is private, so bind is the only route to an instance and
 * every public field below is set once one exists.
 */
public final class FragmentDigitalAssetsSendInternalNftScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSendThisNFT;

  @NonNull
  public final ConstraintLayout containerCollectionName;

  @NonNull
  public final ConstraintLayout containerDigitalSendNFT;

  /**
   * containerItemEmail and containerItemMobile are both required; bind has no path that accepts a
   * layout carrying only one of them.
   */
  @NonNull
  public final ConstraintLayout containerItemEmail;

  @NonNull
  public final ConstraintLayout containerItemMobile;

  /**
   * Still required here although this binding has no recipient-address input or invalid text,
   * unlike the external screen binding; dropping the ID from the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout containerRecipientAddress;

  @NonNull
  public final ConstraintLayout containerTokenID;

  @NonNull
  public final AppBarCustomView digitalAssetAppBar;

  /**
   * edtEmail and edtMobile are bound together; the binding does not choose between them, so
   * deciding which input is read is left to the screen code.
   */
  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final AppCompatImageView imgInformation;

  @NonNull
  public final AppCompatImageView imgNFTThumb;

  /**
   * Typed as plain View, so bind accepts any view class under this ID and fails only when the ID
   * is absent; the same holds for indicatorMobile.
   */
  @NonNull
  public final View indicatorEmail;

  @NonNull
  public final View indicatorMobile;

  @NonNull
  public final ConstraintLayout layoutDigitalSendNFT;

  @NonNull
  public final ConstraintLayout layoutItemEmail;

  @NonNull
  public final ConstraintLayout layoutItemMobile;

  @NonNull
  public final LinearLayoutCompat llSendNFT;

  @NonNull
  public final TextView tvCollectionName;

  @NonNull
  public final TextView tvCollectionNameLabel;

  /**
   * Declared as AppCompatTextView, narrower than the TextView used for the other text fields, so
   * the layout entry must be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final TextView tvDigitalAssetSendingLabel;

  @NonNull
  public final TextView tvEmailInvalid;

  /**
   * A TextInputLayout despite its prefix, like tvMobileLabel; the matching invalid-text views are
   * separate TextViews, and the binding does not link them to it.
   */
  @NonNull
  public final TextInputLayout tvEmailLabel;

  @NonNull
  public final TextView tvItemEmailLabel;

  @NonNull
  public final TextView tvItemMobileLabel;

  @NonNull
  public final TextView tvMobileInvalid;

  @NonNull
  public final TextInputLayout tvMobileLabel;

  @NonNull
  public final TextView tvSendNFTInformation;

  @NonNull
  public final TextView tvTokenID;

  @NonNull
  public final TextView tvTokenIDLabel;

  /**
   * Called only from bind once all thirty-one lookups have returned non-null; parameters arrive in
   * the same alphabetical order as the lookups, so a new view needs the matching slot in both
   * lists.
   */
  private FragmentDigitalAssetsSendInternalNftScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSendThisNFT, @NonNull ConstraintLayout containerCollectionName,
      @NonNull ConstraintLayout containerDigitalSendNFT,
      @NonNull ConstraintLayout containerItemEmail, @NonNull ConstraintLayout containerItemMobile,
      @NonNull ConstraintLayout containerRecipientAddress, @NonNull ConstraintLayout containerTokenID,
      @NonNull AppBarCustomView digitalAssetAppBar, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtMobile, @NonNull AppCompatImageView imgInformation,
      @NonNull AppCompatImageView imgNFTThumb, @NonNull View indicatorEmail,
      @NonNull View indicatorMobile, @NonNull ConstraintLayout layoutDigitalSendNFT,
      @NonNull ConstraintLayout layoutItemEmail, @NonNull ConstraintLayout layoutItemMobile,
      @NonNull LinearLayoutCompat llSendNFT, @NonNull TextView tvCollectionName,
      @NonNull TextView tvCollectionNameLabel, @NonNull AppCompatTextView tvCountryCode,
      @NonNull TextView tvDigitalAssetSendingLabel, @NonNull TextView tvEmailInvalid,
      @NonNull TextInputLayout tvEmailLabel, @NonNull TextView tvItemEmailLabel,
      @NonNull TextView tvItemMobileLabel, @NonNull TextView tvMobileInvalid,
      @NonNull TextInputLayout tvMobileLabel, @NonNull TextView tvSendNFTInformation,
      @NonNull TextView tvTokenID, @NonNull TextView tvTokenIDLabel) {
    this.rootView = rootView;
    this.btnSendThisNFT = btnSendThisNFT;
    this.containerCollectionName = containerCollectionName;
    this.containerDigitalSendNFT = containerDigitalSendNFT;
    this.containerItemEmail = containerItemEmail;
    this.containerItemMobile = containerItemMobile;
    this.containerRecipientAddress = containerRecipientAddress;
    this.containerTokenID = containerTokenID;
    this.digitalAssetAppBar = digitalAssetAppBar;
    this.edtEmail = edtEmail;
    this.edtMobile = edtMobile;
    this.imgInformation = imgInformation;
    this.imgNFTThumb = imgNFTThumb;
    this.indicatorEmail = indicatorEmail;
    this.indicatorMobile = indicatorMobile;
    this.layoutDigitalSendNFT = layoutDigitalSendNFT;
    this.layoutItemEmail = layoutItemEmail;
    this.layoutItemMobile = layoutItemMobile;
    this.llSendNFT = llSendNFT;
    this.tvCollectionName = tvCollectionName;
    this.tvCollectionNameLabel = tvCollectionNameLabel;
    this.tvCountryCode = tvCountryCode;
    this.tvDigitalAssetSendingLabel = tvDigitalAssetSendingLabel;
    this.tvEmailInvalid = tvEmailInvalid;
    this.tvEmailLabel = tvEmailLabel;
    this.tvItemEmailLabel = tvItemEmailLabel;
    this.tvItemMobileLabel = tvItemMobileLabel;
    this.tvMobileInvalid = tvMobileInvalid;
    this.tvMobileLabel = tvMobileLabel;
    this.tvSendNFTInformation = tvSendNFTInformation;
    this.tvTokenID = tvTokenID;
    this.tvTokenIDLabel = tvTokenIDLabel;
  }

  /**
   * The covariant return type spares callers a cast from View.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent to lend layout params and no
   * attachment.
   */
  @NonNull
  public static FragmentDigitalAssetsSendInternalNftScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView
   * after inflating; with false, parent only lends layout params to the root.
   */
  @NonNull
  public static FragmentDigitalAssetsSendInternalNftScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, not parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_digital_assets_send_internal_nft_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so missing IDs surface before the caller gets a binding.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
   * returns null when nothing matches; each null ends the block below.
   */
  @NonNull
  public static FragmentDigitalAssetsSendInternalNftScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of ID names, with id reassigned before each, so a
      // break leaves the failing ID in id. Example: with edtMobile and tvEmailLabel both absent,
      // the search stops at edtMobile, the tenth lookup, and the message names only it.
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

      id = R.id.containerItemEmail;
      ConstraintLayout containerItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerItemEmail == null) {
        break missingId;
      }

      id = R.id.containerItemMobile;
      ConstraintLayout containerItemMobile = ViewBindings.findChildViewById(rootView, id);
      if (containerItemMobile == null) {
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

      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      TextInputEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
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

      id = R.id.indicatorEmail;
      View indicatorEmail = ViewBindings.findChildViewById(rootView, id);
      if (indicatorEmail == null) {
        break missingId;
      }

      id = R.id.indicatorMobile;
      View indicatorMobile = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMobile == null) {
        break missingId;
      }

      id = R.id.layoutDigitalSendNFT;
      ConstraintLayout layoutDigitalSendNFT = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigitalSendNFT == null) {
        break missingId;
      }

      id = R.id.layoutItemEmail;
      ConstraintLayout layoutItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemEmail == null) {
        break missingId;
      }

      id = R.id.layoutItemMobile;
      ConstraintLayout layoutItemMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemMobile == null) {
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

      id = R.id.tvCountryCode;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvDigitalAssetSendingLabel;
      TextView tvDigitalAssetSendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalAssetSendingLabel == null) {
        break missingId;
      }

      id = R.id.tvEmailInvalid;
      TextView tvEmailInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailInvalid == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      TextInputLayout tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvItemEmailLabel;
      TextView tvItemEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvItemMobileLabel;
      TextView tvItemMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMobileLabel == null) {
        break missingId;
      }

      id = R.id.tvMobileInvalid;
      TextView tvMobileInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileInvalid == null) {
        break missingId;
      }

      id = R.id.tvMobileLabel;
      TextInputLayout tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLabel == null) {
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

      // Reached only when all thirty-one lookups succeeded. The root cast requires the layout root
      // to be a ConstraintLayout and otherwise throws ClassCastException, checked only after every
      // child has been found.
      return new FragmentDigitalAssetsSendInternalNftScreenBinding((ConstraintLayout) rootView,
          btnSendThisNFT, containerCollectionName, containerDigitalSendNFT, containerItemEmail,
          containerItemMobile, containerRecipientAddress, containerTokenID, digitalAssetAppBar,
          edtEmail, edtMobile, imgInformation, imgNFTThumb, indicatorEmail, indicatorMobile,
          layoutDigitalSendNFT, layoutItemEmail, layoutItemMobile, llSendNFT, tvCollectionName,
          tvCollectionNameLabel, tvCountryCode, tvDigitalAssetSendingLabel, tvEmailInvalid,
          tvEmailLabel, tvItemEmailLabel, tvItemMobileLabel, tvMobileInvalid, tvMobileLabel,
          tvSendNFTInformation, tvTokenID, tvTokenIDLabel);
    }
    // Turns the numeric ID into its full resource name, such as "com.fenlaza.pmobile3:id/edtMobile",
    // so the message names the layout entry and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ends bind, so a caller never holds a binding with some of its thirty-one fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
