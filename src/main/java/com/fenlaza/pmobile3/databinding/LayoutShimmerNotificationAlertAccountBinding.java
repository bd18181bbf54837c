/*
 * View binding for layout_shimmer_notification_alert_account, which keeps only its
 * ShimmerFrameLayout root. The inflate overloads converge on the three-argument form. That form
 * inflates without attaching, adds the view to the parent when attachToParent is true, and passes
 * the view to bind(). bind() checks for null, then casts the view to ShimmerFrameLayout.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class LayoutShimmerNotificationAlertAccountBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private LayoutShimmerNotificationAlertAccountBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerNotificationAlertAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so it keeps default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerNotificationAlertAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. When requested, addView below attaches the
    // view, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_shimmer_notification_alert_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerNotificationAlertAccountBinding bind(@NonNull View rootView) {
    // Rejects null up front with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ClassCastException results if the root is not a ShimmerFrameLayout.
    return new LayoutShimmerNotificationAlertAccountBinding((ShimmerFrameLayout) rootView);
  }
}
