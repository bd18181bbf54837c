/*
 * Declares the data-binding type for item_world_indices_watch_list. It exposes a
 * CounterIndicesCustomView, an edit text view and a bindable CounterDataModel variable. The static
 * inflate and bind methods delegate to ViewDataBinding helpers, using the default component or a
 * supplied one. Since this class is abstract, those helpers return a concrete subclass, which
 * implements setCounterIndices; getCounterIndices reads mCounterIndices.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.model.responseapimodel.CounterDataModel;
import com.fenlaza.pmobile3.ui.customview.CounterIndicesCustomView;
import com.fenlaza.pmobile3.R;

public abstract class ItemWorldIndicesWatchListBinding extends ViewDataBinding {
  @NonNull
  public final CounterIndicesCustomView counterIndicesView;

  @NonNull
  public final TextView tvEditIndices;

  @Bindable
  protected CounterDataModel mCounterIndices;

  protected ItemWorldIndicesWatchListBinding(Object _bindingComponent, View _root, int _localFieldCount, CounterIndicesCustomView counterIndicesView, TextView tvEditIndices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterIndicesView = counterIndicesView;
    this.tvEditIndices = tvEditIndices;
  }

  public abstract void setCounterIndices(@Nullable CounterDataModel counterIndices);

  @Nullable
  public CounterDataModel getCounterIndices() {
    return mCounterIndices;
  }

  @NonNull
  public static ItemWorldIndicesWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent, so callers that do not manage a binding component
    // get the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorldIndicesWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWorldIndicesWatchListBinding>inflateInternal(inflater, R.layout.item_world_indices_watch_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorldIndicesWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorldIndicesWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated row is detached and gets no parent-derived
    // layout params.
    return ViewDataBinding.<ItemWorldIndicesWatchListBinding>inflateInternal(inflater, R.layout.item_world_indices_watch_list, null, false, component);
  }

  public static ItemWorldIndicesWatchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorldIndicesWatchListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding helper which binding to create, and the result is cast to
    // this abstract type.
    return (ItemWorldIndicesWatchListBinding)bind(component, view, R.layout.item_world_indices_watch_list);
  }
}
