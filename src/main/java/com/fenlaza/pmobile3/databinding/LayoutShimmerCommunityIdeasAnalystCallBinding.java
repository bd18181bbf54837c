/*
 * Declares the data-binding base type for the analyst-call shimmer layout, which exposes no views
 * and no variables. Every inflate or bind overload without a component substitutes
 * DataBindingUtil.getDefaultComponent(). It then forwards to a deprecated overload, which hands
 * this layout's resource id to ViewDataBinding.inflateInternal or to the base bind. The library
 * builds whatever concrete subclass it maps to that id.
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

public abstract class LayoutShimmerCommunityIdeasAnalystCallBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observable fields
   * tracked.
   */
  protected LayoutShimmerCommunityIdeasAnalystCallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutShimmerCommunityIdeasAnalystCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShimmerCommunityIdeasAnalystCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the inflated view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutShimmerCommunityIdeasAnalystCallBinding>inflateInternal(inflater, R.layout.layout_shimmer_community_ideas_analyst_call, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShimmerCommunityIdeasAnalystCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShimmerCommunityIdeasAnalystCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is never attached to any container.
    return ViewDataBinding.<LayoutShimmerCommunityIdeasAnalystCallBinding>inflateInternal(inflater, R.layout.layout_shimmer_community_ideas_analyst_call, null, false, component);
  }

  public static LayoutShimmerCommunityIdeasAnalystCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShimmerCommunityIdeasAnalystCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding for view, and the result is cast to this
    // type.
    return (LayoutShimmerCommunityIdeasAnalystCallBinding)bind(component, view, R.layout.layout_shimmer_community_ideas_analyst_call);
  }
}
