/*
 * Wraps the view tree of the bond trade ticket layout so callers reach its widgets and included
 * sub-layouts through typed final fields instead of repeated lookups. A caller either inflates the
 * layout through one of the two inflate overloads or hands an already inflated tree to bind. Both
 * paths end in bind, which resolves each required ID under the root, wraps each included layout in
 * its own binding, and passes the results to the private constructor. If a required view is
 * absent, bind throws a NullPointerException naming the first missing ID in its checking order,
 * and no binding object is created.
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
 * Holds one reference per required view. Every field is final and set once in the private
 * constructor, so an instance describes a single inflated tree for its whole life.
 */
public final class FragmentTradeTicketBondScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to this type, so
   * this is the same object as ctContainerMain.
   */
  @NonNull
  private final com.fenlaza.pmobile3.ui.customview.fix.FixConstraintLayout rootView;

  @NonNull
  public final TextView buttonSendAnother;

  /**
   * Not looked up by ID: bind assigns the root view itself here. Any change made through this
   * field, such as to visibility or padding, is a change to the view getRoot returns.
   */
  @NonNull
  public final com.fenlaza.pmobile3.ui.customview.fix.FixConstraintLayout ctContainerMain;

  @NonNull
  public final LinearLayout ctContentEstimated;

  @NonNull
  public final ConstraintLayout ctContentTradeTicketBottom;

  /**
   * Fields typed as other binding classes stand for included layouts. Each wraps the view found
   * under its ID rather than a raw widget.
   */
  @NonNull
  public final LayoutNewIssueAgreementBinding iclAgreement;

  /**
   * This field and iclIndicativeYield share one binding type, so the same sub-layout appears
   * twice. Only the ID used in bind tells the two apart.
   */
  @NonNull
  public final LayoutTbsAmountBinding iclIndicativePrice;

  @NonNull
  public final LayoutTbsAmountBinding iclIndicativeYield;

  @NonNull
  public final ItemHeaderSymbolMarketBinding iclLayoutHeaderTradeTicket;

  @NonNull
  public final LayoutTooltipTradeTicketBinding iclLayoutTooltip;

  @NonNull
  public final LayoutItemTradeAmountBondBinding iclMoreInfo;

  @NonNull
  public final LayoutNominalAmountTradeBondBinding iclNominalAmount;

  @NonNull
  public final LayoutConfirmPasswordBinding iclPasswordConfirm;

  @NonNull
  public final LayoutFundSourceBinding iclPaymentCurrencyBond;

  @NonNull
  public final LayoutQuoteCounterDetailBondsBinding iclPriceLayout;

  /**
   * Shares its binding type with layoutEstimatedTotal; the two differ only in the ID bind looked
   * up for each.
   */
  @NonNull
  public final LayoutEstimatedItemBinding layoutEstSettlementAmount;

  @NonNull
  public final LayoutEstimatedItemBinding layoutEstimatedTotal;

  @NonNull
  public final LayoutShimmerTradeTicketBondBinding layoutShimmer;

  @NonNull
  public final LinearLayout llAccAi;

  @NonNull
  public final LinearLayout llAccNotAi;

  @NonNull
  public final LinearLayout llContentBuySell;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final NestedScrollView scrollTradeTicket;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPlaceBuySell;

  @NonNull
  public final TextView tvRelateDocument;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final View viewSpace;

  /**
   * Private so that bind is the only way to build an instance. The parameter order must match the
   * argument list in bind's return, because several neighbouring parameters share a type and a
   * swap would still compile.
   */
  private FragmentTradeTicketBondScreenBinding(
      @NonNull com.fenlaza.pmobile3.ui.customview.fix.FixConstraintLayout rootView,
      @NonNull TextView buttonSendAnother,
      @NonNull com.fenlaza.pmobile3.ui.customview.fix.FixConstraintLayout ctContainerMain,
      @NonNull LinearLayout ctContentEstimated, @NonNull ConstraintLayout ctContentTradeTicketBottom,
      @NonNull LayoutNewIssueAgreementBinding iclAgreement,
      @NonNull LayoutTbsAmountBinding iclIndicativePrice,
      @NonNull LayoutTbsAmountBinding iclIndicativeYield,
      @NonNull ItemHeaderSymbolMarketBinding iclLayoutHeaderTradeTicket,
      @NonNull LayoutTooltipTradeTicketBinding iclLayoutTooltip,
      @NonNull LayoutItemTradeAmountBondBinding iclMoreInfo,
      @NonNull LayoutNominalAmountTradeBondBinding iclNominalAmount,
      @NonNull LayoutConfirmPasswordBinding iclPasswordConfirm,
      @NonNull LayoutFundSourceBinding iclPaymentCurrencyBond,
      @NonNull LayoutQuoteCounterDetailBondsBinding iclPriceLayout,
      @NonNull LayoutEstimatedItemBinding layoutEstSettlementAmount,
      @NonNull LayoutEstimatedItemBinding layoutEstimatedTotal,
      @NonNull LayoutShimmerTradeTicketBondBinding layoutShimmer,
      @NonNull LinearLayout llAccAi, @NonNull LinearLayout llAccNotAi,
      @NonNull LinearLayout llContentBuySell, @NonNull RecyclerView rvDocuments,
      @NonNull NestedScrollView scrollTradeTicket, @NonNull TextView tvBuy, @NonNull TextView tvMsg,
      @NonNull TextView tvPlaceBuySell, @NonNull TextView tvRelateDocument,
      @NonNull TextView tvSell, @NonNull View viewOverlay, @NonNull View viewSpace) {
    // Stores the arguments without checks. The non-null promise rests on bind having tested each
    // view before calling here.
    this.rootView = rootView;
    this.buttonSendAnother = buttonSendAnother;
    this.ctContainerMain = ctContainerMain;
    this.ctContentEstimated = ctContentEstimated;
    this.ctContentTradeTicketBottom = ctContentTradeTicketBottom;
    this.iclAgreement = iclAgreement;
    this.iclIndicativePrice = iclIndicativePrice;
    this.iclIndicativeYield = iclIndicativeYield;
    this.iclLayoutHeaderTradeTicket = iclLayoutHeaderTradeTicket;
    this.iclLayoutTooltip = iclLayoutTooltip;
    this.iclMoreInfo = iclMoreInfo;
    this.iclNominalAmount = iclNominalAmount;
    this.iclPasswordConfirm = iclPasswordConfirm;
    this.iclPaymentCurrencyBond = iclPaymentCurrencyBond;
    this.iclPriceLayout = iclPriceLayout;
    this.layoutEstSettlementAmount = layoutEstSettlementAmount;
    this.layoutEstimatedTotal = layoutEstimatedTotal;
    this.layoutShimmer = layoutShimmer;
    this.llAccAi = llAccAi;
    this.llAccNotAi = llAccNotAi;
    this.llContentBuySell = llContentBuySell;
    this.rvDocuments = rvDocuments;
    this.scrollTradeTicket = scrollTradeTicket;
    this.tvBuy = tvBuy;
    this.tvMsg = tvMsg;
    this.tvPlaceBuySell = tvPlaceBuySell;
    this.tvRelateDocument = tvRelateDocument;
    this.tvSell = tvSell;
    this.viewOverlay = viewOverlay;
    this.viewSpace = viewSpace;
  }

  /**
   * Satisfies ViewBinding with the narrower FixConstraintLayout return type, so callers need no
   * cast to use that class.
   */
  @Override
  @NonNull
  public com.fenlaza.pmobile3.ui.customview.fix.FixConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For use when there is no parent: it passes null and false, so the root gets no layout
   * parameters from a parent and is attached nowhere.
   */
  @NonNull
  public static FragmentTradeTicketBondScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeTicketBondScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards, so bind receives
    // the inflated root, not the parent. A non-null parent still supplies layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.fragment_trade_ticket_bond_screen, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, addView throws a
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing ID throws with the root already added to the parent.
    return bind(root);
  }

  /**
   * Checks required IDs one by one in a fixed order, searching the descendants of rootView. The
   * first ID that yields null ends the search: if both tvBuy and tvSell were absent, the exception
   * would name tvBuy, because its check comes first.
   */
  @NonNull
  public static FragmentTradeTicketBondScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below, with id still
    // set to the ID just checked. The return at the end of the block is reached only when every
    // lookup succeeded.
    missingId: {
      id = R.id.buttonSendAnother;
      // The type of the target variable decides the expected widget class. If a view with this ID
      // exists but is of another class, the assignment fails with a ClassCastException rather than
      // the missing-view exception.
      TextView buttonSendAnother = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendAnother == null) {
        break missingId;
      }

      // The root itself serves as ctContainerMain, so no lookup or null check happens here. A root
      // that is not a FixConstraintLayout fails this cast with a ClassCastException, and that
      // happens only after buttonSendAnother has been found.
      com.fenlaza.pmobile3.ui.customview.fix.FixConstraintLayout ctContainerMain = (com.fenlaza.pmobile3.ui.customview.fix.FixConstraintLayout) rootView;

      id = R.id.ctContentEstimated;
      LinearLayout ctContentEstimated = ViewBindings.findChildViewById(rootView, id);
      if (ctContentEstimated == null) {
        break missingId;
      }

      id = R.id.ctContentTradeTicketBottom;
      ConstraintLayout ctContentTradeTicketBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctContentTradeTicketBottom == null) {
        break missingId;
      }

      id = R.id.iclAgreement;
      // Included layouts are first found as plain View objects, so the null check can run before
      // the nested binding is built.
      View iclAgreement = ViewBindings.findChildViewById(rootView, id);
      if (iclAgreement == null) {
        break missingId;
      }
      // The nested binding is created only after the null check passes, so this method never hands
      // it a null view.
      LayoutNewIssueAgreementBinding binding_iclAgreement = LayoutNewIssueAgreementBinding.bind(iclAgreement);

      id = R.id.iclIndicativePrice;
      View iclIndicativePrice = ViewBindings.findChildViewById(rootView, id);
      if (iclIndicativePrice == null) {
        break missingId;
      }
      // The same bind method runs for iclIndicativePrice and, below, for iclIndicativeYield, each
      // on a different view. This gives two separate bindings of one type.
      LayoutTbsAmountBinding binding_iclIndicativePrice = LayoutTbsAmountBinding.bind(iclIndicativePrice);

      id = R.id.iclIndicativeYield;
      View iclIndicativeYield = ViewBindings.findChildViewById(rootView, id);
      if (iclIndicativeYield == null) {
        break missingId;
      }
      LayoutTbsAmountBinding binding_iclIndicativeYield = LayoutTbsAmountBinding.bind(iclIndicativeYield);

      id = R.id.iclLayoutHeaderTradeTicket;
      View iclLayoutHeaderTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutHeaderTradeTicket == null) {
        break missingId;
      }
      ItemHeaderSymbolMarketBinding binding_iclLayoutHeaderTradeTicket = ItemHeaderSymbolMarketBinding.bind(iclLayoutHeaderTradeTicket);

      id = R.id.iclLayoutTooltip;
      View iclLayoutTooltip = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutTooltip == null) {
        break missingId;
      }
      LayoutTooltipTradeTicketBinding binding_iclLayoutTooltip = LayoutTooltipTradeTicketBinding.bind(iclLayoutTooltip);

      id = R.id.iclMoreInfo;
      View iclMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (iclMoreInfo == null) {
        break missingId;
      }
      LayoutItemTradeAmountBondBinding binding_iclMoreInfo = LayoutItemTradeAmountBondBinding.bind(iclMoreInfo);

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
      LayoutConfirmPasswordBinding binding_iclPasswordConfirm = LayoutConfirmPasswordBinding.bind(iclPasswordConfirm);

      id = R.id.iclPaymentCurrencyBond;
      View iclPaymentCurrencyBond = ViewBindings.findChildViewById(rootView, id);
      if (iclPaymentCurrencyBond == null) {
        break missingId;
      }
      LayoutFundSourceBinding binding_iclPaymentCurrencyBond = LayoutFundSourceBinding.bind(iclPaymentCurrencyBond);

      id = R.id.iclPriceLayout;
      View iclPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (iclPriceLayout == null) {
        break missingId;
      }
      LayoutQuoteCounterDetailBondsBinding binding_iclPriceLayout = LayoutQuoteCounterDetailBondsBinding.bind(iclPriceLayout);

      id = R.id.layoutEstSettlementAmount;
      View layoutEstSettlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstSettlementAmount == null) {
        break missingId;
      }
      // As with the indicative price and yield pair, one binding type serves both estimated rows,
      // each built from the view under its own ID.
      LayoutEstimatedItemBinding binding_layoutEstSettlementAmount = LayoutEstimatedItemBinding.bind(layoutEstSettlementAmount);

      id = R.id.layoutEstimatedTotal;
      View layoutEstimatedTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimatedTotal == null) {
        break missingId;
      }
      LayoutEstimatedItemBinding binding_layoutEstimatedTotal = LayoutEstimatedItemBinding.bind(layoutEstimatedTotal);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerTradeTicketBondBinding binding_layoutShimmer = LayoutShimmerTradeTicketBondBinding.bind(layoutShimmer);

      // From here on, plain widgets need no wrapping. Each lookup result goes straight into the
      // constructor once its null check passes.
      id = R.id.llAccAi;
      LinearLayout llAccAi = ViewBindings.findChildViewById(rootView, id);
      if (llAccAi == null) {
        break missingId;
      }

      id = R.id.llAccNotAi;
      LinearLayout llAccNotAi = ViewBindings.findChildViewById(rootView, id);
      if (llAccNotAi == null) {
        break missingId;
      }

      id = R.id.llContentBuySell;
      LinearLayout llContentBuySell = ViewBindings.findChildViewById(rootView, id);
      if (llContentBuySell == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.scrollTradeTicket;
      NestedScrollView scrollTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (scrollTradeTicket == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPlaceBuySell;
      TextView tvPlaceBuySell = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceBuySell == null) {
        break missingId;
      }

      id = R.id.tvRelateDocument;
      TextView tvRelateDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvRelateDocument == null) {
        break missingId;
      }

      id = R.id.tvSell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // This is the last required check. Reaching the return means every earlier lookup succeeded,
      // since any failure would already have left the block.
      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. Together with ctContainerMain, this
      // passes the same object twice.
      return new FragmentTradeTicketBondScreenBinding((com.fenlaza.pmobile3.ui.customview.fix.FixConstraintLayout) rootView,
          buttonSendAnother, ctContainerMain, ctContentEstimated, ctContentTradeTicketBottom,
          binding_iclAgreement, binding_iclIndicativePrice, binding_iclIndicativeYield,
          binding_iclLayoutHeaderTradeTicket, binding_iclLayoutTooltip, binding_iclMoreInfo,
          binding_iclNominalAmount, binding_iclPasswordConfirm, binding_iclPaymentCurrencyBond,
          binding_iclPriceLayout, binding_layoutEstSettlementAmount, binding_layoutEstimatedTotal,
          binding_layoutShimmer, llAccAi, llAccNotAi, llContentBuySell, rvDocuments,
          scrollTradeTicket, tvBuy, tvMsg, tvPlaceBuySell, tvRelateDocument, tvSell, viewOverlay,
          viewSpace);
    }
    // Only reached through a break, so id always holds an R.id value that this method asked for.
    // The name lookup resolves it to its resource name, for example "com.fenlaza.pmobile3:id/tvMsg".
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name. Nothing here catches the exception, so
    // it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
