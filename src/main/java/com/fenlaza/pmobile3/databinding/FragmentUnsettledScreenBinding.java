/*
 * Maps the fragment_unsettled_screen layout onto typed, final fields so callers can reach its
 * views without looking them up again. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up eleven required views by ID and wraps the six included sub-layouts
 * in their own binding objects. It calls the private constructor only when every lookup succeeds,
 * so a caller gets either a fully populated binding or a NullPointerException naming the first ID
 * that was not found.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class FragmentUnsettledScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemHeaderOutstandingBinding headerCustodyFee;

  /**
   * itemCorpActionFee and itemCustodyFee share the LayoutCustodyFeeBinding type; they are two
   * inclusions of one sub-layout, told apart only by their IDs.
   */
  @NonNull
  public final LayoutCustodyFeeBinding itemCorpActionFee;

  @NonNull
  public final LayoutCustodyFeeBinding itemCustodyFee;

  @NonNull
  public final LayoutSpinnerTransactionHistoryBinding itemFilter;

  @NonNull
  public final ItemCfdLastUpdatedBinding itemLastUpdated;

  @NonNull
  public final LinearLayoutCompat layoutExpandCustodyFee;

  @NonNull
  public final LinearLayout llHaveData;

  @NonNull
  public final RecyclerView rvListItemDueDate;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ItemHeaderNameAmountDueStockBinding subHeaderCustodyFee;

  @NonNull
  public final AppCompatTextView tvPageNotData;

  private FragmentUnsettledScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHeaderOutstandingBinding headerCustodyFee,
      @NonNull LayoutCustodyFeeBinding itemCorpActionFee,
      @NonNull LayoutCustodyFeeBinding itemCustodyFee,
      @NonNull LayoutSpinnerTransactionHistoryBinding itemFilter,
      @NonNull ItemCfdLastUpdatedBinding itemLastUpdated,
      @NonNull LinearLayoutCompat layoutExpandCustodyFee, @NonNull LinearLayout llHaveData,
      @NonNull RecyclerView rvListItemDueDate, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ItemHeaderNameAmountDueStockBinding subHeaderCustodyFee,
      @NonNull AppCompatTextView tvPageNotData) {
    this.rootView = rootView;
    this.headerCustodyFee = headerCustodyFee;
    this.itemCorpActionFee = itemCorpActionFee;
    this.itemCustodyFee = itemCustodyFee;
    this.itemFilter = itemFilter;
    this.itemLastUpdated = itemLastUpdated;
    this.layoutExpandCustodyFee = layoutExpandCustodyFee;
    this.llHaveData = llHaveData;
    this.rvListItemDueDate = rvListItemDueDate;
    this.shimmerLayout = shimmerLayout;
    this.subHeaderCustodyFee = subHeaderCustodyFee;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentUnsettledScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsettledScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters from the
    // parent without attaching the view. Attaching is done separately below, and the root is
    // returned either way.
    View root = inflater.inflate(R.layout.fragment_unsettled_screen, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsettledScreenBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the ID of the
    // view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so views after it are
      // never checked.
      id = R.id.header_custody_fee;
      View headerCustodyFee = ViewBindings.findChildViewById(rootView, id);
      if (headerCustodyFee == null) {
        break missingId;
      }
      // Rebinding the included view yields a nested binding whose own bind can also throw if that
      // sub-layout lacks one of its required views.
      ItemHeaderOutstandingBinding binding_headerCustodyFee = ItemHeaderOutstandingBinding.bind(headerCustodyFee);

      id = R.id.item_corp_action_fee;
      View itemCorpActionFee = ViewBindings.findChildViewById(rootView, id);
      if (itemCorpActionFee == null) {
        break missingId;
      }
      LayoutCustodyFeeBinding binding_itemCorpActionFee = LayoutCustodyFeeBinding.bind(itemCorpActionFee);

      id = R.id.item_custody_fee;
      View itemCustodyFee = ViewBindings.findChildViewById(rootView, id);
      if (itemCustodyFee == null) {
        break missingId;
      }
      LayoutCustodyFeeBinding binding_itemCustodyFee = LayoutCustodyFeeBinding.bind(itemCustodyFee);

      id = R.id.itemFilter;
      View itemFilter = ViewBindings.findChildViewById(rootView, id);
      if (itemFilter == null) {
        break missingId;
      }
      LayoutSpinnerTransactionHistoryBinding binding_itemFilter = LayoutSpinnerTransactionHistoryBinding.bind(itemFilter);

      id = R.id.itemLastUpdated;
      View itemLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (itemLastUpdated == null) {
        break missingId;
      }
      ItemCfdLastUpdatedBinding binding_itemLastUpdated = ItemCfdLastUpdatedBinding.bind(itemLastUpdated);

      id = R.id.layout_expand_custody_fee;
      // Plain views are kept directly as the found object; only included layouts get wrapped in a
      // binding.
      LinearLayoutCompat layoutExpandCustodyFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandCustodyFee == null) {
        break missingId;
      }

      id = R.id.llHaveData;
      LinearLayout llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      id = R.id.rvListItemDueDate;
      RecyclerView rvListItemDueDate = ViewBindings.findChildViewById(rootView, id);
      if (rvListItemDueDate == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.sub_header_custody_fee;
      View subHeaderCustodyFee = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderCustodyFee == null) {
        break missingId;
      }
      ItemHeaderNameAmountDueStockBinding binding_subHeaderCustodyFee = ItemHeaderNameAmountDueStockBinding.bind(subHeaderCustodyFee);

      id = R.id.tvPageNotData;
      AppCompatTextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated or supplied view is not a
      // ConstraintLayout.
      return new FragmentUnsettledScreenBinding((ConstraintLayout) rootView, binding_headerCustodyFee,
          binding_itemCorpActionFee, binding_itemCustodyFee, binding_itemFilter,
          binding_itemLastUpdated, layoutExpandCustodyFee, llHaveData, rvListItemDueDate,
          shimmerLayout, binding_subHeaderCustodyFee, tvPageNotData);
    }
    // getResourceName turns the numeric ID into package:id/name form; for example, if
    // tvPageNotData is absent, the message ends in id/tvPageNotData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
