package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iclItemOrderDetail;

  private LayoutTotalBinding(@NonNull LinearLayout rootView, @NonNull ImageView iclItemOrderDetail) {
    this.rootView = rootView;
    this.iclItemOrderDetail = iclItemOrderDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTotalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclItemOrderDetail;
      ImageView iclItemOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (iclItemOrderDetail == null) {
        break missingId;
      }

      return new LayoutTotalBinding((LinearLayout) rootView, iclItemOrderDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
