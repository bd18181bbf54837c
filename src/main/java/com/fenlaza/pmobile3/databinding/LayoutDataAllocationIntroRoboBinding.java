/*
 * Binds a small layout whose LinearLayout root holds two TextViews, tvText and tvValue. Inflation
 * always goes through bind, which finds both children by id and throws, naming the first id it
 * fails to find, before any binding is built.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutDataAllocationIntroRoboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvValue;

  private LayoutDataAllocationIntroRoboBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static LayoutDataAllocationIntroRoboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataAllocationIntroRoboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as this layout's own root, which bind
    // casts to LinearLayout; adding to the parent happens afterwards.
    View root = inflater.inflate(R.layout.layout_data_allocation_intro_robo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataAllocationIntroRoboBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, even though
      // both children were found.
      return new LayoutDataAllocationIntroRoboBinding((LinearLayout) rootView, tvText, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
