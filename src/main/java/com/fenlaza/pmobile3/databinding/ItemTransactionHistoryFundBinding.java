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

public final class ItemTransactionHistoryFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTradeItemFirst;

  @NonNull
  public final LinearLayout layoutTradeItemSecond;

  @NonNull
  public final LinearLayout layoutTradeItemThird;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTitle;

  private ItemTransactionHistoryFundBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTradeItemFirst, @NonNull LinearLayout layoutTradeItemSecond, @NonNull LinearLayout layoutTradeItemThird, @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvProductName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutTradeItemFirst = layoutTradeItemFirst;
    this.layoutTradeItemSecond = layoutTradeItemSecond;
    this.layoutTradeItemThird = layoutTradeItemThird;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvProductName = tvProductName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transaction_history_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryFundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutTradeItemFirst;
      LinearLayout layoutTradeItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemFirst == null) {
        break missingId;
      }

      id = R.id.layoutTradeItemSecond;
      LinearLayout layoutTradeItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemSecond == null) {
        break missingId;
      }

      id = R.id.layoutTradeItemThird;
      LinearLayout layoutTradeItemThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemThird == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTransactionHistoryFundBinding((LinearLayout) rootView, layoutTradeItemFirst, layoutTradeItemSecond, layoutTradeItemThird, tvContent, tvDate, tvProductName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
