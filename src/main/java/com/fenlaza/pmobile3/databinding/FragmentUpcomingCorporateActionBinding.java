/*
 * Maps the fragment_upcoming_corporate_action layout onto typed, final fields. Either inflate
 * overload creates the view tree and hands its root to bind. bind resolves fourteen required views
 * by ID in a fixed order and wraps three of the included sub-layouts in nested bindings;
 * includeHeader is kept as a bare View. It builds the holder only after all fourteen are found.
 * Any absent view ends the process with a NullPointerException carrying that view's resource name,
 * so no partly filled binding is ever returned.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

/**
 * Only bind can create an instance, because the constructor is private, so each field is
 * guaranteed non-null after construction.
 */
public final class FragmentUpcomingCorporateActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout clHeaderLandScape;

  @NonNull
  public final FrameLayout flData;

  @NonNull
  public final Guideline guideLine;

  /**
   * iclDropDownLandScape and iclDropDownPortTrait are two inclusions of the same spinner
   * sub-layout, so they share one binding type and differ only in the ID used to find them.
   */
  @NonNull
  public final LayoutSpinnerCorporateActionBinding iclDropDownLandScape;

  @NonNull
  public final LayoutSpinnerCorporateActionBinding iclDropDownPortTrait;

  @NonNull
  public final LayoutEmptyDataBinding iclEmptyData;

  /**
   * Unlike the other included layouts, includeHeader is stored as a plain View, so its children
   * must be found by the caller rather than through a nested binding.
   */
  @NonNull
  public final View includeHeader;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final LinearLayout tvDisclaimerContainer;

  private FragmentUpcomingCorporateActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout clHeaderLandScape,
      @NonNull FrameLayout flData, @NonNull Guideline guideLine,
      @NonNull LayoutSpinnerCorporateActionBinding iclDropDownLandScape,
      @NonNull LayoutSpinnerCorporateActionBinding iclDropDownPortTrait,
      @NonNull LayoutEmptyDataBinding iclEmptyData, @NonNull View includeHeader,
      @NonNull LinearLayout llHeader, @NonNull RecyclerView rvData,
      @NonNull ShimmerFrameLayout shimmer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDisclaimer, @NonNull LinearLayout tvDisclaimerContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clHeaderLandScape = clHeaderLandScape;
    this.flData = flData;
    this.guideLine = guideLine;
    this.iclDropDownLandScape = iclDropDownLandScape;
    this.iclDropDownPortTrait = iclDropDownPortTrait;
    this.iclEmptyData = iclEmptyData;
    this.includeHeader = includeHeader;
    this.llHeader = llHeader;
    this.rvData = rvData;
    this.shimmer = shimmer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDisclaimer = tvDisclaimer;
    this.tvDisclaimerContainer = tvDisclaimerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingCorporateActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is built without a container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingCorporateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout parameters suited to
    // that parent. The separate addView below does the attaching only when requested.
    View root = inflater.inflate(R.layout.fragment_upcoming_corporate_action, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingCorporateActionBinding bind(@NonNull View rootView) {
    // id is updated just before every lookup, so after a break it names the view that failed.
    int id;
    missingId: {
      // The first missing ID in this sequence ends the search; IDs listed later are not checked or
      // reported.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clHeaderLandScape;
      ConstraintLayout clHeaderLandScape = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderLandScape == null) {
        break missingId;
      }

      id = R.id.flData;
      FrameLayout flData = ViewBindings.findChildViewById(rootView, id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iclDropDownLandScape;
      View iclDropDownLandScape = ViewBindings.findChildViewById(rootView, id);
      if (iclDropDownLandScape == null) {
        break missingId;
      }
      // Each nested bind validates the views inside that sub-layout as well and may throw on its
      // own.
      LayoutSpinnerCorporateActionBinding binding_iclDropDownLandScape = LayoutSpinnerCorporateActionBinding.bind(iclDropDownLandScape);

      id = R.id.iclDropDownPortTrait;
      View iclDropDownPortTrait = ViewBindings.findChildViewById(rootView, id);
      if (iclDropDownPortTrait == null) {
        break missingId;
      }
      LayoutSpinnerCorporateActionBinding binding_iclDropDownPortTrait = LayoutSpinnerCorporateActionBinding.bind(iclDropDownPortTrait);

      id = R.id.iclEmptyData;
      View iclEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (iclEmptyData == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_iclEmptyData = LayoutEmptyDataBinding.bind(iclEmptyData);

      id = R.id.includeHeader;
      // This lookup only checks that a view with this ID exists; no nested binding is created for
      // it.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerContainer;
      LinearLayout tvDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerContainer == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the supplied view is
      // some other type.
      return new FragmentUpcomingCorporateActionBinding((ConstraintLayout) rootView, btnBack,
          clHeaderLandScape, flData, guideLine, binding_iclDropDownLandScape,
          binding_iclDropDownPortTrait, binding_iclEmptyData, includeHeader, llHeader, rvData,
          shimmer, swipeRefreshLayout, tvDisclaimer, tvDisclaimerContainer);
    }
    // The message uses the resource name rather than the integer ID; for example, a missing
    // tvDisclaimerContainer produces a name ending in id/tvDisclaimerContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
