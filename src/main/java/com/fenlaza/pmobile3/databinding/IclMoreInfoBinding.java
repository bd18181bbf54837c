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

public final class IclMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAccountInfo;

  @NonNull
  public final LinearLayout layoutCashBalance;

  private IclMoreInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAccountInfo, @NonNull LinearLayout layoutCashBalance) {
    this.rootView = rootView;
    this.layoutAccountInfo = layoutAccountInfo;
    this.layoutCashBalance = layoutCashBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icl_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclMoreInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutAccountInfo;
      LinearLayout layoutAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountInfo == null) {
        break missingId;
      }

      id = R.id.layoutCashBalance;
      LinearLayout layoutCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashBalance == null) {
        break missingId;
      }

      return new IclMoreInfoBinding((LinearLayout) rootView, layoutAccountInfo, layoutCashBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
