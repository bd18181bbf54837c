/*
 * Gives typed access to the views of the fragment_crash_withdrawal_stock layout, so callers can
 * read and set form fields without repeated id lookups. Instances come only from bind, which both
 * inflate overloads reach after inflating the layout. bind looks up every required view by id,
 * wraps each included sub-layout in its own binding type, and hands everything to the private
 * constructor. If a required view is absent, bind stops at the first one and throws a
 * NullPointerException naming that id, so a partly filled binding is never returned. Beyond these
 * final references the object keeps no state.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;

/**
 * Implementing ViewBinding means generic code can reach the whole inflated tree through getRoot
 * without knowing the individual fields.
 */
public final class FragmentCrashWithdrawalStockBinding implements ViewBinding {
  /**
   * This is the layout's top-level view. It is private and exposed only through getRoot, which
   * narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This edit text is held directly as a view rather than through an included-layout binding, so
   * its properties are set on this field itself.
   */
  @NonNull
  public final AppCompatEditText edtWithDrawPassword;

  /**
   * A field typed as another binding stands for an included sub-layout. Its inner views are
   * reached through that binding, one level down, not as direct children of this root.
   */
  @NonNull
  public final LayoutEdittextWithdrawalBinding iclRewardDescriptionOthers;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclWidthDrawAccountHolderName;

  @NonNull
  public final LayoutTextFieldWithdrawalBinding iclWidthDrawAccountNo;

  @NonNull
  public final LayoutTextFieldDefaultBinding iclWidthDrawAmount;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclWidthDrawBank;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclWidthDrawBankACNo;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclWidthDrawBankName;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclWidthDrawBankSwCode;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclWidthDrawBranch;

  @NonNull
  public final LayoutTextFieldWithdrawalBinding iclWidthDrawCurrency;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclWidthDrawIntermediaryBank;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclWidthDrawIntermediaryBankSwCode;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclWidthDrawOtherDetail;

  @NonNull
  public final LayoutTextFieldDateBinding iclWidthDrawProgressDate;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclWidthDrawPurpose;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclWidthDrawRemark;

  @NonNull
  public final LayoutTextFieldWithdrawalBinding iclWidthDrawRewards;

  @NonNull
  public final ImageView ivTooltipInfo;

  @NonNull
  public final NestedScrollView layoutData;

  /**
   * The placeholder block is also an included layout, so bind wraps it in
   * LayoutShimmerMeDepositBinding just like the form includes.
   */
  @NonNull
  public final LayoutShimmerMeDepositBinding layoutShimmer;

  @NonNull
  public final LinearLayout rootBody;

  @NonNull
  public final TextInputLayout textInputLayoutPwConfirm;

  @NonNull
  public final TextView tvButtonWithdrawalSubmit;

  @NonNull
  public final TextView tvTermWithdraw;

  @NonNull
  public final TextView tvTitleWidthDrawMethod;

  @NonNull
  public final TextView tvWidthDrawMethod;

