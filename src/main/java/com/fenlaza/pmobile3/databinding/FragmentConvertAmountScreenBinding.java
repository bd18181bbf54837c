/*
 * Binds the convert-amount screen, whose root is a NestedScrollView, to typed fields: plain edit
 * texts, text views and a ConstraintLayout, plus nested binding objects for six embedded
 * sub-layouts (two currency edit fields, two currency spinners, a process-date block and a shimmer
 * block). Both inflate overloads end in bind, which looks up every id in a fixed order. For
 * embedded sub-layouts it first finds the outer view by id and then lets that sub-layout's own
 * binding class bind its children. The private constructor runs only after all lookups succeed;
 * otherwise a NullPointerException names the first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentConvertAmountScreenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LayoutEdtCurrencyBinding edtConvertedFrom;

  @NonNull
  public final LayoutEdtCurrencyBinding edtConvertedTo;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtRemark;

  /**
   * Nested binding for the process-date block.
   */
  @NonNull
  public final LayoutProcessDateBinding iclValueProcessDate;

  @NonNull
  public final ConstraintLayout layoutData;

  /**
   * Nested binding for the shimmer block; the shimmer class is shared with other screens, but this
   * instance owns only the subtree found under this id.
   */
  @NonNull
  public final LayoutShimmerMeDepositBinding layoutShimmer;

  @NonNull
  public final LayoutSpinnerCurrencyBinding spConvertedFrom;

  @NonNull
  public final LayoutSpinnerCurrencyBinding spConvertedTo;

  @NonNull
  public final TextView tvConvertedFrom;

  @NonNull
  public final TextView tvConvertedTo;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSubmitCurrency;

  @NonNull
  public final TextView tvTermAndCondition;

  @NonNull
  public final TextView tvValueProcessDate;

  /**
   * Private, so instances come only from bind with every field already checked for null.
   */
  private FragmentConvertAmountScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutEdtCurrencyBinding edtConvertedFrom,
      @NonNull LayoutEdtCurrencyBinding edtConvertedTo, @NonNull EditText edtPassword,
      @NonNull EditText edtRemark, @NonNull LayoutProcessDateBinding iclValueProcessDate,
      @NonNull ConstraintLayout layoutData, @NonNull LayoutShimmerMeDepositBinding layoutShimmer,
      @NonNull LayoutSpinnerCurrencyBinding spConvertedFrom,
      @NonNull LayoutSpinnerCurrencyBinding spConvertedTo, @NonNull TextView tvConvertedFrom,
      @NonNull TextView tvConvertedTo, @NonNull TextView tvPassword, @NonNull TextView tvRemark,
      @NonNull TextView tvSubmitCurrency, @NonNull TextView tvTermAndCondition,
      @NonNull TextView tvValueProcessDate) {
    this.rootView = rootView;
    this.edtConvertedFrom = edtConvertedFrom;
    this.edtConvertedTo = edtConvertedTo;
    this.edtPassword = edtPassword;
    this.edtRemark = edtRemark;
    this.iclValueProcessDate = iclValueProcessDate;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.spConvertedFrom = spConvertedFrom;
    this.spConvertedTo = spConvertedTo;
    this.tvConvertedFrom = tvConvertedFrom;
    this.tvConvertedTo = tvConvertedTo;
    this.tvPassword = tvPassword;
    this.tvRemark = tvRemark;
    this.tvSubmitCurrency = tvSubmitCurrency;
    this.tvTermAndCondition = tvTermAndCondition;
    this.tvValueProcessDate = tvValueProcessDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvertAmountScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertAmountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does that only when asked, and parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_convert_amount_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertAmountScreenBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds the id reported in the exception.
    int id;
    // Lookups run in the order below and each sets id first, so when several views are missing the
    // exception names the earliest one. For example, if both edtRemark and tvPassword are absent,
    // edtRemark is reported.
    missingId: {
      id = R.id.edtConvertedFrom;
      View edtConvertedFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtConvertedFrom == null) {
        break missingId;
      }
      // The view found under edtConvertedFrom becomes the root handed to the nested bind, which
      // resolves the sub-layout's own children; failures there arise inside that bind, not through
      // this break.
      LayoutEdtCurrencyBinding binding_edtConvertedFrom = LayoutEdtCurrencyBinding.bind(edtConvertedFrom);

      id = R.id.edtConvertedTo;
      View edtConvertedTo = ViewBindings.findChildViewById(rootView, id);
      if (edtConvertedTo == null) {
        break missingId;
      }
      // A second, independent bind of the same class on the edtConvertedTo subtree.
      LayoutEdtCurrencyBinding binding_edtConvertedTo = LayoutEdtCurrencyBinding.bind(edtConvertedTo);

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtRemark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.iclValueProcessDate;
      View iclValueProcessDate = ViewBindings.findChildViewById(rootView, id);
      if (iclValueProcessDate == null) {
        break missingId;
      }
      // The process-date sub-layout is bound the same way, with the found view as its root.
      LayoutProcessDateBinding binding_iclValueProcessDate = LayoutProcessDateBinding.bind(iclValueProcessDate);

      id = R.id.layoutData;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Shimmer sub-layout bound from the view found under layoutShimmer.
      LayoutShimmerMeDepositBinding binding_layoutShimmer = LayoutShimmerMeDepositBinding.bind(layoutShimmer);

      id = R.id.spConvertedFrom;
      View spConvertedFrom = ViewBindings.findChildViewById(rootView, id);
      if (spConvertedFrom == null) {
        break missingId;
      }
      // Source-currency spinner sub-layout bound from its own found view.
      LayoutSpinnerCurrencyBinding binding_spConvertedFrom = LayoutSpinnerCurrencyBinding.bind(spConvertedFrom);

      id = R.id.spConvertedTo;
      View spConvertedTo = ViewBindings.findChildViewById(rootView, id);
      if (spConvertedTo == null) {
        break missingId;
      }
      // Target-currency spinner, a separate instance from the source spinner.
      LayoutSpinnerCurrencyBinding binding_spConvertedTo = LayoutSpinnerCurrencyBinding.bind(spConvertedTo);

      id = R.id.tvConvertedFrom;
      TextView tvConvertedFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertedFrom == null) {
        break missingId;
      }

      id = R.id.tvConvertedTo;
      TextView tvConvertedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertedTo == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSubmitCurrency;
      TextView tvSubmitCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitCurrency == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      TextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      id = R.id.tvValueProcessDate;
      TextView tvValueProcessDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValueProcessDate == null) {
        break missingId;
      }

      // Nested bindings, not their raw views, go to the constructor; the cast requires the bound
      // root to be a NestedScrollView.
      return new FragmentConvertAmountScreenBinding((NestedScrollView) rootView,
          binding_edtConvertedFrom, binding_edtConvertedTo, edtPassword, edtRemark,
          binding_iclValueProcessDate, layoutData, binding_layoutShimmer, binding_spConvertedFrom,
          binding_spConvertedTo, tvConvertedFrom, tvConvertedTo, tvPassword, tvRemark,
          tvSubmitCurrency, tvTermAndCondition, tvValueProcessDate);
    }
    // The message carries the full resource name of the id left in id when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
