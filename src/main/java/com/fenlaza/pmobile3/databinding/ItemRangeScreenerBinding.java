/*
 * Wraps the item_range_screener layout: a title, the btExpand and btInfo images, a divider, a
 * Material RangeSlider, and editable minimum and maximum fields with their labels and containers.
 * inflate creates the views and hands the root to bind, which looks up all thirteen children in
 * field order, casts the root to ConstraintLayout and passes everything to the private
 * constructor. No code in this class links the slider to the text fields, so any syncing between
 * them happens outside it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.fenlaza.pmobile3.R;

public final class ItemRangeScreenerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btExpand;

  @NonNull
  public final ImageView btInfo;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout layoutRange;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Material RangeSlider; its values are read and set through the slider's own API, separately
   * from the tvContent fields.
   */
  @NonNull
  public final RangeSlider slider;

  /**
   * tvContentMax and tvContentMin are EditText, so their text is user-editable; tvMax and tvMin
   * are plain TextViews.
   */
  @NonNull
  public final EditText tvContentMax;

  @NonNull
  public final EditText tvContentMin;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Despite the tv prefix, tvValueMax and tvValueMin are ConstraintLayout containers, not text
   * views, so text calls cannot be made on them directly.
   */
  @NonNull
  public final ConstraintLayout tvValueMax;

  @NonNull
  public final ConstraintLayout tvValueMin;

  private ItemRangeScreenerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btExpand,
      @NonNull ImageView btInfo, @NonNull View divider, @NonNull ConstraintLayout layoutRange,
      @NonNull ConstraintLayout layoutTop, @NonNull RangeSlider slider,
      @NonNull EditText tvContentMax, @NonNull EditText tvContentMin, @NonNull TextView tvMax,
      @NonNull TextView tvMin, @NonNull TextView tvTitle, @NonNull ConstraintLayout tvValueMax,
      @NonNull ConstraintLayout tvValueMin) {
    this.rootView = rootView;
    this.btExpand = btExpand;
    this.btInfo = btInfo;
    this.divider = divider;
    this.layoutRange = layoutRange;
    this.layoutTop = layoutTop;
    this.slider = slider;
    this.tvContentMax = tvContentMax;
    this.tvContentMin = tvContentMin;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvTitle = tvTitle;
    this.tvValueMax = tvValueMax;
    this.tvValueMin = tvValueMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRangeScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent, so the inflated root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRangeScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the parent still supplies layout params, and
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.item_range_screener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRangeScreenerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both slider and tvMax are absent the message names
      // slider, the first one tried.
      id = R.id.btExpand;
      ImageView btExpand = ViewBindings.findChildViewById(rootView, id);
      if (btExpand == null) {
        break missingId;
      }

      id = R.id.btInfo;
      ImageView btInfo = ViewBindings.findChildViewById(rootView, id);
      if (btInfo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layoutRange;
      ConstraintLayout layoutRange = ViewBindings.findChildViewById(rootView, id);
      if (layoutRange == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.slider;
      RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tvContentMax;
      EditText tvContentMax = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMax == null) {
        break missingId;
      }

      id = R.id.tvContentMin;
      EditText tvContentMin = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMin == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValueMax;
      ConstraintLayout tvValueMax = ViewBindings.findChildViewById(rootView, id);
      if (tvValueMax == null) {
        break missingId;
      }

      id = R.id.tvValueMin;
      ConstraintLayout tvValueMin = ViewBindings.findChildViewById(rootView, id);
      if (tvValueMin == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, even when all thirteen children were found.
      return new ItemRangeScreenerBinding((ConstraintLayout) rootView, btExpand, btInfo, divider,
          layoutRange, layoutTop, slider, tvContentMax, tvContentMin, tvMax, tvMin, tvTitle,
          tvValueMax, tvValueMin);
    }
    // getResourceName turns the id into its full package:type/entry name, for example ending in
    // id/tvValueMin when only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
