/*
 * Wraps item_filter_screener so callers get its two icons, flow container, top section and title
 * as typed fields. inflate builds the view tree and passes it to bind. bind looks up five children
 * in a fixed order and stops at the first one missing. Otherwise it casts the root to
 * ConstraintLayout and stores everything in a final holder whose getRoot returns that root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.fenlaza.pmobile3.R;

public final class ItemFilterScreenerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btExpand;

  @NonNull
  public final ImageView btInfo;

  @NonNull
  public final FlowLayout flFilter;

  /**
   * Found by id below the root, so it is a child section and not the root that rootView holds.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvTitle;

  private ItemFilterScreenerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btExpand, @NonNull ImageView btInfo, @NonNull FlowLayout flFilter,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btExpand = btExpand;
    this.btInfo = btInfo;
    this.flFilter = flFilter;
    this.layoutTop = layoutTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. The caller's flag then
    // decides whether addView runs, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_screener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterScreenerBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btExpand and btInfo are found but flFilter is absent, id still holds
    // R.id.flFilter at the break. The exception then names flFilter's resource name in
    // package:id/flFilter form, and layoutTop and tvTitle are never searched.
    missingId: {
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

      id = R.id.flFilter;
      FlowLayout flFilter = ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type raises
      // ClassCastException here instead of the missing-view exception.
      return new ItemFilterScreenerBinding((ConstraintLayout) rootView, btExpand, btInfo, flFilter,
          layoutTop, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
