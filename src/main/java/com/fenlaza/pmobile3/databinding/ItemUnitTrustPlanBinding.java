/*
 * Holds typed references to the views of the item_unit_trust_plan layout, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree and then hand its root
 * to bind. bind looks up each required child by id in a fixed order, wraps the included
 * trailer-fees subtree in its own FragmentTrailerFeesBinding, and passes everything to the private
 * constructor. Every field is final and set once there, so a binding never changes which views it
 * points to. A missing child stops bind with an exception naming the absent id instead of
 * producing a partly filled object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

/**
 * Instances come only from bind, directly or through inflate, since the constructor is private;
 * getRoot exposes the root ConstraintLayout that owns every view referenced here.
 */
public final class ItemUnitTrustPlanBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as rootItem because bind
   * assigns both from the one view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlCounterDetailPlan;

  @NonNull
  public final ConstraintLayout ctlCounterPlan;

  @NonNull
  public final AutoFormatEditText edtRspAmount;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Binding for the included trailer-fees subtree rather than a plain View, so that subtree's
   * children are reached through this field's members; bind creates it with
   * FragmentTrailerFeesBinding.bind on the view found under iclTrailerFees.
   */
  @NonNull
  public final FragmentTrailerFeesBinding iclTrailerFees;

  @NonNull
  public final AppCompatImageView ivDeleteCounterPlan;

  @NonNull
  public final AppCompatImageView ivShowDetailCounterPlan;

  @NonNull
  public final SingleSelectToggleGroup layoutFundSources;

  @NonNull
  public final SingleSelectToggleGroup layoutSingleSelect;

  /**
   * Not looked up by id: bind casts the root view itself, so this refers to the same
   * ConstraintLayout as getRoot().
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final TextView tvCounterNamePlan;

  @NonNull
  public final TextView tvFrequencyPlanLabel;

  @NonNull
  public final TextView tvFundCodePlan;

  @NonNull
  public final CustomMaterialToggleButton tvFundSource1;

  @NonNull
  public final CustomMaterialToggleButton tvFundSource2;

  @NonNull
  public final CustomMaterialToggleButton tvFundSource3;

  @NonNull
  public final CustomMaterialToggleButton tvFundSource4;

  @NonNull
  public final TextView tvMarketPlan;

  @NonNull
  public final TextView tvMinLumpsum;

  @NonNull
  public final TextView tvMinLumpsumLabel;

  @NonNull
  public final TextView tvMinRequired;

  @NonNull
  public final TextView tvMinRequiredLabel;

  @NonNull
  public final TextView tvMinRspAmount;

  @NonNull
  public final TextView tvMinRspAmountLabel;

  @NonNull
  public final CustomMaterialToggleButton tvMonthlyPlan;

  @NonNull
  public final CustomMaterialToggleButton tvQuarterlyPlan;

  @NonNull
  public final TextView tvRspAmountLabel;

  @NonNull
  public final TextView tvRspSaleCharge;

  @NonNull
  public final TextView tvRspSaleChargeLabel;

  @NonNull
  public final TextView tvTypeRspAmountLabel;

  @NonNull
  public final View viewPlanRspFour;

  @NonNull
  public final View viewPlanRspOne;

  @NonNull
  public final View viewPlanRspThree;

  @NonNull
  public final View viewPlanRspTwo;

  private ItemUnitTrustPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlCounterDetailPlan, @NonNull ConstraintLayout ctlCounterPlan,
      @NonNull AutoFormatEditText edtRspAmount, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull FragmentTrailerFeesBinding iclTrailerFees,
      @NonNull AppCompatImageView ivDeleteCounterPlan,
      @NonNull AppCompatImageView ivShowDetailCounterPlan,
      @NonNull SingleSelectToggleGroup layoutFundSources,
      @NonNull SingleSelectToggleGroup layoutSingleSelect, @NonNull ConstraintLayout rootItem,
      @NonNull TextView tvCounterNamePlan, @NonNull TextView tvFrequencyPlanLabel,
      @NonNull TextView tvFundCodePlan, @NonNull CustomMaterialToggleButton tvFundSource1,
      @NonNull CustomMaterialToggleButton tvFundSource2,
      @NonNull CustomMaterialToggleButton tvFundSource3,
      @NonNull CustomMaterialToggleButton tvFundSource4, @NonNull TextView tvMarketPlan,
      @NonNull TextView tvMinLumpsum, @NonNull TextView tvMinLumpsumLabel,
      @NonNull TextView tvMinRequired, @NonNull TextView tvMinRequiredLabel,
      @NonNull TextView tvMinRspAmount, @NonNull TextView tvMinRspAmountLabel,
      @NonNull CustomMaterialToggleButton tvMonthlyPlan,
      @NonNull CustomMaterialToggleButton tvQuarterlyPlan, @NonNull TextView tvRspAmountLabel,
      @NonNull TextView tvRspSaleCharge, @NonNull TextView tvRspSaleChargeLabel,
      @NonNull TextView tvTypeRspAmountLabel, @NonNull View viewPlanRspFour,
      @NonNull View viewPlanRspOne, @NonNull View viewPlanRspThree, @NonNull View viewPlanRspTwo) {
    this.rootView = rootView;
    this.ctlCounterDetailPlan = ctlCounterDetailPlan;
    this.ctlCounterPlan = ctlCounterPlan;
    this.edtRspAmount = edtRspAmount;
    this.horizontalScrollView = horizontalScrollView;
    this.iclTrailerFees = iclTrailerFees;
    this.ivDeleteCounterPlan = ivDeleteCounterPlan;
    this.ivShowDetailCounterPlan = ivShowDetailCounterPlan;
    this.layoutFundSources = layoutFundSources;
    this.layoutSingleSelect = layoutSingleSelect;
    this.rootItem = rootItem;
    this.tvCounterNamePlan = tvCounterNamePlan;
    this.tvFrequencyPlanLabel = tvFrequencyPlanLabel;
    this.tvFundCodePlan = tvFundCodePlan;
    this.tvFundSource1 = tvFundSource1;
    this.tvFundSource2 = tvFundSource2;
    this.tvFundSource3 = tvFundSource3;
    this.tvFundSource4 = tvFundSource4;
    this.tvMarketPlan = tvMarketPlan;
    this.tvMinLumpsum = tvMinLumpsum;
    this.tvMinLumpsumLabel = tvMinLumpsumLabel;
    this.tvMinRequired = tvMinRequired;
    this.tvMinRequiredLabel = tvMinRequiredLabel;
    this.tvMinRspAmount = tvMinRspAmount;
    this.tvMinRspAmountLabel = tvMinRspAmountLabel;
    this.tvMonthlyPlan = tvMonthlyPlan;
    this.tvQuarterlyPlan = tvQuarterlyPlan;
    this.tvRspAmountLabel = tvRspAmountLabel;
    this.tvRspSaleCharge = tvRspSaleCharge;
    this.tvRspSaleChargeLabel = tvRspSaleChargeLabel;
    this.tvTypeRspAmountLabel = tvTypeRspAmountLabel;
    this.viewPlanRspFour = viewPlanRspFour;
    this.viewPlanRspOne = viewPlanRspOne;
    this.viewPlanRspThree = viewPlanRspThree;
    this.viewPlanRspTwo = viewPlanRspTwo;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers can use constraint-layout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent is used to create the root's layout parameters and the
   * root is not attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ItemUnitTrustPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because parent.addView is then called
   * on it; with false, parent only informs inflation and the caller attaches the root later.
   */
  @NonNull
  public static ItemUnitTrustPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root itself, which bind needs in order to find children;
    // inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.item_unit_trust_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures surface here as the exception from bind, possibly after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Checks required child views in the order written and throws NullPointerException for the first
   * one missing. For example, if ctlCounterDetailPlan and ctlCounterPlan are found but
   * edtRspAmount is not, the exception names edtRspAmount and no later id is checked. rootView
   * must be a ConstraintLayout, or the casts below fail with ClassCastException.
   */
  @NonNull
  public static ItemUnitTrustPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block replaces per-view throw statements: any null result breaks out to the shared
    // error path below, and only a full pass reaches the return inside the block.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.ctlCounterDetailPlan;
      // findChildViewById searches the descendants of rootView and returns null rather than
      // throwing when no view has the id, which is why each result is tested.
      ConstraintLayout ctlCounterDetailPlan = ViewBindings.findChildViewById(rootView, id);
      if (ctlCounterDetailPlan == null) {
        break missingId;
      }

      id = R.id.ctlCounterPlan;
      ConstraintLayout ctlCounterPlan = ViewBindings.findChildViewById(rootView, id);
      if (ctlCounterPlan == null) {
        break missingId;
      }

      id = R.id.edtRspAmount;
      AutoFormatEditText edtRspAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtRspAmount == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iclTrailerFees;
      View iclTrailerFees = ViewBindings.findChildViewById(rootView, id);
      if (iclTrailerFees == null) {
        break missingId;
      }
      // Runs only once iclTrailerFees is known non-null; any failure inside the nested bind is
      // thrown from there and does not pass through the missingId path.
      FragmentTrailerFeesBinding binding_iclTrailerFees = FragmentTrailerFeesBinding.bind(iclTrailerFees);

      id = R.id.ivDeleteCounterPlan;
      AppCompatImageView ivDeleteCounterPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCounterPlan == null) {
        break missingId;
      }

      id = R.id.ivShowDetailCounterPlan;
      AppCompatImageView ivShowDetailCounterPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDetailCounterPlan == null) {
        break missingId;
      }

      id = R.id.layoutFundSources;
      SingleSelectToggleGroup layoutFundSources = ViewBindings.findChildViewById(rootView, id);
      if (layoutFundSources == null) {
        break missingId;
      }

      id = R.id.layoutSingleSelect;
      SingleSelectToggleGroup layoutSingleSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleSelect == null) {
        break missingId;
      }

      // The root itself fills rootItem, so there is no lookup or null check here and id keeps its
      // previous value, which never matters since the next step reassigns it before any break.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.tvCounterNamePlan;
      TextView tvCounterNamePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterNamePlan == null) {
        break missingId;
      }

      id = R.id.tvFrequencyPlanLabel;
      TextView tvFrequencyPlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyPlanLabel == null) {
        break missingId;
      }

      id = R.id.tvFundCodePlan;
      TextView tvFundCodePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvFundCodePlan == null) {
        break missingId;
      }

      id = R.id.tvFundSource1;
      CustomMaterialToggleButton tvFundSource1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundSource1 == null) {
        break missingId;
      }

      id = R.id.tvFundSource2;
      CustomMaterialToggleButton tvFundSource2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundSource2 == null) {
        break missingId;
      }

      id = R.id.tvFundSource3;
      CustomMaterialToggleButton tvFundSource3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundSource3 == null) {
        break missingId;
      }

      id = R.id.tvFundSource4;
      CustomMaterialToggleButton tvFundSource4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundSource4 == null) {
        break missingId;
      }

      id = R.id.tvMarketPlan;
      TextView tvMarketPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPlan == null) {
        break missingId;
      }

      id = R.id.tvMinLumpsum;
      TextView tvMinLumpsum = ViewBindings.findChildViewById(rootView, id);
      if (tvMinLumpsum == null) {
        break missingId;
      }

      id = R.id.tvMinLumpsumLabel;
      TextView tvMinLumpsumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinLumpsumLabel == null) {
        break missingId;
      }

      id = R.id.tvMinRequired;
      TextView tvMinRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvMinRequired == null) {
        break missingId;
      }

      id = R.id.tvMinRequiredLabel;
      TextView tvMinRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinRequiredLabel == null) {
        break missingId;
      }

      id = R.id.tvMinRspAmount;
      TextView tvMinRspAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinRspAmount == null) {
        break missingId;
      }

      id = R.id.tvMinRspAmountLabel;
      TextView tvMinRspAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinRspAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPlan;
      CustomMaterialToggleButton tvMonthlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPlan == null) {
        break missingId;
      }

      id = R.id.tvQuarterlyPlan;
      CustomMaterialToggleButton tvQuarterlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterlyPlan == null) {
        break missingId;
      }

      id = R.id.tvRspAmountLabel;
      TextView tvRspAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRspAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvRspSaleCharge;
      TextView tvRspSaleCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRspSaleCharge == null) {
        break missingId;
      }

      id = R.id.tvRspSaleChargeLabel;
      TextView tvRspSaleChargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRspSaleChargeLabel == null) {
        break missingId;
      }

      id = R.id.tvTypeRspAmountLabel;
      TextView tvTypeRspAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRspAmountLabel == null) {
        break missingId;
      }

      id = R.id.viewPlanRspFour;
      View viewPlanRspFour = ViewBindings.findChildViewById(rootView, id);
      if (viewPlanRspFour == null) {
        break missingId;
      }

      id = R.id.viewPlanRspOne;
      View viewPlanRspOne = ViewBindings.findChildViewById(rootView, id);
      if (viewPlanRspOne == null) {
        break missingId;
      }

      id = R.id.viewPlanRspThree;
      View viewPlanRspThree = ViewBindings.findChildViewById(rootView, id);
      if (viewPlanRspThree == null) {
        break missingId;
      }

      id = R.id.viewPlanRspTwo;
      View viewPlanRspTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewPlanRspTwo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast twice, once here and once for
      // rootItem, both times on the same object.
      return new ItemUnitTrustPlanBinding((ConstraintLayout) rootView, ctlCounterDetailPlan,
          ctlCounterPlan, edtRspAmount, horizontalScrollView, binding_iclTrailerFees,
          ivDeleteCounterPlan, ivShowDetailCounterPlan, layoutFundSources, layoutSingleSelect,
          rootItem, tvCounterNamePlan, tvFrequencyPlanLabel, tvFundCodePlan, tvFundSource1,
          tvFundSource2, tvFundSource3, tvFundSource4, tvMarketPlan, tvMinLumpsum, tvMinLumpsumLabel,
          tvMinRequired, tvMinRequiredLabel, tvMinRspAmount, tvMinRspAmountLabel, tvMonthlyPlan,
          tvQuarterlyPlan, tvRspAmountLabel, tvRspSaleCharge, tvRspSaleChargeLabel,
          tvTypeRspAmountLabel, viewPlanRspFour, viewPlanRspOne, viewPlanRspThree, viewPlanRspTwo);
    }
    // Converts the numeric id left by the break into a readable resource name of the form
    // package:id/entry; the failing case above yields one ending in id/edtRspAmount.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a required view absent from the layout, the same contract the
    // @NonNull fields express.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
