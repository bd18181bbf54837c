/*
 * Binds fragment_search_community_tab, a LinearLayout root that holds a progress view, a filter
 * RecyclerView and a ViewPager2. Both inflate overloads end in bind, which resolves the three IDs
 * in order. bind fails with a NullPointerException naming the first missing ID, so a returned
 * binding never holds a null view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class FragmentSearchCommunityTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers can change its visibility but get no widget-specific methods
   * through this field.
   */
  @NonNull
  public final View progressLoad;

  @NonNull
  public final RecyclerView rvFilterCommunity;

  @NonNull
  public final ViewPager2 vpWithFilterSearch;

  private FragmentSearchCommunityTabBinding(@NonNull LinearLayout rootView, @NonNull View progressLoad, @NonNull RecyclerView rvFilterCommunity, @NonNull ViewPager2 vpWithFilterSearch) {
    this.rootView = rootView;
    this.progressLoad = progressLoad;
    this.rvFilterCommunity = rvFilterCommunity;
    this.vpWithFilterSearch = vpWithFilterSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCommunityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCommunityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching, when asked for, is done by the addView below so that
    // root stays the layout root.
    View root = inflater.inflate(R.layout.fragment_search_community_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCommunityTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progressLoad is checked first, so if it is missing together with later views, the message
      // names it.
      id = R.id.progressLoad;
      View progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.rvFilterCommunity;
      // findChildViewById searches the whole subtree below rootView, so this RecyclerView may be
      // nested at any depth.
      RecyclerView rvFilterCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterCommunity == null) {
        break missingId;
      }

      id = R.id.vpWithFilterSearch;
      ViewPager2 vpWithFilterSearch = ViewBindings.findChildViewById(rootView, id);
      if (vpWithFilterSearch == null) {
        break missingId;
      }

      // Every view has been found at this point; the cast assumes the root view is a LinearLayout.
      return new FragmentSearchCommunityTabBinding((LinearLayout) rootView, progressLoad, rvFilterCommunity, vpWithFilterSearch);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
