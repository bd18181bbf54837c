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

public final class FragmentTradeRspAddCounterScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IclHeaderSbpBinding iclHeaderSbp;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final RecyclerView rcvCounter;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvAddCounterSbp;

  private FragmentTradeRspAddCounterScreenBinding(@NonNull LinearLayout rootView, @NonNull IclHeaderSbpBinding iclHeaderSbp, @NonNull LinearLayout layoutData, @NonNull RecyclerView rcvCounter, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvAddCounterSbp) {
    this.rootView = rootView;
    this.iclHeaderSbp = iclHeaderSbp;
    this.layoutData = layoutData;
    this.rcvCounter = rcvCounter;
    this.shimmerLayout = shimmerLayout;
    this.tvAddCounterSbp = tvAddCounterSbp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeRspAddCounterScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeRspAddCounterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trade_rsp_add_counter_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeRspAddCounterScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclHeaderSbp;
      View iclHeaderSbp = ViewBindings.findChildViewById(rootView, id);
      if (iclHeaderSbp == null) {
        break missingId;
      }
      IclHeaderSbpBinding binding_iclHeaderSbp = IclHeaderSbpBinding.bind(iclHeaderSbp);

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.rcvCounter;
      RecyclerView rcvCounter = ViewBindings.findChildViewById(rootView, id);
      if (rcvCounter == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvAddCounterSbp;
      TextView tvAddCounterSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCounterSbp == null) {
        break missingId;
      }

      return new FragmentTradeRspAddCounterScreenBinding((LinearLayout) rootView, binding_iclHeaderSbp, layoutData, rcvCounter, shimmerLayout, tvAddCounterSbp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
