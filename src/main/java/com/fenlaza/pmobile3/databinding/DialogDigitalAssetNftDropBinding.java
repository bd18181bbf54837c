/*
 * Binds the dialog_digital_asset_nft_drop layout: a btnCLose TextView, a buttonBack View and two
 * content TextViews under a LinearLayout root. The inflate overloads create the tree and defer to
 * bind. bind resolves the four ids in order and either builds this holder or throws a
 * NullPointerException naming the missing one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogDigitalAssetNftDropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCLose;

  /**
   * Typed as plain View, so the layout may use any widget class for buttonBack; only its presence
   * is checked.
   */
  @NonNull
  public final View buttonBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReserveBasicNFTDropContent;

  private DialogDigitalAssetNftDropBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCLose, @NonNull View buttonBack, @NonNull TextView tvContent, @NonNull TextView tvReserveBasicNFTDropContent) {
    this.rootView = rootView;
    this.btnCLose = btnCLose;
    this.buttonBack = buttonBack;
    this.tvContent = tvContent;
    this.tvReserveBasicNFTDropContent = tvReserveBasicNFTDropContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDigitalAssetNftDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDigitalAssetNftDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A true attachToParent leads to the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_digital_asset_nft_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDigitalAssetNftDropBinding bind(@NonNull View rootView) {
    int id;
    // If btnCLose and buttonBack exist but tvContent does not, the break leaves id at
    // R.id.tvContent and tvReserveBasicNFTDropContent is never searched.
    missingId: {
      id = R.id.btnCLose;
      TextView btnCLose = ViewBindings.findChildViewById(rootView, id);
      if (btnCLose == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvReserveBasicNFTDropContent;
      TextView tvReserveBasicNFTDropContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveBasicNFTDropContent == null) {
        break missingId;
      }

      return new DialogDigitalAssetNftDropBinding((LinearLayout) rootView, btnCLose, buttonBack, tvContent, tvReserveBasicNFTDropContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
