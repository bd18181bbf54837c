/*
 * Declares the data-binding base type for the guide-detail shimmer layout and exposes its
 * LinearLayout with id layoutShimmer as a final field. The static inflate and bind overloads that
 * take no component supply DataBindingUtil.getDefaultComponent(). They then delegate to deprecated
 * overloads, which pass this layout's resource id to ViewDataBinding.inflateInternal or to the
 * base bind. The library decides which concrete subclass is created, and that subclass passes the
 * field value to the constructor.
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

public abstract class LayoutShimmerCommunityEducationGuideDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutShimmer;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields a subclass
   * watches.
   */
  protected LayoutShimmerCommunityEducationGuideDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutShimmer = layoutShimmer;
  }

  @NonNull
  public static LayoutShimmerCommunityEducationGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShimmerCommunityEducationGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects what is inflated; root gives layout params and is attached to only
    // when attachToRoot is true.
    return ViewDataBinding.<LayoutShimmerCommunityEducationGuideDetailBinding>inflateInternal(inflater, R.layout.layout_shimmer_community_education_guide_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShimmerCommunityEducationGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShimmerCommunityEducationGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is standalone until the caller adds it
    // somewhere.
    return ViewDataBinding.<LayoutShimmerCommunityEducationGuideDetailBinding>inflateInternal(inflater, R.layout.layout_shimmer_community_education_guide_detail, null, false, component);
  }

  public static LayoutShimmerCommunityEducationGuideDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShimmerCommunityEducationGuideDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the library built this binding type for view, which depends on
    // the layout id given here.
    return (LayoutShimmerCommunityEducationGuideDetailBinding)bind(component, view, R.layout.layout_shimmer_community_education_guide_detail);
  }
}
