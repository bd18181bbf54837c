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

public final class IclFirstColumnInFirstRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTradeTicketLabel;

  @NonNull
  public final TextView tvTradeTicketValue;

  private IclFirstColumnInFirstRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTradeTicketLabel, @NonNull TextView tvTradeTicketValue) {
    this.rootView = rootView;
    this.tvTradeTicketLabel = tvTradeTicketLabel;
    this.tvTradeTicketValue = tvTradeTicketValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclFirstColumnInFirstRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclFirstColumnInFirstRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icl_first_column_in_first_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclFirstColumnInFirstRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTradeTicketLabel;
      TextView tvTradeTicketLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTicketLabel == null) {
        break missingId;
      }

      id = R.id.tvTradeTicketValue;
      TextView tvTradeTicketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTicketValue == null) {
        break missingId;
      }

      return new IclFirstColumnInFirstRowBinding((LinearLayout) rootView, tvTradeTicketLabel, tvTradeTicketValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
