/*
 * Keeps typed, final references to the views of the account alerts stock layout, whose root is a
 * NestedScrollView. Both inflate methods inflate the layout and pass its root to bind. bind finds
 * each required child by id, wraps the four included layouts in their own bindings, and calls the
 * private constructor only when every lookup succeeds. Two fields share the
 * ItemAlertOrderTitleItemBinding type, each bound from a separate included view under its own id.
 * The first view that cannot be found stops binding with a NullPointerException that names its
 * resource.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Its fields are final and set once by the constructor, so they stay tied to the one tree that
 * bind received.
 */
public final class FragmentMeAlertsAccountStocksBinding implements ViewBinding {
  /**
   * bind casts its argument to NestedScrollView only when building the instance, after all
   * lookups. A root of another type therefore throws ClassCastException only when every child was
   * found.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This and the next field wrap the same included layout type but different views. Since their
   * types match, mixing them up compiles without complaint.
   */
  @NonNull
  public final ItemAlertOrderTitleItemBinding containerTitleItem;

  @NonNull
  public final ItemAlertOrderTitleItemBinding containerTitleLedgerDeficit;

  @NonNull
  public final ConstraintLayout ctContentCurrency;

  @NonNull
  public final ConstraintLayout ctContentHeader;

  @NonNull
  public final ConstraintLayout ctContentMargin;

  @NonNull
  public final ConstraintLayout ctContentMarginCall;

  /**
   * A Guideline only positions other views and is not drawn, yet it is required like any other
   * child: without it, bind fails.
   */
  @NonNull
  public final Guideline glMarginCall;

  /**
   * Binding for an included layout, built by bind from the view found under the iclCPF id.
   */
  @NonNull
  public final LayoutCpfAlertAccountBinding iclCPF;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final ConstraintLayout layoutData;

  /**
   * Binding for an included layout, built from the view under the layoutShimmer id; here the
   * resource id and the field name are the same.
   */
  @NonNull
  public final LayoutShimmerNotificationAlertAccountBinding layoutShimmer;

  @NonNull
  public final LinearLayoutCompat llContentTitleCurrency;

  @NonNull
  public final RecyclerView recycleCurrencyLedgerDeficit;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAccountNoValue;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountAccount;

  @NonNull
  public final TextView tvClickAlertUT;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDayAmount;

  @NonNull
  public final TextView tvDeficit;

  @NonNull
  public final TextView tvForMoreInfo;

