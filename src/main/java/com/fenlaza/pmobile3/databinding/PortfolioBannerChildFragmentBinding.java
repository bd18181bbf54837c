/*
 * Declares the data-binding entry points for the portfolio_banner_child_fragment layout, which
 * exposes one ImageView. The inflate and bind methods all pass
 * R.layout.portfolio_banner_child_fragment to the data-binding library, which produces the
 * concrete subclass. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.R;

/**
 * Abstract, so callers get an instance only from the static methods, which cast whatever the
 * library produces for this layout.
 */
public abstract class PortfolioBannerChildFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPortfolioBannerChildBanner;

  protected PortfolioBannerChildFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPortfolioBannerChildBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPortfolioBannerChildBanner = ivPortfolioBannerChildBanner;
  }

  @NonNull
  public static PortfolioBannerChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is resolved at each call, so it must be set before inflation for it to
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortfolioBannerChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives attachToRoot unchanged, so attaching is left to the library rather
    // than done with a manual addView.
    return ViewDataBinding.<PortfolioBannerChildFragmentBinding>inflateInternal(inflater, R.layout.portfolio_banner_child_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PortfolioBannerChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortfolioBannerChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is not attached and the caller must place
    // getRoot in a hierarchy.
    return ViewDataBinding.<PortfolioBannerChildFragmentBinding>inflateInternal(inflater, R.layout.portfolio_banner_child_fragment, null, false, component);
  }

  public static PortfolioBannerChildFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PortfolioBannerChildFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected static bind of ViewDataBinding resolves the binding for this layout ID; the
    // cast relies on that result being a subclass of this type.
    return (PortfolioBannerChildFragmentBinding)bind(component, view, R.layout.portfolio_banner_child_fragment);
  }
}
