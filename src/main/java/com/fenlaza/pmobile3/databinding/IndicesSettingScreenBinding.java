/*
 * Binds the indices_setting_screen layout: inflate builds the view tree and passes its root to
 * bind. bind finds two included sub-layouts, a RecyclerView, a shimmer container and a text view
 * by id. The included layouts are not kept as raw views; bind wraps each in its own binding class,
 * so callers reach their children through iclContentHeader and iclShowIndices. A missing view ends
 * bind with a NullPointerException.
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

public final class IndicesSettingScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemHeaderCommonBinding iclContentHeader;

  @NonNull
  public final LayoutDisplaySettingBinding iclShowIndices;

  @NonNull
  public final RecyclerView rvListSettingIndices;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvIndices;

  private IndicesSettingScreenBinding(@NonNull LinearLayout rootView, @NonNull ItemHeaderCommonBinding iclContentHeader, @NonNull LayoutDisplaySettingBinding iclShowIndices, @NonNull RecyclerView rvListSettingIndices, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvIndices) {
    this.rootView = rootView;
    this.iclContentHeader = iclContentHeader;
    this.iclShowIndices = iclShowIndices;
    this.rvListSettingIndices = rvListSettingIndices;
    this.shimmerLayout = shimmerLayout;
    this.tvIndices = tvIndices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicesSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicesSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attachToParent true requires a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.indices_setting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicesSettingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclContentHeader;
      View iclContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (iclContentHeader == null) {
        break missingId;
      }
      // The nested bind runs immediately, so any failure inside ItemHeaderCommonBinding.bind
      // surfaces here, before rvListSettingIndices or later views are looked up.
      ItemHeaderCommonBinding binding_iclContentHeader = ItemHeaderCommonBinding.bind(iclContentHeader);

      id = R.id.iclShowIndices;
      View iclShowIndices = ViewBindings.findChildViewById(rootView, id);
      if (iclShowIndices == null) {
        break missingId;
      }
      // Same pattern as the header: the found view becomes the root of a
      // LayoutDisplaySettingBinding, bound before the remaining lookups.
      LayoutDisplaySettingBinding binding_iclShowIndices = LayoutDisplaySettingBinding.bind(iclShowIndices);

      id = R.id.rvListSettingIndices;
      RecyclerView rvListSettingIndices = ViewBindings.findChildViewById(rootView, id);
      if (rvListSettingIndices == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvIndices;
      TextView tvIndices = ViewBindings.findChildViewById(rootView, id);
      if (tvIndices == null) {
        break missingId;
      }

      // All five lookups succeeded; the two wrapped bindings, not the raw included views, go to
      // the constructor, and the root must be a LinearLayout for the cast.
      return new IndicesSettingScreenBinding((LinearLayout) rootView, binding_iclContentHeader, binding_iclShowIndices, rvListSettingIndices, shimmerLayout, tvIndices);
    }
    // id still holds whichever lookup returned null, for example R.id.shimmerLayout if the shimmer
    // container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