  /**
   * Private, so instances come only from bind, which has already checked every reference against
   * null; nothing is checked again here.
   */
  private FragmentMeAlertsAccountStocksBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemAlertOrderTitleItemBinding containerTitleItem,
      @NonNull ItemAlertOrderTitleItemBinding containerTitleLedgerDeficit,
      @NonNull ConstraintLayout ctContentCurrency, @NonNull ConstraintLayout ctContentHeader,
      @NonNull ConstraintLayout ctContentMargin, @NonNull ConstraintLayout ctContentMarginCall,
      @NonNull Guideline glMarginCall, @NonNull LayoutCpfAlertAccountBinding iclCPF,
      @NonNull AppCompatImageView ivInfo, @NonNull ConstraintLayout layoutData,
      @NonNull LayoutShimmerNotificationAlertAccountBinding layoutShimmer,
      @NonNull LinearLayoutCompat llContentTitleCurrency,
      @NonNull RecyclerView recycleCurrencyLedgerDeficit, @NonNull TextView textView2,
      @NonNull TextView tvAccountNoValue, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountAccount, @NonNull TextView tvClickAlertUT,
      @NonNull TextView tvCurrency, @NonNull TextView tvDayAmount, @NonNull TextView tvDeficit,
      @NonNull TextView tvForMoreInfo) {
    this.rootView = rootView;
    this.containerTitleItem = containerTitleItem;
    this.containerTitleLedgerDeficit = containerTitleLedgerDeficit;
    this.ctContentCurrency = ctContentCurrency;
    this.ctContentHeader = ctContentHeader;
    this.ctContentMargin = ctContentMargin;
    this.ctContentMarginCall = ctContentMarginCall;
    this.glMarginCall = glMarginCall;
    this.iclCPF = iclCPF;
    this.ivInfo = ivInfo;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.llContentTitleCurrency = llContentTitleCurrency;
    this.recycleCurrencyLedgerDeficit = recycleCurrencyLedgerDeficit;
    this.textView2 = textView2;
    this.tvAccountNoValue = tvAccountNoValue;
    this.tvAmount = tvAmount;
    this.tvAmountAccount = tvAmountAccount;
    this.tvClickAlertUT = tvClickAlertUT;
    this.tvCurrency = tvCurrency;
    this.tvDayAmount = tvDayAmount;
    this.tvDeficit = tvDeficit;
    this.tvForMoreInfo = tvForMoreInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeAlertsAccountStocksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached and the XML's layout parameters for the root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeAlertsAccountStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, when given, only supplies layout parameters, and
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.fragment_me_alerts_account_stocks, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMeAlertsAccountStocksBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A failed lookup leaves this labeled block with break and lands on the exception below;
    // success leaves it only through the return at its end.
    missingId: {
      id = R.id.containerTitleItem;
      // findChildViewById searches the tree for a descendant with the id and yields null when none
      // exists, which the check turns into a break.
      View containerTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (containerTitleItem == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, so its nested bind runs before the lookups
      // that follow.
      ItemAlertOrderTitleItemBinding binding_containerTitleItem = ItemAlertOrderTitleItemBinding.bind(containerTitleItem);

      id = R.id.containerTitleLedgerDeficit;
      View containerTitleLedgerDeficit = ViewBindings.findChildViewById(rootView, id);
      if (containerTitleLedgerDeficit == null) {
        break missingId;
      }
      ItemAlertOrderTitleItemBinding binding_containerTitleLedgerDeficit = ItemAlertOrderTitleItemBinding.bind(containerTitleLedgerDeficit);

      id = R.id.ctContentCurrency;
      ConstraintLayout ctContentCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ctContentCurrency == null) {
        break missingId;
      }

      id = R.id.ctContentHeader;
      ConstraintLayout ctContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctContentHeader == null) {
        break missingId;
      }

      id = R.id.ctContentMargin;
      ConstraintLayout ctContentMargin = ViewBindings.findChildViewById(rootView, id);
      if (ctContentMargin == null) {
        break missingId;
      }

      id = R.id.ctContentMarginCall;
      ConstraintLayout ctContentMarginCall = ViewBindings.findChildViewById(rootView, id);
      if (ctContentMarginCall == null) {
        break missingId;
      }

      id = R.id.glMarginCall;
      Guideline glMarginCall = ViewBindings.findChildViewById(rootView, id);
      if (glMarginCall == null) {
        break missingId;
      }

      id = R.id.iclCPF;
      View iclCPF = ViewBindings.findChildViewById(rootView, id);
      if (iclCPF == null) {
        break missingId;
      }
      LayoutCpfAlertAccountBinding binding_iclCPF = LayoutCpfAlertAccountBinding.bind(iclCPF);

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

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
      LayoutShimmerNotificationAlertAccountBinding binding_layoutShimmer = LayoutShimmerNotificationAlertAccountBinding.bind(layoutShimmer);

      id = R.id.llContentTitleCurrency;
      LinearLayoutCompat llContentTitleCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llContentTitleCurrency == null) {
        break missingId;
      }

      id = R.id.recycleCurrencyLedgerDeficit;
      RecyclerView recycleCurrencyLedgerDeficit = ViewBindings.findChildViewById(rootView, id);
      if (recycleCurrencyLedgerDeficit == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvAccountNoValue;
      TextView tvAccountNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNoValue == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountAccount;
      TextView tvAmountAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAccount == null) {
        break missingId;
      }

      id = R.id.tvClickAlertUT;
      TextView tvClickAlertUT = ViewBindings.findChildViewById(rootView, id);
      if (tvClickAlertUT == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDayAmount;
      TextView tvDayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAmount == null) {
        break missingId;
      }

      id = R.id.tvDeficit;
      TextView tvDeficit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeficit == null) {
        break missingId;
      }

      id = R.id.tvForMoreInfo;
      TextView tvForMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvForMoreInfo == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. Arguments must keep the constructor's
      // parameter order, since many share a type, such as nine TextView values and two of the same
      // binding class, so a swap would still compile.
      return new FragmentMeAlertsAccountStocksBinding((NestedScrollView) rootView,
          binding_containerTitleItem, binding_containerTitleLedgerDeficit, ctContentCurrency,
          ctContentHeader, ctContentMargin, ctContentMarginCall, glMarginCall, binding_iclCPF,
          ivInfo, layoutData, binding_layoutShimmer, llContentTitleCurrency,
          recycleCurrencyLedgerDeficit, textView2, tvAccountNoValue, tvAmount, tvAmountAccount,
          tvClickAlertUT, tvCurrency, tvDayAmount, tvDeficit, tvForMoreInfo);
    }
    // Reached only through a break, so id holds the first missing view. The name comes in
    // "package:type/entry" form, e.g. "com.fenlaza.pmobile3:id/tvDeficit".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
