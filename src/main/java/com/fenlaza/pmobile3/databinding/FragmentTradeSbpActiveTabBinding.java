/*
 * Inflates fragment_trade_sbp_active_tab and binds eleven required views, among them a TabLayout,
 * a ViewPager2, a WebView, a NestedScrollView and two included sub-layouts wrapped in their own
 * bindings. Both inflate overloads pass the new root to bind, which looks each id up in a fixed
 * order and builds the instance only after all are found. The tab strip and the pager are only
 * held side by side here; nothing in the class links them.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTradeSbpActiveTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the btn prefix this is a nested binding, not a button view; the included layout's
   * views are its fields.
   */
  @NonNull
  public final LayoutAmendButtonSbpTradeBinding btnAmendParent;

  @NonNull
  public final TextView btnDownloadGiroForm;

  @NonNull
  public final ConstraintLayout clPending;

  @NonNull
  public final IclActiveStatusSbpBinding iclActiveStatusSbp;

  @NonNull
  public final ImageView ivSbpTrade;

  @NonNull
  public final LinearLayout layoutShimmer;

  @NonNull
  public final NestedScrollView scrollRoot;

  /**
   * tlSbpActive and vpSbpActive are stored independently; any pairing of tabs to pages must be set
   * up by the caller.
   */
  @NonNull
  public final TabLayout tlSbpActive;

  @NonNull
  public final TextView tvTitlePending;

  @NonNull
  public final ViewPager2 vpSbpActive;

  /**
   * A WebView under this id is required like every other view; bind fails with the missing-id
   * message if the layout omits it.
   */
  @NonNull
  public final WebView wvContent;

  private FragmentTradeSbpActiveTabBinding(@NonNull LinearLayout rootView, @NonNull LayoutAmendButtonSbpTradeBinding btnAmendParent, @NonNull TextView btnDownloadGiroForm, @NonNull ConstraintLayout clPending, @NonNull IclActiveStatusSbpBinding iclActiveStatusSbp, @NonNull ImageView ivSbpTrade, @NonNull LinearLayout layoutShimmer, @NonNull NestedScrollView scrollRoot, @NonNull TabLayout tlSbpActive, @NonNull TextView tvTitlePending, @NonNull ViewPager2 vpSbpActive, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.btnAmendParent = btnAmendParent;
    this.btnDownloadGiroForm = btnDownloadGiroForm;
    this.clPending = clPending;
    this.iclActiveStatusSbp = iclActiveStatusSbp;
    this.ivSbpTrade = ivSbpTrade;
    this.layoutShimmer = layoutShimmer;
    this.scrollRoot = scrollRoot;
    this.tlSbpActive = tlSbpActive;
    this.tvTitlePending = tvTitlePending;
    this.vpSbpActive = vpSbpActive;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeSbpActiveTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeSbpActiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent; parent is still
    // passed for its layout params, and attaching with a null parent throws NullPointerException
    // below.
    View root = inflater.inflate(R.layout.fragment_trade_sbp_active_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeSbpActiveTabBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up; after a break, the first missing one.
    int id;
    missingId: {
      id = R.id.btnAmendParent;
      View btnAmendParent = ViewBindings.findChildViewById(rootView, id);
      if (btnAmendParent == null) {
        break missingId;
      }
      // Bound immediately after its include is found, so an exception from the nested bind is
      // thrown before clPending is looked up.
      LayoutAmendButtonSbpTradeBinding binding_btnAmendParent = LayoutAmendButtonSbpTradeBinding.bind(btnAmendParent);

      id = R.id.btnDownloadGiroForm;
      TextView btnDownloadGiroForm = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadGiroForm == null) {
        break missingId;
      }

      id = R.id.clPending;
      // The ConstraintLayout type is inferred from this variable; another view class under the id
      // throws ClassCastException rather than the missing-view message.
      ConstraintLayout clPending = ViewBindings.findChildViewById(rootView, id);
      if (clPending == null) {
        break missingId;
      }

      id = R.id.iclActiveStatusSbp;
      View iclActiveStatusSbp = ViewBindings.findChildViewById(rootView, id);
      if (iclActiveStatusSbp == null) {
        break missingId;
      }
      IclActiveStatusSbpBinding binding_iclActiveStatusSbp = IclActiveStatusSbpBinding.bind(iclActiveStatusSbp);

      id = R.id.ivSbpTrade;
      ImageView ivSbpTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivSbpTrade == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      LinearLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.scrollRoot;
      NestedScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.tlSbpActive;
      TabLayout tlSbpActive = ViewBindings.findChildViewById(rootView, id);
      if (tlSbpActive == null) {
        break missingId;
      }

      id = R.id.tvTitlePending;
      TextView tvTitlePending = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePending == null) {
        break missingId;
      }

      id = R.id.vpSbpActive;
      ViewPager2 vpSbpActive = ViewBindings.findChildViewById(rootView, id);
      if (vpSbpActive == null) {
        break missingId;
      }

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // Only reached when none of the eleven lookups broke out; casting the root to LinearLayout
      // fails for any other root class.
      return new FragmentTradeSbpActiveTabBinding((LinearLayout) rootView, binding_btnAmendParent, btnDownloadGiroForm, clPending, binding_iclActiveStatusSbp, ivSbpTrade, layoutShimmer, scrollRoot, tlSbpActive, tvTitlePending, vpSbpActive, wvContent);
    }
    // Resolves the id to its "package:type/entry" name, so the message ends in e.g. "id/wvContent"
    // when the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
