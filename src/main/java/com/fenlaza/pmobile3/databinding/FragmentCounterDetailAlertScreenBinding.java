/*
 * Wraps an inflated screen layout and exposes its child views as final fields, so callers reach
 * them without repeated id lookups. Callers get an instance through either inflate overload or
 * through bind, and inflate turns the layout resource into a view tree and hands its root to bind.
 * bind looks up every required id under that root in a fixed order and wraps each included
 * sub-layout in its own binding object. Only then does it call the private constructor, so a
 * finished instance holds a non-null reference in every field. If any id is absent, bind throws a
 * NullPointerException naming that id instead of returning a partly filled object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.CustomSwitch;

/**
 * Holds only the references captured at bind time and never searches again, so views swapped into
 * the tree later are not reflected in these final fields.
 */
public final class FragmentCounterDetailAlertScreenBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a FragmentTopDetailUTCounterBinding built over the view found under
   * R.id.containerCounterInfoFund, not the raw view, so callers go through that binding object.
   */
  @NonNull
  public final FragmentTopDetailUTCounterBinding containerCounterInfoFund;

  @NonNull
  public final FragmentContainerView containerPreMarket;

  @NonNull
  public final EditText edtVolumeKTarget;

  @NonNull
  public final FragmentContainerView frgCounterInfo;

  /**
   * Like the other binding-typed fields, this wraps the view under its id, and
   * LayoutDelayPriceLabelBinding.bind is called on that view during bind.
   */
  @NonNull
  public final LayoutDelayPriceLabelBinding iclCounterDetailAlertDelayPrice;

  /**
   * The four LayoutPriceCriteriaTargetBinding fields share one type, but each is a separate
   * instance built over the view under its own id: layoutChangeTargetDown, layoutChangeTargetUp,
   * layoutPriceDoneDown and layoutPriceDoneUp.
   */
  @NonNull
  public final LayoutPriceCriteriaTargetBinding layoutChangeTargetDown;

  @NonNull
  public final LayoutPriceCriteriaTargetBinding layoutChangeTargetUp;

  @NonNull
  public final LayoutButtonTradeBinding layoutCreateAlert;

  @NonNull
  public final LayoutPriceCriteriaTargetBinding layoutPriceDoneDown;

  @NonNull
  public final LayoutPriceCriteriaTargetBinding layoutPriceDoneUp;

  @NonNull
  public final LayoutShimmerList2LineBinding layoutShimmerHeaderStockProduct;

  @NonNull
  public final LayoutStockProductBinding layoutStockProduct;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayoutCompat llFrgCounterInfo;

  @NonNull
  public final LinearLayoutCompat llPriceDelayed;

  @NonNull
  public final NestedScrollView scrollCouterDetailAlert;

  @NonNull
  public final Spinner spAlertOption;

  @NonNull
  public final CustomSwitch swVolumeKTarget;

  @NonNull
  public final TextView tvNotifyAlertPrice;

  @NonNull
  public final TextView tvNotifyChangePercentCriteria;

  @NonNull
  public final TextView tvNotifyDailyVolumeReaches;

  @NonNull
  public final AppCompatImageView tvSetAlertCounter;

  @NonNull
  public final TextView tvTriggerBasedOn;

  @NonNull
  public final TextView tvVolumeKTarget;

  @NonNull
  public final ConstraintLayout viewVolumeKTarget;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor itself only copies the references.
   */
  private FragmentCounterDetailAlertScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentTopDetailUTCounterBinding containerCounterInfoFund,
      @NonNull FragmentContainerView containerPreMarket, @NonNull EditText edtVolumeKTarget,
      @NonNull FragmentContainerView frgCounterInfo,
      @NonNull LayoutDelayPriceLabelBinding iclCounterDetailAlertDelayPrice,
      @NonNull LayoutPriceCriteriaTargetBinding layoutChangeTargetDown,
      @NonNull LayoutPriceCriteriaTargetBinding layoutChangeTargetUp,
      @NonNull LayoutButtonTradeBinding layoutCreateAlert,
      @NonNull LayoutPriceCriteriaTargetBinding layoutPriceDoneDown,
      @NonNull LayoutPriceCriteriaTargetBinding layoutPriceDoneUp,
      @NonNull LayoutShimmerList2LineBinding layoutShimmerHeaderStockProduct,
      @NonNull LayoutStockProductBinding layoutStockProduct, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayoutCompat llFrgCounterInfo, @NonNull LinearLayoutCompat llPriceDelayed,
      @NonNull NestedScrollView scrollCouterDetailAlert, @NonNull Spinner spAlertOption,
      @NonNull CustomSwitch swVolumeKTarget, @NonNull TextView tvNotifyAlertPrice,
      @NonNull TextView tvNotifyChangePercentCriteria,
      @NonNull TextView tvNotifyDailyVolumeReaches, @NonNull AppCompatImageView tvSetAlertCounter,
      @NonNull TextView tvTriggerBasedOn, @NonNull TextView tvVolumeKTarget,
      @NonNull ConstraintLayout viewVolumeKTarget) {
    this.rootView = rootView;
    this.containerCounterInfoFund = containerCounterInfoFund;
    this.containerPreMarket = containerPreMarket;
    this.edtVolumeKTarget = edtVolumeKTarget;
    this.frgCounterInfo = frgCounterInfo;
    this.iclCounterDetailAlertDelayPrice = iclCounterDetailAlertDelayPrice;
    this.layoutChangeTargetDown = layoutChangeTargetDown;
    this.layoutChangeTargetUp = layoutChangeTargetUp;
    this.layoutCreateAlert = layoutCreateAlert;
    this.layoutPriceDoneDown = layoutPriceDoneDown;
    this.layoutPriceDoneUp = layoutPriceDoneUp;
    this.layoutShimmerHeaderStockProduct = layoutShimmerHeaderStockProduct;
    this.layoutStockProduct = layoutStockProduct;
    this.layoutTop = layoutTop;
    this.llFrgCounterInfo = llFrgCounterInfo;
    this.llPriceDelayed = llPriceDelayed;
    this.scrollCouterDetailAlert = scrollCouterDetailAlert;
    this.spAlertOption = spAlertOption;
    this.swVolumeKTarget = swVolumeKTarget;
    this.tvNotifyAlertPrice = tvNotifyAlertPrice;
    this.tvNotifyChangePercentCriteria = tvNotifyChangePercentCriteria;
    this.tvNotifyDailyVolumeReaches = tvNotifyDailyVolumeReaches;
    this.tvSetAlertCounter = tvSetAlertCounter;
    this.tvTriggerBasedOn = tvTriggerBasedOn;
    this.tvVolumeKTarget = tvVolumeKTarget;
    this.viewVolumeKTarget = viewVolumeKTarget;
  }

  /**
   * Returns the same view that was given to bind, which for both inflate overloads is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is neither attached nor given layout parameters from a
   * container, so the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentCounterDetailAlertScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * when false, parent may be null.
   */
  @NonNull
  public static FragmentCounterDetailAlertScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false even when attaching is requested, so parent only supplies
    // layout parameters here and the explicit addView below does the attaching; inflate then
    // returns the layout root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_counter_detail_alert_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind, so a layout that lacks a view fails here even though inflation
    // worked; if attachToParent was true, the view has already been added to parent when that
    // exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, as long as its tree contains every required id and its root
   * is a ConstraintLayout.
   */
  @NonNull
  public static FragmentCounterDetailAlertScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets each lookup bail out with a single break instead of nested ifs; the
    // block ends in a return, so reaching the code after it always means a lookup failed.
    missingId: {
      // The id is stored before each search so that on failure it holds exactly the missing one;
      // ids are checked in this order, so when several are absent only the first one found
      // missing, for example containerCounterInfoFund ahead of all the rest, is reported.
      id = R.id.containerCounterInfoFund;
      View containerCounterInfoFund = ViewBindings.findChildViewById(rootView, id);
      if (containerCounterInfoFund == null) {
        break missingId;
      }
      // Each included sub-layout is wrapped as soon as it is found, so the nested class's bind
      // runs before any later id is checked.
      FragmentTopDetailUTCounterBinding binding_containerCounterInfoFund = FragmentTopDetailUTCounterBinding.bind(containerCounterInfoFund);

      // Plain views are stored with the exact type of their field, and no wrapper binding is
      // created for them.
      id = R.id.containerPreMarket;
      FragmentContainerView containerPreMarket = ViewBindings.findChildViewById(rootView, id);
      if (containerPreMarket == null) {
        break missingId;
      }

      id = R.id.edtVolumeKTarget;
      EditText edtVolumeKTarget = ViewBindings.findChildViewById(rootView, id);
      if (edtVolumeKTarget == null) {
        break missingId;
      }

      id = R.id.frgCounterInfo;
      FragmentContainerView frgCounterInfo = ViewBindings.findChildViewById(rootView, id);
      if (frgCounterInfo == null) {
        break missingId;
      }

      id = R.id.iclCounterDetailAlertDelayPrice;
      View iclCounterDetailAlertDelayPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclCounterDetailAlertDelayPrice == null) {
        break missingId;
      }
      LayoutDelayPriceLabelBinding binding_iclCounterDetailAlertDelayPrice = LayoutDelayPriceLabelBinding.bind(iclCounterDetailAlertDelayPrice);

      id = R.id.layoutChangeTargetDown;
      View layoutChangeTargetDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeTargetDown == null) {
        break missingId;
      }
      LayoutPriceCriteriaTargetBinding binding_layoutChangeTargetDown = LayoutPriceCriteriaTargetBinding.bind(layoutChangeTargetDown);

      id = R.id.layoutChangeTargetUp;
      View layoutChangeTargetUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeTargetUp == null) {
        break missingId;
      }
      LayoutPriceCriteriaTargetBinding binding_layoutChangeTargetUp = LayoutPriceCriteriaTargetBinding.bind(layoutChangeTargetUp);

      id = R.id.layoutCreateAlert;
      View layoutCreateAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateAlert == null) {
        break missingId;
      }
      LayoutButtonTradeBinding binding_layoutCreateAlert = LayoutButtonTradeBinding.bind(layoutCreateAlert);

      id = R.id.layoutPriceDoneDown;
      View layoutPriceDoneDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDoneDown == null) {
        break missingId;
      }
      LayoutPriceCriteriaTargetBinding binding_layoutPriceDoneDown = LayoutPriceCriteriaTargetBinding.bind(layoutPriceDoneDown);

      id = R.id.layoutPriceDoneUp;
      View layoutPriceDoneUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDoneUp == null) {
        break missingId;
      }
      LayoutPriceCriteriaTargetBinding binding_layoutPriceDoneUp = LayoutPriceCriteriaTargetBinding.bind(layoutPriceDoneUp);

      id = R.id.layoutShimmerHeaderStockProduct;
      View layoutShimmerHeaderStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerHeaderStockProduct == null) {
        break missingId;
      }
      LayoutShimmerList2LineBinding binding_layoutShimmerHeaderStockProduct = LayoutShimmerList2LineBinding.bind(layoutShimmerHeaderStockProduct);

      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      LayoutStockProductBinding binding_layoutStockProduct = LayoutStockProductBinding.bind(layoutStockProduct);

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llFrgCounterInfo;
      LinearLayoutCompat llFrgCounterInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFrgCounterInfo == null) {
        break missingId;
      }

      id = R.id.llPriceDelayed;
      LinearLayoutCompat llPriceDelayed = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDelayed == null) {
        break missingId;
      }

      id = R.id.scrollCouterDetailAlert;
      NestedScrollView scrollCouterDetailAlert = ViewBindings.findChildViewById(rootView, id);
      if (scrollCouterDetailAlert == null) {
        break missingId;
      }

      id = R.id.spAlertOption;
      Spinner spAlertOption = ViewBindings.findChildViewById(rootView, id);
      if (spAlertOption == null) {
        break missingId;
      }

      id = R.id.swVolumeKTarget;
      // The result of findChildViewById is assigned straight to the declared type, so a view of
      // another class under this id fails here with a ClassCastException rather than with the
      // missing-view error.
      CustomSwitch swVolumeKTarget = ViewBindings.findChildViewById(rootView, id);
      if (swVolumeKTarget == null) {
        break missingId;
      }

      id = R.id.tvNotifyAlertPrice;
      TextView tvNotifyAlertPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyAlertPrice == null) {
        break missingId;
      }

      id = R.id.tvNotifyChangePercentCriteria;
      TextView tvNotifyChangePercentCriteria = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyChangePercentCriteria == null) {
        break missingId;
      }

      id = R.id.tvNotifyDailyVolumeReaches;
      TextView tvNotifyDailyVolumeReaches = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyDailyVolumeReaches == null) {
        break missingId;
      }

      id = R.id.tvSetAlertCounter;
      AppCompatImageView tvSetAlertCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAlertCounter == null) {
        break missingId;
      }

      id = R.id.tvTriggerBasedOn;
      TextView tvTriggerBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerBasedOn == null) {
        break missingId;
      }

      id = R.id.tvVolumeKTarget;
      TextView tvVolumeKTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeKTarget == null) {
        break missingId;
      }

      // Last lookup; once it passes, every constructor argument is non-null.
      id = R.id.viewVolumeKTarget;
      ConstraintLayout viewVolumeKTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewVolumeKTarget == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all lookups succeed, so a root of any
      // other type throws ClassCastException here rather than the missing-view error.
      return new FragmentCounterDetailAlertScreenBinding((ConstraintLayout) rootView,
          binding_containerCounterInfoFund, containerPreMarket, edtVolumeKTarget, frgCounterInfo,
          binding_iclCounterDetailAlertDelayPrice, binding_layoutChangeTargetDown,
          binding_layoutChangeTargetUp, binding_layoutCreateAlert, binding_layoutPriceDoneDown,
          binding_layoutPriceDoneUp, binding_layoutShimmerHeaderStockProduct,
          binding_layoutStockProduct, layoutTop, llFrgCounterInfo, llPriceDelayed,
          scrollCouterDetailAlert, spAlertOption, swVolumeKTarget, tvNotifyAlertPrice,
          tvNotifyChangePercentCriteria, tvNotifyDailyVolumeReaches, tvSetAlertCounter,
          tvTriggerBasedOn, tvVolumeKTarget, viewVolumeKTarget);
    }
    // getResourceName gives the full package:type/entry form, so a missing spAlertOption, for
    // example, produces a message ending in :id/spAlertOption that names the absent id directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with a gap in it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
