package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogPositionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView context;

  @NonNull
  public final ImageView iclItemOrderDetail;

  @NonNull
  public final TextView layoutCommission;

  @NonNull
  public final IclOrderNoBinding layoutCurrentPrice;

  @NonNull
  public final LinearLayout layoutGrade;

  @NonNull
  public final LinearLayout layoutMarketValue;

  @NonNull
  public final LayoutStockProductDialogBinding layoutStockProduct;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final IclOrderNoBinding layoutTotalQuantity;

  @NonNull
  public final LayoutTradedCurrencyBinding layoutTradedCurrency;

  @NonNull
  public final IclOrderNoBinding layoutUnrelized;

  @NonNull
  public final TextView tvOrderAmend;

  @NonNull
  public final TextView tvOrderClose;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvOrderWidthDraw;

  @NonNull
  public final TextView tvProductIcon;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvSymbol;

  private DialogPositionDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView context, @NonNull ImageView iclItemOrderDetail, @NonNull TextView layoutCommission, @NonNull IclOrderNoBinding layoutCurrentPrice, @NonNull LinearLayout layoutGrade, @NonNull LinearLayout layoutMarketValue, @NonNull LayoutStockProductDialogBinding layoutStockProduct, @NonNull LinearLayout layoutTotal, @NonNull IclOrderNoBinding layoutTotalQuantity, @NonNull LayoutTradedCurrencyBinding layoutTradedCurrency, @NonNull IclOrderNoBinding layoutUnrelized, @NonNull TextView tvOrderAmend, @NonNull TextView tvOrderClose, @NonNull TextView tvOrderTitle, @NonNull TextView tvOrderValue, @NonNull TextView tvOrderWidthDraw, @NonNull TextView tvProductIcon, @NonNull TextView tvStockName, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.context = context;
    this.iclItemOrderDetail = iclItemOrderDetail;
    this.layoutCommission = layoutCommission;
    this.layoutCurrentPrice = layoutCurrentPrice;
    this.layoutGrade = layoutGrade;
    this.layoutMarketValue = layoutMarketValue;
    this.layoutStockProduct = layoutStockProduct;
    this.layoutTotal = layoutTotal;
    this.layoutTotalQuantity = layoutTotalQuantity;
    this.layoutTradedCurrency = layoutTradedCurrency;
    this.layoutUnrelized = layoutUnrelized;
    this.tvOrderAmend = tvOrderAmend;
    this.tvOrderClose = tvOrderClose;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderValue = tvOrderValue;
    this.tvOrderWidthDraw = tvOrderWidthDraw;
    this.tvProductIcon = tvProductIcon;
    this.tvStockName = tvStockName;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_position_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPositionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.context;
      TextView context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.iclItemOrderDetail;
      ImageView iclItemOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (iclItemOrderDetail == null) {
        break missingId;
      }

      id = R.id.layoutCommission;
      TextView layoutCommission = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommission == null) {
        break missingId;
      }

      id = R.id.layoutCurrentPrice;
      View layoutCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentPrice == null) {
        break missingId;
      }
      IclOrderNoBinding binding_layoutCurrentPrice = IclOrderNoBinding.bind(layoutCurrentPrice);

      id = R.id.layoutGrade;
      LinearLayout layoutGrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrade == null) {
        break missingId;
      }

      id = R.id.layoutMarketValue;
      LinearLayout layoutMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketValue == null) {
        break missingId;
      }

      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      LayoutStockProductDialogBinding binding_layoutStockProduct = LayoutStockProductDialogBinding.bind(layoutStockProduct);

      id = R.id.layoutTotal;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.layoutTotalQuantity;
      View layoutTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalQuantity == null) {
        break missingId;
      }
      IclOrderNoBinding binding_layoutTotalQuantity = IclOrderNoBinding.bind(layoutTotalQuantity);

      id = R.id.layoutTradedCurrency;
      View layoutTradedCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradedCurrency == null) {
        break missingId;
      }
      LayoutTradedCurrencyBinding binding_layoutTradedCurrency = LayoutTradedCurrencyBinding.bind(layoutTradedCurrency);

      id = R.id.layoutUnrelized;
      View layoutUnrelized = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnrelized == null) {
        break missingId;
      }
      IclOrderNoBinding binding_layoutUnrelized = IclOrderNoBinding.bind(layoutUnrelized);

      id = R.id.tvOrderAmend;
      TextView tvOrderAmend = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmend == null) {
        break missingId;
      }

      id = R.id.tvOrderClose;
      TextView tvOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderClose == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderValue;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tvOrderWidthDraw;
      TextView tvOrderWidthDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWidthDraw == null) {
        break missingId;
      }

      id = R.id.tvProductIcon;
      TextView tvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIcon == null) {
        break missingId;
      }

      id = R.id.tvStockName;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new DialogPositionDetailBinding((LinearLayout) rootView, context, iclItemOrderDetail, layoutCommission, binding_layoutCurrentPrice, layoutGrade, layoutMarketValue, binding_layoutStockProduct, layoutTotal, binding_layoutTotalQuantity, binding_layoutTradedCurrency, binding_layoutUnrelized, tvOrderAmend, tvOrderClose, tvOrderTitle, tvOrderValue, tvOrderWidthDraw, tvProductIcon, tvStockName, tvSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
