/*
 * Declares the data-binding base type for the thematic portfolio detail shimmer layout and exposes
 * its LinearLayout with id layoutShimmer as a final field. The convenience inflate and bind
 * overloads supply DataBindingUtil.getDefaultComponent(). They then forward to deprecated
 * overloads, which pass this layout's resource id to ViewDataBinding.inflateInternal or to the
 * base bind. The library creates the matching concrete subclass. That subclass provides the
 * layoutShimmer view through the constructor, where it is assigned once.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.R;

public abstract class LayoutShimmerCommunityIdeasThematicPortfolioDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutShimmer;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields; layoutShimmer is
   * the view the subclass found by id.
   */
  protected LayoutShimmerCommunityIdeasThematicPortfolioDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutShimmer = layoutShimmer;
  }

  @NonNull
  public static LayoutShimmerCommunityIdeasThematicPortfolioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; otherwise this is identical to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShimmerCommunityIdeasThematicPortfolioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and the inflated view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutShimmerCommunityIdeasThematicPortfolioDetailBinding>inflateInternal(inflater, R.layout.layout_shimmer_community_ideas_thematic_portfolio_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShimmerCommunityIdeasThematicPortfolioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and leaves the parent unset.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShimmerCommunityIdeasThematicPortfolioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<LayoutShimmerCommunityIdeasThematicPortfolioDetailBinding>inflateInternal(inflater, R.layout.layout_shimmer_community_ideas_thematic_portfolio_detail, null, false, component);
  }

  public static LayoutShimmerCommunityIdeasThematicPortfolioDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShimmerCommunityIdeasThematicPortfolioDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view; a view from a different
    // layout would not produce this type.
    return (LayoutShimmerCommunityIdeasThematicPortfolioDetailBinding)bind(component, view, R.layout.layout_shimmer_community_ideas_thematic_portfolio_detail);
  }
}
