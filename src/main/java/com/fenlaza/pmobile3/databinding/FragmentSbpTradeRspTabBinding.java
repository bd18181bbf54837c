/*
 * Gives typed access to six required views of fragment_sbp_trade_rsp_tab, including a
 * NestedScrollView and a LinearLayout. Both inflate overloads produce the root and pass it to
 * bind. bind resolves btnBegin, btnDownloadGiroForm, layoutShimmer, nestedScroll,
 * tvRspNotSubDetail and tvRspNotSubLabel in that order. The fields are final and set once, so each
 * keeps pointing at the view object found at bind time.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentSbpTradeRspTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBegin;

  @NonNull
  public final TextView btnDownloadGiroForm;

  @NonNull
  public final LinearLayout layoutShimmer;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView tvRspNotSubDetail;

  @NonNull
  public final TextView tvRspNotSubLabel;

  private FragmentSbpTradeRspTabBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBegin, @NonNull TextView btnDownloadGiroForm, @NonNull LinearLayout layoutShimmer, @NonNull NestedScrollView nestedScroll, @NonNull TextView tvRspNotSubDetail, @NonNull TextView tvRspNotSubLabel) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.btnDownloadGiroForm = btnDownloadGiroForm;
    this.layoutShimmer = layoutShimmer;
    this.nestedScroll = nestedScroll;
    this.tvRspNotSubDetail = tvRspNotSubDetail;
    this.tvRspNotSubLabel = tvRspNotSubLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbpTradeRspTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbpTradeRspTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root gets layout params from it, even though it is not
    // attached yet.
    View root = inflater.inflate(R.layout.fragment_sbp_trade_rsp_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbpTradeRspTabBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; when several views are missing, only the first in this
    // order is named.
    missingId: {
      id = R.id.btnBegin;
      TextView btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.btnDownloadGiroForm;
      TextView btnDownloadGiroForm = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadGiroForm == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      LinearLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      // The assignment casts to the androidx NestedScrollView, so a platform ScrollView with this
      // id would fail with ClassCastException.
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.tvRspNotSubDetail;
      TextView tvRspNotSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRspNotSubDetail == null) {
        break missingId;
      }

      id = R.id.tvRspNotSubLabel;
      TextView tvRspNotSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRspNotSubLabel == null) {
        break missingId;
      }

      return new FragmentSbpTradeRspTabBinding((LinearLayout) rootView, btnBegin, btnDownloadGiroForm, layoutShimmer, nestedScroll, tvRspNotSubDetail, tvRspNotSubLabel);
    }
    // Only reachable through a break, because the successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
