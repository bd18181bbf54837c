/*
 * Binds the withdrawal form layout to typed references. inflate creates the tree, and bind looks
 * up 25 required views, wrapping five included sub-layouts in their own binding objects before
 * calling the private constructor. All fields are final and point into the tree returned by
 * getRoot. If any lookup returns null, bind throws a NullPointerException naming the first missing
 * ID in lookup order, and no instance is created.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Instances exist only through bind, so a held reference means every field below was found under
 * the same root.
 */
public final class FragmentTabWithDrawFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four container fields are LinearLayouts, so child views can be added, removed or hidden as
   * groups without a cast.
   */
  @NonNull
  public final LinearLayout containerActionFastTransfer;

  @NonNull
  public final LinearLayout containerInternalTransferPhillipGroup;

  @NonNull
  public final LinearLayout containerPhilipFutures;

  @NonNull
  public final LinearLayout containerViewTypeRemittanceBank;

  @NonNull
  public final EditText edtAccountNoPhillipFutures;

  @NonNull
  public final EditText edtAccountNoRemittanceBank;

  /**
   * Typed as TextView, so EditText-only calls need a cast. The same holds for the other TextView
   * fields whose names start with edt.
   */
  @NonNull
  public final TextView edtBank;

  @NonNull
  public final TextView edtBankAccountNumber;

  @NonNull
  public final TextView edtDrawBeneficiary;

  @NonNull
  public final TextView edtDrawOtherInfo;

  @NonNull
  public final EditText edtDrawPassword;

  @NonNull
  public final TextView edtDrawSwiftCode;

  @NonNull
  public final TextView edtNamePhillipFutures;

  @NonNull
  public final TextView edtOtherSpecify;

  /**
   * iclWidthDrawACNo and iclWidthDrawCurrency are two separate copies of the same included layout,
   * each bound by its own IclWidthDrawCurrencyBinding from a different child view.
   */
  @NonNull
  public final IclWidthDrawCurrencyBinding iclWidthDrawACNo;

  @NonNull
  public final LayoutTextFieldDefaultBinding iclWidthDrawAmount;

  @NonNull
  public final IclWidthDrawCurrencyBinding iclWidthDrawCurrency;

  /**
   * Holds a FragmentCrashWithdrawalStockBinding built from this subtree, so that binding's own
   * required-view checks also apply inside it.
   */
  @NonNull
  public final FragmentCrashWithdrawalStockBinding iclWithdrawBanking;

  @NonNull
  public final ImageView ivTooltipInfo;

  @NonNull
  public final LinearLayout layoutData;

  /**
   * Nested binding over the placeholder subtree. Its views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  /**
   * Declared as TextView, so only TextView methods are available here without a cast.
   */
  @NonNull
  public final TextView textInputLayoutPassword;

  @NonNull
  public final TextView tvWidthDrawMethod;

  @NonNull
  public final TextView tvWithdrawSubmit;

  @NonNull
  public final TextView tvWithdrawTermCondition;

  /**
   * The parameter order must match the call at the end of bind. Many parameters share a type, so a
   * swapped argument would compile and wire the wrong view.
   */
  private FragmentTabWithDrawFeatureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerActionFastTransfer, @NonNull LinearLayout containerInternalTransferPhillipGroup, @NonNull LinearLayout containerPhilipFutures, @NonNull LinearLayout containerViewTypeRemittanceBank, @NonNull EditText edtAccountNoPhillipFutures, @NonNull EditText edtAccountNoRemittanceBank, @NonNull TextView edtBank, @NonNull TextView edtBankAccountNumber, @NonNull TextView edtDrawBeneficiary, @NonNull TextView edtDrawOtherInfo, @NonNull EditText edtDrawPassword, @NonNull TextView edtDrawSwiftCode, @NonNull TextView edtNamePhillipFutures, @NonNull TextView edtOtherSpecify, @NonNull IclWidthDrawCurrencyBinding iclWidthDrawACNo, @NonNull LayoutTextFieldDefaultBinding iclWidthDrawAmount, @NonNull IclWidthDrawCurrencyBinding iclWidthDrawCurrency, @NonNull FragmentCrashWithdrawalStockBinding iclWithdrawBanking, @NonNull ImageView ivTooltipInfo, @NonNull LinearLayout layoutData, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull TextView textInputLayoutPassword, @NonNull TextView tvWidthDrawMethod, @NonNull TextView tvWithdrawSubmit, @NonNull TextView tvWithdrawTermCondition) {
    this.rootView = rootView;
    this.containerActionFastTransfer = containerActionFastTransfer;
    this.containerInternalTransferPhillipGroup = containerInternalTransferPhillipGroup;
    this.containerPhilipFutures = containerPhilipFutures;
    this.containerViewTypeRemittanceBank = containerViewTypeRemittanceBank;
    this.edtAccountNoPhillipFutures = edtAccountNoPhillipFutures;
    this.edtAccountNoRemittanceBank = edtAccountNoRemittanceBank;
    this.edtBank = edtBank;
    this.edtBankAccountNumber = edtBankAccountNumber;
    this.edtDrawBeneficiary = edtDrawBeneficiary;
    this.edtDrawOtherInfo = edtDrawOtherInfo;
    this.edtDrawPassword = edtDrawPassword;
    this.edtDrawSwiftCode = edtDrawSwiftCode;
    this.edtNamePhillipFutures = edtNamePhillipFutures;
    this.edtOtherSpecify = edtOtherSpecify;
    this.iclWidthDrawACNo = iclWidthDrawACNo;
    this.iclWidthDrawAmount = iclWidthDrawAmount;
    this.iclWidthDrawCurrency = iclWidthDrawCurrency;
    this.iclWithdrawBanking = iclWithdrawBanking;
    this.ivTooltipInfo = ivTooltipInfo;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.tvWidthDrawMethod = tvWidthDrawMethod;
    this.tvWithdrawSubmit = tvWithdrawSubmit;
    this.tvWithdrawTermCondition = tvWithdrawTermCondition;
  }

  /**
   * Returns the root exactly as bind received it, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabWithDrawFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabWithDrawFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params for the root. Because attachToRoot is false, the
    // returned view is the new root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_tab_with_draw_feature, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root of this layout. Views are looked up under rootView in
   * declaration order, and included layouts are handed to their own bind right after each is
   * found.
   */
  @NonNull
  public static FragmentTabWithDrawFeatureBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that when the labeled block is left early, it holds the ID
    // that was not found.
    int id;
    // break missingId exits to the error path below. The only normal exit is the return at the end
    // of the block.
    missingId: {
      id = R.id.containerActionFastTransfer;
      // The generic lookup result is cast at this assignment, so a view of the wrong type throws
      // ClassCastException here rather than being reported as missing.
      LinearLayout containerActionFastTransfer = ViewBindings.findChildViewById(rootView, id);
      if (containerActionFastTransfer == null) {
        break missingId;
      }

      id = R.id.containerInternalTransferPhillipGroup;
      LinearLayout containerInternalTransferPhillipGroup = ViewBindings.findChildViewById(rootView, id);
      if (containerInternalTransferPhillipGroup == null) {
        break missingId;
      }

      id = R.id.containerPhilipFutures;
      LinearLayout containerPhilipFutures = ViewBindings.findChildViewById(rootView, id);
      if (containerPhilipFutures == null) {
        break missingId;
      }

      id = R.id.containerViewTypeRemittanceBank;
      LinearLayout containerViewTypeRemittanceBank = ViewBindings.findChildViewById(rootView, id);
      if (containerViewTypeRemittanceBank == null) {
        break missingId;
      }

      id = R.id.edtAccountNoPhillipFutures;
      EditText edtAccountNoPhillipFutures = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNoPhillipFutures == null) {
        break missingId;
      }

      id = R.id.edtAccountNoRemittanceBank;
      EditText edtAccountNoRemittanceBank = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNoRemittanceBank == null) {
        break missingId;
      }

      id = R.id.edtBank;
      TextView edtBank = ViewBindings.findChildViewById(rootView, id);
      if (edtBank == null) {
        break missingId;
      }

      id = R.id.edtBankAccountNumber;
      TextView edtBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtDrawBeneficiary;
      TextView edtDrawBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (edtDrawBeneficiary == null) {
        break missingId;
      }

      id = R.id.edtDrawOtherInfo;
      TextView edtDrawOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (edtDrawOtherInfo == null) {
        break missingId;
      }

      id = R.id.edtDrawPassword;
      // A password field kept as EditText. As with every lookup, a missing view sends control to
      // the error path with this ID.
      EditText edtDrawPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtDrawPassword == null) {
        break missingId;
      }

      id = R.id.edtDrawSwiftCode;
      TextView edtDrawSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (edtDrawSwiftCode == null) {
        break missingId;
      }

      id = R.id.edtNamePhillipFutures;
      TextView edtNamePhillipFutures = ViewBindings.findChildViewById(rootView, id);
      if (edtNamePhillipFutures == null) {
        break missingId;
      }

      id = R.id.edtOtherSpecify;
      TextView edtOtherSpecify = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherSpecify == null) {
        break missingId;
      }

      id = R.id.iclWidthDrawACNo;
      View iclWidthDrawACNo = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawACNo == null) {
        break missingId;
      }
      // Any exception from the nested bind surfaces here, before the IDs later in this method are
      // checked.
      IclWidthDrawCurrencyBinding binding_iclWidthDrawACNo = IclWidthDrawCurrencyBinding.bind(iclWidthDrawACNo);

      id = R.id.iclWidthDrawAmount;
      View iclWidthDrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawAmount == null) {
        break missingId;
      }
      LayoutTextFieldDefaultBinding binding_iclWidthDrawAmount = LayoutTextFieldDefaultBinding.bind(iclWidthDrawAmount);

      id = R.id.iclWidthDrawCurrency;
      View iclWidthDrawCurrency = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawCurrency == null) {
        break missingId;
      }
      IclWidthDrawCurrencyBinding binding_iclWidthDrawCurrency = IclWidthDrawCurrencyBinding.bind(iclWidthDrawCurrency);

      id = R.id.iclWithdrawBanking;
      View iclWithdrawBanking = ViewBindings.findChildViewById(rootView, id);
      if (iclWithdrawBanking == null) {
        break missingId;
      }
      // The included subtree is bound with FragmentCrashWithdrawalStockBinding, so a failure
      // inside it is reported with that class's message rather than this one's.
      FragmentCrashWithdrawalStockBinding binding_iclWithdrawBanking = FragmentCrashWithdrawalStockBinding.bind(iclWithdrawBanking);

      id = R.id.ivTooltipInfo;
      ImageView ivTooltipInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltipInfo == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Binding the placeholder subtree here means a missing view inside it stops bind before the
      // later text views are checked.
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.textInputLayoutPassword;
      TextView textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.tvWidthDrawMethod;
      TextView tvWidthDrawMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthDrawMethod == null) {
        break missingId;
      }

      id = R.id.tvWithdrawSubmit;
      TextView tvWithdrawSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawSubmit == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTermCondition;
      TextView tvWithdrawTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTermCondition == null) {
        break missingId;
      }

      // Reached only after all 25 lookups and the five nested binds succeed. The root cast
      // requires the layout's top element to be a LinearLayout.
      return new FragmentTabWithDrawFeatureBinding((LinearLayout) rootView, containerActionFastTransfer, containerInternalTransferPhillipGroup, containerPhilipFutures, containerViewTypeRemittanceBank, edtAccountNoPhillipFutures, edtAccountNoRemittanceBank, edtBank, edtBankAccountNumber, edtDrawBeneficiary, edtDrawOtherInfo, edtDrawPassword, edtDrawSwiftCode, edtNamePhillipFutures, edtOtherSpecify, binding_iclWidthDrawACNo, binding_iclWidthDrawAmount, binding_iclWidthDrawCurrency, binding_iclWithdrawBanking, ivTooltipInfo, layoutData, binding_layoutShimmer, textInputLayoutPassword, tvWidthDrawMethod, tvWithdrawSubmit, tvWithdrawTermCondition);
    }
    // Maps the failing numeric ID to its package:type/entry resource name. For example, an absent
    // tvWithdrawSubmit yields a message ending in id/tvWithdrawSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, and only the first missing ID in lookup order is named, so
    // later gaps show up only after earlier ones are resolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
