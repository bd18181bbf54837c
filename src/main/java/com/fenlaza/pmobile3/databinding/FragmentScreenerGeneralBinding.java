/*
 * Declares typed fields for the fragment_screener_general data-binding layout: a back TextView, an
 * edit ImageView, a TabLayout and a ViewPager2. Each inflate and bind overload passes this
 * layout's resource ID to ViewDataBinding, together with either a caller-supplied component or
 * DataBindingUtil's default one. The concrete subclass receives the views found in the tree and
 * stores them through the protected constructor.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

public abstract class FragmentScreenerGeneralBinding extends ViewDataBinding {
  @NonNull
  public final TextView btBack;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the view references exactly as the subclass passes them; _localFieldCount goes to the
   * superclass unchanged.
   */
  protected FragmentScreenerGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btBack, ImageView icEdit, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.icEdit = icEdit;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentScreenerGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenerGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true, the
    // inflated view is added to root.
    return ViewDataBinding.<FragmentScreenerGeneralBinding>inflateInternal(inflater, R.layout.fragment_screener_general, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScreenerGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenerGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout params from a parent until it is added
    // somewhere.
    return ViewDataBinding.<FragmentScreenerGeneralBinding>inflateInternal(inflater, R.layout.fragment_screener_general, null, false, component);
  }

  public static FragmentScreenerGeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenerGeneralBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding produced for R.layout.fragment_screener_general being of this
    // type.
    return (FragmentScreenerGeneralBinding)bind(component, view, R.layout.fragment_screener_general);
  }
}
