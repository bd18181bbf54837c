/*
 * Binds the fragment_rates_tab layout. It exposes header TextViews, a RecyclerView, a
 * ShimmerFrameLayout, a ConstraintLayout with a Guideline, and several containers under a
 * LinearLayout root. bind resolves eighteen required child ids in field order and only then calls
 * the private constructor, so every existing binding has all its fields set. inflate inflates
 * without attaching, optionally adds the root to a parent, and returns bind's result for the
 * layout root.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentRatesTabBinding implements ViewBinding {
  /**
   * The root passed to bind after its cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctLayoutControl;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it still has to be present under this id,
   * or bind fails like it would for any visible widget.
   */
  @NonNull
  public final Guideline glInvestRate;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View groupWL;

  @NonNull
  public final ImageView ivEditWatchList;

  @NonNull
  public final ImageView ivRotateScreenWatchList;

  @NonNull
  public final LinearLayout llDisclaimerFxInvest;

  @NonNull
  public final LinearLayout llHeaderText;

  /**
   * Exposed as a ViewGroup, so only ViewGroup methods are available without a cast.
   */
  @NonNull
  public final ViewGroup llWatchList;

  /**
   * Only the RecyclerView itself is bound; the caller must set its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvCountersFxInvest;

  /**
   * ShimmerFrameLayout comes from the Shimmer library; the binding only locates it and does not
   * start or stop any animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutFxInvestRate;

  @NonNull
  public final TextView tvDisclaimerFxInvest;

  @NonNull
  public final TextView tvHeaderBid;

  @NonNull
  public final TextView tvHeaderClose;

  @NonNull
  public final TextView tvHeaderHigh;

  @NonNull
  public final TextView tvHeaderLow;

  @NonNull
  public final TextView tvHeaderOffer;

  @NonNull
  public final TextView tvHeaderOpen;

  @NonNull
  public final TextView tvNameColumn;

  /**
   * Private; only bind reaches it, after all eighteen lookups have returned non-null views.
   */
  private FragmentRatesTabBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ctLayoutControl, @NonNull Guideline glInvestRate, @NonNull View groupWL, @NonNull ImageView ivEditWatchList, @NonNull ImageView ivRotateScreenWatchList, @NonNull LinearLayout llDisclaimerFxInvest, @NonNull LinearLayout llHeaderText, @NonNull ViewGroup llWatchList, @NonNull RecyclerView rvCountersFxInvest, @NonNull ShimmerFrameLayout shimmerLayoutFxInvestRate, @NonNull TextView tvDisclaimerFxInvest, @NonNull TextView tvHeaderBid, @NonNull TextView tvHeaderClose, @NonNull TextView tvHeaderHigh, @NonNull TextView tvHeaderLow, @NonNull TextView tvHeaderOffer, @NonNull TextView tvHeaderOpen, @NonNull TextView tvNameColumn) {
    this.rootView = rootView;
    this.ctLayoutControl = ctLayoutControl;
    this.glInvestRate = glInvestRate;
    this.groupWL = groupWL;
    this.ivEditWatchList = ivEditWatchList;
    this.ivRotateScreenWatchList = ivRotateScreenWatchList;
    this.llDisclaimerFxInvest = llDisclaimerFxInvest;
    this.llHeaderText = llHeaderText;
    this.llWatchList = llWatchList;
    this.rvCountersFxInvest = rvCountersFxInvest;
    this.shimmerLayoutFxInvestRate = shimmerLayoutFxInvestRate;
    this.tvDisclaimerFxInvest = tvDisclaimerFxInvest;
    this.tvHeaderBid = tvHeaderBid;
    this.tvHeaderClose = tvHeaderClose;
    this.tvHeaderHigh = tvHeaderHigh;
    this.tvHeaderLow = tvHeaderLow;
    this.tvHeaderOffer = tvHeaderOffer;
    this.tvHeaderOpen = tvHeaderOpen;
    this.tvNameColumn = tvNameColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * LayoutParams from a parent.
   */
  @NonNull
  public static FragmentRatesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so bind receives the layout root. If
   * attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentRatesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rates_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. For example, if tvHeaderBid is absent
   * while the eleven ids before it resolve, id equals R.id.tvHeaderBid at the break. The message
   * then reads "Missing required view with ID: " followed by that id's resource name, and no later
   * id is checked.
   */
  @NonNull
  public static FragmentRatesTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctLayoutControl;
      ConstraintLayout ctLayoutControl = ViewBindings.findChildViewById(rootView, id);
      if (ctLayoutControl == null) {
        break missingId;
      }

      id = R.id.glInvestRate;
      Guideline glInvestRate = ViewBindings.findChildViewById(rootView, id);
      if (glInvestRate == null) {
        break missingId;
      }

      // groupWL is looked up as a plain View, so this check passes for a view of any class
      // carrying this id.
      id = R.id.groupWL;
      View groupWL = ViewBindings.findChildViewById(rootView, id);
      if (groupWL == null) {
        break missingId;
      }

      id = R.id.ivEditWatchList;
      ImageView ivEditWatchList = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWatchList == null) {
        break missingId;
      }

      id = R.id.ivRotateScreenWatchList;
      ImageView ivRotateScreenWatchList = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateScreenWatchList == null) {
        break missingId;
      }

      id = R.id.llDisclaimerFxInvest;
      LinearLayout llDisclaimerFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimerFxInvest == null) {
        break missingId;
      }

      id = R.id.llHeaderText;
      LinearLayout llHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderText == null) {
        break missingId;
      }

      id = R.id.llWatchList;
      ViewGroup llWatchList = ViewBindings.findChildViewById(rootView, id);
      if (llWatchList == null) {
        break missingId;
      }

      id = R.id.rvCountersFxInvest;
      RecyclerView rvCountersFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (rvCountersFxInvest == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutFxInvestRate;
      ShimmerFrameLayout shimmerLayoutFxInvestRate = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutFxInvestRate == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerFxInvest;
      TextView tvDisclaimerFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerFxInvest == null) {
        break missingId;
      }

      id = R.id.tvHeaderBid;
      TextView tvHeaderBid = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderBid == null) {
        break missingId;
      }

      id = R.id.tvHeaderClose;
      TextView tvHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderClose == null) {
        break missingId;
      }

      id = R.id.tvHeaderHigh;
      TextView tvHeaderHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderHigh == null) {
        break missingId;
      }

      id = R.id.tvHeaderLow;
      TextView tvHeaderLow = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLow == null) {
        break missingId;
      }

      id = R.id.tvHeaderOffer;
      TextView tvHeaderOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderOffer == null) {
        break missingId;
      }

      id = R.id.tvHeaderOpen;
      TextView tvHeaderOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderOpen == null) {
        break missingId;
      }

      id = R.id.tvNameColumn;
      TextView tvNameColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameColumn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new FragmentRatesTabBinding((LinearLayout) rootView, ctLayoutControl, glInvestRate, groupWL, ivEditWatchList, ivRotateScreenWatchList, llDisclaimerFxInvest, llHeaderText, llWatchList, rvCountersFxInvest, shimmerLayoutFxInvestRate, tvDisclaimerFxInvest, tvHeaderBid, tvHeaderClose, tvHeaderHigh, tvHeaderLow, tvHeaderOffer, tvHeaderOpen, tvNameColumn);
    }
    // Reached only by a break, with id left at the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
