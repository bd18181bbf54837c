/*
 * Inflates the fragment_unit_trust_fund_plan_screen layout and keeps typed references to six of
 * its views, with the header wrapped in its own IclHeaderSbpBinding. inflate builds the tree and
 * hands its root to bind, and bind can also be called on a tree built elsewhere. bind looks the
 * ids up in a fixed order and throws at the first one it cannot find, so the private constructor
 * runs only after every view has been located.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentUnitTrustFundPlanScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final IclHeaderSbpBinding iclHeaderUnitTrustPlan;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivSearchCounterSbp;

  @NonNull
  public final RecyclerView rvListUnitTrustPlan;

  @NonNull
  public final TextView tvBackSbpInvestment;

  /**
   * Private, with bind as its only caller, so no instance exists whose fields skipped the null
   * checks.
   */
  private FragmentUnitTrustFundPlanScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull IclHeaderSbpBinding iclHeaderUnitTrustPlan, @NonNull ImageView imgBack, @NonNull ImageView ivSearchCounterSbp, @NonNull RecyclerView rvListUnitTrustPlan, @NonNull TextView tvBackSbpInvestment) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.iclHeaderUnitTrustPlan = iclHeaderUnitTrustPlan;
    this.imgBack = imgBack;
    this.ivSearchCounterSbp = ivSearchCounterSbp;
    this.rvListUnitTrustPlan = rvListUnitTrustPlan;
    this.tvBackSbpInvestment = tvBackSbpInvestment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitTrustFundPlanScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // XML layout attributes are not turned into LayoutParams at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitTrustFundPlanScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent turn the root's XML layout attributes
    // into LayoutParams without adding the view; attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_unit_trust_fund_plan_screen, parent, false);
    if (attachToParent) {
      // attachToParent true is only valid with a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitTrustFundPlanScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before every lookup so that a break leaves it holding the id that failed.
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iclHeaderUnitTrustPlan;
      View iclHeaderUnitTrustPlan = ViewBindings.findChildViewById(rootView, id);
      if (iclHeaderUnitTrustPlan == null) {
        break missingId;
      }
      // The header field keeps this nested binding, not the raw view found under
      // iclHeaderUnitTrustPlan.
      IclHeaderSbpBinding binding_iclHeaderUnitTrustPlan = IclHeaderSbpBinding.bind(iclHeaderUnitTrustPlan);

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivSearchCounterSbp;
      ImageView ivSearchCounterSbp = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCounterSbp == null) {
        break missingId;
      }

      id = R.id.rvListUnitTrustPlan;
      RecyclerView rvListUnitTrustPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvListUnitTrustPlan == null) {
        break missingId;
      }

      id = R.id.tvBackSbpInvestment;
      TextView tvBackSbpInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvBackSbpInvestment == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even after all six
      // lookups succeeded.
      return new FragmentUnitTrustFundPlanScreenBinding((LinearLayout) rootView, btnSubmit, binding_iclHeaderUnitTrustPlan, imgBack, ivSearchCounterSbp, rvListUnitTrustPlan, tvBackSbpInvestment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
