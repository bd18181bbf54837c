/*
 * Holds typed references to the digital e-wallet screen: app bar, tab indicator, image, two
 * layouts, the swipe-refresh container, shimmer, TabLayout, address button, label and ViewPager2,
 * under a ConstraintLayout root. inflate creates the view tree and passes it to bind. bind finds
 * each of the eleven IDs beneath the root, in the order shown, before calling the private
 * constructor. A missing ID stops the process with a NullPointerException naming that ID, so no
 * instance exists with a null field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.digitalassetewallet.ui.customview.AppBarCustomView;
import com.fenlaza.pmobile3.ui.customview.fix.FixSwipeRefreshLayout;

public final class FragmentDigitalEWalletScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarCustomView digitalAssetAppBar;

  /**
   * Plain View type, so whatever view class carries this ID is accepted.
   */
  @NonNull
  public final View indicatorTab;

  /**
   * Filled from the R.id.item_view lookup in bind.
   */
  @NonNull
  public final ShapeableImageView itemView;

  @NonNull
  public final ConstraintLayout layoutDigitalEWallet;

  @NonNull
  public final ConstraintLayout layoutDigitalEWalletTab;

  /**
   * FixSwipeRefreshLayout comes from this app's customview package. The layout element with this
   * ID must be that class or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FixSwipeRefreshLayout pullToRefreshDigitalAsset;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TabLayout tlDigitalAsset;

  /**
   * Bound as a MaterialButton. The element with this ID must be a MaterialButton or a subclass for
   * the cast in bind to succeed.
   */
  @NonNull
  public final MaterialButton tvDigitalEWalletAddressID;

  @NonNull
  public final TextView tvDigitalEWalletLabel;

  @NonNull
  public final ViewPager2 viewPaperDigitalAsset;

  /**
   * Private, so the only way to obtain an instance is through bind, which supplies all eleven
   * views non-null.
   */
  private FragmentDigitalEWalletScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarCustomView digitalAssetAppBar, @NonNull View indicatorTab,
      @NonNull ShapeableImageView itemView, @NonNull ConstraintLayout layoutDigitalEWallet,
      @NonNull ConstraintLayout layoutDigitalEWalletTab,
      @NonNull FixSwipeRefreshLayout pullToRefreshDigitalAsset,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TabLayout tlDigitalAsset,
      @NonNull MaterialButton tvDigitalEWalletAddressID, @NonNull TextView tvDigitalEWalletLabel,
      @NonNull ViewPager2 viewPaperDigitalAsset) {
    this.rootView = rootView;
    this.digitalAssetAppBar = digitalAssetAppBar;
    this.indicatorTab = indicatorTab;
    this.itemView = itemView;
    this.layoutDigitalEWallet = layoutDigitalEWallet;
    this.layoutDigitalEWalletTab = layoutDigitalEWalletTab;
    this.pullToRefreshDigitalAsset = pullToRefreshDigitalAsset;
    this.shimmerLayout = shimmerLayout;
    this.tlDigitalAsset = tlDigitalAsset;
    this.tvDigitalEWalletAddressID = tvDigitalEWalletAddressID;
    this.tvDigitalEWalletLabel = tvDigitalEWalletLabel;
    this.viewPaperDigitalAsset = viewPaperDigitalAsset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalEWalletScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalEWalletScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the root is attached only by the addView call below.
    // That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_digital_e_wallet_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalEWalletScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. A break leaves it on the view that was not found, and the
    // throw below reports that ID.
    missingId: {
      id = R.id.digitalAssetAppBar;
      // findChildViewById walks the children of rootView and their descendants but never rootView
      // itself. A non-ViewGroup root yields null and fails this first check.
      AppBarCustomView digitalAssetAppBar = ViewBindings.findChildViewById(rootView, id);
      if (digitalAssetAppBar == null) {
        break missingId;
      }

      id = R.id.indicatorTab;
      View indicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTab == null) {
        break missingId;
      }

      // The resource ID is item_view, while the field it fills is itemView.
      id = R.id.item_view;
      ShapeableImageView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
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

      id = R.id.pullToRefreshDigitalAsset;
      FixSwipeRefreshLayout pullToRefreshDigitalAsset = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshDigitalAsset == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tlDigitalAsset;
      TabLayout tlDigitalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tlDigitalAsset == null) {
        break missingId;
      }

      id = R.id.tvDigitalEWalletAddressID;
      MaterialButton tvDigitalEWalletAddressID = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalEWalletAddressID == null) {
        break missingId;
      }

      id = R.id.tvDigitalEWalletLabel;
      TextView tvDigitalEWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalEWalletLabel == null) {
        break missingId;
      }

      // The ViewPager2 is checked last. If several views are absent, the one earliest in this
      // sequence is the one reported.
      id = R.id.viewPaperDigitalAsset;
      ViewPager2 viewPaperDigitalAsset = ViewBindings.findChildViewById(rootView, id);
      if (viewPaperDigitalAsset == null) {
        break missingId;
      }

      // Every lookup returned a view. The root must itself be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new FragmentDigitalEWalletScreenBinding((ConstraintLayout) rootView,
          digitalAssetAppBar, indicatorTab, itemView, layoutDigitalEWallet, layoutDigitalEWalletTab,
          pullToRefreshDigitalAsset, shimmerLayout, tlDigitalAsset, tvDigitalEWalletAddressID,
          tvDigitalEWalletLabel, viewPaperDigitalAsset);
    }
    // Reached only through a break. For example, a layout missing only tlDigitalAsset throws with
    // that ID's package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
