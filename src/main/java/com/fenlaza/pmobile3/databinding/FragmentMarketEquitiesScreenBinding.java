/*
 * Gives typed access to the fragment_market_equities_screen layout: an included layoutShimmer
 * wrapped in its own binding, an EmptyView, a TabLayout and a ViewPager2. The inflate overloads
 * create the view tree and route its root through bind. bind looks up each ID in turn and
 * constructs the binding only when all four are present. Otherwise it throws naming the first
 * absent ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.EmptyView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMarketEquitiesScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included layoutShimmer layout, built inside bind before the remaining lookups.
   */
  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final EmptyView newsEmptyView;

  @NonNull
  public final TabLayout tabLayoutNews;

  @NonNull
  public final ViewPager2 viewPagerNews;

  private FragmentMarketEquitiesScreenBinding(@NonNull LinearLayout rootView, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull EmptyView newsEmptyView, @NonNull TabLayout tabLayoutNews, @NonNull ViewPager2 viewPagerNews) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
    this.newsEmptyView = newsEmptyView;
    this.tabLayoutNews = tabLayoutNews;
    this.viewPagerNews = viewPagerNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketEquitiesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketEquitiesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the return value equal to the layout root,
    // while passing parent still lets the inflater create matching layout params. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_market_equities_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketEquitiesScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every missing view. For example, if
    // tabLayoutNews is absent, id still holds its ID at the break, viewPagerNews is never looked
    // up, and the message below names tabLayoutNews.
    missingId: {
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.newsEmptyView;
      EmptyView newsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (newsEmptyView == null) {
        break missingId;
      }

      id = R.id.tabLayoutNews;
      TabLayout tabLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutNews == null) {
        break missingId;
      }

      id = R.id.viewPagerNews;
      ViewPager2 viewPagerNews = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNews == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's root element is one; otherwise this
      // line throws ClassCastException.
      return new FragmentMarketEquitiesScreenBinding((LinearLayout) rootView, binding_layoutShimmer, newsEmptyView, tabLayoutNews, viewPagerNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
