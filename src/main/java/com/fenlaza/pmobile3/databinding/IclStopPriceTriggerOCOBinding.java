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

public final class IclStopPriceTriggerOCOBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View addChild;

  @NonNull
  public final ViewGroup llContentEQ;

  @NonNull
  public final TextView tvPaymentTypeTrade;

  private IclStopPriceTriggerOCOBinding(@NonNull LinearLayout rootView, @NonNull View addChild, @NonNull ViewGroup llContentEQ, @NonNull TextView tvPaymentTypeTrade) {
    this.rootView = rootView;
    this.addChild = addChild;
    this.llContentEQ = llContentEQ;
    this.tvPaymentTypeTrade = tvPaymentTypeTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclStopPriceTriggerOCOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclStopPriceTriggerOCOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icl_stop_price_trigger_o_c_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclStopPriceTriggerOCOBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addChild;
      View addChild = ViewBindings.findChildViewById(rootView, id);
      if (addChild == null) {
        break missingId;
      }

      id = R.id.llContentEQ;
      ViewGroup llContentEQ = ViewBindings.findChildViewById(rootView, id);
      if (llContentEQ == null) {
        break missingId;
      }

      id = R.id.tvPaymentTypeTrade;
      TextView tvPaymentTypeTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTypeTrade == null) {
        break missingId;
      }

      return new IclStopPriceTriggerOCOBinding((LinearLayout) rootView, addChild, llContentEQ, tvPaymentTypeTrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
