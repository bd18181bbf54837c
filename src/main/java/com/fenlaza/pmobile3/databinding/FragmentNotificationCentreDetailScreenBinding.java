/*
 * Gives typed access to the views of the fragment_notification_centre_detail_screen layout, under
 * a LinearLayout root. The layout includes two nested layouts, exposed as
 * LayoutStatusBarNotificationBinding and LayoutShimmerHeaderItemRightBinding. It also has three
 * RecyclerViews, a SwipeRefreshLayout, two TextViews and three views typed only as View. inflate
 * always ends in bind. bind looks up the eleven members in order, binds the two nested layouts as
 * soon as their roots are found, and throws naming the first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentNotificationCentreDetailScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view, so the status bar's children are reached through
   * containerNavbar.
   */
  @NonNull
  public final LayoutStatusBarNotificationBinding containerNavbar;

  /**
   * Typed as plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View groupEmpty;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final RecyclerView rcvFilter;

  @NonNull
  public final View rltFilter;

  @NonNull
  public final RecyclerView rvListDetailNotification;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvMarkAllRead;

  @NonNull
  public final View viewBadge;

  /**
   * Takes already-bound nested objects for containerNavbar and layoutShimmer, not their root
   * views.
   */
  private FragmentNotificationCentreDetailScreenBinding(@NonNull LinearLayout rootView, @NonNull LayoutStatusBarNotificationBinding containerNavbar, @NonNull View groupEmpty, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull RecyclerView rcvCategory, @NonNull RecyclerView rcvFilter, @NonNull View rltFilter, @NonNull RecyclerView rvListDetailNotification, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCategory, @NonNull TextView tvMarkAllRead, @NonNull View viewBadge) {
    this.rootView = rootView;
    this.containerNavbar = containerNavbar;
    this.groupEmpty = groupEmpty;
    this.layoutShimmer = layoutShimmer;
    this.rcvCategory = rcvCategory;
    this.rcvFilter = rcvFilter;
    this.rltFilter = rltFilter;
    this.rvListDetailNotification = rvListDetailNotification;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCategory = tvCategory;
    this.tvMarkAllRead = tvMarkAllRead;
    this.viewBadge = viewBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationCentreDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationCentreDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. The flag below adds the root to parent when
    // requested.
    View root = inflater.inflate(R.layout.fragment_notification_centre_detail_screen, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationCentreDetailScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.containerNavbar;
      View containerNavbar = ViewBindings.findChildViewById(rootView, id);
      if (containerNavbar == null) {
        break missingId;
      }
      // Only runs after containerNavbar's root exists, so the nested bind always receives a
      // non-null view.
      LayoutStatusBarNotificationBinding binding_containerNavbar = LayoutStatusBarNotificationBinding.bind(containerNavbar);

      id = R.id.groupEmpty;
      View groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Bound right after its own null check. A missing rcvCategory found later still discards
      // this nested binding, since the method then throws.
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.rcvCategory;
      RecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }

      id = R.id.rcvFilter;
      RecyclerView rcvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rcvFilter == null) {
        break missingId;
      }

      id = R.id.rltFilter;
      // rltFilter, groupEmpty and viewBadge are matched only by id. Any view type satisfies these
      // lookups.
      View rltFilter = ViewBindings.findChildViewById(rootView, id);
      if (rltFilter == null) {
        break missingId;
      }

      id = R.id.rvListDetailNotification;
      RecyclerView rvListDetailNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvListDetailNotification == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvMarkAllRead;
      TextView tvMarkAllRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkAllRead == null) {
        break missingId;
      }

      id = R.id.viewBadge;
      View viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      return new FragmentNotificationCentreDetailScreenBinding((LinearLayout) rootView, binding_containerNavbar, groupEmpty, binding_layoutShimmer, rcvCategory, rcvFilter, rltFilter, rvListDetailNotification, swipeRefreshLayout, tvCategory, tvMarkAllRead, viewBadge);
    }
    // For example, if every view before tvMarkAllRead is found but tvMarkAllRead is not, id is
    // R.id.tvMarkAllRead and viewBadge is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
