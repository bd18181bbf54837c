/*
 * Binds the three children of the fragment_trade_withdaw_feature_base_screen layout, a TabLayout,
 * a TextView and a ViewPager2, to typed fields. inflate creates the tree and passes it to bind,
 * which resolves the three IDs in order and throws at the first one that is missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Constructed only through bind, which ensures that all four fields are non-null.
 */
public final class FragmentTradeWithdawFeatureBaseScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlWithdrawFeature;

  @NonNull
  public final TextView tvWithdrawBack;

  @NonNull
  public final ViewPager2 vpgWithdrawFeature;

  private FragmentTradeWithdawFeatureBaseScreenBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlWithdrawFeature, @NonNull TextView tvWithdrawBack, @NonNull ViewPager2 vpgWithdrawFeature) {
    this.rootView = rootView;
    this.tlWithdrawFeature = tlWithdrawFeature;
    this.tvWithdrawBack = tvWithdrawBack;
    this.vpgWithdrawFeature = vpgWithdrawFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeWithdawFeatureBaseScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeWithdawFeatureBaseScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trade_withdaw_feature_base_screen, parent, false);
    // When attachToParent is true the caller must supply a parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeWithdawFeatureBaseScreenBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the error after the block names the missing view.
    int id;
    missingId: {
      id = R.id.tlWithdrawFeature;
      TabLayout tlWithdrawFeature = ViewBindings.findChildViewById(rootView, id);
      if (tlWithdrawFeature == null) {
        break missingId;
      }

      id = R.id.tvWithdrawBack;
      TextView tvWithdrawBack = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawBack == null) {
        break missingId;
      }

      id = R.id.vpgWithdrawFeature;
      ViewPager2 vpgWithdrawFeature = ViewBindings.findChildViewById(rootView, id);
      if (vpgWithdrawFeature == null) {
        break missingId;
      }

      return new FragmentTradeWithdawFeatureBaseScreenBinding((LinearLayout) rootView, tlWithdrawFeature, tvWithdrawBack, vpgWithdrawFeature);
    }
    // Example: if tlWithdrawFeature and tvWithdrawBack are found but vpgWithdrawFeature is not, id
    // is R.id.vpgWithdrawFeature and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
