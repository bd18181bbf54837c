/*
 * Binds the display_setting_watchlist layout, a LinearLayout root with a RecyclerView, a
 * ShimmerFrameLayout from the Facebook Shimmer library and an indices-setting TextView. Both
 * inflate methods create the tree and pass the root to bind, which looks up the three children by
 * ID in that order. A binding is returned only when every child is present; otherwise bind throws
 * NullPointerException with the missing resource name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class DisplaySettingWatchlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDisplaySetting;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvIndicesSetting;

  private DisplaySettingWatchlistBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDisplaySetting, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvIndicesSetting) {
    this.rootView = rootView;
    this.rvDisplaySetting = rvDisplaySetting;
    this.shimmerLayout = shimmerLayout;
    this.tvIndicesSetting = tvIndicesSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplaySettingWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplaySettingWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; addView attaches afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.display_setting_watchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplaySettingWatchlistBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set;
    // without rvDisplaySetting, for example, the other two lookups never run and the message names
    // rvDisplaySetting.
    missingId: {
      id = R.id.rvDisplaySetting;
      RecyclerView rvDisplaySetting = ViewBindings.findChildViewById(rootView, id);
      if (rvDisplaySetting == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvIndicesSetting;
      TextView tvIndicesSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicesSetting == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a root of another type
      // throws ClassCastException here.
      return new DisplaySettingWatchlistBinding((LinearLayout) rootView, rvDisplaySetting, shimmerLayout, tvIndicesSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
