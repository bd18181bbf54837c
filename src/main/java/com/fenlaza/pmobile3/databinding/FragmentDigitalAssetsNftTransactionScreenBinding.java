/*
 * Holds typed references to the views of the NFT transaction screen layout, so callers can reach
 * them without their own lookups. A binding is made in one of two ways. inflate builds the layout
 * and hands the new view tree to bind, or an already inflated tree is passed straight to bind.
 * bind looks up each required child by id in a fixed order and builds the binding only when every
 * one is found; otherwise it throws with the name of the first missing id. The constructor is
 * private, so bind is the single place where instances are created.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentDigitalAssetsNftTransactionScreenBinding implements ViewBinding {
  /**
   * Top of the view tree, and the same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBackToTokenWallet;

  @NonNull
  public final TextView btnShareNFTTransaction;

  @NonNull
  public final TextView btnViewOnEtherscan;

  @NonNull
  public final ConstraintLayout containerNFTSendFailed;

  @NonNull
  public final ConstraintLayout containerNFTSendSuccess;

  @NonNull
  public final ConstraintLayout containerNFTSending;

  @NonNull
  public final AppCompatImageView imgNFTThumb;

  @NonNull
  public final ConstraintLayout layoutDigitalNFTTransaction;

  @NonNull
  public final ConstraintLayout llNFTTransactionAction;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final NestedScrollView scrollViewNFTTransaction;

  @NonNull
  public final TextView tvDigitalAssetSendingLabel;

  @NonNull
  public final TextView tvNFTSendingProcessInBackground;

  @NonNull
  public final TextView tvNFTSendingToRecipientWaiting;

  @NonNull
  public final TextView tvNFTTokenIDToAddress;

  @NonNull
  public final TextView tvNFTYourTransactionFailed;

  @NonNull
  public final TextView tvNFTYourTransactionFailedLabel;

  @NonNull
  public final TextView tvNFTYourTransactionLabel;

  @NonNull
  public final TextView tvNFTYourTransactionSuccessful;

  @NonNull
  public final TextView tvTransferFailedNFTTokenIDToAddress;

  @NonNull
  public final TextView tvTransferNFTTokenIDToAddress;

  /**
   * Private so that only bind creates instances; it just stores its arguments, which bind passes
   * in the same order as the parameters.
   */
  private FragmentDigitalAssetsNftTransactionScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBackToTokenWallet, @NonNull TextView btnShareNFTTransaction,
      @NonNull TextView btnViewOnEtherscan, @NonNull ConstraintLayout containerNFTSendFailed,
      @NonNull ConstraintLayout containerNFTSendSuccess,
      @NonNull ConstraintLayout containerNFTSending, @NonNull AppCompatImageView imgNFTThumb,
      @NonNull ConstraintLayout layoutDigitalNFTTransaction,
      @NonNull ConstraintLayout llNFTTransactionAction, @NonNull ProgressBar pgLoading,
      @NonNull NestedScrollView scrollViewNFTTransaction,
      @NonNull TextView tvDigitalAssetSendingLabel,
      @NonNull TextView tvNFTSendingProcessInBackground,
      @NonNull TextView tvNFTSendingToRecipientWaiting, @NonNull TextView tvNFTTokenIDToAddress,
      @NonNull TextView tvNFTYourTransactionFailed,
      @NonNull TextView tvNFTYourTransactionFailedLabel,
      @NonNull TextView tvNFTYourTransactionLabel,
      @NonNull TextView tvNFTYourTransactionSuccessful,
      @NonNull TextView tvTransferFailedNFTTokenIDToAddress,
      @NonNull TextView tvTransferNFTTokenIDToAddress) {
    this.rootView = rootView;
    this.btnBackToTokenWallet = btnBackToTokenWallet;
    this.btnShareNFTTransaction = btnShareNFTTransaction;
    this.btnViewOnEtherscan = btnViewOnEtherscan;
    this.containerNFTSendFailed = containerNFTSendFailed;
    this.containerNFTSendSuccess = containerNFTSendSuccess;
    this.containerNFTSending = containerNFTSending;
    this.imgNFTThumb = imgNFTThumb;
    this.layoutDigitalNFTTransaction = layoutDigitalNFTTransaction;
    this.llNFTTransactionAction = llNFTTransactionAction;
    this.pgLoading = pgLoading;
    this.scrollViewNFTTransaction = scrollViewNFTTransaction;
    this.tvDigitalAssetSendingLabel = tvDigitalAssetSendingLabel;
    this.tvNFTSendingProcessInBackground = tvNFTSendingProcessInBackground;
    this.tvNFTSendingToRecipientWaiting = tvNFTSendingToRecipientWaiting;
    this.tvNFTTokenIDToAddress = tvNFTTokenIDToAddress;
    this.tvNFTYourTransactionFailed = tvNFTYourTransactionFailed;
    this.tvNFTYourTransactionFailedLabel = tvNFTYourTransactionFailedLabel;
    this.tvNFTYourTransactionLabel = tvNFTYourTransactionLabel;
    this.tvNFTYourTransactionSuccessful = tvNFTYourTransactionSuccessful;
    this.tvTransferFailedNFTTokenIDToAddress = tvTransferFailedNFTTokenIDToAddress;
    this.tvTransferNFTTokenIDToAddress = tvTransferNFTTokenIDToAddress;
  }

  /**
   * Returns the root view that bind received, not a copy, so changes made through it show on
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the XML layout parameters of the root are not
   * applied and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentDigitalAssetsNftTransactionScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalAssetsNftTransactionScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is
    // passed only so the inflater can build layout params for the root, and the attach is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_digital_assets_nft_transaction_screen, parent, false);
    // A true attachToParent requires a non-null parent, since parent.addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and either returns a full binding or throws; it
   * never returns a binding with a null field.
   */
  @NonNull
  public static FragmentDigitalAssetsNftTransactionScreenBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the remaining lookups and the constructor.
    missingId: {
      id = R.id.btnBackToTokenWallet;
      TextView btnBackToTokenWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToTokenWallet == null) {
        break missingId;
      }

      // Worked case: if the first lookup finds its view but this one returns null, id is still
      // R.id.btnShareNFTTransaction when the break happens, and the exception message ends with
      // that id's resource name.
      id = R.id.btnShareNFTTransaction;
      TextView btnShareNFTTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnShareNFTTransaction == null) {
        break missingId;
      }

      id = R.id.btnViewOnEtherscan;
      TextView btnViewOnEtherscan = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOnEtherscan == null) {
        break missingId;
      }

      id = R.id.containerNFTSendFailed;
      ConstraintLayout containerNFTSendFailed = ViewBindings.findChildViewById(rootView, id);
      if (containerNFTSendFailed == null) {
        break missingId;
      }

      id = R.id.containerNFTSendSuccess;
      ConstraintLayout containerNFTSendSuccess = ViewBindings.findChildViewById(rootView, id);
      if (containerNFTSendSuccess == null) {
        break missingId;
      }

      id = R.id.containerNFTSending;
      ConstraintLayout containerNFTSending = ViewBindings.findChildViewById(rootView, id);
      if (containerNFTSending == null) {
        break missingId;
      }

      id = R.id.imgNFTThumb;
      AppCompatImageView imgNFTThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgNFTThumb == null) {
        break missingId;
      }

      id = R.id.layoutDigitalNFTTransaction;
      ConstraintLayout layoutDigitalNFTTransaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigitalNFTTransaction == null) {
        break missingId;
      }

      id = R.id.llNFTTransactionAction;
      ConstraintLayout llNFTTransactionAction = ViewBindings.findChildViewById(rootView, id);
      if (llNFTTransactionAction == null) {
        break missingId;
      }

      id = R.id.pgLoading;
      ProgressBar pgLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.scrollViewNFTTransaction;
      NestedScrollView scrollViewNFTTransaction = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewNFTTransaction == null) {
        break missingId;
      }

      id = R.id.tvDigitalAssetSendingLabel;
      TextView tvDigitalAssetSendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalAssetSendingLabel == null) {
        break missingId;
      }

      id = R.id.tvNFTSendingProcessInBackground;
      TextView tvNFTSendingProcessInBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTSendingProcessInBackground == null) {
        break missingId;
      }

      id = R.id.tvNFTSendingToRecipientWaiting;
      TextView tvNFTSendingToRecipientWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTSendingToRecipientWaiting == null) {
        break missingId;
      }

      id = R.id.tvNFTTokenIDToAddress;
      TextView tvNFTTokenIDToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTTokenIDToAddress == null) {
        break missingId;
      }

      id = R.id.tvNFTYourTransactionFailed;
      TextView tvNFTYourTransactionFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTYourTransactionFailed == null) {
        break missingId;
      }

      id = R.id.tvNFTYourTransactionFailedLabel;
      TextView tvNFTYourTransactionFailedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTYourTransactionFailedLabel == null) {
        break missingId;
      }

      id = R.id.tvNFTYourTransactionLabel;
      TextView tvNFTYourTransactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTYourTransactionLabel == null) {
        break missingId;
      }

      id = R.id.tvNFTYourTransactionSuccessful;
      TextView tvNFTYourTransactionSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTYourTransactionSuccessful == null) {
        break missingId;
      }

      id = R.id.tvTransferFailedNFTTokenIDToAddress;
      TextView tvTransferFailedNFTTokenIDToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferFailedNFTTokenIDToAddress == null) {
        break missingId;
      }

      id = R.id.tvTransferNFTTokenIDToAddress;
      TextView tvTransferNFTTokenIDToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferNFTTokenIDToAddress == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; a root that is not a ConstraintLayout fails
      // here with a ClassCastException instead of the missing-view error.
      return new FragmentDigitalAssetsNftTransactionScreenBinding((ConstraintLayout) rootView,
          btnBackToTokenWallet, btnShareNFTTransaction, btnViewOnEtherscan, containerNFTSendFailed,
          containerNFTSendSuccess, containerNFTSending, imgNFTThumb, layoutDigitalNFTTransaction,
          llNFTTransactionAction, pgLoading, scrollViewNFTTransaction, tvDigitalAssetSendingLabel,
          tvNFTSendingProcessInBackground, tvNFTSendingToRecipientWaiting, tvNFTTokenIDToAddress,
          tvNFTYourTransactionFailed, tvNFTYourTransactionFailedLabel, tvNFTYourTransactionLabel,
          tvNFTYourTransactionSuccessful, tvTransferFailedNFTTokenIDToAddress,
          tvTransferNFTTokenIDToAddress);
    }
    // Only one id is reported even when several views are missing: the first one in the lookup
    // order above. getResourceName turns the int id back into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller binding a tree that lacks any of
    // these views fails at once instead of getting a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
