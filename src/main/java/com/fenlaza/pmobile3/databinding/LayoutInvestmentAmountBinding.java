/*
 * Binds the layout_investment_amount layout, whose rows are five included copies of one item
 * layout, plus a data container, a shimmer sub-layout and a spacer view. bind finds each child by
 * id and, for the six included parts, wraps the found view in that part's own binding, so callers
 * reach the inner views through fields such as iclAccNo. Any absent view ends binding with an
 * exception naming its id, and getRoot returns the outer ConstraintLayout.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutInvestmentAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the five ItemInvestmentAmountBinding fields is a separate instance bound to its own
   * included view, so the same inner ids resolve to different widgets for each field.
   */
  @NonNull
  public final ItemInvestmentAmountBinding iclAccNo;

  @NonNull
  public final ItemInvestmentAmountBinding iclMinInvest;

  @NonNull
  public final ItemInvestmentAmountBinding iclMinSubInvest;

  @NonNull
  public final ItemInvestmentAmountBinding iclRSP;

  @NonNull
  public final ItemInvestmentAmountBinding iclSAleCharge;

  @NonNull
  public final ConstraintLayout layoutData;

  /**
   * Wraps the included view at layoutShimmer in LayoutShimmerListBinding, whose own bind checks
   * that sub-layout's children.
   */
  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  /**
   * Kept as a plain View because the id space is bound without a more specific type.
   */
  @NonNull
  public final View space;

  private LayoutInvestmentAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemInvestmentAmountBinding iclAccNo, @NonNull ItemInvestmentAmountBinding iclMinInvest,
      @NonNull ItemInvestmentAmountBinding iclMinSubInvest,
      @NonNull ItemInvestmentAmountBinding iclRSP, @NonNull ItemInvestmentAmountBinding iclSAleCharge,
      @NonNull ConstraintLayout layoutData, @NonNull LayoutShimmerListBinding layoutShimmer,
      @NonNull View space) {
    this.rootView = rootView;
    this.iclAccNo = iclAccNo;
    this.iclMinInvest = iclMinInvest;
    this.iclMinSubInvest = iclMinSubInvest;
    this.iclRSP = iclRSP;
    this.iclSAleCharge = iclSAleCharge;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvestmentAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvestmentAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params; attaching is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_investment_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvestmentAmountBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The first missing view stops the search. For example, if iclMinInvest is absent, iclAccNo
    // has already been bound, id is R.id.iclMinInvest at the break, and no further lookups run.
    missingId: {
      id = R.id.iclAccNo;
      View iclAccNo = ViewBindings.findChildViewById(rootView, id);
      if (iclAccNo == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup, so an error inside the included item is
      // thrown from there before the remaining ids are checked.
      ItemInvestmentAmountBinding bindiclAccNo = ItemInvestmentAmountBinding.bind(iclAccNo);

      id = R.id.iclMinInvest;
      View iclMinInvest = ViewBindings.findChildViewById(rootView, id);
      if (iclMinInvest == null) {
        break missingId;
      }
      ItemInvestmentAmountBinding bindiclMinInvest = ItemInvestmentAmountBinding.bind(iclMinInvest);

      id = R.id.iclMinSubInvest;
      View iclMinSubInvest = ViewBindings.findChildViewById(rootView, id);
      if (iclMinSubInvest == null) {
        break missingId;
      }
      ItemInvestmentAmountBinding bindiclMinSubInvest = ItemInvestmentAmountBinding.bind(iclMinSubInvest);

      id = R.id.iclRSP;
      View iclRSP = ViewBindings.findChildViewById(rootView, id);
      if (iclRSP == null) {
        break missingId;
      }
      ItemInvestmentAmountBinding bindiclRSP = ItemInvestmentAmountBinding.bind(iclRSP);

      id = R.id.iclSAleCharge;
      View iclSAleCharge = ViewBindings.findChildViewById(rootView, id);
      if (iclSAleCharge == null) {
        break missingId;
      }
      ItemInvestmentAmountBinding bindiclSAleCharge = ItemInvestmentAmountBinding.bind(iclSAleCharge);

      id = R.id.layoutData;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerListBinding bindlayoutShimmer = LayoutShimmerListBinding.bind(layoutShimmer);

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new LayoutInvestmentAmountBinding((ConstraintLayout) rootView, bindiclAccNo,
          bindiclMinInvest, bindiclMinSubInvest, bindiclRSP, bindiclSAleCharge, layoutData,
          bindlayoutShimmer, space);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
