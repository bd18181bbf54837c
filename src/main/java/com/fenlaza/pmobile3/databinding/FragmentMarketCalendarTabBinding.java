/*
 * Gives typed access to the views of the market calendar tab, whose root is a SwipeRefreshLayout.
 * The inflate overloads build the tree from the layout resource and hand it to bind. bind resolves
 * each required child by id in order and throws at the first one absent. pullToRefresh is not
 * looked up: it is the root itself, so the pullToRefresh field and getRoot return the same object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

/**
 * The constructor is private, so bind is the only way to get an instance, and all fields are
 * final.
 */
public final class FragmentMarketCalendarTabBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers get the SwipeRefreshLayout without a
   * cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView ivSettingMarketCalendar;

  @NonNull
  public final ConstraintLayout layoutTabCalendar;

  @NonNull
  public final SingleSelectToggleGroup layoutToggleGroup;

  @NonNull
  public final HorizontalScrollView llContentButtonSelect;

  /**
   * Same object as rootView, because bind assigns it by casting the root.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final CustomMaterialToggleButton tvRecentMarketCalendar;

  @NonNull
  public final CustomMaterialToggleButton tvThisWeekMarketCalendar;

  @NonNull
  public final CustomMaterialToggleButton tvTodayMarketCalendar;

  @NonNull
  public final ViewPager2 viewPagerMarketCalendar;

  /**
   * Stores the references without checking them; bind has already null-checked each looked-up
   * view.
   */
  private FragmentMarketCalendarTabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView ivSettingMarketCalendar,
      @NonNull ConstraintLayout layoutTabCalendar,
      @NonNull SingleSelectToggleGroup layoutToggleGroup,
      @NonNull HorizontalScrollView llContentButtonSelect,
      @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull CustomMaterialToggleButton tvRecentMarketCalendar,
      @NonNull CustomMaterialToggleButton tvThisWeekMarketCalendar,
      @NonNull CustomMaterialToggleButton tvTodayMarketCalendar,
      @NonNull ViewPager2 viewPagerMarketCalendar) {
    this.rootView = rootView;
    this.ivSettingMarketCalendar = ivSettingMarketCalendar;
    this.layoutTabCalendar = layoutTabCalendar;
    this.layoutToggleGroup = layoutToggleGroup;
    this.llContentButtonSelect = llContentButtonSelect;
    this.pullToRefresh = pullToRefresh;
    this.tvRecentMarketCalendar = tvRecentMarketCalendar;
    this.tvThisWeekMarketCalendar = tvThisWeekMarketCalendar;
    this.tvTodayMarketCalendar = tvTodayMarketCalendar;
    this.viewPagerMarketCalendar = viewPagerMarketCalendar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketCalendarTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketCalendarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only shapes layout params; attachToParent true needs a
    // non-null parent, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.fragment_market_calendar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketCalendarTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.ivSettingMarketCalendar;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id, which each check below turns into a break.
      AppCompatImageView ivSettingMarketCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingMarketCalendar == null) {
        break missingId;
      }

      id = R.id.layoutTabCalendar;
      ConstraintLayout layoutTabCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabCalendar == null) {
        break missingId;
      }

      id = R.id.layoutToggleGroup;
      SingleSelectToggleGroup layoutToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggleGroup == null) {
        break missingId;
      }

      id = R.id.llContentButtonSelect;
      HorizontalScrollView llContentButtonSelect = ViewBindings.findChildViewById(rootView, id);
      if (llContentButtonSelect == null) {
        break missingId;
      }

      // Cast rather than searched, because the root is this view. A root of another type throws
      // ClassCastException here, after four lookups have already passed.
      SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvRecentMarketCalendar;
      CustomMaterialToggleButton tvRecentMarketCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentMarketCalendar == null) {
        break missingId;
      }

      id = R.id.tvThisWeekMarketCalendar;
      CustomMaterialToggleButton tvThisWeekMarketCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeekMarketCalendar == null) {
        break missingId;
      }

      id = R.id.tvTodayMarketCalendar;
      CustomMaterialToggleButton tvTodayMarketCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMarketCalendar == null) {
        break missingId;
      }

      id = R.id.viewPagerMarketCalendar;
      ViewPager2 viewPagerMarketCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMarketCalendar == null) {
        break missingId;
      }

      // The first argument and pullToRefresh come from casts of the same rootView, so both fields
      // refer to one object.
      return new FragmentMarketCalendarTabBinding((SwipeRefreshLayout) rootView,
          ivSettingMarketCalendar, layoutTabCalendar, layoutToggleGroup, llContentButtonSelect,
          pullToRefresh, tvRecentMarketCalendar, tvThisWeekMarketCalendar, tvTodayMarketCalendar,
          viewPagerMarketCalendar);
    }
    // If ivSettingMarketCalendar is absent, the block is left at its first check, so the message
    // names that id and none of the later views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view fails here instead of producing a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
