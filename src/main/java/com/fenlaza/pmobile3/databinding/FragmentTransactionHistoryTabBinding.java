/*
 * Provides typed access to the fragment_transaction_history_tab layout. Its views are a
 * NestedScrollView, a LinearLayout, two RecyclerViews, a ShimmerFrameLayout, a Spinner, three
 * TextViews, and two includes that share LayoutTradeControlBarBinding. inflate creates the tree
 * and hands it to bind, which checks the eleven IDs in order, binds each include right after
 * finding it, and throws at the first ID with no view. Once built, every field is final and
 * non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

/**
 * Instances exist only through bind, which checks every field before construction.
 */
public final class FragmentTransactionHistoryTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a tree missing it fails before any include is bound.
   */
  @NonNull
  public final NestedScrollView SvTransHistory;

  @NonNull
  public final LayoutTradeControlBarBinding iclControlBarFund;

  /**
   * Same binding class as iclControlBarFund but bound to a different included view, so the two
   * bars' children are independent.
   */
  @NonNull
  public final LayoutTradeControlBarBinding iclControlBarFxInvest;

  @NonNull
  public final LinearLayout llHaveData;

  @NonNull
  public final RecyclerView rvFundWithdrawal;

  @NonNull
  public final RecyclerView rvTransactionHistoryInvest;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Spinner spinnerTransactionInvest;

  @NonNull
  public final TextView tvFundWithdrawal;

  @NonNull
  public final TextView tvFxInvest;

  @NonNull
  public final TextView tvPageNotData;

  /**
   * Assigns each argument to its field in parameter order. The two control-bar bindings share a
   * type, so swapping them at the call site would compile yet mix up the bars.
   */
  private FragmentTransactionHistoryTabBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView SvTransHistory, @NonNull LayoutTradeControlBarBinding iclControlBarFund, @NonNull LayoutTradeControlBarBinding iclControlBarFxInvest, @NonNull LinearLayout llHaveData, @NonNull RecyclerView rvFundWithdrawal, @NonNull RecyclerView rvTransactionHistoryInvest, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull Spinner spinnerTransactionInvest, @NonNull TextView tvFundWithdrawal, @NonNull TextView tvFxInvest, @NonNull TextView tvPageNotData) {
    this.rootView = rootView;
    this.SvTransHistory = SvTransHistory;
    this.iclControlBarFund = iclControlBarFund;
    this.iclControlBarFxInvest = iclControlBarFxInvest;
    this.llHaveData = llHaveData;
    this.rvFundWithdrawal = rvFundWithdrawal;
    this.rvTransactionHistoryInvest = rvTransactionHistoryInvest;
    this.shimmerLayout = shimmerLayout;
    this.spinnerTransactionInvest = spinnerTransactionInvest;
    this.tvFundWithdrawal = tvFundWithdrawal;
    this.tvFxInvest = tvFxInvest;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Even with a parent given, the inflater is told not to attach, and the code attaches with
   * addView only on request; a null parent with attachToParent true throws.
   */
  @NonNull
  public static FragmentTransactionHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_history_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryTabBinding bind(@NonNull View rootView) {
    // Carries the ID being resolved to the throw after the block.
    int id;
    missingId: {
      id = R.id.SvTransHistory;
      NestedScrollView SvTransHistory = ViewBindings.findChildViewById(rootView, id);
      if (SvTransHistory == null) {
        break missingId;
      }

      id = R.id.iclControlBarFund;
      View iclControlBarFund = ViewBindings.findChildViewById(rootView, id);
      if (iclControlBarFund == null) {
        break missingId;
      }
      // Binding right away means a missing child inside the first control bar surfaces before the
      // second bar is looked up.
      LayoutTradeControlBarBinding binding_iclControlBarFund = LayoutTradeControlBarBinding.bind(iclControlBarFund);

      id = R.id.iclControlBarFxInvest;
      View iclControlBarFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (iclControlBarFxInvest == null) {
        break missingId;
      }
      LayoutTradeControlBarBinding binding_iclControlBarFxInvest = LayoutTradeControlBarBinding.bind(iclControlBarFxInvest);

      id = R.id.llHaveData;
      LinearLayout llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      id = R.id.rvFundWithdrawal;
      RecyclerView rvFundWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (rvFundWithdrawal == null) {
        break missingId;
      }

      id = R.id.rvTransactionHistoryInvest;
      RecyclerView rvTransactionHistoryInvest = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionHistoryInvest == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.spinnerTransactionInvest;
      Spinner spinnerTransactionInvest = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTransactionInvest == null) {
        break missingId;
      }

      id = R.id.tvFundWithdrawal;
      TextView tvFundWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvFundWithdrawal == null) {
        break missingId;
      }

      id = R.id.tvFxInvest;
      TextView tvFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (tvFxInvest == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeeded; the root cast needs the layout's top view to
      // be a LinearLayout.
      return new FragmentTransactionHistoryTabBinding((LinearLayout) rootView, SvTransHistory, binding_iclControlBarFund, binding_iclControlBarFxInvest, llHaveData, rvFundWithdrawal, rvTransactionHistoryInvest, shimmerLayout, spinnerTransactionInvest, tvFundWithdrawal, tvFxInvest, tvPageNotData);
    }
    // Example: if SvTransHistory through tvFundWithdrawal resolve but tvFxInvest is missing, id
    // holds R.id.tvFxInvest and the exception names it, even though tvPageNotData was never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
