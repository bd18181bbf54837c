/*
 * Binds item_visual_cues, a LinearLayout holding a ConstraintLayout and a title text view, to
 * typed fields. bind, called directly or through inflate, finds both children and returns only
 * when both exist.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemVisualCuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvTittleVisualCues;

  private ItemVisualCuesBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clItem, @NonNull TextView tvTittleVisualCues) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvTittleVisualCues = tvTittleVisualCues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisualCuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisualCuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the new view. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_visual_cues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisualCuesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clItem;
      // This assignment casts the generic lookup result to ConstraintLayout. A view with this id
      // of another type throws ClassCastException instead of being reported as missing.
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.tvTittleVisualCues;
      TextView tvTittleVisualCues = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleVisualCues == null) {
        break missingId;
      }

      return new ItemVisualCuesBinding((LinearLayout) rootView, clItem, tvTittleVisualCues);
    }
    // id is whichever of clItem and tvTittleVisualCues failed first; clItem is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
