/*
 * Binds item_transaction_history_fund, whose LinearLayout root holds three included rows plus date
 * and product name text views. bind finds each row's root view and wraps it with
 * ItemTradePositionStockBinding.bind, so each row gets its own typed binding; it then finds the
 * two text views. A returned instance therefore holds three nested bindings and two views, all
 * non-null. inflate only creates the tree and passes its root to bind.
 */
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

  /**
   * Nested binding for the first included row. It is kept as a separate object so the three rows'
   * identically named inner views do not clash.
   */
  @NonNull
  public final ItemTradePositionStockBinding layoutTradeItemFirst;

  @NonNull
  public final ItemTradePositionStockBinding layoutTradeItemSecond;

  @NonNull
  public final ItemTradePositionStockBinding layoutTradeItemThird;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProductName;

  private ItemTransactionHistoryFundBinding(@NonNull LinearLayout rootView, @NonNull ItemTradePositionStockBinding layoutTradeItemFirst, @NonNull ItemTradePositionStockBinding layoutTradeItemSecond, @NonNull ItemTradePositionStockBinding layoutTradeItemThird, @NonNull TextView tvDate, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.layoutTradeItemFirst = layoutTradeItemFirst;
    this.layoutTradeItemSecond = layoutTradeItemSecond;
    this.layoutTradeItemThird = layoutTradeItemThird;
    this.tvDate = tvDate;
    this.tvProductName = tvProductName;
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
    // The inflater sees parent only for layout params. Attaching is left to addView, so root is
    // the inflated view and not parent.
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
      // Found as a plain View because only its id is checked here; the row's inner views are
      // resolved by the nested bind call below.
      View layoutTradeItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemFirst == null) {
        break missingId;
      }
      // This runs before the later lookups, so an exception from the nested bind surfaces before a
      // missing tvDate or tvProductName is detected. It also bypasses this class's missing-id
      // message.
      ItemTradePositionStockBinding binding_layoutTradeItemFirst = ItemTradePositionStockBinding.bind(layoutTradeItemFirst);

      id = R.id.layoutTradeItemSecond;
      View layoutTradeItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemSecond == null) {
        break missingId;
      }
      ItemTradePositionStockBinding binding_layoutTradeItemSecond = ItemTradePositionStockBinding.bind(layoutTradeItemSecond);

      id = R.id.layoutTradeItemThird;
      View layoutTradeItemThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemThird == null) {
        break missingId;
      }
      ItemTradePositionStockBinding binding_layoutTradeItemThird = ItemTradePositionStockBinding.bind(layoutTradeItemThird);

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

      return new ItemTransactionHistoryFundBinding((LinearLayout) rootView, binding_layoutTradeItemFirst, binding_layoutTradeItemSecond, binding_layoutTradeItemThird, tvDate, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
