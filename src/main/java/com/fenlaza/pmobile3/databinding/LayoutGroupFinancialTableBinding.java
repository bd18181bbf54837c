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

public final class LayoutGroupFinancialTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View groupHasData;

  @NonNull
  public final TextView tvFinancial;

  private LayoutGroupFinancialTableBinding(@NonNull LinearLayout rootView, @NonNull View groupHasData, @NonNull TextView tvFinancial) {
    this.rootView = rootView;
    this.groupHasData = groupHasData;
    this.tvFinancial = tvFinancial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupFinancialTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupFinancialTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_group_financial_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupFinancialTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupHasData;
      View groupHasData = ViewBindings.findChildViewById(rootView, id);
      if (groupHasData == null) {
        break missingId;
      }

      id = R.id.tvFinancial;
      TextView tvFinancial = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancial == null) {
        break missingId;
      }

      return new LayoutGroupFinancialTableBinding((LinearLayout) rootView, groupHasData, tvFinancial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
