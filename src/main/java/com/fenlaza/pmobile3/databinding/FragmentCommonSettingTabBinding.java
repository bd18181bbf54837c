/*
 * Gives typed access to the views of the common setting tab layout: a checkbox, a
 * ConstraintLayout, a LinearLayout, a RecyclerView, a seek bar and three TextViews. inflate loads
 * R.layout.fragment_common_setting_tab and hands the root to bind. bind resolves eight ids in a
 * fixed order and passes them, with the root cast to LinearLayout, to the private constructor. An
 * id that cannot be found stops bind with an exception rather than producing a binding with a null
 * field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * All view fields are public and final, set once by the constructor, so callers read them directly
 * but cannot reassign them.
 */
public final class FragmentCommonSettingTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbMarketSettingAll;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout llVolatility;

  @NonNull
  public final RecyclerView rvContainerCheckboxSetting;

  @NonNull
  public final AppCompatSeekBar seekbarVolatility;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMoveTheSlider;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked against
   * null.
   */
  private FragmentCommonSettingTabBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbMarketSettingAll, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout llVolatility, @NonNull RecyclerView rvContainerCheckboxSetting,
      @NonNull AppCompatSeekBar seekbarVolatility, @NonNull TextView tvHigh, @NonNull TextView tvLow,
      @NonNull TextView tvMoveTheSlider) {
    this.rootView = rootView;
    this.cbMarketSettingAll = cbMarketSettingAll;
    this.layoutTop = layoutTop;
    this.llVolatility = llVolatility;
    this.rvContainerCheckboxSetting = rvContainerCheckboxSetting;
    this.seekbarVolatility = seekbarVolatility;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvMoveTheSlider = tvMoveTheSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a caller that will place the root in a parent itself.
   */
  @NonNull
  public static FragmentCommonSettingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonSettingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the returned view is the
    // layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_common_setting_tab, parent, false);
    // With attachToParent true the parent is used for addView, so it must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view tree inflated elsewhere, as long as it holds every id below and its root
   * is a LinearLayout.
   */
  @NonNull
  public static FragmentCommonSettingTabBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after a break the variable names the view that was
    // missing.
    int id;
    // Leaving this labeled block means a lookup failed; the code after it builds the error.
    // Example: if seekbarVolatility is absent, the four lookups before it succeed, the fifth
    // breaks, and the three after it are never run.
    missingId: {
      id = R.id.cbMarketSettingAll;
      // Yields null when no view below rootView has this id.
      AppCompatCheckBox cbMarketSettingAll = ViewBindings.findChildViewById(rootView, id);
      if (cbMarketSettingAll == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llVolatility;
      LinearLayout llVolatility = ViewBindings.findChildViewById(rootView, id);
      if (llVolatility == null) {
        break missingId;
      }

      id = R.id.rvContainerCheckboxSetting;
      RecyclerView rvContainerCheckboxSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerCheckboxSetting == null) {
        break missingId;
      }

      id = R.id.seekbarVolatility;
      AppCompatSeekBar seekbarVolatility = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVolatility == null) {
        break missingId;
      }

      id = R.id.tvHigh;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvMoveTheSlider;
      TextView tvMoveTheSlider = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveTheSlider == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, after all eight lookups have
      // passed.
      return new FragmentCommonSettingTabBinding((LinearLayout) rootView, cbMarketSettingAll,
          layoutTop, llVolatility, rvContainerCheckboxSetting, seekbarVolatility, tvHigh, tvLow,
          tvMoveTheSlider);
    }
    // getResourceName gives a readable name for the message, such as
    // com.fenlaza.pmobile3:id/tvMoveTheSlider.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the missing view's name, so a mismatch between layout and binding
    // shows up as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
