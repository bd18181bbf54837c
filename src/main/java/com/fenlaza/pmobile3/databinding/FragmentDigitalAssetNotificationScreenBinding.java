/*
 * Gives typed access to the fragment_digital_asset_notification_screen layout: a LinearLayout root
 * with a RecyclerView, a ShimmerFrameLayout from the Shimmer library and a TextView. inflate
 * produces the tree and calls bind. bind resolves the three children in order and fails fast with
 * a NullPointerException naming the first absent ID.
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

public final class FragmentDigitalAssetNotificationScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDigitalAssetNotification;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvDisclaimer;

  private FragmentDigitalAssetNotificationScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDigitalAssetNotification, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvDisclaimer) {
    this.rootView = rootView;
    this.rvDigitalAssetNotification = rvDigitalAssetNotification;
    this.shimmerLayout = shimmerLayout;
    this.tvDisclaimer = tvDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalAssetNotificationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalAssetNotificationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_digital_asset_notification_screen, parent, false);
    // Passing attachToParent true with a null parent throws here, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalAssetNotificationScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvDigitalAssetNotification;
      RecyclerView rvDigitalAssetNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalAssetNotification == null) {
        break missingId;
      }

      // R.id.shimmerLayout is the same ID constant that the NFT drop details binding looks up.
      // Each bind searches only beneath its own root, so the shared ID causes no clash between the
      // two layouts.
      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      // All three references are captured once; later changes to the view hierarchy are not
      // reflected in these fields.
      return new FragmentDigitalAssetNotificationScreenBinding((LinearLayout) rootView, rvDigitalAssetNotification, shimmerLayout, tvDisclaimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
