/*
 * Declares the data-binding base type for a layout that contains a ShimmerFrameLayout, exposed as
 * layoutShimmer, and provides static ways to create it. Each inflate or bind overload without a
 * component fetches the default DataBindingComponent from DataBindingUtil and forwards to its
 * deprecated counterpart. Those counterparts call ViewDataBinding.inflateInternal, or the base
 * bind, with this layout's resource id. The library then builds the concrete subclass.
 * layoutShimmer is assigned once in the constructor and never reassigned.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public abstract class LayoutShimmerCommunityEducationArticlesDetailBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is forwarded
   * unchanged to ViewDataBinding.
   */
  protected LayoutShimmerCommunityEducationArticlesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout layoutShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutShimmer = layoutShimmer;
  }

  @NonNull
  public static LayoutShimmerCommunityEducationArticlesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShimmerCommunityEducationArticlesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves as the parent for layout params, and attachToRoot decides whether the inflated
    // view is added to it.
    return ViewDataBinding.<LayoutShimmerCommunityEducationArticlesDetailBinding>inflateInternal(inflater, R.layout.layout_shimmer_community_education_articles_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShimmerCommunityEducationArticlesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShimmerCommunityEducationArticlesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, so the caller must add the returned root to a container.
    return ViewDataBinding.<LayoutShimmerCommunityEducationArticlesDetailBinding>inflateInternal(inflater, R.layout.layout_shimmer_community_education_articles_detail, null, false, component);
  }

  public static LayoutShimmerCommunityEducationArticlesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShimmerCommunityEducationArticlesDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type; a view from another layout cannot yield this binding.
    return (LayoutShimmerCommunityEducationArticlesDetailBinding)bind(component, view, R.layout.layout_shimmer_community_education_articles_detail);
  }
}
