/*
 * Binds the screener_list_screen layout through the data binding library. The abstract class holds
 * final references to the layout's views. Its static inflate and bind methods hand the work to
 * ViewDataBinding, which builds the concrete subclass and fills these fields through the protected
 * constructor. The overloads without a component argument use DataBindingUtil's default component,
 * and the forms that take a component are marked deprecated. The layout declares no variables, so
 * callers use the binding only to reach its views.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlaza.pmobile3.R;

public abstract class ScreenerListScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat clScreenerListNonData;

  @NonNull
  public final LinearLayoutCompat layoutData;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvScreenerInfo;

  @NonNull
  public final TextView tvScreenerListCreate;

  @NonNull
  public final TextView tvScreenerListCreateCenter;

  @NonNull
  public final TextView tvScreenerListDesc;

  @NonNull
  public final TextView tvScreenerListTitle;

  /**
   * Called only by the concrete subclass, which passes in views it has already located in the
   * inflated tree; _localFieldCount tells ViewDataBinding how many observed fields to track.
   */
  protected ScreenerListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat clScreenerListNonData, LinearLayoutCompat layoutData,
      ConstraintLayout rootView, RecyclerView rvScreenerInfo, TextView tvScreenerListCreate,
      TextView tvScreenerListCreateCenter, TextView tvScreenerListDesc, TextView tvScreenerListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clScreenerListNonData = clScreenerListNonData;
    this.layoutData = layoutData;
    this.rootView = rootView;
    this.rvScreenerInfo = rvScreenerInfo;
    this.tvScreenerListCreate = tvScreenerListCreate;
    this.tvScreenerListCreateCenter = tvScreenerListCreateCenter;
    this.tvScreenerListDesc = tvScreenerListDesc;
    this.tvScreenerListTitle = tvScreenerListTitle;
  }

  @NonNull
  public static ScreenerListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenerListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.screener_list_screen; with attachToRoot true the result is added to root,
    // and with false root only supplies layout parameters.
    return ViewDataBinding.<ScreenerListScreenBinding>inflateInternal(inflater, R.layout.screener_list_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ScreenerListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenerListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters until the caller adds it to a
    // container.
    return ViewDataBinding.<ScreenerListScreenBinding>inflateInternal(inflater, R.layout.screener_list_screen, null, false, component);
  }

  public static ScreenerListScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenerListScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this layout's type.
    return (ScreenerListScreenBinding)bind(component, view, R.layout.screener_list_screen);
  }
}
