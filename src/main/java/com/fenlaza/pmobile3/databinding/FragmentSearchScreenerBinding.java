package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.R;

public abstract class FragmentSearchScreenerBinding extends ViewDataBinding {
  /**
   * Subclasses pass the component, the root view and the number of observed fields on to
   * ViewDataBinding.
   */
  protected FragmentSearchScreenerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSearchScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need the deprecated overload only to supply another
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so ViewDataBinding decides whether the root is
    // added to the parent.
    return ViewDataBinding.<FragmentSearchScreenerBinding>inflateInternal(inflater, R.layout.fragment_search_screener, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the root gets no layout params from a container.
    return ViewDataBinding.<FragmentSearchScreenerBinding>inflateInternal(inflater, R.layout.fragment_search_screener, null, false, component);
  }

  public static FragmentSearchScreenerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchScreenerBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id; the cast relies on that
    // call returning a binding for this layout.
    return (FragmentSearchScreenerBinding)bind(component, view, R.layout.fragment_search_screener);
  }
}
