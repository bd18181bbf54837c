/*
 * Wraps a layout whose root is a single TextView. inflate builds
 * R.layout.item_time_subscription_market_data, and bind only casts the root, so rootView and
 * tvTimeSubMarketData are one object and there is no child lookup or missing-ID path.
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

public final class ItemTimeSubscriptionMarketDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTimeSubMarketData;

  private ItemTimeSubscriptionMarketDataBinding(@NonNull TextView rootView,
      @NonNull TextView tvTimeSubMarketData) {
    this.rootView = rootView;
    this.tvTimeSubMarketData = tvTimeSubMarketData;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSubscriptionMarketDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSubscriptionMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_subscription_market_data, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSubscriptionMarketDataBinding bind(@NonNull View rootView) {
    // The explicit check gives a null rootView a NullPointerException with the message rootView. A
    // root that is not a TextView fails instead at the cast below, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTimeSubMarketData = (TextView) rootView;

    return new ItemTimeSubscriptionMarketDataBinding((TextView) rootView, tvTimeSubMarketData);
  }
}
