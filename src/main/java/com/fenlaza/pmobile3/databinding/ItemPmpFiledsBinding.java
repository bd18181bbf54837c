/*
 * Declares the data-binding base type for the item_pmp_fileds layout. It exposes the llRootView
 * container and a CounterDetail model slot whose setter is left to the implementation class. The
 * inflate overloads without a component argument fill in the default component and route to
 * inflateInternal with this layout id. bind works the same way for a view tree that already
 * exists.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail;
import com.fenlaza.pmobile3.R;

public abstract class ItemPmpFiledsBinding extends ViewDataBinding {
  /**
   * Typed as ViewGroup, so callers can add or remove children without knowing the concrete layout
   * class.
   */
  @NonNull
  public final ViewGroup llRootView;

  /**
   * Written only through the subclass's setCounterDetailModel and read back by the getter; it
   * stays null until a model is set.
   */
  @Bindable
  protected CounterDetail mCounterDetailModel;

  protected ItemPmpFiledsBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewGroup llRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRootView = llRootView;
  }

  public abstract void setCounterDetailModel(@Nullable CounterDetail counterDetailModel);

  @Nullable
  public CounterDetail getCounterDetailModel() {
    return mCounterDetailModel;
  }

  @NonNull
  public static ItemPmpFiledsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers never pass one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPmpFiledsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns the binding created for it, cast to this type.
    return ViewDataBinding.<ItemPmpFiledsBinding>inflateInternal(inflater, R.layout.item_pmp_fileds, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPmpFiledsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPmpFiledsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<ItemPmpFiledsBinding>inflateInternal(inflater, R.layout.item_pmp_fileds, null, false, component);
  }

  public static ItemPmpFiledsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPmpFiledsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view by this layout id; the result is cast to this
    // type.
    return (ItemPmpFiledsBinding)bind(component, view, R.layout.item_pmp_fileds);
  }
}
