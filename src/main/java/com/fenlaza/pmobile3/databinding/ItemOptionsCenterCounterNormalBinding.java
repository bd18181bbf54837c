/*
 * Wraps a layout whose root is a LinearLayout and exposes its one strike-value TextView. Both
 * inflate overloads end in bind, which looks the child up by id and returns an immutable holder,
 * or throws if the child is absent.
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

public final class ItemOptionsCenterCounterNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStrikeValue;

  private ItemOptionsCenterCounterNormalBinding(@NonNull LinearLayout rootView,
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
  public static ItemOptionsCenterCounterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsCenterCounterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params only;
    // attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_options_center_counter_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsCenterCounterNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block past the return, so control reaches the throw with
    // id still naming the view that was not found.
    missingId: {
      id = R.id.tv_strike_value;
      TextView tvStrikeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeValue == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemOptionsCenterCounterNormalBinding((LinearLayout) rootView, tvStrikeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
