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

public final class LayoutItemTradeInfoNumberUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvAccountNoLabel;

  private LayoutItemTradeInfoNumberUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccountNo, @NonNull TextView tvAccountNoLabel) {
    this.rootView = rootView;
    this.tvAccountNo = tvAccountNo;
    this.tvAccountNoLabel = tvAccountNoLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTradeInfoNumberUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTradeInfoNumberUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_trade_info_number_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTradeInfoNumberUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAccountNo;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvAccountNoLabel;
      TextView tvAccountNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNoLabel == null) {
        break missingId;
      }

      return new LayoutItemTradeInfoNumberUsBinding((LinearLayout) rootView, tvAccountNo, tvAccountNoLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
