/*
 * Gives item_customize_home_widget a data-binding type that exposes a CheckBox, an ImageView and a
 * TextView as public final fields, with no bindable variables. The inflate and bind overloads end
 * in ViewDataBinding's inflateInternal or bind, called with this layout id, and return whichever
 * concrete subclass is registered for that id. That subclass finds the three views and passes them
 * to this constructor.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.R;

public abstract class ItemCustomizeHomeWidgetBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSettingItem;

  @NonNull
  public final ImageView ivInformation;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already found by the concrete subclass; _localFieldCount is the number of
   * observable fields that subclass tracks, and it is handed to ViewDataBinding unchanged.
   */
  protected ItemCustomizeHomeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSettingItem, ImageView ivInformation, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSettingItem = cbSettingItem;
    this.ivInformation = ivInformation;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCustomizeHomeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot are passed through, so
    // attaching is left to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomizeHomeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomizeHomeWidgetBinding>inflateInternal(inflater, R.layout.item_customize_home_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomizeHomeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomizeHomeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root-less form inflates with no parent and never attaches.
    return ViewDataBinding.<ItemCustomizeHomeWidgetBinding>inflateInternal(inflater, R.layout.item_customize_home_widget, null, false, component);
  }

  public static ItemCustomizeHomeWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomizeHomeWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_customize_home_widget; the cast assumes the binding
    // returned for this layout id is an ItemCustomizeHomeWidgetBinding.
    return (ItemCustomizeHomeWidgetBinding)bind(component, view, R.layout.item_customize_home_widget);
  }
}
