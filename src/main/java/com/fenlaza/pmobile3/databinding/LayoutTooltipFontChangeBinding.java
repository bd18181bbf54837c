/*
 * Wraps the layout_tooltip_font_change view tree, a LinearLayout root, with references to a
 * tooltip view and three TextViews named tv14, tv16 and tv18. bind looks up the four children in
 * that order and builds the instance only if all of them exist. The inflate overloads just create
 * the views and defer to bind.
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

public final class LayoutTooltipFontChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so the binding offers no subclass methods for it.
   */
  @NonNull
  public final View tooltip;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv16;

  @NonNull
  public final TextView tv18;

  private LayoutTooltipFontChangeBinding(@NonNull LinearLayout rootView, @NonNull View tooltip, @NonNull TextView tv14, @NonNull TextView tv16, @NonNull TextView tv18) {
    this.rootView = rootView;
    this.tooltip = tooltip;
    this.tv14 = tv14;
    this.tv16 = tv16;
    this.tv18 = tv18;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipFontChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipFontChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits until after inflation. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_tooltip_font_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTooltipFontChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both tooltip and tv16 were missing, id would still hold the tooltip ID when the block
      // exits, so only the first gap is reported.
      id = R.id.tooltip;
      View tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.tv14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv16;
      TextView tv16 = ViewBindings.findChildViewById(rootView, id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv18;
      TextView tv18 = ViewBindings.findChildViewById(rootView, id);
      if (tv18 == null) {
        break missingId;
      }

      return new LayoutTooltipFontChangeBinding((LinearLayout) rootView, tooltip, tv14, tv16, tv18);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
