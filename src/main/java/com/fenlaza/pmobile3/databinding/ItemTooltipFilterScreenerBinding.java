/*
 * Binds the screener filter tooltip item. inflate builds R.layout.item_tooltip_filter_screener,
 * and bind finds the tooltipText and tvTitle children in that order, then wraps them together with
 * the ConstraintLayout root. The first child that is not found stops binding with a
 * NullPointerException naming its resource.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemTooltipFilterScreenerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tooltipText;

  @NonNull
  public final TextView tvTitle;

  private ItemTooltipFilterScreenerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tooltipText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tooltipText = tooltipText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTooltipFilterScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTooltipFilterScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by hand below. When parent is
    // supplied, the inflater still takes the root's layout params from it.
    View root = inflater.inflate(R.layout.item_tooltip_filter_screener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTooltipFilterScreenerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tooltipText;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // Reached only when tooltipText was found, so if both are missing the error names
      // tooltipText.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTooltipFilterScreenerBinding((ConstraintLayout) rootView, tooltipText,
          tvTitle);
    }
    // Converts the int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
