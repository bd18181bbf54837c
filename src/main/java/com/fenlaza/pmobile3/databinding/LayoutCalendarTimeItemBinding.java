/*
 * Binds a calendar time item: two TextViews under a LinearLayout root. inflate inflates
 * unattached, adds the root to the parent when asked and calls bind. bind resolves the item view
 * and then the label view, throwing a NullPointerException naming the first id not found.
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

public final class LayoutCalendarTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCalendarTimeItem;

  @NonNull
  public final TextView tvCalendarTimeItemLabel;

  /**
   * Private, so the only route to an instance is bind, after both lookups have succeeded.
   */
  private LayoutCalendarTimeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCalendarTimeItem, @NonNull TextView tvCalendarTimeItemLabel) {
    this.rootView = rootView;
    this.tvCalendarTimeItem = tvCalendarTimeItem;
    this.tvCalendarTimeItemLabel = tvCalendarTimeItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_calendar_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarTimeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCalendarTimeItem;
      TextView tvCalendarTimeItem = ViewBindings.findChildViewById(rootView, id);
      // Checked before the label, so if both views are missing, the message names
      // tvCalendarTimeItem.
      if (tvCalendarTimeItem == null) {
        break missingId;
      }

      id = R.id.tvCalendarTimeItemLabel;
      TextView tvCalendarTimeItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTimeItemLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws a ClassCastException.
      return new LayoutCalendarTimeItemBinding((LinearLayout) rootView, tvCalendarTimeItem, tvCalendarTimeItemLabel);
    }
    // Runs only after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
