/*
 * Binds item_any_spinner, a layout whose root is itself a TextView, so the binding exposes that
 * single view twice: through getRoot and as tvSpinner.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlaza.pmobile3.R;

public final class ItemAnySpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpinner;

  private ItemAnySpinnerBinding(@NonNull TextView rootView, @NonNull TextView tvSpinner) {
    this.rootView = rootView;
    this.tvSpinner = tvSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_any_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnySpinnerBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with the message rootView. There are no child lookups, so
    // this is the only check before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup runs: the root is the text view itself. A root of another type throws
    // ClassCastException rather than a missing-view error.
    TextView tvSpinner = (TextView) rootView;
    return new ItemAnySpinnerBinding((TextView) rootView, tvSpinner);
  }
}
