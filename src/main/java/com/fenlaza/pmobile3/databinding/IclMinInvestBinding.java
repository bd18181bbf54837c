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

public final class IclMinInvestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMinInvestmentValue;

  private IclMinInvestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMinInvestmentValue) {
    this.rootView = rootView;
    this.tvMinInvestmentValue = tvMinInvestmentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclMinInvestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclMinInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icl_min_invest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclMinInvestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMinInvestmentValue;
      TextView tvMinInvestmentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinInvestmentValue == null) {
        break missingId;
      }

      return new IclMinInvestBinding((LinearLayout) rootView, tvMinInvestmentValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
