/*
 * Wraps an item whose LinearLayout root holds a single strike TextView. inflate builds
 * item_options_center_counter_nearly_higher and passes the root to bind. bind finds
 * tv_strike_value and builds the holder, or throws a NullPointerException naming that id when it
 * is absent. The structure matches the nearly-lower binding; only the layout resource differs.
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

public final class ItemOptionsCenterCounterNearlyHigherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStrikeValue;

  private ItemOptionsCenterCounterNearlyHigherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStrikeValue) {
    this.rootView = rootView;
    this.tvStrikeValue = tvStrikeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionsCenterCounterNearlyHigherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsCenterCounterNearlyHigherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. Attaching is done by hand so bind gets the
    // inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_options_center_counter_nearly_higher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsCenterCounterNearlyHigherBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_strike_value;
      TextView tvStrikeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a plain LinearLayout.
      return new ItemOptionsCenterCounterNearlyHigherBinding((LinearLayout) rootView, tvStrikeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
