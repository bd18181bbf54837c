/*
 * Holds typed references to the views of the market news tab layout, whose root is a
 * FixSwipeRefreshLayout. inflate inflates the layout and passes its root to bind. bind looks up
 * each child by id in a fixed order and builds the object only if every one is found; otherwise it
 * throws with the resource name of the first missing id. The pull-to-refresh view is the root
 * itself, so it is never looked up, and getRoot and pullToRefresh return the same object. The
 * toggle buttons, their group and the ViewPager2 are only exposed here, not wired together.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.fix.FixSwipeRefreshLayout;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class FragmentMarketNewsTabBinding implements ViewBinding {
  @NonNull
  private final FixSwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView ivMarketNewsSetting;

  @NonNull
  public final SingleSelectToggleGroup layoutGroup;

  @NonNull
  public final ConstraintLayout layoutTabNews;

  /**
   * The same object as rootView, assigned in bind from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final FixSwipeRefreshLayout pullToRefresh;

  @NonNull
  public final CustomMaterialToggleButton tvMarketEquities;

  @NonNull
  public final CustomMaterialToggleButton tvMarketFuture;

  @NonNull
  public final CustomMaterialToggleButton tvMarketMyNews;

  @NonNull
  public final CustomMaterialToggleButton tvMarketUT;

  @NonNull
  public final CustomMaterialToggleButton tvMarketWatchList;

  /**
   * A plain View found by the id view. bind checks only that it exists, not its type.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPagerNewsEquities;

  /**
   * Private so that every instance comes from bind, with all eleven references present.
   */
  private FragmentMarketNewsTabBinding(@NonNull FixSwipeRefreshLayout rootView,
      @NonNull AppCompatImageView ivMarketNewsSetting, @NonNull SingleSelectToggleGroup layoutGroup,
      @NonNull ConstraintLayout layoutTabNews, @NonNull FixSwipeRefreshLayout pullToRefresh,
      @NonNull CustomMaterialToggleButton tvMarketEquities,
      @NonNull CustomMaterialToggleButton tvMarketFuture,
      @NonNull CustomMaterialToggleButton tvMarketMyNews,
      @NonNull CustomMaterialToggleButton tvMarketUT,
      @NonNull CustomMaterialToggleButton tvMarketWatchList, @NonNull View view,
      @NonNull ViewPager2 viewPagerNewsEquities) {
    this.rootView = rootView;
    this.ivMarketNewsSetting = ivMarketNewsSetting;
    this.layoutGroup = layoutGroup;
    this.layoutTabNews = layoutTabNews;
    this.pullToRefresh = pullToRefresh;
    this.tvMarketEquities = tvMarketEquities;
    this.tvMarketFuture = tvMarketFuture;
    this.tvMarketMyNews = tvMarketMyNews;
    this.tvMarketUT = tvMarketUT;
    this.tvMarketWatchList = tvMarketWatchList;
    this.view = view;
    this.viewPagerNewsEquities = viewPagerNewsEquities;
  }

  @Override
  @NonNull
  public FixSwipeRefreshLayout getRoot() {
    // Returns the swipe-refresh root, which is also reachable as pullToRefresh.
    return rootView;
  }

  @NonNull
  public static FragmentMarketNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout params from the layout file are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketNewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so that inflate returns the layout root instead
    // of the parent. The parent is still passed so layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_market_news_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketNewsTabBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first failure. If layoutGroup and
      // viewPagerNewsEquities are both missing, only layoutGroup is named in the exception.
      id = R.id.ivMarketNewsSetting;
      AppCompatImageView ivMarketNewsSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketNewsSetting == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      SingleSelectToggleGroup layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.layoutTabNews;
      ConstraintLayout layoutTabNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabNews == null) {
        break missingId;
      }

      // No lookup, because the root itself is the refresh layout, so this step cannot break out.
      // If rootView is some other type, the cast throws ClassCastException instead, and the
      // remaining lookups never run.
      FixSwipeRefreshLayout pullToRefresh = (FixSwipeRefreshLayout) rootView;

      id = R.id.tvMarketEquities;
      CustomMaterialToggleButton tvMarketEquities = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketEquities == null) {
        break missingId;
      }

      id = R.id.tvMarketFuture;
      CustomMaterialToggleButton tvMarketFuture = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketFuture == null) {
        break missingId;
      }

      id = R.id.tvMarketMyNews;
      CustomMaterialToggleButton tvMarketMyNews = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketMyNews == null) {
        break missingId;
      }

      id = R.id.tvMarketUT;
      CustomMaterialToggleButton tvMarketUT = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketUT == null) {
        break missingId;
      }

      id = R.id.tvMarketWatchList;
      CustomMaterialToggleButton tvMarketWatchList = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketWatchList == null) {
        break missingId;
      }

      // The id is literally view, so a lookup for any View with that id satisfies this check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPagerNewsEquities;
      ViewPager2 viewPagerNewsEquities = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNewsEquities == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is passed twice in effect, once as
      // the root and once as pullToRefresh.
      return new FragmentMarketNewsTabBinding((FixSwipeRefreshLayout) rootView,
          ivMarketNewsSetting, layoutGroup, layoutTabNews, pullToRefresh, tvMarketEquities,
          tvMarketFuture, tvMarketMyNews, tvMarketUT, tvMarketWatchList, view, viewPagerNewsEquities
          );
    }
    // Reached only through a break, so id names the first view not found. getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