  /**
   * Being private, the constructor can only be reached through bind, and bind calls it only after
   * every argument has been found. The constructor itself does no checking and just stores each
   * reference.
   */
  private FragmentCrashWithdrawalStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtWithDrawPassword,
      @NonNull LayoutEdittextWithdrawalBinding iclRewardDescriptionOthers,
      @NonNull LayoutEdittextWithdrawalBinding iclWidthDrawAccountHolderName,
      @NonNull LayoutTextFieldWithdrawalBinding iclWidthDrawAccountNo,
      @NonNull LayoutTextFieldDefaultBinding iclWidthDrawAmount,
      @NonNull LayoutEdittextWithdrawalBinding iclWidthDrawBank,
      @NonNull LayoutEdittextWithdrawalBinding iclWidthDrawBankACNo,
      @NonNull LayoutEdittextWithdrawalBinding iclWidthDrawBankName,
      @NonNull LayoutEdittextWithdrawalBinding iclWidthDrawBankSwCode,
      @NonNull LayoutEdittextWithdrawalBinding iclWidthDrawBranch,
      @NonNull LayoutTextFieldWithdrawalBinding iclWidthDrawCurrency,
      @NonNull LayoutEdittextWithdrawalBinding iclWidthDrawIntermediaryBank,
      @NonNull LayoutEdittextWithdrawalBinding iclWidthDrawIntermediaryBankSwCode,
      @NonNull LayoutEdittextWithdrawalBinding iclWidthDrawOtherDetail,
      @NonNull LayoutTextFieldDateBinding iclWidthDrawProgressDate,
      @NonNull LayoutEdittextWithdrawalBinding iclWidthDrawPurpose,
      @NonNull LayoutEdittextWithdrawalBinding iclWidthDrawRemark,
      @NonNull LayoutTextFieldWithdrawalBinding iclWidthDrawRewards, @NonNull ImageView ivTooltipInfo,
      @NonNull NestedScrollView layoutData, @NonNull LayoutShimmerMeDepositBinding layoutShimmer,
      @NonNull LinearLayout rootBody, @NonNull TextInputLayout textInputLayoutPwConfirm,
      @NonNull TextView tvButtonWithdrawalSubmit, @NonNull TextView tvTermWithdraw,
      @NonNull TextView tvTitleWidthDrawMethod, @NonNull TextView tvWidthDrawMethod) {
    this.rootView = rootView;
    this.edtWithDrawPassword = edtWithDrawPassword;
    this.iclRewardDescriptionOthers = iclRewardDescriptionOthers;
    this.iclWidthDrawAccountHolderName = iclWidthDrawAccountHolderName;
    this.iclWidthDrawAccountNo = iclWidthDrawAccountNo;
    this.iclWidthDrawAmount = iclWidthDrawAmount;
    this.iclWidthDrawBank = iclWidthDrawBank;
    this.iclWidthDrawBankACNo = iclWidthDrawBankACNo;
    this.iclWidthDrawBankName = iclWidthDrawBankName;
    this.iclWidthDrawBankSwCode = iclWidthDrawBankSwCode;
    this.iclWidthDrawBranch = iclWidthDrawBranch;
    this.iclWidthDrawCurrency = iclWidthDrawCurrency;
    this.iclWidthDrawIntermediaryBank = iclWidthDrawIntermediaryBank;
    this.iclWidthDrawIntermediaryBankSwCode = iclWidthDrawIntermediaryBankSwCode;
    this.iclWidthDrawOtherDetail = iclWidthDrawOtherDetail;
    this.iclWidthDrawProgressDate = iclWidthDrawProgressDate;
    this.iclWidthDrawPurpose = iclWidthDrawPurpose;
    this.iclWidthDrawRemark = iclWidthDrawRemark;
    this.iclWidthDrawRewards = iclWidthDrawRewards;
    this.ivTooltipInfo = ivTooltipInfo;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.rootBody = rootBody;
    this.textInputLayoutPwConfirm = textInputLayoutPwConfirm;
    this.tvButtonWithdrawalSubmit = tvButtonWithdrawalSubmit;
    this.tvTermWithdraw = tvTermWithdraw;
    this.tvTitleWidthDrawMethod = tvTitleWidthDrawMethod;
    this.tvWidthDrawMethod = tvWidthDrawMethod;
  }

  /**
   * Returns the same view that was passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container from which to build LayoutParams, so the
   * root's layout_ attributes from XML are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentCrashWithdrawalStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build matching LayoutParams for the root even
   * though it does not attach it. Parent must be non-null whenever attachToParent is true, because
   * addView is called on it.
   */
  @NonNull
  public static FragmentCrashWithdrawalStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand ensures bind always receives the inflated layout root.
    // With true, LayoutInflater would return the parent instead, and bind would search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_crash_withdrawal_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing view therefore still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * This also works on a view inflated elsewhere, as long as it holds this layout. The root must
   * be a ConstraintLayout, but that cast is only checked after all lookups pass.
   */
  @NonNull
  public static FragmentCrashWithdrawalStockBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order, and id is updated before each one so that
      // after a break it names the view that failed. For example, if edtWithDrawPassword and
      // tvWidthDrawMethod are both absent, the block breaks here and the message names only
      // R.id.edtWithDrawPassword.
      id = R.id.edtWithDrawPassword;
      AppCompatEditText edtWithDrawPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtWithDrawPassword == null) {
        break missingId;
      }

      id = R.id.iclRewardDescriptionOthers;
      // An include is fetched as a plain View and then given to its binding's bind. Any exception
      // from that nested bind propagates from this point, before the remaining outer ids are
      // checked.
      View iclRewardDescriptionOthers = ViewBindings.findChildViewById(rootView, id);
      if (iclRewardDescriptionOthers == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so
      // LayoutEdittextWithdrawalBinding.bind never receives null from this method.
      LayoutEdittextWithdrawalBinding binding_iclRewardDescriptionOthers = LayoutEdittextWithdrawalBinding.bind(iclRewardDescriptionOthers);

      id = R.id.iclWidthDrawAccountHolderName;
      View iclWidthDrawAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawAccountHolderName == null) {
        break missingId;
      }
      LayoutEdittextWithdrawalBinding binding_iclWidthDrawAccountHolderName = LayoutEdittextWithdrawalBinding.bind(iclWidthDrawAccountHolderName);

      id = R.id.iclWidthDrawAccountNo;
      View iclWidthDrawAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawAccountNo == null) {
        break missingId;
      }
      LayoutTextFieldWithdrawalBinding binding_iclWidthDrawAccountNo = LayoutTextFieldWithdrawalBinding.bind(iclWidthDrawAccountNo);

      id = R.id.iclWidthDrawAmount;
      View iclWidthDrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawAmount == null) {
        break missingId;
      }
      // Each include is bound with the binding class that matches its field's type. Changing the
      // layout behind an id therefore means changing both the field type and this call.
      LayoutTextFieldDefaultBinding binding_iclWidthDrawAmount = LayoutTextFieldDefaultBinding.bind(iclWidthDrawAmount);

      id = R.id.iclWidthDrawBank;
      View iclWidthDrawBank = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawBank == null) {
        break missingId;
      }
      LayoutEdittextWithdrawalBinding binding_iclWidthDrawBank = LayoutEdittextWithdrawalBinding.bind(iclWidthDrawBank);

      id = R.id.iclWidthDrawBankACNo;
      View iclWidthDrawBankACNo = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawBankACNo == null) {
        break missingId;
      }
      LayoutEdittextWithdrawalBinding binding_iclWidthDrawBankACNo = LayoutEdittextWithdrawalBinding.bind(iclWidthDrawBankACNo);

      id = R.id.iclWidthDrawBankName;
      View iclWidthDrawBankName = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawBankName == null) {
        break missingId;
      }
      LayoutEdittextWithdrawalBinding binding_iclWidthDrawBankName = LayoutEdittextWithdrawalBinding.bind(iclWidthDrawBankName);

      id = R.id.iclWidthDrawBankSwCode;
      View iclWidthDrawBankSwCode = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawBankSwCode == null) {
        break missingId;
      }
      LayoutEdittextWithdrawalBinding binding_iclWidthDrawBankSwCode = LayoutEdittextWithdrawalBinding.bind(iclWidthDrawBankSwCode);

      id = R.id.iclWidthDrawBranch;
      View iclWidthDrawBranch = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawBranch == null) {
        break missingId;
      }
      LayoutEdittextWithdrawalBinding binding_iclWidthDrawBranch = LayoutEdittextWithdrawalBinding.bind(iclWidthDrawBranch);

      id = R.id.iclWidthDrawCurrency;
      View iclWidthDrawCurrency = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawCurrency == null) {
        break missingId;
      }
      LayoutTextFieldWithdrawalBinding binding_iclWidthDrawCurrency = LayoutTextFieldWithdrawalBinding.bind(iclWidthDrawCurrency);

      id = R.id.iclWidthDrawIntermediaryBank;
      View iclWidthDrawIntermediaryBank = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawIntermediaryBank == null) {
        break missingId;
      }
      LayoutEdittextWithdrawalBinding binding_iclWidthDrawIntermediaryBank = LayoutEdittextWithdrawalBinding.bind(iclWidthDrawIntermediaryBank);

      id = R.id.iclWidthDrawIntermediaryBankSwCode;
      View iclWidthDrawIntermediaryBankSwCode = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawIntermediaryBankSwCode == null) {
        break missingId;
      }
      LayoutEdittextWithdrawalBinding binding_iclWidthDrawIntermediaryBankSwCode = LayoutEdittextWithdrawalBinding.bind(iclWidthDrawIntermediaryBankSwCode);

      id = R.id.iclWidthDrawOtherDetail;
      View iclWidthDrawOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawOtherDetail == null) {
        break missingId;
      }
      LayoutEdittextWithdrawalBinding binding_iclWidthDrawOtherDetail = LayoutEdittextWithdrawalBinding.bind(iclWidthDrawOtherDetail);

      id = R.id.iclWidthDrawProgressDate;
      View iclWidthDrawProgressDate = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawProgressDate == null) {
        break missingId;
      }
      // Only this include uses LayoutTextFieldDateBinding, so it is the one place where that
      // binding class must match the layout included under this id.
      LayoutTextFieldDateBinding binding_iclWidthDrawProgressDate = LayoutTextFieldDateBinding.bind(iclWidthDrawProgressDate);

      id = R.id.iclWidthDrawPurpose;
      View iclWidthDrawPurpose = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawPurpose == null) {
        break missingId;
      }
      LayoutEdittextWithdrawalBinding binding_iclWidthDrawPurpose = LayoutEdittextWithdrawalBinding.bind(iclWidthDrawPurpose);

      id = R.id.iclWidthDrawRemark;
      View iclWidthDrawRemark = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawRemark == null) {
        break missingId;
      }
      LayoutEdittextWithdrawalBinding binding_iclWidthDrawRemark = LayoutEdittextWithdrawalBinding.bind(iclWidthDrawRemark);

      id = R.id.iclWidthDrawRewards;
      View iclWidthDrawRewards = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawRewards == null) {
        break missingId;
      }
      LayoutTextFieldWithdrawalBinding binding_iclWidthDrawRewards = LayoutTextFieldWithdrawalBinding.bind(iclWidthDrawRewards);

      // From here on, plain views need no nested bind. The found view is stored as it is.
      id = R.id.ivTooltipInfo;
      ImageView ivTooltipInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltipInfo == null) {
        break missingId;
      }

      // findChildViewById returns its result cast to the declared type. A view that has this id
      // but a different class fails with ClassCastException on assignment, not with the
      // missing-view error.
      id = R.id.layoutData;
      NestedScrollView layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerMeDepositBinding binding_layoutShimmer = LayoutShimmerMeDepositBinding.bind(layoutShimmer);

      id = R.id.rootBody;
      LinearLayout rootBody = ViewBindings.findChildViewById(rootView, id);
      if (rootBody == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPwConfirm;
      TextInputLayout textInputLayoutPwConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPwConfirm == null) {
        break missingId;
      }

      id = R.id.tvButtonWithdrawalSubmit;
      TextView tvButtonWithdrawalSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonWithdrawalSubmit == null) {
        break missingId;
      }

      id = R.id.tvTermWithdraw;
      TextView tvTermWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvTermWithdraw == null) {
        break missingId;
      }

      id = R.id.tvTitleWidthDrawMethod;
      TextView tvTitleWidthDrawMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWidthDrawMethod == null) {
        break missingId;
      }

      id = R.id.tvWidthDrawMethod;
      TextView tvWidthDrawMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthDrawMethod == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast of rootView to
      // ConstraintLayout happens here, so a root of another type passes all checks and fails only
      // at this point.
      return new FragmentCrashWithdrawalStockBinding((ConstraintLayout) rootView,
          edtWithDrawPassword, binding_iclRewardDescriptionOthers,
          binding_iclWidthDrawAccountHolderName, binding_iclWidthDrawAccountNo,
          binding_iclWidthDrawAmount, binding_iclWidthDrawBank, binding_iclWidthDrawBankACNo,
          binding_iclWidthDrawBankName, binding_iclWidthDrawBankSwCode, binding_iclWidthDrawBranch,
          binding_iclWidthDrawCurrency, binding_iclWidthDrawIntermediaryBank,
          binding_iclWidthDrawIntermediaryBankSwCode, binding_iclWidthDrawOtherDetail,
          binding_iclWidthDrawProgressDate, binding_iclWidthDrawPurpose, binding_iclWidthDrawRemark,
          binding_iclWidthDrawRewards, ivTooltipInfo, layoutData, binding_layoutShimmer, rootBody,
          textInputLayoutPwConfirm, tvButtonWithdrawalSubmit, tvTermWithdraw, tvTitleWidthDrawMethod,
          tvWidthDrawMethod);
    }
    // This line is reached only through a break, with id holding the failing view's id.
    // getResourceName turns that id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so callers that catch only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
