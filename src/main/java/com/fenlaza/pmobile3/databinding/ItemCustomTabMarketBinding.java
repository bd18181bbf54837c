/*
 * Abstract data binding for the item_custom_tab_market layout, exposing the root ConstraintLayout
 * and the market-name text view. Every inflate and bind overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent and forwards to a deprecated overload that takes
 * the component as Object. Those overloads hand the layout id to ViewDataBinding, which builds the
 * binding instance for that layout.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public abstract class ItemCustomTabMarketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemCustomTabMarketRoot;

  @NonNull
  public final TextView tvMarketName;

  /**
   * _localFieldCount tells ViewDataBinding how many observer slots to reserve for this binding's
   * observable fields.
   */
  protected ItemCustomTabMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemCustomTabMarketRoot, TextView tvMarketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCustomTabMarketRoot = itemCustomTabMarketRoot;
    this.tvMarketName = tvMarketName;
  }

  @NonNull
  public static ItemCustomTabMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call rather than stored, so it reflects whatever
    // default is set at inflation time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemCustomTabMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes here, attachment is left to inflateInternal, which passes
    // root and attachToRoot on to inflation.
    return ViewDataBinding.<ItemCustomTabMarketBinding>inflateInternal(inflater, R.layout.item_custom_tab_market, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomTabMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload always inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemCustomTabMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the returned binding's root view has no parent until the
    // caller adds it.
    return ViewDataBinding.<ItemCustomTabMarketBinding>inflateInternal(inflater, R.layout.item_custom_tab_market, null, false, component);
  }

  @NonNull
  public static ItemCustomTabMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemCustomTabMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the item_custom_tab_market layout id and casts the
    // result to this type.
    return (ItemCustomTabMarketBinding)bind(component, view, R.layout.item_custom_tab_market);
  }
}
