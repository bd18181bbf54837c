/*
 * Wraps the layout_tooltip_daily_task_info view tree, a LinearLayout root holding one TextView.
 * inflate creates the views and calls bind. bind returns a binding only if that TextView is found
 * under the root, and otherwise throws a NullPointerException with the ID's resource name.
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

public final class LayoutTooltipDailyTaskInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToolTip;

  private LayoutTooltipDailyTaskInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToolTip) {
    this.rootView = rootView;
    this.tvToolTip = tvToolTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipDailyTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipDailyTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. A true attachToParent then calls addView
    // on the parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_tooltip_daily_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTooltipDailyTaskInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvToolTip;
      TextView tvToolTip = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTip == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new LayoutTooltipDailyTaskInfoBinding((LinearLayout) rootView, tvToolTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
