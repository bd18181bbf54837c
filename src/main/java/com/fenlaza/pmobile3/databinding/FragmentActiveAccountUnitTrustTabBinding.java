/*
 * Gives typed access to the views of fragment_active_account_unit_trust_tab: two TextViews, five
 * LinearLayout containers, an included status layout and a RecyclerView. inflate creates the tree
 * and passes its root to bind, which finds each child beneath that root in field order. bind wraps
 * iclPendingUT in LayoutStatusSbpTradeBinding, so that layout's contents are reached through the
 * nested object. The private constructor runs only after every lookup succeeds; otherwise the
 * first missing id produces a NullPointerException naming it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * The class is final and its public fields are final, so callers can read every reference but
 * cannot reassign any after bind.
 */
public final class FragmentActiveAccountUnitTrustTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAmend;

  @NonNull
  public final TextView btnBegin;

  @NonNull
  public final LinearLayout containerAmend;

  @NonNull
  public final LinearLayout containerContentInvestment;

  @NonNull
  public final LinearLayout containerInvestInstruEmpty;

  /**
   * A nested binding rather than a View; the included layout's views are reached through that
   * binding's fields, not through this class.
   */
  @NonNull
  public final LayoutStatusSbpTradeBinding iclPendingUT;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * A plain LinearLayout, unlike the same name in FragmentAccountDetailScreenBinding (a
   * ShimmerFrameLayout) and FragmentAlertSettingScreenBinding (a nested binding), so no
   * shimmer-specific methods are available through it.
   */
  @NonNull
  public final LinearLayout layoutShimmer;

  @NonNull
  public final RecyclerView rvListInvestmentInstructionUT;

  private FragmentActiveAccountUnitTrustTabBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAmend, @NonNull TextView btnBegin, @NonNull LinearLayout containerAmend, @NonNull LinearLayout containerContentInvestment, @NonNull LinearLayout containerInvestInstruEmpty, @NonNull LayoutStatusSbpTradeBinding iclPendingUT, @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutShimmer, @NonNull RecyclerView rvListInvestmentInstructionUT) {
    this.rootView = rootView;
    this.btnAmend = btnAmend;
    this.btnBegin = btnBegin;
    this.containerAmend = containerAmend;
    this.containerContentInvestment = containerContentInvestment;
    this.containerInvestInstruEmpty = containerInvestInstruEmpty;
    this.iclPendingUT = iclPendingUT;
    this.layoutMain = layoutMain;
    this.layoutShimmer = layoutShimmer;
    this.rvListInvestmentInstructionUT = rvListInvestmentInstructionUT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the root are not turned into layout
   * params; the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentActiveAccountUnitTrustTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveAccountUnitTrustTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives the layout root. When attachToParent is true,
    // parent must be non-null, because the view is added to it directly.
    View root = inflater.inflate(R.layout.fragment_active_account_unit_trust_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveAccountUnitTrustTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAmend;
      TextView btnAmend = ViewBindings.findChildViewById(rootView, id);
      if (btnAmend == null) {
        break missingId;
      }

      id = R.id.btnBegin;
      TextView btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.containerAmend;
      LinearLayout containerAmend = ViewBindings.findChildViewById(rootView, id);
      if (containerAmend == null) {
        break missingId;
      }

      id = R.id.containerContentInvestment;
      LinearLayout containerContentInvestment = ViewBindings.findChildViewById(rootView, id);
      if (containerContentInvestment == null) {
        break missingId;
      }

      id = R.id.containerInvestInstruEmpty;
      LinearLayout containerInvestInstruEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerInvestInstruEmpty == null) {
        break missingId;
      }

      id = R.id.iclPendingUT;
      // Looked up as a plain View because its concrete type is decided by the included layout.
      View iclPendingUT = ViewBindings.findChildViewById(rootView, id);
      if (iclPendingUT == null) {
        break missingId;
      }
      // LayoutStatusSbpTradeBinding.bind resolves the included layout's children, so that work is
      // not repeated here.
      LayoutStatusSbpTradeBinding binding_iclPendingUT = LayoutStatusSbpTradeBinding.bind(iclPendingUT);

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      LinearLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.rvListInvestmentInstructionUT;
      RecyclerView rvListInvestmentInstructionUT = ViewBindings.findChildViewById(rootView, id);
      if (rvListInvestmentInstructionUT == null) {
        break missingId;
      }

      // All nine child lookups have passed; the cast succeeds only if the layout's top element is
      // a LinearLayout.
      return new FragmentActiveAccountUnitTrustTabBinding((LinearLayout) rootView, btnAmend, btnBegin, containerAmend, containerContentInvestment, containerInvestInstruEmpty, binding_iclPendingUT, layoutMain, layoutShimmer, rvListInvestmentInstructionUT);
    }
    // Converts the id left by the failing step into its full resource name; if only containerAmend
    // were absent, the message would end with id/containerAmend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
