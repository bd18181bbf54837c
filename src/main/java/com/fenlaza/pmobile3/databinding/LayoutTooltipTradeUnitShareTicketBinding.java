/*
 * Declares the abstract data binding type for layout_tooltip_trade_unit_share_ticket. It holds
 * final references to two arrow images, a tooltip view and a content TextView, which a subclass
 * supplies after mapping the view tree. Each static inflate and bind overload passes this layout's
 * ID to the ViewDataBinding helpers, using DataBindingUtil's default component unless one is
 * given.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.R;

public abstract class LayoutTooltipTradeUnitShareTicketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final View tooltip;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores the already found views as given. _localFieldCount goes to the base class as the number
   * of observable fields to watch.
   */
  protected LayoutTooltipTradeUnitShareTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrowDown, ImageView ivArrowUp, View tooltip, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUp = ivArrowUp;
    this.tooltip = tooltip;
    this.tvContent = tvContent;
  }

  @NonNull
  public static LayoutTooltipTradeUnitShareTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTooltipTradeUnitShareTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTooltipTradeUnitShareTicketBinding>inflateInternal(inflater, R.layout.layout_tooltip_trade_unit_share_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTooltipTradeUnitShareTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTooltipTradeUnitShareTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root is returned detached.
    return ViewDataBinding.<LayoutTooltipTradeUnitShareTicketBinding>inflateInternal(inflater, R.layout.layout_tooltip_trade_unit_share_ticket, null, false, component);
  }

  public static LayoutTooltipTradeUnitShareTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTooltipTradeUnitShareTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this layout on a view that is already inflated, and the
    // cast narrows its result.
    return (LayoutTooltipTradeUnitShareTicketBinding)bind(component, view, R.layout.layout_tooltip_trade_unit_share_ticket);
  }
}
