/*
 * Abstract data-binding type for the item_screener_info layout. It exposes ten child views as
 * public final fields: text buttons, a delete checkbox, two ConstraintLayouts, a RecyclerView and
 * two plain views. A subclass fills those fields from the mapped view array. The static inflate
 * and bind methods pass the item_screener_info layout id to ViewDataBinding, adding
 * DataBindingUtil's default component where the caller gives none.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlaza.pmobile3.R;

public abstract class ItemScreenerInfoBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, so the edit control is reached with TextView methods.
   */
  @NonNull
  public final TextView btScreenInfoEdit;

  @NonNull
  public final TextView btScreenInfoNext;

  /**
   * Checkbox in the item layout. Its checked state is read or set by whoever holds the binding.
   */
  @NonNull
  public final CheckBox cbScreenInfoDelete;

  @NonNull
  public final ConstraintLayout clScreenInfoContent;

  @NonNull
  public final ConstraintLayout clScreenerInfoRoot;

  /**
   * RecyclerView inside the item. Its adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView rvScreenerInfoFilterGroup;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View screenerDesc;

  @NonNull
  public final View screenerName;

  @NonNull
  public final TextView tvScreenInfoDesc;

  @NonNull
  public final TextView tvScreenInfoTitle;

  /**
   * Every view is handed in by the subclass, already cast to the declared field types. The base
   * class stores them unchanged after passing root and field count to ViewDataBinding.
   */
  protected ItemScreenerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btScreenInfoEdit, TextView btScreenInfoNext, CheckBox cbScreenInfoDelete, ConstraintLayout clScreenInfoContent, ConstraintLayout clScreenerInfoRoot, RecyclerView rvScreenerInfoFilterGroup, View screenerDesc, View screenerName, TextView tvScreenInfoDesc, TextView tvScreenInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btScreenInfoEdit = btScreenInfoEdit;
    this.btScreenInfoNext = btScreenInfoNext;
    this.cbScreenInfoDelete = cbScreenInfoDelete;
    this.clScreenInfoContent = clScreenInfoContent;
    this.clScreenerInfoRoot = clScreenerInfoRoot;
    this.rvScreenerInfoFilterGroup = rvScreenerInfoFilterGroup;
    this.screenerDesc = screenerDesc;
    this.screenerName = screenerName;
    this.tvScreenInfoDesc = tvScreenInfoDesc;
    this.tvScreenInfoTitle = tvScreenInfoTitle;
  }

  @NonNull
  public static ItemScreenerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreenerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_screener_info through the data-binding path. This returns the binding
    // created for that layout instead of a raw view.
    return ViewDataBinding.<ItemScreenerInfoBinding>inflateInternal(inflater, R.layout.item_screener_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScreenerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreenerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag leave the inflated view without a parent.
    return ViewDataBinding.<ItemScreenerInfoBinding>inflateInternal(inflater, R.layout.item_screener_info, null, false, component);
  }

  public static ItemScreenerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScreenerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if the layout id resolves to a binding of this type.
    return (ItemScreenerInfoBinding)bind(component, view, R.layout.item_screener_info);
  }
}
