/*
 * Inflates or wraps the fragment_e_wallets_notification_screen layout and holds typed references
 * to eight of its views plus the root ConstraintLayout, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which is the one place that looks the views up and
 * builds an instance through the private constructor. bind checks each id in a fixed order and
 * stops at the first one not found, throwing a NullPointerException that names that id, so a
 * binding object exists only when every view was found. The fields are final and set once, so a
 * binding stays tied to the view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class FragmentEWalletsNotificationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEWalletNotificationTopBar;

  @NonNull
  public final ConstraintLayout containerEWalletNotification;

  @NonNull
  public final CustomMaterialToggleButton iclDigitalAsset;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imvBackBefore;

  @NonNull
  public final SingleSelectToggleGroup tbWalletNotification;

  @NonNull
  public final TextView tvDigitalEWallet;

  @NonNull
  public final ViewPager2 vpWalletNotification;

  /**
   * Private so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private FragmentEWalletsNotificationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEWalletNotificationTopBar,
      @NonNull ConstraintLayout containerEWalletNotification,
      @NonNull CustomMaterialToggleButton iclDigitalAsset, @NonNull ImageView imgSettings,
      @NonNull ImageView imvBackBefore, @NonNull SingleSelectToggleGroup tbWalletNotification,
      @NonNull TextView tvDigitalEWallet, @NonNull ViewPager2 vpWalletNotification) {
    this.rootView = rootView;
    this.clEWalletNotificationTopBar = clEWalletNotificationTopBar;
    this.containerEWalletNotification = containerEWalletNotification;
    this.iclDigitalAsset = iclDigitalAsset;
    this.imgSettings = imgSettings;
    this.imvBackBefore = imvBackBefore;
    this.tbWalletNotification = tbWalletNotification;
    this.tvDigitalEWallet = tvDigitalEWallet;
    this.vpWalletNotification = vpWalletNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout given to bind, so adding it to a hierarchy brings every
    // bound child with it.
    return rootView;
  }

  @NonNull
  public static FragmentEWalletsNotificationScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEWalletsNotificationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create LayoutParams for the root, but
    // attachToRoot is false so inflate returns the layout root itself rather than the parent;
    // attaching is done separately below, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_e_wallets_notification_screen, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEWalletsNotificationScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first, starting with
      // clEWalletNotificationTopBar, is reported.
      id = R.id.clEWalletNotificationTopBar;
      ConstraintLayout clEWalletNotificationTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clEWalletNotificationTopBar == null) {
        break missingId;
      }

      id = R.id.containerEWalletNotification;
      ConstraintLayout containerEWalletNotification = ViewBindings.findChildViewById(rootView, id);
      if (containerEWalletNotification == null) {
        break missingId;
      }

      id = R.id.iclDigitalAsset;
      CustomMaterialToggleButton iclDigitalAsset = ViewBindings.findChildViewById(rootView, id);
      if (iclDigitalAsset == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.imvBackBefore;
      ImageView imvBackBefore = ViewBindings.findChildViewById(rootView, id);
      if (imvBackBefore == null) {
        break missingId;
      }

      id = R.id.tbWalletNotification;
      SingleSelectToggleGroup tbWalletNotification = ViewBindings.findChildViewById(rootView, id);
      if (tbWalletNotification == null) {
        break missingId;
      }

      id = R.id.tvDigitalEWallet;
      TextView tvDigitalEWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalEWallet == null) {
        break missingId;
      }

      id = R.id.vpWalletNotification;
      ViewPager2 vpWalletNotification = ViewBindings.findChildViewById(rootView, id);
      if (vpWalletNotification == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed and throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new FragmentEWalletsNotificationScreenBinding((ConstraintLayout) rootView,
          clEWalletNotificationTopBar, containerEWalletNotification, iclDigitalAsset, imgSettings,
          imvBackBefore, tbWalletNotification, tvDigitalEWallet, vpWalletNotification);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
