/*
 * Holds the views of an item whose LinearLayoutCompat root contains left and right
 * LinearLayoutCompat containers and a strike text view. inflate builds the layout and hands its
 * root to bind. bind finds the three children by id in the order left, right, strike, and builds
 * the holder only when all three are present. Otherwise it throws a NullPointerException naming
 * the missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemOptionsCenterCounterCurrentCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat lvLeftSide;

  @NonNull
  public final LinearLayoutCompat lvRightSide;

  @NonNull
  public final TextView tvStrikeValue;

  /**
   * Private; only bind calls it, and only after all three views were found.
   */
  private ItemOptionsCenterCounterCurrentCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat lvLeftSide, @NonNull LinearLayoutCompat lvRightSide,
      @NonNull TextView tvStrikeValue) {
    this.rootView = rootView;
    this.lvLeftSide = lvLeftSide;
    this.lvRightSide = lvRightSide;
    this.tvStrikeValue = tvStrikeValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionsCenterCounterCurrentCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsCenterCounterCurrentCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. Attaching happens below if asked for, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_options_center_counter_current_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsCenterCounterCurrentCenterBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the first view that was not found.
    int id;
    missingId: {
      // Checking stops at the first view that is absent, so if both sides were missing, only
      // lvLeftSide would be named.
      id = R.id.lvLeftSide;
      LinearLayoutCompat lvLeftSide = ViewBindings.findChildViewById(rootView, id);
      if (lvLeftSide == null) {
        break missingId;
      }

      id = R.id.lvRightSide;
      LinearLayoutCompat lvRightSide = ViewBindings.findChildViewById(rootView, id);
      if (lvRightSide == null) {
        break missingId;
      }

      id = R.id.tv_strike_value;
      TextView tvStrikeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root throws a
      // ClassCastException.
      return new ItemOptionsCenterCounterCurrentCenterBinding((LinearLayoutCompat) rootView,
          lvLeftSide, lvRightSide, tvStrikeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the left side is missing, the message ends with "com.fenlaza.pmobile3:id/lvLeftSide".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
