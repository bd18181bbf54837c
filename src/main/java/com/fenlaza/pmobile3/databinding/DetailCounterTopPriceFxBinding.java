/*
 * View-binding holder for the detail_counter_top_price_fx layout. bind finds a data container, an
 * included shimmer layout and five text views under the LinearLayout root, and it fails with a
 * NullPointerException naming the first id it cannot find. The included layout is located as a
 * plain View and then bound by LayoutShimmerHeaderItemRightBinding.bind, so this binding exposes
 * that nested binding instead of the raw view. inflate loads the layout detached, attaches it by
 * hand if asked, and then runs bind.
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

public final class DetailCounterTopPriceFxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final TextView tvAskValue;

  @NonNull
  public final TextView tvBidValue;

  @NonNull
  public final TextView tvHighValue;

  @NonNull
  public final TextView tvLowValue;

  @NonNull
  public final TextView tvSpreadValue;

  private DetailCounterTopPriceFxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutData, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull TextView tvAskValue, @NonNull TextView tvBidValue, @NonNull TextView tvHighValue, @NonNull TextView tvLowValue, @NonNull TextView tvSpreadValue) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.tvAskValue = tvAskValue;
    this.tvBidValue = tvBidValue;
    this.tvHighValue = tvHighValue;
    this.tvLowValue = tvLowValue;
    this.tvSpreadValue = tvSpreadValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCounterTopPriceFxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailCounterTopPriceFxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root and not the
    // parent; with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.detail_counter_top_price_fx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCounterTopPriceFxBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so a break leaves the id of the missing view for the
    // message below.
    missingId: {
      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // The include is first found under the id given on its include tag, with no cast, because
      // only its existence is checked here.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks inside the included layout, so a view
      // missing there throws from that call and not from this method's message.
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.tvAskValue;
      TextView tvAskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAskValue == null) {
        break missingId;
      }

      id = R.id.tvBidValue;
      TextView tvBidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBidValue == null) {
        break missingId;
      }

      id = R.id.tvHighValue;
      TextView tvHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighValue == null) {
        break missingId;
      }

      id = R.id.tvLowValue;
      TextView tvLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowValue == null) {
        break missingId;
      }

      id = R.id.tvSpreadValue;
      TextView tvSpreadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpreadValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DetailCounterTopPriceFxBinding((LinearLayout) rootView, layoutData, binding_layoutShimmer, tvAskValue, tvBidValue, tvHighValue, tvLowValue, tvSpreadValue);
    }
    // For example, a missing tvLowValue yields "Missing required view with ID:
    // <package>:id/tvLowValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
