/*
 * Exposes the views of the fragment_transaction_history_sbp_tab layout: an included shimmer
 * sub-layout through its own binding, a RecyclerView and a Spinner. bind resolves them in that
 * order and either builds the instance or throws with the first missing ID; inflate only creates
 * the tree before calling bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTransactionHistorySbpTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final RecyclerView rcTransactionHistory;

  /**
   * Typed as Spinner, so bind fails with ClassCastException if this ID belongs to another kind of
   * view.
   */
  @NonNull
  public final Spinner spinnerDate;

  private FragmentTransactionHistorySbpTabBinding(@NonNull LinearLayout rootView, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull RecyclerView rcTransactionHistory, @NonNull Spinner spinnerDate) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
    this.rcTransactionHistory = rcTransactionHistory;
    this.spinnerDate = spinnerDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistorySbpTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionHistorySbpTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_transaction_history_sbp_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistorySbpTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws first if one is
      // missing, before the RecyclerView lookup.
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.rcTransactionHistory;
      RecyclerView rcTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcTransactionHistory == null) {
        break missingId;
      }

      id = R.id.spinnerDate;
      Spinner spinnerDate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDate == null) {
        break missingId;
      }

      return new FragmentTransactionHistorySbpTabBinding((LinearLayout) rootView, binding_layoutShimmer, rcTransactionHistory, spinnerDate);
    }
    // Example: if layoutShimmer and rcTransactionHistory resolve but spinnerDate does not, id is
    // R.id.spinnerDate and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
