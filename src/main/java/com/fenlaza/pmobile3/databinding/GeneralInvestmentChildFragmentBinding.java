/*
 * Declares the data-binding holder for general_investment_child_fragment, with two ImageViews and
 * two TextViews set once in the constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Overloads that take
 * no component fill it in from DataBindingUtil.getDefaultComponent. The class is abstract, so what
 * comes back is a concrete subclass instance; GeneralInvestmentChildFragmentBindingImpl is one
 * such subclass.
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

public abstract class GeneralInvestmentChildFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGeneralInvestmentChildImage;

  @NonNull
  public final ImageView ivGeneralInvestmentChildImageSecond;

  @NonNull
  public final TextView tvGeneralInvestmentChildContent;

  @NonNull
  public final TextView tvGeneralInvestmentChildTitle;

  /**
   * _localFieldCount goes to the base class as the number of observable fields this binding
   * tracks; the four views are stored exactly as passed.
   */
  protected GeneralInvestmentChildFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGeneralInvestmentChildImage, ImageView ivGeneralInvestmentChildImageSecond, TextView tvGeneralInvestmentChildContent, TextView tvGeneralInvestmentChildTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGeneralInvestmentChildImage = ivGeneralInvestmentChildImage;
    this.ivGeneralInvestmentChildImageSecond = ivGeneralInvestmentChildImageSecond;
    this.tvGeneralInvestmentChildContent = tvGeneralInvestmentChildContent;
    this.tvGeneralInvestmentChildTitle = tvGeneralInvestmentChildTitle;
  }

  @NonNull
  public static GeneralInvestmentChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralInvestmentChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding for the inflated view.
    return ViewDataBinding.<GeneralInvestmentChildFragmentBinding>inflateInternal(inflater, R.layout.general_investment_child_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GeneralInvestmentChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, so the result is inflated with no parent and left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralInvestmentChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached, and the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<GeneralInvestmentChildFragmentBinding>inflateInternal(inflater, R.layout.general_investment_child_fragment, null, false, component);
  }

  public static GeneralInvestmentChildFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralInvestmentChildFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id and view; the cast assumes the view
    // was inflated from general_investment_child_fragment.
    return (GeneralInvestmentChildFragmentBinding)bind(component, view, R.layout.general_investment_child_fragment);
  }
}
