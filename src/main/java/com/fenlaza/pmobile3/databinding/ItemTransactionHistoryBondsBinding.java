/*
 * Binds item_transaction_history_bonds, a LinearLayout with credit, date and description text
 * views, to typed fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the three children and throws on the first absent one instead of returning a binding
 * with a null field.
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

public final class ItemTransactionHistoryBondsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTransactionHistoryCredit;

  @NonNull
  public final TextView tvTransactionHistoryDate;

  @NonNull
  public final TextView tvTransactionHistoryDesc;

  private ItemTransactionHistoryBondsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTransactionHistoryCredit, @NonNull TextView tvTransactionHistoryDate, @NonNull TextView tvTransactionHistoryDesc) {
    this.rootView = rootView;
    this.tvTransactionHistoryCredit = tvTransactionHistoryCredit;
    this.tvTransactionHistoryDate = tvTransactionHistoryDate;
    this.tvTransactionHistoryDesc = tvTransactionHistoryDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryBondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryBondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, because LayoutInflater.inflate would then return
    // parent. The view is added afterwards, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_transaction_history_bonds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryBondsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stay inside this root's subtree. The ids this layout shares with the transaction
    // history row therefore resolve to this layout's own views, even when both kinds of row sit on
    // one screen.
    missingId: {
      id = R.id.tvTransactionHistoryCredit;
      TextView tvTransactionHistoryCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistoryCredit == null) {
        break missingId;
      }

      id = R.id.tvTransactionHistoryDate;
      TextView tvTransactionHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistoryDate == null) {
        break missingId;
      }

      id = R.id.tvTransactionHistoryDesc;
      TextView tvTransactionHistoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistoryDesc == null) {
        break missingId;
      }

      return new ItemTransactionHistoryBondsBinding((LinearLayout) rootView, tvTransactionHistoryCredit, tvTransactionHistoryDate, tvTransactionHistoryDesc);
    }
    // Reached only by a break, when id holds the first of credit, date and description that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
