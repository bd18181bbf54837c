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

public final class IclValidityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View addChildValidity;

  @NonNull
  public final IclDatePickerBinding iclDatePicker;

  @NonNull
  public final ViewGroup llContentEQ;

  @NonNull
  public final View viewLineTrigger;

  private IclValidityBinding(@NonNull LinearLayout rootView, @NonNull View addChildValidity, @NonNull IclDatePickerBinding iclDatePicker, @NonNull ViewGroup llContentEQ, @NonNull View viewLineTrigger) {
    this.rootView = rootView;
    this.addChildValidity = addChildValidity;
    this.iclDatePicker = iclDatePicker;
    this.llContentEQ = llContentEQ;
    this.viewLineTrigger = viewLineTrigger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclValidityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icl_validity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclValidityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addChildValidity;
      View addChildValidity = ViewBindings.findChildViewById(rootView, id);
      if (addChildValidity == null) {
        break missingId;
      }

      id = R.id.iclDatePicker;
      View iclDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (iclDatePicker == null) {
        break missingId;
      }
      IclDatePickerBinding binding_iclDatePicker = IclDatePickerBinding.bind(iclDatePicker);

      id = R.id.llContentEQ;
      ViewGroup llContentEQ = ViewBindings.findChildViewById(rootView, id);
      if (llContentEQ == null) {
        break missingId;
      }

      id = R.id.viewLineTrigger;
      View viewLineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrigger == null) {
        break missingId;
      }

      return new IclValidityBinding((LinearLayout) rootView, addChildValidity, binding_iclDatePicker, llContentEQ, viewLineTrigger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
