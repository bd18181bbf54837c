/*
 * Wraps the item_drop_down_time_subscription_market_data layout in a view binding; the layout's
 * root is itself its single TextView. Both inflate overloads end in bind, which casts the root and
 * needs no child lookup.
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

public final class ItemDropDownTimeSubscriptionMarketDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDropdownTime;

  private ItemDropDownTimeSubscriptionMarketDataBinding(@NonNull TextView rootView,
      @NonNull TextView tvDropdownTime) {
    this.rootView = rootView;
    this.tvDropdownTime = tvDropdownTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropDownTimeSubscriptionMarketDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropDownTimeSubscriptionMarketDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_drop_down_time_subscription_market_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropDownTimeSubscriptionMarketDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvDropdownTime are one object, so getRoot() and the field return the same
    // TextView; a root of any other type fails this cast.
    TextView tvDropdownTime = (TextView) rootView;

    return new ItemDropDownTimeSubscriptionMarketDataBinding((TextView) rootView, tvDropdownTime);
  }
}
