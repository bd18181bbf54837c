/*
 * Binds the account-trade screen layout, whose root is a LinearLayout, to a FrameLayout and a
 * shimmer placeholder layout, both exposed as final public fields. An instance is built only
 * through bind, which is reached directly or through either inflate overload, and bind fails with
 * a NullPointerException if either child id is absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentCheckAccountTradeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frgAccountTrade;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Private, so the only caller is bind, after both lookups have succeeded.
   */
  private FragmentCheckAccountTradeScreenBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frgAccountTrade, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.frgAccountTrade = frgAccountTrade;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckAccountTradeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckAccountTradeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_account_trade_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckAccountTradeScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frgAccountTrade;
      FrameLayout frgAccountTrade = ViewBindings.findChildViewById(rootView, id);
      if (frgAccountTrade == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentCheckAccountTradeScreenBinding((LinearLayout) rootView, frgAccountTrade, shimmerLayout);
    }
    // id still holds whichever id failed; for example, a missing shimmerLayout yields a message
    // ending in id/shimmerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
