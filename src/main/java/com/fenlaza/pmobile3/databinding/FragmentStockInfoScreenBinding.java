/*
 * Wraps the stock-info screen, whose LinearLayout root holds two constraint groups, five EmptyView
 * placeholders, a more-info icon, a shimmer loading layout, a page-level empty view and five
 * included counter rows. The five counters share one layout, so each is bound separately with
 * LayoutStockInfoCounterBinding and kept under its own field. inflate produces the root and hands
 * it to bind. bind checks fifteen ids in a fixed order and either builds the object through the
 * private constructor or throws on the first missing one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.EmptyView;

public final class FragmentStockInfoScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ConstraintLayout ctPageStockInfo;

  /**
   * One of five EmptyView fields, each at its own id, so a layout that drops any one of them fails
   * bind rather than leaving the field null.
   */
  @NonNull
  public final EmptyView emptyViewDividend;

  @NonNull
  public final EmptyView emptyViewFinancialStrength;

  @NonNull
  public final EmptyView emptyViewMargin;

  @NonNull
  public final EmptyView emptyViewStockData;

  @NonNull
  public final EmptyView emptyViewValuation;

  @NonNull
  public final ImageView ivMoreInfo;

  /**
   * Five fields below share this type because the same counter layout is included five times under
   * different ids; each holds a separate binding over its own include root.
   */
  @NonNull
  public final LayoutStockInfoCounterBinding layoutDividendCounter;

  @NonNull
  public final LayoutStockInfoCounterBinding layoutFinancialStrengthCounter;

  @NonNull
  public final LayoutStockInfoCounterBinding layoutMarginCounter;

  @NonNull
  public final LayoutStockInfoCounterBinding layoutStockDataCounter;

  @NonNull
  public final LayoutStockInfoCounterBinding layoutValuationCounter;

  /**
   * Shimmer library view held directly rather than through a binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final EmptyView viewPageEmpty;

  /**
   * Argument order must match the call at the end of bind; several parameters share a type, so
   * swapping two EmptyView or counter arguments would compile and silently mislabel fields.
   */
  private FragmentStockInfoScreenBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clGroup, @NonNull ConstraintLayout ctPageStockInfo, @NonNull EmptyView emptyViewDividend, @NonNull EmptyView emptyViewFinancialStrength, @NonNull EmptyView emptyViewMargin, @NonNull EmptyView emptyViewStockData, @NonNull EmptyView emptyViewValuation, @NonNull ImageView ivMoreInfo, @NonNull LayoutStockInfoCounterBinding layoutDividendCounter, @NonNull LayoutStockInfoCounterBinding layoutFinancialStrengthCounter, @NonNull LayoutStockInfoCounterBinding layoutMarginCounter, @NonNull LayoutStockInfoCounterBinding layoutStockDataCounter, @NonNull LayoutStockInfoCounterBinding layoutValuationCounter, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull EmptyView viewPageEmpty) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.ctPageStockInfo = ctPageStockInfo;
    this.emptyViewDividend = emptyViewDividend;
    this.emptyViewFinancialStrength = emptyViewFinancialStrength;
    this.emptyViewMargin = emptyViewMargin;
    this.emptyViewStockData = emptyViewStockData;
    this.emptyViewValuation = emptyViewValuation;
    this.ivMoreInfo = ivMoreInfo;
    this.layoutDividendCounter = layoutDividendCounter;
    this.layoutFinancialStrengthCounter = layoutFinancialStrengthCounter;
    this.layoutMarginCounter = layoutMarginCounter;
    this.layoutStockDataCounter = layoutStockDataCounter;
    this.layoutValuationCounter = layoutValuationCounter;
    this.shimmerLayout = shimmerLayout;
    this.viewPageEmpty = viewPageEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockInfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the flag only controls the manual addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stock_info_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the same path used for views inflated elsewhere, so both entry points enforce
    // identical id checks.
    return bind(root);
  }

  @NonNull
  public static FragmentStockInfoScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it is still in scope for the error path after any
    // break.
    int id;
    missingId: {
      // Lookups run in field order; the first null ends the block with id set to that view's id.
      id = R.id.clGroup;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.ctPageStockInfo;
      ConstraintLayout ctPageStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctPageStockInfo == null) {
        break missingId;
      }

      id = R.id.emptyViewDividend;
      EmptyView emptyViewDividend = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDividend == null) {
        break missingId;
      }

      id = R.id.emptyViewFinancialStrength;
      EmptyView emptyViewFinancialStrength = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewFinancialStrength == null) {
        break missingId;
      }

      id = R.id.emptyViewMargin;
      EmptyView emptyViewMargin = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMargin == null) {
        break missingId;
      }

      id = R.id.emptyViewStockData;
      EmptyView emptyViewStockData = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStockData == null) {
        break missingId;
      }

      id = R.id.emptyViewValuation;
      EmptyView emptyViewValuation = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewValuation == null) {
        break missingId;
      }

      id = R.id.ivMoreInfo;
      ImageView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.layoutDividendCounter;
      // Found as a plain View, then wrapped by LayoutStockInfoCounterBinding.bind on the next
      // line; the same pattern repeats for the other four counters with their own ids.
      View layoutDividendCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDividendCounter == null) {
        break missingId;
      }
      // Binding happens right after each null check, so a later counter is not searched until the
      // earlier counter's binding has been built.
      LayoutStockInfoCounterBinding binding_layoutDividendCounter = LayoutStockInfoCounterBinding.bind(layoutDividendCounter);

      id = R.id.layoutFinancialStrengthCounter;
      View layoutFinancialStrengthCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinancialStrengthCounter == null) {
        break missingId;
      }
      LayoutStockInfoCounterBinding binding_layoutFinancialStrengthCounter = LayoutStockInfoCounterBinding.bind(layoutFinancialStrengthCounter);

      id = R.id.layoutMarginCounter;
      View layoutMarginCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarginCounter == null) {
        break missingId;
      }
      LayoutStockInfoCounterBinding binding_layoutMarginCounter = LayoutStockInfoCounterBinding.bind(layoutMarginCounter);

      id = R.id.layoutStockDataCounter;
      View layoutStockDataCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockDataCounter == null) {
        break missingId;
      }
      LayoutStockInfoCounterBinding binding_layoutStockDataCounter = LayoutStockInfoCounterBinding.bind(layoutStockDataCounter);

      id = R.id.layoutValuationCounter;
      View layoutValuationCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutValuationCounter == null) {
        break missingId;
      }
      LayoutStockInfoCounterBinding binding_layoutValuationCounter = LayoutStockInfoCounterBinding.bind(layoutValuationCounter);

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.viewPageEmpty;
      EmptyView viewPageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewPageEmpty == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The order here must mirror the
      // constructor's parameter list, and the cast throws ClassCastException for any root that is
      // not a LinearLayout.
      return new FragmentStockInfoScreenBinding((LinearLayout) rootView, clGroup, ctPageStockInfo, emptyViewDividend, emptyViewFinancialStrength, emptyViewMargin, emptyViewStockData, emptyViewValuation, ivMoreInfo, binding_layoutDividendCounter, binding_layoutFinancialStrengthCounter, binding_layoutMarginCounter, binding_layoutStockDataCounter, binding_layoutValuationCounter, shimmerLayout, viewPageEmpty);
    }
    // Example: if every view before ivMoreInfo exists but ivMoreInfo does not, id is
    // R.id.ivMoreInfo and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
