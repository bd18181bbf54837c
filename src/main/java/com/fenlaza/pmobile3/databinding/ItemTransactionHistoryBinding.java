/*
 * Binds the item_transaction_history layout, whose LinearLayout root contains a ViewGroup and four
 * text views, to public final fields. Callers get an instance from inflate, which inflates and
 * then delegates to bind, or from bind on an existing view. bind checks the five children in a
 * fixed order. It either returns a fully populated binding or throws NullPointerException naming
 * the first missing id.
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

public final class ItemTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as ViewGroup, so callers can add or remove its children but need a cast for any API
   * of a specific layout class.
   */
  @NonNull
  public final ViewGroup llTransactionHistoryItem;

  @NonNull
  public final TextView tvTransactionHistoryBalance;

  @NonNull
  public final TextView tvTransactionHistoryCredit;

  @NonNull
  public final TextView tvTransactionHistoryDate;

  @NonNull
  public final TextView tvTransactionHistoryDesc;

  private ItemTransactionHistoryBinding(@NonNull LinearLayout rootView, @NonNull ViewGroup llTransactionHistoryItem, @NonNull TextView tvTransactionHistoryBalance, @NonNull TextView tvTransactionHistoryCredit, @NonNull TextView tvTransactionHistoryDate, @NonNull TextView tvTransactionHistoryDesc) {
    this.rootView = rootView;
    this.llTransactionHistoryItem = llTransactionHistoryItem;
    this.tvTransactionHistoryBalance = tvTransactionHistoryBalance;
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
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of LayoutInflater.inflate, which would return parent instead of the
    // inflated view; addView then attaches the right view. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llTransactionHistoryItem;
      // findChildViewById is generic, so this assignment casts the found view to ViewGroup. A view
      // with this id that is not a ViewGroup throws ClassCastException rather than taking the
      // missing-id path.
      ViewGroup llTransactionHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionHistoryItem == null) {
        break missingId;
      }

      id = R.id.tvTransactionHistoryBalance;
      TextView tvTransactionHistoryBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistoryBalance == null) {
        break missingId;
      }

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

      return new ItemTransactionHistoryBinding((LinearLayout) rootView, llTransactionHistoryItem, tvTransactionHistoryBalance, tvTransactionHistoryCredit, tvTransactionHistoryDate, tvTransactionHistoryDesc);
    }
    // getResourceName turns the stored int id into its package:type/entry name. The message then
    // ends in id/tvTransactionHistoryDate when that child is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
