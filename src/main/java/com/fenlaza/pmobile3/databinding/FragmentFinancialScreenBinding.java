/*
 * Collects the twelve child views of the fragment_financial_screen layout, a mix of framework
 * widgets and the app's custom views, into one object tied to the LinearLayout root. Four fields
 * share the BaseItemFinancialsInfoCustomView type and differ only by id, so callers pick a section
 * by field, not by type. Construction goes through inflate or bind. bind searches for each id in
 * field order and throws a NullPointerException naming the first absent one instead of returning a
 * partial binding. The references are final, so inflating the layout again needs a new binding.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.BaseItemFinancialsInfoCustomView;
import com.fenlaza.pmobile3.ui.customview.BusinessGeographicCustomView;
import com.fenlaza.pmobile3.ui.customview.EmptyView;

public final class FragmentFinancialScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final BaseItemFinancialsInfoCustomView contentBalanceSheet;

  @NonNull
  public final BusinessGeographicCustomView contentBusiness;

  @NonNull
  public final BaseItemFinancialsInfoCustomView contentCashFlow;

  @NonNull
  public final BaseItemFinancialsInfoCustomView contentIncomeStatement;

  @NonNull
  public final BaseItemFinancialsInfoCustomView contentRatio;

  @NonNull
  public final LinearLayout layoutIconEvent;

  @NonNull
  public final LinearLayout layoutIconEvent2;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvFinancialSummary;

  @NonNull
  public final EmptyView viewFinancialEmpty;

  /**
   * Private so every instance comes from bind, which guarantees that none of the twelve children
   * is null.
   */
  private FragmentFinancialScreenBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clGroup, @NonNull BaseItemFinancialsInfoCustomView contentBalanceSheet, @NonNull BusinessGeographicCustomView contentBusiness, @NonNull BaseItemFinancialsInfoCustomView contentCashFlow, @NonNull BaseItemFinancialsInfoCustomView contentIncomeStatement, @NonNull BaseItemFinancialsInfoCustomView contentRatio, @NonNull LinearLayout layoutIconEvent, @NonNull LinearLayout layoutIconEvent2, @NonNull LinearLayout llContent, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvFinancialSummary, @NonNull EmptyView viewFinancialEmpty) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.contentBalanceSheet = contentBalanceSheet;
    this.contentBusiness = contentBusiness;
    this.contentCashFlow = contentCashFlow;
    this.contentIncomeStatement = contentIncomeStatement;
    this.contentRatio = contentRatio;
    this.layoutIconEvent = layoutIconEvent;
    this.layoutIconEvent2 = layoutIconEvent2;
    this.llContent = llContent;
    this.shimmerLayout = shimmerLayout;
    this.tvFinancialSummary = tvFinancialSummary;
    this.viewFinancialEmpty = viewFinancialEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancialScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the root itself, so the parent's addView is
    // called only when asked. Passing attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_financial_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancialScreenBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break skips the constructor and falls through to the throw,
    // with id still holding that view's id. For example, if the layout lacked contentBusiness, the
    // first two lookups succeed and id becomes R.id.contentBusiness. The exception then reports
    // that name, and the nine later ids are never searched.
    missingId: {
      id = R.id.clGroup;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.contentBalanceSheet;
      // findChildViewById is generic and returns the requested type directly. A view with this id
      // but a different class therefore fails with a ClassCastException at this assignment rather
      // than yielding null.
      BaseItemFinancialsInfoCustomView contentBalanceSheet = ViewBindings.findChildViewById(rootView, id);
      if (contentBalanceSheet == null) {
        break missingId;
      }

      id = R.id.contentBusiness;
      BusinessGeographicCustomView contentBusiness = ViewBindings.findChildViewById(rootView, id);
      if (contentBusiness == null) {
        break missingId;
      }

      id = R.id.contentCashFlow;
      BaseItemFinancialsInfoCustomView contentCashFlow = ViewBindings.findChildViewById(rootView, id);
      if (contentCashFlow == null) {
        break missingId;
      }

      id = R.id.contentIncomeStatement;
      BaseItemFinancialsInfoCustomView contentIncomeStatement = ViewBindings.findChildViewById(rootView, id);
      if (contentIncomeStatement == null) {
        break missingId;
      }

      id = R.id.contentRatio;
      BaseItemFinancialsInfoCustomView contentRatio = ViewBindings.findChildViewById(rootView, id);
      if (contentRatio == null) {
        break missingId;
      }

      id = R.id.layoutIconEvent;
      LinearLayout layoutIconEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconEvent == null) {
        break missingId;
      }

      id = R.id.layoutIconEvent2;
      LinearLayout layoutIconEvent2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconEvent2 == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvFinancialSummary;
      TextView tvFinancialSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancialSummary == null) {
        break missingId;
      }

      id = R.id.viewFinancialEmpty;
      EmptyView viewFinancialEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewFinancialEmpty == null) {
        break missingId;
      }

      // The twelve found views go into the constructor in the same order as the fields. The root
      // is cast, so the layout must have a LinearLayout at its top.
      return new FragmentFinancialScreenBinding((LinearLayout) rootView, clGroup, contentBalanceSheet, contentBusiness, contentCashFlow, contentIncomeStatement, contentRatio, layoutIconEvent, layoutIconEvent2, llContent, shimmerLayout, tvFinancialSummary, viewFinancialEmpty);
    }
    // getResourceName converts the int id to its full package:type/entry name; it is called only
    // on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
