/*
 * Binds the dialog_tooltip_filter_screener layout: an ImageView and a TextView found under a
 * LinearLayout root. inflate builds the view tree and passes its root to bind. bind fetches both
 * children by id and returns an instance only if both exist; otherwise it throws a
 * NullPointerException with the missing view's resource name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogTooltipFilterScreenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tooltipText;

  private DialogTooltipFilterScreenerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvClose, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTooltipFilterScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTooltipFilterScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand only when attachToParent is true, so
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tooltip_filter_screener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTooltipFilterScreenerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; imvClose is
    // checked first.
    missingId: {
      id = R.id.imvClose;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tooltipText;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root passed in has another type.
      return new DialogTooltipFilterScreenerBinding((LinearLayout) rootView, imvClose, tooltipText);
    }
    // Converts the id into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
