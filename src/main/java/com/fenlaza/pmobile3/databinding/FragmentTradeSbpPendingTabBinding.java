/*
 * Binds the views of the fragment_trade_sbp_pending_tab layout to typed, final fields, so callers
 * reach each widget without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required child by resource id in a fixed order and wraps the included status
 * layout in its own binding. It calls the private constructor only when every lookup succeeds. A
 * missing view stops the lookups and raises a NullPointerException naming the first absent id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTradeSbpPendingTabBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAmend;

  @NonNull
  public final TextView btnDownloadGiroForm;

  @NonNull
  public final ConstraintLayout containerAmend;

  @NonNull
  public final ConstraintLayout containerContentInvestment;

  @NonNull
  public final Guideline glInvestmentUT;

  /**
   * Holds a nested binding rather than a View. The included layout's root is located by id and
   * handed to LayoutStatusSbpTradeBinding.bind, so its child widgets are reached through this
   * object.
   */
  @NonNull
  public final LayoutStatusSbpTradeBinding iclPendingStatusSbp;

  @NonNull
  public final AppCompatImageView ivSbpTrade;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout layoutShimmer;

  @NonNull
  public final NestedScrollView ncvPending;

  @NonNull
  public final NestedScrollView ncvPendingNoData;

  @NonNull
  public final RecyclerView rvListInvestmentInstructionUT;

  @NonNull
  public final TextView tvContentPending;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvInvestmentUTLabel;

  @NonNull
  public final TextView tvNameColumnUT;

  @NonNull
  public final TextView tvRspAmountColumnUT;

  @NonNull
  public final TextView tvSubtitlePending;

  @NonNull
  public final TextView tvTitlePending;

  @NonNull
  public final View viewInvestmentLabel;

  @NonNull
  public final View viewInvestmentUT;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view; each argument is stored in the field of the same name.
   */
  private FragmentTradeSbpPendingTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAmend, @NonNull TextView btnDownloadGiroForm,
      @NonNull ConstraintLayout containerAmend,
      @NonNull ConstraintLayout containerContentInvestment, @NonNull Guideline glInvestmentUT,
      @NonNull LayoutStatusSbpTradeBinding iclPendingStatusSbp,
      @NonNull AppCompatImageView ivSbpTrade, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayout layoutShimmer, @NonNull NestedScrollView ncvPending,
      @NonNull NestedScrollView ncvPendingNoData, @NonNull RecyclerView rvListInvestmentInstructionUT,
      @NonNull TextView tvContentPending, @NonNull TextView tvFrequency,
      @NonNull TextView tvInvestmentUTLabel, @NonNull TextView tvNameColumnUT,
      @NonNull TextView tvRspAmountColumnUT, @NonNull TextView tvSubtitlePending,
      @NonNull TextView tvTitlePending, @NonNull View viewInvestmentLabel,
      @NonNull View viewInvestmentUT) {
    this.rootView = rootView;
    this.btnAmend = btnAmend;
    this.btnDownloadGiroForm = btnDownloadGiroForm;
    this.containerAmend = containerAmend;
    this.containerContentInvestment = containerContentInvestment;
    this.glInvestmentUT = glInvestmentUT;
    this.iclPendingStatusSbp = iclPendingStatusSbp;
    this.ivSbpTrade = ivSbpTrade;
    this.layoutMain = layoutMain;
    this.layoutShimmer = layoutShimmer;
    this.ncvPending = ncvPending;
    this.ncvPendingNoData = ncvPendingNoData;
    this.rvListInvestmentInstructionUT = rvListInvestmentInstructionUT;
    this.tvContentPending = tvContentPending;
    this.tvFrequency = tvFrequency;
    this.tvInvestmentUTLabel = tvInvestmentUTLabel;
    this.tvNameColumnUT = tvNameColumnUT;
    this.tvRspAmountColumnUT = tvRspAmountColumnUT;
    this.tvSubtitlePending = tvSubtitlePending;
    this.tvTitlePending = tvTitlePending;
    this.viewInvestmentLabel = viewInvestmentLabel;
    this.viewInvestmentUT = viewInvestmentUT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentTradeSbpPendingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so its return value is the layout root,
   * which bind needs, rather than the parent. The parent is still passed so the root's layout
   * parameters are resolved against it. When attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentTradeSbpPendingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trade_sbp_pending_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Maps every required id to its view beneath rootView. Each step stores the id in the local id
   * variable before the lookup, so when a lookup returns null the labelled break leaves id holding
   * exactly the failing resource. For example, if btnAmend and btnDownloadGiroForm are present but
   * containerAmend is absent, id ends as R.id.containerAmend and no later lookup is attempted.
   */
  @NonNull
  public static FragmentTradeSbpPendingTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null check breaks out of this labelled block. Success returns from inside it, so
    // reaching the code after the block always means a view was missing.
    missingId: {
      id = R.id.btnAmend;
      AppCompatTextView btnAmend = ViewBindings.findChildViewById(rootView, id);
      if (btnAmend == null) {
        break missingId;
      }

      id = R.id.btnDownloadGiroForm;
      TextView btnDownloadGiroForm = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadGiroForm == null) {
        break missingId;
      }

      id = R.id.containerAmend;
      ConstraintLayout containerAmend = ViewBindings.findChildViewById(rootView, id);
      if (containerAmend == null) {
        break missingId;
      }

      id = R.id.containerContentInvestment;
      ConstraintLayout containerContentInvestment = ViewBindings.findChildViewById(rootView, id);
      if (containerContentInvestment == null) {
        break missingId;
      }

      id = R.id.glInvestmentUT;
      Guideline glInvestmentUT = ViewBindings.findChildViewById(rootView, id);
      if (glInvestmentUT == null) {
        break missingId;
      }

      // The include is fetched as a plain View because only its root is needed here. The nested
      // binding is built from it right away, before the remaining lookups continue.
      id = R.id.iclPendingStatusSbp;
      View iclPendingStatusSbp = ViewBindings.findChildViewById(rootView, id);
      if (iclPendingStatusSbp == null) {
        break missingId;
      }
      LayoutStatusSbpTradeBinding binditclPendingStatusSbp = LayoutStatusSbpTradeBinding.bind(iclPendingStatusSbp);

      id = R.id.ivSbpTrade;
      AppCompatImageView ivSbpTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivSbpTrade == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      LinearLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      // These two resource ids use underscores while their fields use camel case. The lookups must
      // match the resource names, not the field names.
      id = R.id.ncv_pending;
      NestedScrollView ncvPending = ViewBindings.findChildViewById(rootView, id);
      if (ncvPending == null) {
        break missingId;
      }

      id = R.id.ncv_pending_no_data;
      NestedScrollView ncvPendingNoData = ViewBindings.findChildViewById(rootView, id);
      if (ncvPendingNoData == null) {
        break missingId;
      }

      id = R.id.rvListInvestmentInstructionUT;
      RecyclerView rvListInvestmentInstructionUT = ViewBindings.findChildViewById(rootView, id);
      if (rvListInvestmentInstructionUT == null) {
        break missingId;
      }

      id = R.id.tvContentPending;
      TextView tvContentPending = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPending == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvInvestmentUTLabel;
      TextView tvInvestmentUTLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentUTLabel == null) {
        break missingId;
      }

      id = R.id.tvNameColumnUT;
      TextView tvNameColumnUT = ViewBindings.findChildViewById(rootView, id);
      if (tvNameColumnUT == null) {
        break missingId;
      }

      id = R.id.tvRspAmountColumnUT;
      TextView tvRspAmountColumnUT = ViewBindings.findChildViewById(rootView, id);
      if (tvRspAmountColumnUT == null) {
        break missingId;
      }

      id = R.id.tvSubtitlePending;
      TextView tvSubtitlePending = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlePending == null) {
        break missingId;
      }

      id = R.id.tvTitlePending;
      TextView tvTitlePending = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePending == null) {
        break missingId;
      }

      id = R.id.viewInvestmentLabel;
      View viewInvestmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewInvestmentLabel == null) {
        break missingId;
      }

      id = R.id.viewInvestmentUT;
      View viewInvestmentUT = ViewBindings.findChildViewById(rootView, id);
      if (viewInvestmentUT == null) {
        break missingId;
      }

      // Reached only if all twenty-one lookups succeeded. The root, cast to ConstraintLayout,
      // becomes rootView, and the nested binding, not the raw include View, is passed for
      // iclPendingStatusSbp.
      return new FragmentTradeSbpPendingTabBinding((ConstraintLayout) rootView, btnAmend,
          btnDownloadGiroForm, containerAmend, containerContentInvestment, glInvestmentUT,
          binditclPendingStatusSbp, ivSbpTrade, layoutMain, layoutShimmer, ncvPending,
          ncvPendingNoData, rvListInvestmentInstructionUT, tvContentPending, tvFrequency,
          tvInvestmentUTLabel, tvNameColumnUT, tvRspAmountColumnUT, tvSubtitlePending,
          tvTitlePending, viewInvestmentLabel, viewInvestmentUT);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the layout entry instead of a raw integer. This local String may share the label's
    // name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
