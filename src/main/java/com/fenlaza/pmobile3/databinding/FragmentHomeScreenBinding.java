/*
 * Declares the view fields of the home screen as an abstract data-binding type, so callers can
 * refer to it without knowing the concrete class. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and bind ends in ViewDataBinding.bind;
 * both return this abstract type. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), while the deprecated overloads take one explicitly.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.adapter.home.CustomRecyclerView;

public abstract class FragmentHomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgGift;

  /**
   * Holds the header as a nested binding, reached through its own fields rather than as a single
   * view.
   */
  @NonNull
  public final ItemHeaderCustomerPortalBinding layoutHeader;

  @NonNull
  public final ConstraintLayout layoutOpeningOption;

  @NonNull
  public final NestedScrollView nestedLayout;

  /**
   * The project's own CustomRecyclerView type, so code that uses this field gets that class's
   * members directly.
   */
  @NonNull
  public final CustomRecyclerView recyclerViewData;

  @NonNull
  public final TextView tvInvestmentOnTheGo;

  @NonNull
  public final TextView tvOpenAccount;

  @NonNull
  public final TextView tvWelcomePOEMS;

  protected FragmentHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgGift, ItemHeaderCustomerPortalBinding layoutHeader,
      ConstraintLayout layoutOpeningOption, NestedScrollView nestedLayout,
      CustomRecyclerView recyclerViewData, TextView tvInvestmentOnTheGo, TextView tvOpenAccount,
      TextView tvWelcomePOEMS) {
    // The base class keeps the component, the root and the count of observed local fields that it
    // uses to track changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGift = imgGift;
    this.layoutHeader = layoutHeader;
    this.layoutOpeningOption = layoutOpeningOption;
    this.nestedLayout = nestedLayout;
    this.recyclerViewData = recyclerViewData;
    this.tvInvestmentOnTheGo = tvInvestmentOnTheGo;
    this.tvOpenAccount = tvOpenAccount;
    this.tvWelcomePOEMS = tvWelcomePOEMS;
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here inflateInternal handles attaching itself through attachToRoot, unlike the view-binding
    // classes that add the root by hand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home_screen, null, false, component);
  }

  @NonNull
  public static FragmentHomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound against this layout's id, and the result is cast to the abstract type for
    // the caller.
    return (FragmentHomeScreenBinding)bind(component, view, R.layout.fragment_home_screen);
  }
}
