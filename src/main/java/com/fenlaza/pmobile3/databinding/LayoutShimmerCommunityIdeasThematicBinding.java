/*
 * Declares the data-binding base type for the thematic shimmer layout, which has no exposed views
 * or variables. The inflate and bind overloads that lack a component use
 * DataBindingUtil.getDefaultComponent(). They then call deprecated overloads, which pass this
 * layout's resource id to ViewDataBinding.inflateInternal or to the base bind. The library decides
 * which concrete subclass to build for that id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.R;

public abstract class LayoutShimmerCommunityIdeasThematicBinding extends ViewDataBinding {
  /**
   * _localFieldCount is handed to ViewDataBinding as the count of observable fields the subclass
   * watches.
   */
  protected LayoutShimmerCommunityIdeasThematicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutShimmerCommunityIdeasThematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShimmerCommunityIdeasThematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view joins root only when attachToRoot is true; otherwise root supplies just
    // the layout params.
    return ViewDataBinding.<LayoutShimmerCommunityIdeasThematicBinding>inflateInternal(inflater, R.layout.layout_shimmer_community_ideas_thematic, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShimmerCommunityIdeasThematicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShimmerCommunityIdeasThematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller owns placing the returned root.
    return ViewDataBinding.<LayoutShimmerCommunityIdeasThematicBinding>inflateInternal(inflater, R.layout.layout_shimmer_community_ideas_thematic, null, false, component);
  }

  public static LayoutShimmerCommunityIdeasThematicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShimmerCommunityIdeasThematicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library builds for view, and the cast requires it to
    // be this type.
    return (LayoutShimmerCommunityIdeasThematicBinding)bind(component, view, R.layout.layout_shimmer_community_ideas_thematic);
  }
}
