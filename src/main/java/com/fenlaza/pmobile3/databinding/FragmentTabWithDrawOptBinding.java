/*
 * Inflates the fragment_tab_with_draw_opt layout and holds typed, final references to its views,
 * so callers reach them as fields instead of searching the view tree. Both inflate overloads end
 * in bind, which resolves each required id under the root in a fixed order, wraps every included
 * sub-layout in its own binding object, and hands all results to the private constructor at once.
 * An instance therefore exists only when every listed view was found, and its references never
 * change afterwards. A missing id surfaces as a NullPointerException naming that id, never as a
 * null field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTabWithDrawOptBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; callers get it through getRoot, and the cast in bind fixes
   * this type, so a layout whose top element is another class fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View: the included sub-layout's children are reached through
   * its fields, and four more fields here share this binding class, each wrapping a separate
   * include.
   */
  @NonNull
  public final LayoutEdittextWithdrawalBinding edtDrawOptForThePurposeOf;

  @NonNull
  public final EditText edtTextCurrency;

  /**
   * Typed as AppCompatEditText while edtTextCurrency is a plain EditText; bind requests these
   * exact classes, so changing a tag's class in the layout means changing the field type too.
   */
  @NonNull
  public final AppCompatEditText edtWithDrawPassword;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclAccountNo;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclDrawOptReMarks;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclFromAccountNo;

  @NonNull
  public final LayoutTextFieldDefaultBinding iclWidthDrawAmount;

  @NonNull
  public final LayoutEdittextWithdrawalBinding iclWithDrawal;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final View rootBody;

  @NonNull
  public final TextView textInputLayoutPassword;

  @NonNull
  public final TextView tvWithdrawOptSubmit;

  @NonNull
  public final TextView tvWithdrawTermCondition;

  /**
   * Private so that instances come only from bind, which has already rejected any null before
   * calling it.
   */
  private FragmentTabWithDrawOptBinding(@NonNull LinearLayout rootView, @NonNull LayoutEdittextWithdrawalBinding edtDrawOptForThePurposeOf, @NonNull EditText edtTextCurrency, @NonNull AppCompatEditText edtWithDrawPassword, @NonNull LayoutEdittextWithdrawalBinding iclAccountNo, @NonNull LayoutEdittextWithdrawalBinding iclDrawOptReMarks, @NonNull LayoutEdittextWithdrawalBinding iclFromAccountNo, @NonNull LayoutTextFieldDefaultBinding iclWidthDrawAmount, @NonNull LayoutEdittextWithdrawalBinding iclWithDrawal, @NonNull LinearLayout layoutData, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull View rootBody, @NonNull TextView textInputLayoutPassword, @NonNull TextView tvWithdrawOptSubmit, @NonNull TextView tvWithdrawTermCondition) {
    this.rootView = rootView;
    this.edtDrawOptForThePurposeOf = edtDrawOptForThePurposeOf;
    this.edtTextCurrency = edtTextCurrency;
    this.edtWithDrawPassword = edtWithDrawPassword;
    this.iclAccountNo = iclAccountNo;
    this.iclDrawOptReMarks = iclDrawOptReMarks;
    this.iclFromAccountNo = iclFromAccountNo;
    this.iclWidthDrawAmount = iclWidthDrawAmount;
    this.iclWithDrawal = iclWithDrawal;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.rootBody = rootBody;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.tvWithdrawOptSubmit = tvWithdrawOptSubmit;
    this.tvWithdrawTermCondition = tvWithdrawTermCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabWithDrawOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabWithDrawOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, which bind needs, rather
    // than the parent; passing parent still gives the root layout params of the parent's type.
    View root = inflater.inflate(R.layout.fragment_tab_with_draw_opt, parent, false);
    // Attaching is done by hand afterwards; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabWithDrawOptBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id of the first view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping every later lookup and the
    // return, and lands on the error path below.
    missingId: {
      id = R.id.edtDrawOptForThePurposeOf;
      View edtDrawOptForThePurposeOf = ViewBindings.findChildViewById(rootView, id);
      if (edtDrawOptForThePurposeOf == null) {
        break missingId;
      }
      // Bound as soon as the include is found, so an exception from the nested bind leaves this
      // method before later ids are looked up.
      LayoutEdittextWithdrawalBinding binding_edtDrawOptForThePurposeOf = LayoutEdittextWithdrawalBinding.bind(edtDrawOptForThePurposeOf);

      id = R.id.edtTextCurrency;
      // The result type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException here instead of taking the missing-id path.
      EditText edtTextCurrency = ViewBindings.findChildViewById(rootView, id);
      if (edtTextCurrency == null) {
        break missingId;
      }

      id = R.id.edtWithDrawPassword;
      AppCompatEditText edtWithDrawPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtWithDrawPassword == null) {
        break missingId;
      }

      id = R.id.iclAccountNo;
      View iclAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (iclAccountNo == null) {
        break missingId;
      }
      LayoutEdittextWithdrawalBinding binding_iclAccountNo = LayoutEdittextWithdrawalBinding.bind(iclAccountNo);

      id = R.id.iclDrawOptReMarks;
      View iclDrawOptReMarks = ViewBindings.findChildViewById(rootView, id);
      if (iclDrawOptReMarks == null) {
        break missingId;
      }
      LayoutEdittextWithdrawalBinding binding_iclDrawOptReMarks = LayoutEdittextWithdrawalBinding.bind(iclDrawOptReMarks);

      id = R.id.iclFromAccountNo;
      View iclFromAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (iclFromAccountNo == null) {
        break missingId;
      }
      LayoutEdittextWithdrawalBinding binding_iclFromAccountNo = LayoutEdittextWithdrawalBinding.bind(iclFromAccountNo);

      id = R.id.iclWidthDrawAmount;
      View iclWidthDrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (iclWidthDrawAmount == null) {
        break missingId;
      }
      LayoutTextFieldDefaultBinding binding_iclWidthDrawAmount = LayoutTextFieldDefaultBinding.bind(iclWidthDrawAmount);

      id = R.id.iclWithDrawal;
      View iclWithDrawal = ViewBindings.findChildViewById(rootView, id);
      if (iclWithDrawal == null) {
        break missingId;
      }
      LayoutEdittextWithdrawalBinding binding_iclWithDrawal = LayoutEdittextWithdrawalBinding.bind(iclWithDrawal);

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
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.rootBody;
      View rootBody = ViewBindings.findChildViewById(rootView, id);
      if (rootBody == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      TextView textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.tvWithdrawOptSubmit;
      TextView tvWithdrawOptSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawOptSubmit == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTermCondition;
      TextView tvWithdrawTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTermCondition == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new FragmentTabWithDrawOptBinding((LinearLayout) rootView, binding_edtDrawOptForThePurposeOf, edtTextCurrency, edtWithDrawPassword, binding_iclAccountNo, binding_iclDrawOptReMarks, binding_iclFromAccountNo, binding_iclWidthDrawAmount, binding_iclWithDrawal, layoutData, binding_layoutShimmer, rootBody, textInputLayoutPassword, tvWithdrawOptSubmit, tvWithdrawTermCondition);
    }
    // getResourceName gives the "package:type/entry" form, so a missing tvWithdrawOptSubmit is
    // reported by its readable id name rather than its int value; this local may share the label's
    // name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
