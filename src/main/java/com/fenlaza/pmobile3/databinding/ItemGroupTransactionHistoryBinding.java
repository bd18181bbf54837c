/*
 * Binds one grouped transaction history row to typed fields: a constraint layout, two included
 * sub-layouts each held as its own binding, a container and six text views. bind checks the views
 * in declaration order. For each included sub-layout, it first finds the include's root view by ID
 * and then passes that view to the sub-layout's own bind, so both nested bindings exist before
 * this object is built. A missing top-level view ends in one NullPointerException that names its
 * ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemGroupTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTransactionHistory;

  /**
   * Held as a binding rather than a View, so the views inside the included layout are reached
   * through its fields without another lookup.
   */
  @NonNull
  public final IclTransactionHistoryBondsControlBinding iclTransactionHistoryBondsControl;

  @NonNull
  public final IclTransactionHistoryControlBinding iclTransactionHistoryControl;

  /**
   * Typed only as ViewGroup, so whatever container class the layout uses for this ID is accepted.
   */
  @NonNull
  public final ViewGroup llTransactionHistoryItem;

  @NonNull
  public final TextView tvTransactionHistoryBalance;

  @NonNull
  public final TextView tvTransactionHistoryCredit;

  @NonNull
  public final TextView tvTransactionHistoryCurrency;

  @NonNull
  public final TextView tvTransactionHistoryDate;

  @NonNull
  public final TextView tvTransactionHistoryDesc;

  @NonNull
  public final TextView tvTransactionHistorySubTotal;

  /**
   * Private. The two nested binding arguments come from the nested bind calls in bind, so their
   * roots are the include views found under this row.
   */
  private ItemGroupTransactionHistoryBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTransactionHistory, @NonNull IclTransactionHistoryBondsControlBinding iclTransactionHistoryBondsControl, @NonNull IclTransactionHistoryControlBinding iclTransactionHistoryControl, @NonNull ViewGroup llTransactionHistoryItem, @NonNull TextView tvTransactionHistoryBalance, @NonNull TextView tvTransactionHistoryCredit, @NonNull TextView tvTransactionHistoryCurrency, @NonNull TextView tvTransactionHistoryDate, @NonNull TextView tvTransactionHistoryDesc, @NonNull TextView tvTransactionHistorySubTotal) {
    this.rootView = rootView;
    this.clTransactionHistory = clTransactionHistory;
    this.iclTransactionHistoryBondsControl = iclTransactionHistoryBondsControl;
    this.iclTransactionHistoryControl = iclTransactionHistoryControl;
    this.llTransactionHistoryItem = llTransactionHistoryItem;
    this.tvTransactionHistoryBalance = tvTransactionHistoryBalance;
    this.tvTransactionHistoryCredit = tvTransactionHistoryCredit;
    this.tvTransactionHistoryCurrency = tvTransactionHistoryCurrency;
    this.tvTransactionHistoryDate = tvTransactionHistoryDate;
    this.tvTransactionHistoryDesc = tvTransactionHistoryDesc;
    this.tvTransactionHistorySubTotal = tvTransactionHistorySubTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every top-level lookup, so after a break it names the first one
      // missing. For example, with both tvTransactionHistoryDate and tvTransactionHistoryDesc
      // absent, the date is reported because it is checked first.
      id = R.id.clTransactionHistory;
      ConstraintLayout clTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (clTransactionHistory == null) {
        break missingId;
      }

      id = R.id.iclTransactionHistoryBondsControl;
      // Looked up as a plain View because only the include's root is needed here. Its children are
      // resolved by the nested binding class.
      View iclTransactionHistoryBondsControl = ViewBindings.findChildViewById(rootView, id);
      if (iclTransactionHistoryBondsControl == null) {
        break missingId;
      }
      // The found include view, not this row's root, is passed on, so the nested lookup is
      // confined to the included layout. It runs before the remaining top-level checks.
      IclTransactionHistoryBondsControlBinding binding_iclTransactionHistoryBondsControl = IclTransactionHistoryBondsControlBinding.bind(iclTransactionHistoryBondsControl);

      id = R.id.iclTransactionHistoryControl;
      View iclTransactionHistoryControl = ViewBindings.findChildViewById(rootView, id);
      if (iclTransactionHistoryControl == null) {
        break missingId;
      }
      // Same pattern as the bonds control include: the nested bind receives only the include's
      // root and runs before the container and text views are checked.
      IclTransactionHistoryControlBinding binding_iclTransactionHistoryControl = IclTransactionHistoryControlBinding.bind(iclTransactionHistoryControl);

      id = R.id.llTransactionHistoryItem;
      // Typed as ViewGroup, so the layout may use any container class for this ID.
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

      id = R.id.tvTransactionHistoryCurrency;
      TextView tvTransactionHistoryCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistoryCurrency == null) {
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

      id = R.id.tvTransactionHistorySubTotal;
      TextView tvTransactionHistorySubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistorySubTotal == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters, with the nested bindings
      // placed where their include views were found. The cast throws if the root is not a
      // LinearLayout.
      return new ItemGroupTransactionHistoryBinding((LinearLayout) rootView, clTransactionHistory, binding_iclTransactionHistoryBondsControl, binding_iclTransactionHistoryControl, llTransactionHistoryItem, tvTransactionHistoryBalance, tvTransactionHistoryCredit, tvTransactionHistoryCurrency, tvTransactionHistoryDate, tvTransactionHistoryDesc, tvTransactionHistorySubTotal);
    }
    // Reached only through a break, when id holds the first top-level ID not found. It is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
