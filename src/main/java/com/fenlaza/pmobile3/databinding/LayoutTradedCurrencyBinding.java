package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutTradedCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IclOrderNoBinding layoutTotalQuantity;

  private LayoutTradedCurrencyBinding(@NonNull LinearLayout rootView, @NonNull IclOrderNoBinding layoutTotalQuantity) {
    this.rootView = rootView;
    this.layoutTotalQuantity = layoutTotalQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradedCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradedCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_traded_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradedCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutTotalQuantity;
      View layoutTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalQuantity == null) {
        break missingId;
      }
      IclOrderNoBinding binding_layoutTotalQuantity = IclOrderNoBinding.bind(layoutTotalQuantity);

      return new LayoutTradedCurrencyBinding((LinearLayout) rootView, binding_layoutTotalQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
