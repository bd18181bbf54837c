/*
 * Wraps the item_spinner_conversion_currency layout and exposes an ImageView, imgFlag, and a
 * TextView, tvCurrency, under a LinearLayout root. bind resolves the two children in order,
 * imgFlag first, and returns a binding only when both exist. Otherwise it throws with the name of
 * the first missing id.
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

public final class ItemSpinnerConversionCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView tvCurrency;

  private ItemSpinnerConversionCurrencyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFlag, @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerConversionCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerConversionCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; attachment happens
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spinner_conversion_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerConversionCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it pointing at the current child, so if imgFlag is
      // found but tvCurrency is not, the message names tvCurrency.
      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      return new ItemSpinnerConversionCurrencyBinding((LinearLayout) rootView, imgFlag, tvCurrency);
    }
    // Reached only through a break; getResourceName yields the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
