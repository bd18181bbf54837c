/*
 * Holds typed references to the root ConstraintLayout and eight views of the
 * fragment_wallets_notification_setting_screen layout, among them two containers, a
 * NestedScrollView, a RecyclerView and a SwitchCompat. Both inflate overloads inflate that layout
 * and hand its root to bind. bind looks up each view by id in a fixed order and builds the binding
 * only when all are present; otherwise it throws an exception naming the first id it could not
 * find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentWalletsNotificationSettingScreenBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, while scrollWalletSetting is a separate NestedScrollView found
   * among its descendants, not the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWalletSettingTopBar;

  @NonNull
  public final ConstraintLayout containerDigitalAssetSetting;

  @NonNull
  public final ConstraintLayout containerWalletSetting;

  @NonNull
  public final ImageView imvBackBefore;

  @NonNull
  public final RecyclerView rvDigitalAssetSetting;

  @NonNull
  public final NestedScrollView scrollWalletSetting;

  @NonNull
  public final SwitchCompat switchWalletSetting;

  @NonNull
  public final TextView tvDigitalEWallet;

  /**
   * Private; the one call site is the end of bind, after all eight lookups have returned non-null.
   */
  private FragmentWalletsNotificationSettingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWalletSettingTopBar,
      @NonNull ConstraintLayout containerDigitalAssetSetting,
      @NonNull ConstraintLayout containerWalletSetting, @NonNull ImageView imvBackBefore,
      @NonNull RecyclerView rvDigitalAssetSetting, @NonNull NestedScrollView scrollWalletSetting,
      @NonNull SwitchCompat switchWalletSetting, @NonNull TextView tvDigitalEWallet) {
    this.rootView = rootView;
    this.clWalletSettingTopBar = clWalletSettingTopBar;
    this.containerDigitalAssetSetting = containerDigitalAssetSetting;
    this.containerWalletSetting = containerWalletSetting;
    this.imvBackBefore = imvBackBefore;
    this.rvDigitalAssetSetting = rvDigitalAssetSetting;
    this.scrollWalletSetting = scrollWalletSetting;
    this.switchWalletSetting = switchWalletSetting;
    this.tvDigitalEWallet = tvDigitalEWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletsNotificationSettingScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletsNotificationSettingScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; when attachToParent is true the root is added
    // with addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallets_notification_setting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletsNotificationSettingScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it holding the id of the view that was
    // missing; lookups after that one are skipped.
    missingId: {
      id = R.id.clWalletSettingTopBar;
      // findChildViewById searches below rootView, so the root itself is never matched by any of
      // these ids.
      ConstraintLayout clWalletSettingTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clWalletSettingTopBar == null) {
        break missingId;
      }

      id = R.id.containerDigitalAssetSetting;
      ConstraintLayout containerDigitalAssetSetting = ViewBindings.findChildViewById(rootView, id);
      if (containerDigitalAssetSetting == null) {
        break missingId;
      }

      id = R.id.containerWalletSetting;
      ConstraintLayout containerWalletSetting = ViewBindings.findChildViewById(rootView, id);
      if (containerWalletSetting == null) {
        break missingId;
      }

      id = R.id.imvBackBefore;
      ImageView imvBackBefore = ViewBindings.findChildViewById(rootView, id);
      if (imvBackBefore == null) {
        break missingId;
      }

      id = R.id.rvDigitalAssetSetting;
      RecyclerView rvDigitalAssetSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalAssetSetting == null) {
        break missingId;
      }

      id = R.id.scrollWalletSetting;
      NestedScrollView scrollWalletSetting = ViewBindings.findChildViewById(rootView, id);
      if (scrollWalletSetting == null) {
        break missingId;
      }

      id = R.id.switchWalletSetting;
      // Typed as SwitchCompat; a view under this id of an unrelated class would fail at this
      // assignment with ClassCastException rather than being reported as missing.
      SwitchCompat switchWalletSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchWalletSetting == null) {
        break missingId;
      }

      id = R.id.tvDigitalEWallet;
      TextView tvDigitalEWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalEWallet == null) {
        break missingId;
      }

      // Casting requires the view passed to bind to be a ConstraintLayout.
      return new FragmentWalletsNotificationSettingScreenBinding((ConstraintLayout) rootView,
          clWalletSettingTopBar, containerDigitalAssetSetting, containerWalletSetting, imvBackBefore,
          rvDigitalAssetSetting, scrollWalletSetting, switchWalletSetting, tvDigitalEWallet);
    }
    // Example: if only rvDigitalAssetSetting is absent, the five earlier lookups succeed, id is
    // R.id.rvDigitalAssetSetting, and the message ends with a name of the form
    // package:id/rvDigitalAssetSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
