package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class IclQuantityOCOStopLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtTriggerPrice;

  @NonNull
  public final View setDefaultQuantity;

  private IclQuantityOCOStopLimitBinding(@NonNull LinearLayout rootView, @NonNull EditText edtTriggerPrice, @NonNull View setDefaultQuantity) {
    this.rootView = rootView;
    this.edtTriggerPrice = edtTriggerPrice;
    this.setDefaultQuantity = setDefaultQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclQuantityOCOStopLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclQuantityOCOStopLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icl_quantity_o_c_o_stop_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclQuantityOCOStopLimitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtTriggerPrice;
      EditText edtTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtTriggerPrice == null) {
        break missingId;
      }

      id = R.id.setDefaultQuantity;
      View setDefaultQuantity = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultQuantity == null) {
        break missingId;
      }

      return new IclQuantityOCOStopLimitBinding((LinearLayout) rootView, edtTriggerPrice, setDefaultQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
