/*
 * Declares the data-binding holder for the home calendar layout: a tab strip, a list, volatility
 * labels, empty-state views and a loading frame. The subclass supplies the actual view lookups and
 * binding logic. Every static entry point hands the layout ID and a binding component to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component. The
 * inflate paths create the view tree, and bind wraps a view that was already inflated.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

public abstract class LayoutHomeCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewLastNews;

  @NonNull
  public final View indicatorTab;

  @NonNull
  public final ImageView ivMoveDetail;

  @NonNull
  public final LinearLayoutCompat layoutVolatility;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llEmptyData;

  @NonNull
  public final FrameLayout progressLoading;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final TextView titleVolatility;

  @NonNull
  public final TabLayout tlCalendar;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final AppCompatTextView tvTextEmptyData;

  @NonNull
  public final TextView tvTitleChildHome;

  /**
   * Takes the found child views as arguments and passes the component, root and count of observed
   * local fields up to ViewDataBinding. The subclass decides which view fills each argument.
   */
  protected LayoutHomeCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewLastNews, View indicatorTab, ImageView ivMoveDetail,
      LinearLayoutCompat layoutVolatility, LinearLayoutCompat llContent,
      LinearLayoutCompat llEmptyData, FrameLayout progressLoading, RecyclerView rvCalendar,
      TextView titleVolatility, TabLayout tlCalendar, TextView tvHigh, TextView tvLow,
      TextView tvMedium, AppCompatTextView tvTextEmptyData, TextView tvTitleChildHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewLastNews = cardViewLastNews;
    this.indicatorTab = indicatorTab;
    this.ivMoveDetail = ivMoveDetail;
    this.layoutVolatility = layoutVolatility;
    this.llContent = llContent;
    this.llEmptyData = llEmptyData;
    this.progressLoading = progressLoading;
    this.rvCalendar = rvCalendar;
    this.titleVolatility = titleVolatility;
    this.tlCalendar = tlCalendar;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvMedium = tvMedium;
    this.tvTextEmptyData = tvTextEmptyData;
    this.tvTitleChildHome = tvTitleChildHome;
  }

  @NonNull
  public static LayoutHomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflation for the given parent and attach flag, and returns the
    // binding it builds for this layout ID.
    return ViewDataBinding.<LayoutHomeCalendarBinding>inflateInternal(inflater, R.layout.layout_home_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed as null and attach as false, so the root is returned unattached, with
    // its layout_* attributes not applied.
    return ViewDataBinding.<LayoutHomeCalendarBinding>inflateInternal(inflater, R.layout.layout_home_calendar, null, false, component);
  }

  public static LayoutHomeCalendarBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout's ID to pick the binding. The cast assumes the
    // returned binding is of this type.
    return (LayoutHomeCalendarBinding)bind(component, view, R.layout.layout_home_calendar);
  }
}
