/*
 * Gives the discover screen typed access to its widgets, so callers reach each one through a field
 * instead of repeated id lookups. Both inflate methods build the tree from
 * R.layout.fragment_discover_screen and hand the root to bind. bind resolves every required child
 * by id in a fixed alphabetical order and either returns a filled binding or throws, naming the
 * first id it could not find. The root is a SwipeRefreshLayout, and the pullToRefresh field holds
 * that same root object. The shimmer placeholder is kept as its own nested binding rather than as
 * a plain view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentDiscoverScreenBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView btnAccountInfo;

  @NonNull
  public final CardView cvBadgeBell;

  @NonNull
  public final AppCompatImageView ivDiscoverSearch;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivNotifyTopNavBar;

  /**
   * Nested binding built from the child with id layoutShimmer, so that layout's own views are
   * reached through this object.
   */
  @NonNull
  public final LayoutShimmerGroupsTabBinding layoutShimmer;

  /**
   * Same object that getRoot returns; bind fills it by casting rootView, not by a child lookup.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TabLayout tabLayoutDiscover;

  @NonNull
  public final TextView tvTotalNotificationUnread;

  @NonNull
  public final View viewBadge;

  @NonNull
  public final ViewPager2 viewPaperDiscover;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor stores references without further checks.
   */
  private FragmentDiscoverScreenBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView btnAccountInfo, @NonNull CardView cvBadgeBell,
      @NonNull AppCompatImageView ivDiscoverSearch, @NonNull AppCompatImageView ivMessage,
      @NonNull AppCompatImageView ivNotifyTopNavBar,
      @NonNull LayoutShimmerGroupsTabBinding layoutShimmer, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull TabLayout tabLayoutDiscover, @NonNull TextView tvTotalNotificationUnread,
      @NonNull View viewBadge, @NonNull ViewPager2 viewPaperDiscover) {
    this.rootView = rootView;
    this.btnAccountInfo = btnAccountInfo;
    this.cvBadgeBell = cvBadgeBell;
    this.ivDiscoverSearch = ivDiscoverSearch;
    this.ivMessage = ivMessage;
    this.ivNotifyTopNavBar = ivNotifyTopNavBar;
    this.layoutShimmer = layoutShimmer;
    this.pullToRefresh = pullToRefresh;
    this.tabLayoutDiscover = tabLayoutDiscover;
    this.tvTotalNotificationUnread = tvTotalNotificationUnread;
    this.viewBadge = viewBadge;
    this.viewPaperDiscover = viewPaperDiscover;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the XML root's layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, using parent only for layout parameters, then adds the root
    // itself when asked; parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_discover_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first failure stops the walk, so when several views are
   * missing only the earliest id is reported.
   */
  @NonNull
  public static FragmentDiscoverScreenBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.btnAccountInfo;
      AppCompatImageView btnAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountInfo == null) {
        break missingId;
      }

      id = R.id.cvBadgeBell;
      CardView cvBadgeBell = ViewBindings.findChildViewById(rootView, id);
      if (cvBadgeBell == null) {
        break missingId;
      }

      id = R.id.ivDiscoverSearch;
      AppCompatImageView ivDiscoverSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscoverSearch == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivNotifyTopNavBar;
      AppCompatImageView ivNotifyTopNavBar = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyTopNavBar == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Looked up as a plain View because it is handed to the nested binding's bind rather than
      // stored directly.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerGroupsTabBinding binding_layoutShimmer = LayoutShimmerGroupsTabBinding.bind(layoutShimmer);

      // The root is the refresh layout itself, so no lookup is done; a root of another type throws
      // ClassCastException here, before tabLayoutDiscover and the later views are checked.
      SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tabLayoutDiscover;
      TabLayout tabLayoutDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDiscover == null) {
        break missingId;
      }

      id = R.id.tvTotalNotificationUnread;
      TextView tvTotalNotificationUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNotificationUnread == null) {
        break missingId;
      }

      id = R.id.viewBadge;
      View viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      id = R.id.viewPaperDiscover;
      ViewPager2 viewPaperDiscover = ViewBindings.findChildViewById(rootView, id);
      if (viewPaperDiscover == null) {
        break missingId;
      }

      return new FragmentDiscoverScreenBinding((SwipeRefreshLayout) rootView, btnAccountInfo,
          cvBadgeBell, ivDiscoverSearch, ivMessage, ivNotifyTopNavBar, binding_layoutShimmer,
          pullToRefresh, tabLayoutDiscover, tvTotalNotificationUnread, viewBadge, viewPaperDiscover);
    }
    // Turns the saved id into its full resource name: if only cvBadgeBell is absent, the message
    // ends in "id/cvBadgeBell". getResourceName throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
