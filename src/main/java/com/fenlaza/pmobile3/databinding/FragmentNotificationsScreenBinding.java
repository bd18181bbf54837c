/*
 * Gives typed access to the views of the fragment_notifications_screen layout: a back TextView, a
 * RecyclerView for the list, and a ShimmerFrameLayout from the Facebook Shimmer library, under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind finds each of the three
 * views in order and returns a holder, or throws naming the first id it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentNotificationsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RecyclerView rvListNotification;

  /**
   * Located here but not started or stopped. Controlling the shimmer effect is left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private FragmentNotificationsScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull RecyclerView rvListNotification, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvListNotification = rvListNotification;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout parameters. It is never attached at
    // this point.
    View root = inflater.inflate(R.layout.fragment_notifications_screen, parent, false);
    // A caller that sets attachToParent must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsScreenBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups share one id variable, so the error path always reports the last id tried.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvListNotification;
      RecyclerView rvListNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvListNotification == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout and all three lookups returned non-null.
      return new FragmentNotificationsScreenBinding((LinearLayout) rootView, btnBack, rvListNotification, shimmerLayout);
    }
    // For example, with btnBack and rvListNotification present but shimmerLayout absent, the
    // message names R.id.shimmerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
