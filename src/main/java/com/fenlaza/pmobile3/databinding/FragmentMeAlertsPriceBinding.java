/*
 * Maps the fragment_me_alerts_price layout to typed fields: an included shimmer layout bound
 * through LayoutShimmerNotificationAlertOrderBinding, a LinearLayoutCompat, a RecyclerView and a
 * TextView. The inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * required ID in a fixed sequence. It returns a complete binding or throws on the first absent ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentMeAlertsPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included layoutShimmer layout; reach its inner views through this object.
   */
  @NonNull
  public final LayoutShimmerNotificationAlertOrderBinding layoutShimmer;

  @NonNull
  public final LinearLayoutCompat llHaveData;

  @NonNull
  public final RecyclerView rvAlertPrice;

  @NonNull
  public final TextView tvPageNotData;

  private FragmentMeAlertsPriceBinding(@NonNull LinearLayout rootView, @NonNull LayoutShimmerNotificationAlertOrderBinding layoutShimmer, @NonNull LinearLayoutCompat llHaveData, @NonNull RecyclerView rvAlertPrice, @NonNull TextView tvPageNotData) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
    this.llHaveData = llHaveData;
    this.rvAlertPrice = rvAlertPrice;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeAlertsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is returned detached, and the root element's layout_ attributes are
    // not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeAlertsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view manually keeps the returned view equal to the layout
    // root that bind casts. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_me_alerts_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeAlertsPriceBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, breaking out reports the first missing view. For
    // example, if rvAlertPrice is absent, the message names it and tvPageNotData is never checked.
    missingId: {
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerNotificationAlertOrderBinding binding_layoutShimmer = LayoutShimmerNotificationAlertOrderBinding.bind(layoutShimmer);

      id = R.id.llHaveData;
      LinearLayoutCompat llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      id = R.id.rvAlertPrice;
      RecyclerView rvAlertPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvAlertPrice == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new FragmentMeAlertsPriceBinding((LinearLayout) rootView, binding_layoutShimmer, llHaveData, rvAlertPrice, tvPageNotData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
