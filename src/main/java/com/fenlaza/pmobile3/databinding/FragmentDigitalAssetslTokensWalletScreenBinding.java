/*
 * Binds the tokens wallet screen layout to five typed child views and its ConstraintLayout root:
 * an empty-state container, a thumbnail image, a token RecyclerView and two empty-state TextViews.
 * inflate builds the tree and delegates to bind. bind checks each ID in turn and either returns a
 * complete binding or throws naming the first missing view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentDigitalAssetslTokensWalletScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerNoDataToken;

  @NonNull
  public final ImageView imgWalletDigitalTokenThumb;

  @NonNull
  public final RecyclerView rvDigitalAssetsToken;

  @NonNull
  public final TextView tvNotDataTokens;

  @NonNull
  public final TextView tvNotDataTokensContent;

  /**
   * Only bind constructs this class, after every argument has been found non-null.
   */
  private FragmentDigitalAssetslTokensWalletScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerNoDataToken, @NonNull ImageView imgWalletDigitalTokenThumb,
      @NonNull RecyclerView rvDigitalAssetsToken, @NonNull TextView tvNotDataTokens,
      @NonNull TextView tvNotDataTokensContent) {
    this.rootView = rootView;
    this.containerNoDataToken = containerNoDataToken;
    this.imgWalletDigitalTokenThumb = imgWalletDigitalTokenThumb;
    this.rvDigitalAssetsToken = rvDigitalAssetsToken;
    this.tvNotDataTokens = tvNotDataTokens;
    this.tvNotDataTokensContent = tvNotDataTokensContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalAssetslTokensWalletScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalAssetslTokensWalletScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so a non-null parent only shapes the root's layout params.
    // attaching is left to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_digital_assetsl_tokens_wallet_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalAssetslTokensWalletScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any null lookup into a jump past the return. id still names the view
    // that failed, e.g. R.id.rvDigitalAssetsToken when only the RecyclerView is missing.
    missingId: {
      id = R.id.containerNoDataToken;
      ConstraintLayout containerNoDataToken = ViewBindings.findChildViewById(rootView, id);
      if (containerNoDataToken == null) {
        break missingId;
      }

      id = R.id.imgWalletDigitalTokenThumb;
      ImageView imgWalletDigitalTokenThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletDigitalTokenThumb == null) {
        break missingId;
      }

      id = R.id.rvDigitalAssetsToken;
      RecyclerView rvDigitalAssetsToken = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalAssetsToken == null) {
        break missingId;
      }

      id = R.id.tvNotDataTokens;
      TextView tvNotDataTokens = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDataTokens == null) {
        break missingId;
      }

      id = R.id.tvNotDataTokensContent;
      TextView tvNotDataTokensContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDataTokensContent == null) {
        break missingId;
      }

      // All five lookups succeeded. Casting rootView to ConstraintLayout throws ClassCastException
      // if the layout root has a different type.
      return new FragmentDigitalAssetslTokensWalletScreenBinding((ConstraintLayout) rootView,
          containerNoDataToken, imgWalletDigitalTokenThumb, rvDigitalAssetsToken, tvNotDataTokens,
          tvNotDataTokensContent);
    }
    // Converts the numeric ID into its package:type/entry name so the exception identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
