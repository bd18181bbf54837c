/*
 * Binds the views of the trade RSP tab screen, whose root is a SwipeRefreshLayout. Both inflate
 * overloads inflate R.layout.fragment_trade_rsp_tab and call bind. bind resolves five required
 * descendants and exposes the root twice: once privately for getRoot and once as pullToRefresh.
 * The shimmer container is kept as a plain LinearLayout rather than a nested binding. A missing id
 * ends bind with a NullPointerException naming it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class FragmentTradeRspTabBinding implements ViewBinding {
  /**
   * This field is the same object as pullToRefresh. getRoot returns it typed as
   * SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout layoutShimmer;

  /**
   * This field and the two toggle buttons use the app's own custom view classes, so lookups only
   * match views of those classes.
   */
  @NonNull
  public final SingleSelectToggleGroup layoutTab;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final CustomMaterialToggleButton tvSbpRsp;

  @NonNull
  public final CustomMaterialToggleButton tvUnitTrustRsp;

  @NonNull
  public final ViewPager2 vpTradeRsp;

  private FragmentTradeRspTabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout layoutShimmer, @NonNull SingleSelectToggleGroup layoutTab,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull CustomMaterialToggleButton tvSbpRsp,
      @NonNull CustomMaterialToggleButton tvUnitTrustRsp, @NonNull ViewPager2 vpTradeRsp) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
    this.layoutTab = layoutTab;
    this.pullToRefresh = pullToRefresh;
    this.tvSbpRsp = tvSbpRsp;
    this.tvUnitTrustRsp = tvUnitTrustRsp;
    this.vpTradeRsp = vpTradeRsp;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeRspTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeRspTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_trade_rsp_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeRspTabBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break names the first absent view in this order.
    missingId: {
      id = R.id.layoutShimmer;
      // Kept as the raw LinearLayout with no nested binding, so its children are not exposed by
      // this class.
      LinearLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      SingleSelectToggleGroup layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      // Cast from rootView with no lookup, so it never triggers the missing check. A root of
      // another type throws ClassCastException.
      SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvSbpRsp;
      CustomMaterialToggleButton tvSbpRsp = ViewBindings.findChildViewById(rootView, id);
      if (tvSbpRsp == null) {
        break missingId;
      }

      id = R.id.tvUnitTrustRsp;
      CustomMaterialToggleButton tvUnitTrustRsp = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTrustRsp == null) {
        break missingId;
      }

      id = R.id.vpTradeRsp;
      ViewPager2 vpTradeRsp = ViewBindings.findChildViewById(rootView, id);
      if (vpTradeRsp == null) {
        break missingId;
      }

      return new FragmentTradeRspTabBinding((SwipeRefreshLayout) rootView, layoutShimmer,
          layoutTab, pullToRefresh, tvSbpRsp, tvUnitTrustRsp, vpTradeRsp);
    }
    // Produces a full name like "com.fenlaza.pmobile3:id/vpTradeRsp" for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
