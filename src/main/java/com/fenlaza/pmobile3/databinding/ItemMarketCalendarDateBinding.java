/*
 * Binds the item_market_calendar_date layout, a LinearLayout root with one required TextView,
 * tvDateCalendar, using the same inflate-then-bind path and the same missing-id failure as the
 * other row bindings.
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

public final class ItemMarketCalendarDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateCalendar;

  /**
   * Reached only from bind, after the text view has been found.
   */
  private ItemMarketCalendarDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateCalendar) {
    this.rootView = rootView;
    this.tvDateCalendar = tvDateCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the actual attach happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_market_calendar_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketCalendarDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDateCalendar;
      TextView tvDateCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCalendar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemMarketCalendarDateBinding((LinearLayout) rootView, tvDateCalendar);
    }
    // With only one lookup, id can only be tvDateCalendar when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
