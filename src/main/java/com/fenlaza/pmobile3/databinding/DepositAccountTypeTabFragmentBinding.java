/*
 * Abstract data-binding holder for the deposit_account_type_tab_fragment layout that exposes the
 * tab's frame container and its two text views as final fields. Every static factory funnels into
 * ViewDataBinding.inflateInternal or the base bind with this layout id, and the data-binding
 * library builds the concrete binding registered for that id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take
 * one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.R;

public abstract class DepositAccountTypeTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDepositAccountTypeTab;

  @NonNull
  public final TextView tvRoboAccountTypeDeposit;

  @NonNull
  public final TextView tvRoboAccountTypeWithDraw;

  /**
   * The subclass finds the three views and hands them in here; the base class keeps the root view
   * and the count of observed local fields, which the subclass below passes as 0.
   */
  protected DepositAccountTypeTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flDepositAccountTypeTab, TextView tvRoboAccountTypeDeposit, TextView tvRoboAccountTypeWithDraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDepositAccountTypeTab = flDepositAccountTypeTab;
    this.tvRoboAccountTypeDeposit = tvRoboAccountTypeDeposit;
    this.tvRoboAccountTypeWithDraw = tvRoboAccountTypeWithDraw;
  }

  @NonNull
  public static DepositAccountTypeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged, adding only the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepositAccountTypeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DepositAccountTypeTabFragmentBinding>inflateInternal(inflater, R.layout.deposit_account_type_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DepositAccountTypeTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepositAccountTypeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without parent
    // layout params.
    return ViewDataBinding.<DepositAccountTypeTabFragmentBinding>inflateInternal(inflater, R.layout.deposit_account_type_tab_fragment, null, false, component);
  }

  public static DepositAccountTypeTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepositAccountTypeTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class registered for this layout id; the cast only
    // succeeds when that registration is this type.
    return (DepositAccountTypeTabFragmentBinding)bind(component, view, R.layout.deposit_account_type_tab_fragment);
  }
}
