/*
 * Declares the data-binding class for the dialog_tooltip_base layout, exposing its container and
 * content text view as fields. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id; the overloads without a component argument supply
 * DataBindingUtil's default component. The class is abstract with a protected constructor, so
 * callers obtain instances only through these static methods.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding, so construction is left to the
 * data-binding runtime.
 */
public abstract class DialogTooltipBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerDialogCreateNewGroup;

  @NonNull
  public final TextView tvDialogTooltipBaseContent;

  /**
   * _root and _localFieldCount go straight to ViewDataBinding. The two view fields are assigned
   * after super returns and are final.
   */
  protected DialogTooltipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerDialogCreateNewGroup, TextView tvDialogTooltipBaseContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDialogCreateNewGroup = containerDialogCreateNewGroup;
    this.tvDialogTooltipBaseContent = tvDialogTooltipBaseContent;
  }

  @NonNull
  public static DialogTooltipBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default binding component, so this overload and the deprecated one with a
    // component argument share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTooltipBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, optional attaching to root and creation of the binding are all done by
    // inflateInternal, keyed by this layout id.
    return ViewDataBinding.<DialogTooltipBaseBinding>inflateInternal(inflater, R.layout.dialog_tooltip_base, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTooltipBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTooltipBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTooltipBaseBinding>inflateInternal(inflater, R.layout.dialog_tooltip_base, null, false, component);
  }

  @NonNull
  public static DialogTooltipBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTooltipBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the runtime maps this view to a binding for dialog_tooltip_base. The
    // layout id is passed for that lookup.
    return (DialogTooltipBaseBinding)bind(component, view, R.layout.dialog_tooltip_base);
  }
}
