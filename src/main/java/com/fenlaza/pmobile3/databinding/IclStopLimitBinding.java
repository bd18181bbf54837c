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

public final class IclStopLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclFirstColumnInFirstRow;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclSecondColumnInFirstRow;

  @NonNull
  public final IclFirstColumnInFirstRowBinding iclThirdColumnInFirstRow;

  private IclStopLimitBinding(@NonNull LinearLayout rootView, @NonNull IclFirstColumnInFirstRowBinding iclFirstColumnInFirstRow, @NonNull IclFirstColumnInFirstRowBinding iclSecondColumnInFirstRow, @NonNull IclFirstColumnInFirstRowBinding iclThirdColumnInFirstRow) {
    this.rootView = rootView;
    this.iclFirstColumnInFirstRow = iclFirstColumnInFirstRow;
    this.iclSecondColumnInFirstRow = iclSecondColumnInFirstRow;
    this.iclThirdColumnInFirstRow = iclThirdColumnInFirstRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclStopLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclStopLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icl_stop_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclStopLimitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclFirstColumnInFirstRow;
      View iclFirstColumnInFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (iclFirstColumnInFirstRow == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclFirstColumnInFirstRow = IclFirstColumnInFirstRowBinding.bind(iclFirstColumnInFirstRow);

      id = R.id.iclSecondColumnInFirstRow;
      View iclSecondColumnInFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (iclSecondColumnInFirstRow == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclSecondColumnInFirstRow = IclFirstColumnInFirstRowBinding.bind(iclSecondColumnInFirstRow);

      id = R.id.iclThirdColumnInFirstRow;
      View iclThirdColumnInFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (iclThirdColumnInFirstRow == null) {
        break missingId;
      }
      IclFirstColumnInFirstRowBinding binding_iclThirdColumnInFirstRow = IclFirstColumnInFirstRowBinding.bind(iclThirdColumnInFirstRow);

      return new IclStopLimitBinding((LinearLayout) rootView, binding_iclFirstColumnInFirstRow, binding_iclSecondColumnInFirstRow, binding_iclThirdColumnInFirstRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
