/*
 * Inflates or attaches the NFT drop screen layout and holds its root ConstraintLayout plus six
 * views found inside it. inflate turns the layout resource into a view tree and passes it to bind.
 * bind looks up each id in order, throws on the first one that is absent, and only then builds the
 * holder through the private constructor. Every field is final and non-null once an instance
 * exists.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.digitalassetewallet.ui.customview.AppBarCustomView;
import com.fenlaza.pmobile3.ui.customview.fix.FixSwipeRefreshLayout;

/**
 * Fields are set once from bind's lookups. Their declared types, such as ViewPager2 and TabLayout,
 * must match the views that carry those ids in the layout, or bind fails with a
 * ClassCastException.
 */
public final class FragmentDigitalAssetsNftDropScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarCustomView digitalAssetAppBar;

  @NonNull
  public final ConstraintLayout layoutDigitalEWallet;

  @NonNull
  public final ConstraintLayout layoutDigitalEWalletTab;

  @NonNull
  public final FixSwipeRefreshLayout pullToRefreshNFTDrop;

  @NonNull
  public final TabLayout tlNFTDrop;

  @NonNull
  public final ViewPager2 viewPaperNFTDrop;

  /**
   * Only bind calls this, after checking every argument. The two ConstraintLayout parameters sit
   * next to each other, so their order here and in bind must stay in step.
   */
  private FragmentDigitalAssetsNftDropScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarCustomView digitalAssetAppBar,
      @NonNull ConstraintLayout layoutDigitalEWallet,
      @NonNull ConstraintLayout layoutDigitalEWalletTab,
      @NonNull FixSwipeRefreshLayout pullToRefreshNFTDrop, @NonNull TabLayout tlNFTDrop,
      @NonNull ViewPager2 viewPaperNFTDrop) {
    this.rootView = rootView;
    this.digitalAssetAppBar = digitalAssetAppBar;
    this.layoutDigitalEWallet = layoutDigitalEWallet;
    this.layoutDigitalEWalletTab = layoutDigitalEWalletTab;
    this.pullToRefreshNFTDrop = pullToRefreshNFTDrop;
    this.tlNFTDrop = tlNFTDrop;
    this.viewPaperNFTDrop = viewPaperNFTDrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the caller to attach the returned root.
   */
  @NonNull
  public static FragmentDigitalAssetsNftDropScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentDigitalAssetsNftDropScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root stays the layout's own ConstraintLayout; the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_digital_assets_nft_drop_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only rootView's descendants, so rootView itself must be the ConstraintLayout and must
   * contain all six ids.
   */
  @NonNull
  public static FragmentDigitalAssetsNftDropScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the first missing view. For
      // example, with the app bar present but layoutDigitalEWallet absent, the exception names
      // layoutDigitalEWallet.
      id = R.id.digitalAssetAppBar;
      AppBarCustomView digitalAssetAppBar = ViewBindings.findChildViewById(rootView, id);
      if (digitalAssetAppBar == null) {
        break missingId;
      }

      id = R.id.layoutDigitalEWallet;
      ConstraintLayout layoutDigitalEWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigitalEWallet == null) {
        break missingId;
      }

      id = R.id.layoutDigitalEWalletTab;
      ConstraintLayout layoutDigitalEWalletTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigitalEWalletTab == null) {
        break missingId;
      }

      id = R.id.pullToRefreshNFTDrop;
      FixSwipeRefreshLayout pullToRefreshNFTDrop = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshNFTDrop == null) {
        break missingId;
      }

      id = R.id.tlNFTDrop;
      TabLayout tlNFTDrop = ViewBindings.findChildViewById(rootView, id);
      if (tlNFTDrop == null) {
        break missingId;
      }

      id = R.id.viewPaperNFTDrop;
      ViewPager2 viewPaperNFTDrop = ViewBindings.findChildViewById(rootView, id);
      if (viewPaperNFTDrop == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDigitalAssetsNftDropScreenBinding((ConstraintLayout) rootView,
          digitalAssetAppBar, layoutDigitalEWallet, layoutDigitalEWalletTab, pullToRefreshNFTDrop,
          tlNFTDrop, viewPaperNFTDrop);
    }
    // Converts the missing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
