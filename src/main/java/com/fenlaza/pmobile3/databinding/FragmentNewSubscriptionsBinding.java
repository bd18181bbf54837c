/*
 * Binds the fragment_new_subscriptions layout, a SwipeRefreshLayout root holding a TabLayout and a
 * ViewPager2, to one object with typed fields. inflate creates the tree, optionally adds it to a
 * parent, then calls bind. bind returns a binding only when both ids are found and otherwise
 * throws, naming the missing one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentNewSubscriptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed SwipeRefreshLayout because bind casts the root to that class.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TabLayout tabMarket;

  @NonNull
  public final ViewPager2 vpSubscriptionByMarket;

  private FragmentNewSubscriptionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TabLayout tabMarket, @NonNull ViewPager2 vpSubscriptionByMarket) {
    this.rootView = rootView;
    this.tabMarket = tabMarket;
    this.vpSubscriptionByMarket = vpSubscriptionByMarket;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the root rather than the parent; attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSubscriptionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // tabMarket is checked before vpSubscriptionByMarket. If both are absent, tabMarket is the
      // id named in the exception.
      id = R.id.tabMarket;
      TabLayout tabMarket = ViewBindings.findChildViewById(rootView, id);
      if (tabMarket == null) {
        break missingId;
      }

      id = R.id.vpSubscriptionByMarket;
      ViewPager2 vpSubscriptionByMarket = ViewBindings.findChildViewById(rootView, id);
      if (vpSubscriptionByMarket == null) {
        break missingId;
      }

      // Reached only when both views were found. The root cast is unchecked, so a different root
      // class throws ClassCastException.
      return new FragmentNewSubscriptionsBinding((SwipeRefreshLayout) rootView, tabMarket,
          vpSubscriptionByMarket);
    }
    // id holds whichever of the two lookups failed, turned into its package-qualified resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
