/*
 * Gives typed access to the views of the fragment_trade_ticket_new_issue layout. These are a
 * NestedScrollView, a bottom ConstraintLayout, a RecyclerView, four TextViews and ten included
 * sub-layouts, each included one wrapped in its own binding. inflate builds the tree and hands it
 * to bind, and bind can also be called alone on an existing tree. bind looks up seventeen children
 * one after another and stops at the first missing one, throwing with its resource name; otherwise
 * it passes them all to the private constructor. Fields are final and never reassigned after
 * construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Only bind constructs instances, so code holding one may use every field without null checks.
 */
public final class FragmentTradeTicketNewIssueBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctContentTradeTicketBottom;

  @NonNull
  public final IclAgreementBinding iclAgreement;

  /**
   * Same binding class as iclAgreement but built from a different included view, so the two hold
   * separate child views and changing one leaves the other untouched.
   */
  @NonNull
  public final IclAgreementBinding iclAgreement2;

  @NonNull
  public final IclLayoutHeaderTradeTicketBinding iclLayoutHeaderTradeTicket;

  @NonNull
  public final IclTooltipBinding iclLayoutTooltip;

  @NonNull
  public final IclMoreInfoBinding iclMoreInfo;

  @NonNull
  public final LayoutNominalAmountTradeBondBinding iclNominalAmount;

  @NonNull
  public final IclPasswordConfirmBinding iclPasswordConfirm;

  @NonNull
  public final LayoutFundSourceBinding iclPaymentCurrencyBond;

  @NonNull
  public final LayoutEstimatedTotalBinding layoutEstimatedTotal;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final NestedScrollView scrollTradeTicket;

  @NonNull
  public final TextView tvFreeTextField;

  @NonNull
  public final TextView tvItemChildTradeTicket;

  @NonNull
  public final TextView tvRelateDocument;

  @NonNull
  public final TextView tvSubscribe;

  /**
   * Copies the references as given; no validation happens here because bind has already rejected
   * nulls.
   */
  private FragmentTradeTicketNewIssueBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ctContentTradeTicketBottom, @NonNull IclAgreementBinding iclAgreement, @NonNull IclAgreementBinding iclAgreement2, @NonNull IclLayoutHeaderTradeTicketBinding iclLayoutHeaderTradeTicket, @NonNull IclTooltipBinding iclLayoutTooltip, @NonNull IclMoreInfoBinding iclMoreInfo, @NonNull LayoutNominalAmountTradeBondBinding iclNominalAmount, @NonNull IclPasswordConfirmBinding iclPasswordConfirm, @NonNull LayoutFundSourceBinding iclPaymentCurrencyBond, @NonNull LayoutEstimatedTotalBinding layoutEstimatedTotal, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull RecyclerView rvDocuments, @NonNull NestedScrollView scrollTradeTicket, @NonNull TextView tvFreeTextField, @NonNull TextView tvItemChildTradeTicket, @NonNull TextView tvRelateDocument, @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.ctContentTradeTicketBottom = ctContentTradeTicketBottom;
    this.iclAgreement = iclAgreement;
    this.iclAgreement2 = iclAgreement2;
    this.iclLayoutHeaderTradeTicket = iclLayoutHeaderTradeTicket;
    this.iclLayoutTooltip = iclLayoutTooltip;
    this.iclMoreInfo = iclMoreInfo;
    this.iclNominalAmount = iclNominalAmount;
    this.iclPasswordConfirm = iclPasswordConfirm;
    this.iclPaymentCurrencyBond = iclPaymentCurrencyBond;
    this.layoutEstimatedTotal = layoutEstimatedTotal;
    this.layoutShimmer = layoutShimmer;
    this.rvDocuments = rvDocuments;
    this.scrollTradeTicket = scrollTradeTicket;
    this.tvFreeTextField = tvFreeTextField;
    this.tvItemChildTradeTicket = tvItemChildTradeTicket;
    this.tvRelateDocument = tvRelateDocument;
    this.tvSubscribe = tvSubscribe;
  }

  /**
   * Returns the LinearLayout that bind received, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the returned root stays detached until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentTradeTicketNewIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling the inflater not to attach lets it compute layout parameters from
   * parent. Attaching is then done by addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentTradeTicketNewIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trade_ticket_new_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeTicketNewIssueBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw after the block can report which ID failed.
    int id;
    // Labeled block used as a single exit for every failed lookup: a break skips the return and
    // lands on the throw.
    missingId: {
      id = R.id.ctContentTradeTicketBottom;
      ConstraintLayout ctContentTradeTicketBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctContentTradeTicketBottom == null) {
        break missingId;
      }

      id = R.id.iclAgreement;
      // Included layouts are fetched as plain View and then bound, because their own binding class
      // owns the typing of their children.
      View iclAgreement = ViewBindings.findChildViewById(rootView, id);
      if (iclAgreement == null) {
        break missingId;
      }
      // IclAgreementBinding.bind throws if a required child of the included layout is absent, so
      // the checks for later IDs here never run.
      IclAgreementBinding binding_iclAgreement = IclAgreementBinding.bind(iclAgreement);

      id = R.id.iclAgreement2;
      View iclAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (iclAgreement2 == null) {
        break missingId;
      }
      IclAgreementBinding binding_iclAgreement2 = IclAgreementBinding.bind(iclAgreement2);

      id = R.id.iclLayoutHeaderTradeTicket;
      View iclLayoutHeaderTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutHeaderTradeTicket == null) {
        break missingId;
      }
      IclLayoutHeaderTradeTicketBinding binding_iclLayoutHeaderTradeTicket = IclLayoutHeaderTradeTicketBinding.bind(iclLayoutHeaderTradeTicket);

      id = R.id.iclLayoutTooltip;
      View iclLayoutTooltip = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutTooltip == null) {
        break missingId;
      }
      IclTooltipBinding binding_iclLayoutTooltip = IclTooltipBinding.bind(iclLayoutTooltip);

      id = R.id.iclMoreInfo;
      View iclMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (iclMoreInfo == null) {
        break missingId;
      }
      IclMoreInfoBinding binding_iclMoreInfo = IclMoreInfoBinding.bind(iclMoreInfo);

      id = R.id.iclNominalAmount;
      View iclNominalAmount = ViewBindings.findChildViewById(rootView, id);
      if (iclNominalAmount == null) {
        break missingId;
      }
      LayoutNominalAmountTradeBondBinding binding_iclNominalAmount = LayoutNominalAmountTradeBondBinding.bind(iclNominalAmount);

      id = R.id.iclPasswordConfirm;
      View iclPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (iclPasswordConfirm == null) {
        break missingId;
      }
      IclPasswordConfirmBinding binding_iclPasswordConfirm = IclPasswordConfirmBinding.bind(iclPasswordConfirm);

      id = R.id.iclPaymentCurrencyBond;
      View iclPaymentCurrencyBond = ViewBindings.findChildViewById(rootView, id);
      if (iclPaymentCurrencyBond == null) {
        break missingId;
      }
      LayoutFundSourceBinding binding_iclPaymentCurrencyBond = LayoutFundSourceBinding.bind(iclPaymentCurrencyBond);

      id = R.id.layoutEstimatedTotal;
      View layoutEstimatedTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimatedTotal == null) {
        break missingId;
      }
      LayoutEstimatedTotalBinding binding_layoutEstimatedTotal = LayoutEstimatedTotalBinding.bind(layoutEstimatedTotal);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.rvDocuments;
      // The lookup's result type follows the variable, so a view of another class under this ID
      // ends in ClassCastException, not in the missing-view error.
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.scrollTradeTicket;
      NestedScrollView scrollTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (scrollTradeTicket == null) {
        break missingId;
      }

      id = R.id.tvFreeTextField;
      TextView tvFreeTextField = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTextField == null) {
        break missingId;
      }

      id = R.id.tvItemChildTradeTicket;
      TextView tvItemChildTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildTradeTicket == null) {
        break missingId;
      }

      id = R.id.tvRelateDocument;
      TextView tvRelateDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvRelateDocument == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The arguments follow the
      // constructor's parameter order, and two of them share IclAgreementBinding, so swapping
      // those would still compile.
      return new FragmentTradeTicketNewIssueBinding((LinearLayout) rootView, ctContentTradeTicketBottom, binding_iclAgreement, binding_iclAgreement2, binding_iclLayoutHeaderTradeTicket, binding_iclLayoutTooltip, binding_iclMoreInfo, binding_iclNominalAmount, binding_iclPasswordConfirm, binding_iclPaymentCurrencyBond, binding_layoutEstimatedTotal, binding_layoutShimmer, rvDocuments, scrollTradeTicket, tvFreeTextField, tvItemChildTradeTicket, tvRelateDocument, tvSubscribe);
    }
    // Example: if every lookup through tvRelateDocument succeeds and tvSubscribe is absent, id
    // still equals R.id.tvSubscribe, so the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
