/*
 * Gives typed, direct access to the views of the global search screen, so callers never look them
 * up by id themselves. Both inflate overloads expand the layout and pass its root to bind. bind
 * finds each required child by id, wraps the included search bar in its own binding, and builds
 * the object only once every lookup succeeds. If a view is missing, it throws a
 * NullPointerException that names the resource, so this class and the layout must keep the same
 * ids and view types. After construction no field changes, and getRoot returns the
 * ConstraintLayout that holds every referenced view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentGlobalSearchScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBackSearchGlobal;

  @NonNull
  public final LinearLayout containerSearch;

  /**
   * Holds a nested binding, not a view; the search bar's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final LayoutSearchBinding iclSearchGlobal;

  @NonNull
  public final LinearLayout layoutHistorySearch;

  @NonNull
  public final LinearLayout layoutMenuSearchGlobal;

  @NonNull
  public final RecyclerView rvItemSearch;

  @NonNull
  public final TabLayout tabLayoutMenuSearchGlobal;

  @NonNull
  public final ViewPager2 vpGlobalSearch;

  /**
   * Only bind calls this constructor, so every instance has already passed the null checks on all
   * eight views.
   */
  private FragmentGlobalSearchScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBackSearchGlobal, @NonNull LinearLayout containerSearch,
      @NonNull LayoutSearchBinding iclSearchGlobal, @NonNull LinearLayout layoutHistorySearch,
      @NonNull LinearLayout layoutMenuSearchGlobal, @NonNull RecyclerView rvItemSearch,
      @NonNull TabLayout tabLayoutMenuSearchGlobal, @NonNull ViewPager2 vpGlobalSearch) {
    this.rootView = rootView;
    this.btnBackSearchGlobal = btnBackSearchGlobal;
    this.containerSearch = containerSearch;
    this.iclSearchGlobal = iclSearchGlobal;
    this.layoutHistorySearch = layoutHistorySearch;
    this.layoutMenuSearchGlobal = layoutMenuSearchGlobal;
    this.rvItemSearch = rvItemSearch;
    this.tabLayoutMenuSearchGlobal = tabLayoutMenuSearchGlobal;
    this.vpGlobalSearch = vpGlobalSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is passed only so the root gets matching
    // LayoutParams, and attaching is done by hand below. If attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_global_search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws while the root may already sit inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalSearchScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before it searches, so the break leaves id on the view that failed. For
    // example, if containerSearch is absent, the back button is found first, then id holds
    // R.id.containerSearch and the message names that view.
    missingId: {
      id = R.id.btnBackSearchGlobal;
      // The search covers the views below rootView, not rootView itself.
      AppCompatImageView btnBackSearchGlobal = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSearchGlobal == null) {
        break missingId;
      }

      id = R.id.containerSearch;
      LinearLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.iclSearchGlobal;
      View iclSearchGlobal = ViewBindings.findChildViewById(rootView, id);
      if (iclSearchGlobal == null) {
        break missingId;
      }
      // The include is found by its include id, and its root is then wrapped, so the stored field
      // is the nested binding rather than the raw view.
      LayoutSearchBinding binditclSearchGlobal = LayoutSearchBinding.bind(iclSearchGlobal);

      id = R.id.layoutHistorySearch;
      LinearLayout layoutHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistorySearch == null) {
        break missingId;
      }

      id = R.id.layoutMenuSearchGlobal;
      LinearLayout layoutMenuSearchGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuSearchGlobal == null) {
        break missingId;
      }

      id = R.id.rvItemSearch;
      RecyclerView rvItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvItemSearch == null) {
        break missingId;
      }

      id = R.id.tabLayoutMenuSearchGlobal;
      TabLayout tabLayoutMenuSearchGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMenuSearchGlobal == null) {
        break missingId;
      }

      id = R.id.vpGlobalSearch;
      ViewPager2 vpGlobalSearch = ViewBindings.findChildViewById(rootView, id);
      if (vpGlobalSearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentGlobalSearchScreenBinding((ConstraintLayout) rootView, btnBackSearchGlobal,
          containerSearch, binditclSearchGlobal, layoutHistorySearch, layoutMenuSearchGlobal,
          rvItemSearch, tabLayoutMenuSearchGlobal, vpGlobalSearch);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
