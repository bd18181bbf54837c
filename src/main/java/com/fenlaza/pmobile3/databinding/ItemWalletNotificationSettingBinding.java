/*
 * Binds the item_wallet_notification_setting layout. inflate builds the tree, and bind fetches a
 * nested ConstraintLayout container, a LinearLayout, a SwitchCompat and a label TextView by ID,
 * throwing on the first one absent. The holder keeps the root apart from
 * containerWalletSettingItem, which is found by lookup like the other children and is not the
 * root.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * All four public fields are non-null once constructed. The root stays private and is exposed only
 * through getRoot.
 */
public final class ItemWalletNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerWalletSettingItem;

  @NonNull
  public final LinearLayout llSubSetting;

  @NonNull
  public final SwitchCompat switchWalletSetting;

  @NonNull
  public final TextView tvWalletSettingLabel;

  private ItemWalletNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerWalletSettingItem, @NonNull LinearLayout llSubSetting,
      @NonNull SwitchCompat switchWalletSetting, @NonNull TextView tvWalletSettingLabel) {
    this.rootView = rootView;
    this.containerWalletSettingItem = containerWalletSettingItem;
    this.llSubSetting = llSubSetting;
    this.switchWalletSetting = switchWalletSetting;
    this.tvWalletSettingLabel = tvWalletSettingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root unattached.
   */
  @NonNull
  public static ItemWalletNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below, which throws
    // on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletNotificationSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups go in order: containerWalletSettingItem, llSubSetting, switchWalletSetting,
    // tvWalletSettingLabel. Each stores its ID before searching, so the first miss fixes the ID
    // reported below.
    missingId: {
      id = R.id.containerWalletSettingItem;
      ConstraintLayout containerWalletSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (containerWalletSettingItem == null) {
        break missingId;
      }

      id = R.id.llSubSetting;
      LinearLayout llSubSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSubSetting == null) {
        break missingId;
      }

      id = R.id.switchWalletSetting;
      SwitchCompat switchWalletSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchWalletSetting == null) {
        break missingId;
      }

      id = R.id.tvWalletSettingLabel;
      TextView tvWalletSettingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletSettingLabel == null) {
        break missingId;
      }

      // Runs only when all four views were found. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new ItemWalletNotificationSettingBinding((ConstraintLayout) rootView,
          containerWalletSettingItem, llSubSetting, switchWalletSetting, tvWalletSettingLabel);
    }
    // Maps the int ID back to its name for the message. For example, a layout that lacks the
    // switch yields a message naming switchWalletSetting's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
