/*
 * Gives typed access to a top bar made of three ImageViews, a CardView, a nested LinearLayout, a
 * TabLayout, a TextView and a plain View, all under a LinearLayout root. Both inflate overloads
 * end in bind, which is also the entry point for a view inflated elsewhere. bind resolves all
 * eight children before it builds the binding, so a caller never gets a partly filled instance:
 * either every field is non-null or an exception is thrown.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutTopBarMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnWatchListMenu;

  @NonNull
  public final CardView cvBadgeBell;

  @NonNull
  public final ImageView ivNotifyTopNavBar;

  @NonNull
  public final ImageView ivSearchTopNavBar;

  /**
   * A LinearLayout inside the root, separate from rootView; it is found by id like any other
   * child.
   */
  @NonNull
  public final LinearLayout layoutGroupTopNavBar;

  @NonNull
  public final TabLayout tabLayoutWatchList;

  @NonNull
  public final TextView tvTotalNotificationUnread;

  @NonNull
  public final View view;

  private LayoutTopBarMarketBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnWatchListMenu, @NonNull CardView cvBadgeBell, @NonNull ImageView ivNotifyTopNavBar, @NonNull ImageView ivSearchTopNavBar, @NonNull LinearLayout layoutGroupTopNavBar, @NonNull TabLayout tabLayoutWatchList, @NonNull TextView tvTotalNotificationUnread, @NonNull View view) {
    this.rootView = rootView;
    this.btnWatchListMenu = btnWatchListMenu;
    this.cvBadgeBell = cvBadgeBell;
    this.ivNotifyTopNavBar = ivNotifyTopNavBar;
    this.ivSearchTopNavBar = ivSearchTopNavBar;
    this.layoutGroupTopNavBar = layoutGroupTopNavBar;
    this.tabLayoutWatchList = tabLayoutWatchList;
    this.tvTotalNotificationUnread = tvTotalNotificationUnread;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBarMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBarMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_top_bar_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBarMarketBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the lookup, so after a break id still names the missing child.
    // Lookups stop at the first gap, so only one missing id is ever reported even when several are
    // absent.
    missingId: {
      id = R.id.btnWatchListMenu;
      ImageView btnWatchListMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchListMenu == null) {
        break missingId;
      }

      id = R.id.cvBadgeBell;
      CardView cvBadgeBell = ViewBindings.findChildViewById(rootView, id);
      if (cvBadgeBell == null) {
        break missingId;
      }

      id = R.id.ivNotifyTopNavBar;
      ImageView ivNotifyTopNavBar = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyTopNavBar == null) {
        break missingId;
      }

      id = R.id.ivSearchTopNavBar;
      ImageView ivSearchTopNavBar = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTopNavBar == null) {
        break missingId;
      }

      id = R.id.layoutGroupTopNavBar;
      LinearLayout layoutGroupTopNavBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupTopNavBar == null) {
        break missingId;
      }

      id = R.id.tabLayoutWatchList;
      TabLayout tabLayoutWatchList = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutWatchList == null) {
        break missingId;
      }

      id = R.id.tvTotalNotificationUnread;
      TextView tvTotalNotificationUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNotificationUnread == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout or a
      // subclass of it.
      return new LayoutTopBarMarketBinding((LinearLayout) rootView, btnWatchListMenu, cvBadgeBell, ivNotifyTopNavBar, ivSearchTopNavBar, layoutGroupTopNavBar, tabLayoutWatchList, tvTotalNotificationUnread, view);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // itself throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
