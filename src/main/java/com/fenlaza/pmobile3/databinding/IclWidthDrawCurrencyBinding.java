/*
 * Binds a LinearLayout-rooted layout with two text views and exposes them as final fields. inflate
 * builds the tree and calls bind. bind finds tvCurrency, then tvTitleField, and throws naming the
 * first one absent.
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

public final class IclWidthDrawCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvTitleField;

  private IclWidthDrawCurrencyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCurrency, @NonNull TextView tvTitleField) {
    this.rootView = rootView;
    this.tvCurrency = tvCurrency;
    this.tvTitleField = tvTitleField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclWidthDrawCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with a null parent, so the root's layout attributes have no parent to
    // resolve against and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclWidthDrawCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icl_width_draw_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclWidthDrawCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // If tvCurrency is missing, the break skips the tvTitleField lookup. Only tvCurrency is named,
    // even when both views are absent.
    missingId: {
      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvTitleField;
      TextView tvTitleField = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleField == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IclWidthDrawCurrencyBinding((LinearLayout) rootView, tvCurrency, tvTitleField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the failing numeric id into its readable resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
