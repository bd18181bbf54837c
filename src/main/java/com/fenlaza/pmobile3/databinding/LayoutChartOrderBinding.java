/*
 * Gives typed access to the order chart layout: a CircleChart and two text views under a
 * LinearLayout root. inflate turns R.layout.layout_chart_order into views and forwards the root to
 * bind. bind resolves circleChart, tvTitle and tvTotalValue in that order, then either returns the
 * binding or throws naming the first missing id.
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
import com.fenlaza.pmobile3.ui.customview.CircleChart;

public final class LayoutChartOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom view type. The assignment in bind fails with ClassCastException if the view with this
   * id is of another class.
   */
  @NonNull
  public final CircleChart circleChart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalValue;

  private LayoutChartOrderBinding(@NonNull LinearLayout rootView, @NonNull CircleChart circleChart, @NonNull TextView tvTitle, @NonNull TextView tvTotalValue) {
    this.rootView = rootView;
    this.circleChart = circleChart;
    this.tvTitle = tvTitle;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChartOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root. A given parent only shapes
    // the layout params, and attachToParent then needs it non-null for addView.
    View root = inflater.inflate(R.layout.layout_chart_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartOrderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; for example, when tvTitle is absent, the break leaves id at
    // R.id.tvTitle for the message.
    missingId: {
      id = R.id.circleChart;
      CircleChart circleChart = ViewBindings.findChildViewById(rootView, id);
      if (circleChart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      return new LayoutChartOrderBinding((LinearLayout) rootView, circleChart, tvTitle, tvTotalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
