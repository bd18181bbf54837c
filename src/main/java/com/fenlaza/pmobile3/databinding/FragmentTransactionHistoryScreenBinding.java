/*
 * Maps the fragment_transaction_history_screen layout onto typed fields. These are two included
 * sub-layouts as nested bindings, plus a LinearLayout, a RecyclerView, a ShimmerFrameLayout, a
 * Spinner and a TextView. inflate builds the tree and passes it to bind, which resolves the seven
 * IDs in order, binds each include on the spot, and throws at the first missing one. The resulting
 * fields are final and are set only by the private constructor.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentTransactionHistoryScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLastUpdatedBinding itemLastUpdated;

  /**
   * A nested binding rather than a view, built from the included layout found under this ID.
   */
  @NonNull
  public final LayoutSpinnerTransactionHistoryBinding llChooseItemTransaction;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvTransactionHistory;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Spinner spTransactionFeatureFx;

  @NonNull
  public final TextView tvPageNotData;

  /**
   * Private so that every instance passes through bind's lookups first.
   */
  private FragmentTransactionHistoryScreenBinding(@NonNull LinearLayout rootView, @NonNull ItemLastUpdatedBinding itemLastUpdated, @NonNull LayoutSpinnerTransactionHistoryBinding llChooseItemTransaction, @NonNull LinearLayout llContent, @NonNull RecyclerView rvTransactionHistory, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull Spinner spTransactionFeatureFx, @NonNull TextView tvPageNotData) {
    this.rootView = rootView;
    this.itemLastUpdated = itemLastUpdated;
    this.llChooseItemTransaction = llChooseItemTransaction;
    this.llContent = llContent;
    this.rvTransactionHistory = rvTransactionHistory;
    this.shimmerLayout = shimmerLayout;
    this.spTransactionFeatureFx = spTransactionFeatureFx;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, and attaches with addView only when requested; a
   * null parent with attachToParent true throws.
   */
  @NonNull
  public static FragmentTransactionHistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_history_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryScreenBinding bind(@NonNull View rootView) {
    // Records the current ID so a failed lookup can be reported after leaving the block.
    int id;
    missingId: {
      id = R.id.itemLastUpdated;
      View itemLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (itemLastUpdated == null) {
        break missingId;
      }
      // A missing child inside the included layout makes ItemLastUpdatedBinding.bind throw before
      // llChooseItemTransaction is even looked up.
      ItemLastUpdatedBinding binding_itemLastUpdated = ItemLastUpdatedBinding.bind(itemLastUpdated);

      id = R.id.llChooseItemTransaction;
      View llChooseItemTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llChooseItemTransaction == null) {
        break missingId;
      }
      LayoutSpinnerTransactionHistoryBinding binding_llChooseItemTransaction = LayoutSpinnerTransactionHistoryBinding.bind(llChooseItemTransaction);

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvTransactionHistory;
      RecyclerView rvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The assignment casts to ShimmerFrameLayout from the imported shimmer library, so a
      // different view class under this ID throws ClassCastException.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.spTransactionFeatureFx;
      Spinner spTransactionFeatureFx = ViewBindings.findChildViewById(rootView, id);
      if (spTransactionFeatureFx == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      return new FragmentTransactionHistoryScreenBinding((LinearLayout) rootView, binding_itemLastUpdated, binding_llChooseItemTransaction, llContent, rvTransactionHistory, shimmerLayout, spTransactionFeatureFx, tvPageNotData);
    }
    // Example: a layout lacking only tvPageNotData passes six lookups, leaves id at
    // R.id.tvPageNotData, and the thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
