/*
 * Gives typed access to the two image views and the header text of the counter-detail header
 * layout, so callers do not look them up again. Both inflate overloads build the view tree and
 * then end in bind. Callers that already hold an inflated view can call bind directly. bind
 * resolves each child by ID and either builds the holder or throws, naming the first child it
 * could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutHeaderCounterDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeaderGo;

  @NonNull
  public final AppCompatImageView ivToolTip;

  @NonNull
  public final TextView tvHeader;

  private LayoutHeaderCounterDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHeaderGo, @NonNull AppCompatImageView ivToolTip,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivHeaderGo = ivHeaderGo;
    this.ivToolTip = ivToolTip;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderCounterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderCounterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies layout params, and attaching is done
    // by hand below, so bind gets the new root rather than the parent that inflate would return
    // when attaching.
    View root = inflater.inflate(R.layout.layout_header_counter_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws, so attaching needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderCounterDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both ivToolTip and tvHeader are absent, the error names
      // ivToolTip, because that check runs first.
      id = R.id.ivHeaderGo;
      AppCompatImageView ivHeaderGo = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderGo == null) {
        break missingId;
      }

      id = R.id.ivToolTip;
      AppCompatImageView ivToolTip = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTip == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, not with the missing-view error.
      return new LayoutHeaderCounterDetailBinding((ConstraintLayout) rootView, ivHeaderGo,
          ivToolTip, tvHeader);
    }
    // id still holds the ID whose lookup failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
