/*
 * Binds the dialog_digital_asset_successful_claim_nft_drop layout: btnCLose and tvContent
 * TextViews, a buttonGoToNFT View and an imgDigitalAssetNFTThumb ImageView under a LinearLayout
 * root. inflate creates the tree and calls bind, which resolves the four ids in order. bind
 * returns a holder with every field set, or throws a NullPointerException naming the first id not
 * found.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogDigitalAssetSuccessfulClaimNftDropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCLose;

  /**
   * Declared as plain View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View buttonGoToNFT;

  @NonNull
  public final ImageView imgDigitalAssetNFTThumb;

  @NonNull
  public final TextView tvContent;

  private DialogDigitalAssetSuccessfulClaimNftDropBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCLose, @NonNull View buttonGoToNFT, @NonNull ImageView imgDigitalAssetNFTThumb, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCLose = btnCLose;
    this.buttonGoToNFT = buttonGoToNFT;
    this.imgDigitalAssetNFTThumb = imgDigitalAssetNFTThumb;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDigitalAssetSuccessfulClaimNftDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDigitalAssetSuccessfulClaimNftDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent fixed at false gives the root layout params without
    // attaching it; attaching, if requested, happens below.
    View root = inflater.inflate(R.layout.dialog_digital_asset_successful_claim_nft_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDigitalAssetSuccessfulClaimNftDropBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so the value left after a break is the first absent
    // view. For example, id is R.id.imgDigitalAssetNFTThumb when the two earlier views exist but
    // that one does not.
    missingId: {
      id = R.id.btnCLose;
      TextView btnCLose = ViewBindings.findChildViewById(rootView, id);
      if (btnCLose == null) {
        break missingId;
      }

      id = R.id.buttonGoToNFT;
      View buttonGoToNFT = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToNFT == null) {
        break missingId;
      }

      id = R.id.imgDigitalAssetNFTThumb;
      ImageView imgDigitalAssetNFTThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgDigitalAssetNFTThumb == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogDigitalAssetSuccessfulClaimNftDropBinding((LinearLayout) rootView, btnCLose, buttonGoToNFT, imgDigitalAssetNFTThumb, tvContent);
    }
    // Converts the failing numeric id to its package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
