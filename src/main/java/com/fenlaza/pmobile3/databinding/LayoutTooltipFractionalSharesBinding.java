/*
 * Declares the abstract data binding type for layout_tooltip_fractional_shares and holds final
 * references to its four views. A subclass passes those views to the constructor after mapping the
 * view tree. The static inflate and bind overloads all delegate to ViewDataBinding with this
 * layout's ID, using DataBindingUtil's default component unless one is passed in.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.R;

public abstract class LayoutTooltipFractionalSharesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView indicatorUp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvContent;

  /**
   * The views arrive already found, and the constructor stores them without checks.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected LayoutTooltipFractionalSharesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView indicatorUp, ImageView ivClose, LinearLayout layoutContent, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorUp = indicatorUp;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
  }

  @NonNull
  public static LayoutTooltipFractionalSharesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTooltipFractionalSharesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTooltipFractionalSharesBinding>inflateInternal(inflater, R.layout.layout_tooltip_fractional_shares, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTooltipFractionalSharesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTooltipFractionalSharesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attachment.
    return ViewDataBinding.<LayoutTooltipFractionalSharesBinding>inflateInternal(inflater, R.layout.layout_tooltip_fractional_shares, null, false, component);
  }

  public static LayoutTooltipFractionalSharesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTooltipFractionalSharesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the library result is cast to this type.
    return (LayoutTooltipFractionalSharesBinding)bind(component, view, R.layout.layout_tooltip_fractional_shares);
  }
}
