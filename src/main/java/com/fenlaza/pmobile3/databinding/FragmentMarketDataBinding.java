/*
 * Gives typed access to a back icon, a TabLayout and a ViewPager2 inside the market data layout.
 * inflate builds the tree and passes it to bind. bind finds the three children by id in order and
 * throws at the first absent one, so a returned instance has all fields set.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentMarketDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackMarketData;

  @NonNull
  public final TabLayout tlMarketData;

  @NonNull
  public final ViewPager2 vpMarketData;

  /**
   * Private, so bind is the only source of instances, and it passes only views it has
   * null-checked.
   */
  private FragmentMarketDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackMarketData, @NonNull TabLayout tlMarketData,
      @NonNull ViewPager2 vpMarketData) {
    this.rootView = rootView;
    this.ivBackMarketData = ivBackMarketData;
    this.tlMarketData = tlMarketData;
    this.vpMarketData = vpMarketData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the parent must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_market_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.ivBackMarketData;
      ImageView ivBackMarketData = ViewBindings.findChildViewById(rootView, id);
      if (ivBackMarketData == null) {
        break missingId;
      }

      id = R.id.tlMarketData;
      TabLayout tlMarketData = ViewBindings.findChildViewById(rootView, id);
      if (tlMarketData == null) {
        break missingId;
      }

      id = R.id.vpMarketData;
      ViewPager2 vpMarketData = ViewBindings.findChildViewById(rootView, id);
      if (vpMarketData == null) {
        break missingId;
      }

      // The root cast happens only after the three lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new FragmentMarketDataBinding((ConstraintLayout) rootView, ivBackMarketData,
          tlMarketData, vpMarketData);
    }
    // If tlMarketData is missing, id still holds R.id.tlMarketData when the block is left, and
    // getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
