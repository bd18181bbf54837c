/*
 * Binds the portfolio summary layout, holding two custom charts, legend and value texts, an expand
 * icon, plain clickable and indicator views, and product rows for CFD, EQ and UT. The tooltip and
 * the six product rows come from included layouts. For each of these, bind finds the included root
 * view by id and hands it to that layout's own binding class, so the field holds a nested binding,
 * not a view. Each product code gets an ItemProductPortfolioBinding and, in its Vertical field, an
 * ItemMyPortfolioProductBinding, so one code's data can reach two different item layouts. Callers
 * set content and listeners through the public fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.CircleChart;
import com.fenlaza.pmobile3.ui.customview.CustomChartOrder;

public final class LayoutMyPortfolioViewBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout, and what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier positions the views constrained to it but draws nothing itself.
   */
  @NonNull
  public final Barrier barrierEndLegendLabel;

  @NonNull
  public final ConstraintLayout clLegend;

  @NonNull
  public final CustomChartOrder customChart;

  /**
   * Nested binding for an included layout: its views are reached as iclLayoutTooltip followed by
   * that binding's own fields, and its root is the view found under the iclLayoutTooltip id.
   */
  @NonNull
  public final LayoutTooltipTradeTicketBinding iclLayoutTooltip;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llValuePortfolio;

  /**
   * productCFD, productEQ and productUT share this binding type, so each product code's row
   * exposes the same set of fields.
   */
  @NonNull
  public final ItemProductPortfolioBinding productCFD;

  /**
   * The Vertical fields use a different binding type from their plain counterparts, so code that
   * fills one row type cannot be reused unchanged for the other.
   */
  @NonNull
  public final ItemMyPortfolioProductBinding productCFDVertical;

  @NonNull
  public final ItemProductPortfolioBinding productEQ;

  @NonNull
  public final ItemMyPortfolioProductBinding productEQVertical;

  @NonNull
  public final ItemProductPortfolioBinding productUT;

  @NonNull
  public final ItemMyPortfolioProductBinding productUTVertical;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final AppCompatTextView tvCFDLegend;

  @NonNull
  public final AppCompatTextView tvCFDLegendLabel;

  @NonNull
  public final AppCompatTextView tvEQLegend;

  @NonNull
  public final AppCompatTextView tvEQLegendLabel;

  @NonNull
  public final AppCompatTextView tvEquivalent;

  @NonNull
  public final AppCompatTextView tvUTLegend;

  @NonNull
  public final AppCompatTextView tvUTLegendLabel;

  @NonNull
  public final AppCompatTextView tvUnrealize;

  @NonNull
  public final TextView tvUnrealizeTitle;

  @NonNull
  public final CircleChart unrealizedPLChart;

  @NonNull
  public final View viewClickable;

  @NonNull
  public final View viewIndicator;

  /**
   * Private. Instances come only from bind, which reaches this call only after every lookup and
   * nested bind has succeeded.
   */
  private LayoutMyPortfolioViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEndLegendLabel, @NonNull ConstraintLayout clLegend,
      @NonNull CustomChartOrder customChart, @NonNull LayoutTooltipTradeTicketBinding iclLayoutTooltip,
      @NonNull ImageView imgExpand, @NonNull LinearLayout llProduct,
      @NonNull LinearLayout llValuePortfolio, @NonNull ItemProductPortfolioBinding productCFD,
      @NonNull ItemMyPortfolioProductBinding productCFDVertical,
      @NonNull ItemProductPortfolioBinding productEQ,
      @NonNull ItemMyPortfolioProductBinding productEQVertical,
      @NonNull ItemProductPortfolioBinding productUT,
      @NonNull ItemMyPortfolioProductBinding productUTVertical, @NonNull TextView tvAccountType,
      @NonNull AppCompatTextView tvCFDLegend, @NonNull AppCompatTextView tvCFDLegendLabel,
      @NonNull AppCompatTextView tvEQLegend, @NonNull AppCompatTextView tvEQLegendLabel,
      @NonNull AppCompatTextView tvEquivalent, @NonNull AppCompatTextView tvUTLegend,
      @NonNull AppCompatTextView tvUTLegendLabel, @NonNull AppCompatTextView tvUnrealize,
      @NonNull TextView tvUnrealizeTitle, @NonNull CircleChart unrealizedPLChart,
      @NonNull View viewClickable, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.barrierEndLegendLabel = barrierEndLegendLabel;
    this.clLegend = clLegend;
    this.customChart = customChart;
    this.iclLayoutTooltip = iclLayoutTooltip;
    this.imgExpand = imgExpand;
    this.llProduct = llProduct;
    this.llValuePortfolio = llValuePortfolio;
    this.productCFD = productCFD;
    this.productCFDVertical = productCFDVertical;
    this.productEQ = productEQ;
    this.productEQVertical = productEQVertical;
    this.productUT = productUT;
    this.productUTVertical = productUTVertical;
    this.tvAccountType = tvAccountType;
    this.tvCFDLegend = tvCFDLegend;
    this.tvCFDLegendLabel = tvCFDLegendLabel;
    this.tvEQLegend = tvEQLegend;
    this.tvEQLegendLabel = tvEQLegendLabel;
    this.tvEquivalent = tvEquivalent;
    this.tvUTLegend = tvUTLegend;
    this.tvUTLegendLabel = tvUTLegendLabel;
    this.tvUnrealize = tvUnrealize;
    this.tvUnrealizeTitle = tvUnrealizeTitle;
    this.unrealizedPLChart = unrealizedPLChart;
    this.viewClickable = viewClickable;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyPortfolioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyPortfolioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only builds layout params from parent here. Attaching is done by hand next, so
    // bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.layout_my_portfolio_view, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPortfolioViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom. The first null result breaks out with id still set to that view's
    // id, so the error names only the first missing view.
    missingId: {
      id = R.id.barrierEndLegendLabel;
      Barrier barrierEndLegendLabel = ViewBindings.findChildViewById(rootView, id);
      if (barrierEndLegendLabel == null) {
        break missingId;
      }

      id = R.id.clLegend;
      ConstraintLayout clLegend = ViewBindings.findChildViewById(rootView, id);
      if (clLegend == null) {
        break missingId;
      }

      id = R.id.customChart;
      CustomChartOrder customChart = ViewBindings.findChildViewById(rootView, id);
      if (customChart == null) {
        break missingId;
      }

      id = R.id.iclLayoutTooltip;
      // For an include, this id belongs to the included layout's root, so the lookup is typed as
      // plain View and passed on.
      View iclLayoutTooltip = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutTooltip == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here. Any exception it throws propagates
      // unchanged, ahead of checks on later ids in this method.
      LayoutTooltipTradeTicketBinding binditclLayoutTooltip = LayoutTooltipTradeTicketBinding.bind(iclLayoutTooltip);

      id = R.id.imgExpand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.llValuePortfolio;
      LinearLayout llValuePortfolio = ViewBindings.findChildViewById(rootView, id);
      if (llValuePortfolio == null) {
        break missingId;
      }

      id = R.id.productCFD;
      // Same include pattern as the tooltip. The id checked here is the product row's root, not
      // any view inside it.
      View productCFD = ViewBindings.findChildViewById(rootView, id);
      if (productCFD == null) {
        break missingId;
      }
      ItemProductPortfolioBinding bindproductCFD = ItemProductPortfolioBinding.bind(productCFD);

      id = R.id.productCFDVertical;
      View productCFDVertical = ViewBindings.findChildViewById(rootView, id);
      if (productCFDVertical == null) {
        break missingId;
      }
      // Bound with a different class from productCFD, so the two rows resolve different child
      // views.
      ItemMyPortfolioProductBinding bindproductCFDVertical = ItemMyPortfolioProductBinding.bind(productCFDVertical);

      id = R.id.productEQ;
      View productEQ = ViewBindings.findChildViewById(rootView, id);
      if (productEQ == null) {
        break missingId;
      }
      ItemProductPortfolioBinding bindproductEQ = ItemProductPortfolioBinding.bind(productEQ);

      id = R.id.productEQVertical;
      View productEQVertical = ViewBindings.findChildViewById(rootView, id);
      if (productEQVertical == null) {
        break missingId;
      }
      ItemMyPortfolioProductBinding bindproductEQVertical = ItemMyPortfolioProductBinding.bind(productEQVertical);

      id = R.id.productUT;
      View productUT = ViewBindings.findChildViewById(rootView, id);
      if (productUT == null) {
        break missingId;
      }
      ItemProductPortfolioBinding bindproductUT = ItemProductPortfolioBinding.bind(productUT);

      id = R.id.productUTVertical;
      View productUTVertical = ViewBindings.findChildViewById(rootView, id);
      if (productUTVertical == null) {
        break missingId;
      }
      ItemMyPortfolioProductBinding bindproductUTVertical = ItemMyPortfolioProductBinding.bind(productUTVertical);

      // Plain child lookups resume here. From this point a missing view can only produce this
      // method's own named error.
      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvCFDLegend;
      AppCompatTextView tvCFDLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvCFDLegend == null) {
        break missingId;
      }

      id = R.id.tvCFDLegendLabel;
      AppCompatTextView tvCFDLegendLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCFDLegendLabel == null) {
        break missingId;
      }

      id = R.id.tvEQLegend;
      AppCompatTextView tvEQLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvEQLegend == null) {
        break missingId;
      }

      id = R.id.tvEQLegendLabel;
      AppCompatTextView tvEQLegendLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEQLegendLabel == null) {
        break missingId;
      }

      id = R.id.tvEquivalent;
      AppCompatTextView tvEquivalent = ViewBindings.findChildViewById(rootView, id);
      if (tvEquivalent == null) {
        break missingId;
      }

      id = R.id.tvUTLegend;
      AppCompatTextView tvUTLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvUTLegend == null) {
        break missingId;
      }

      id = R.id.tvUTLegendLabel;
      AppCompatTextView tvUTLegendLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUTLegendLabel == null) {
        break missingId;
      }

      id = R.id.tvUnrealize;
      AppCompatTextView tvUnrealize = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealize == null) {
        break missingId;
      }

      id = R.id.tvUnrealizeTitle;
      TextView tvUnrealizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizeTitle == null) {
        break missingId;
      }

      id = R.id.unrealizedPLChart;
      // A CircleChart is looked up like any other child; a view of an unrelated class with this id
      // would cause a ClassCastException when assigned.
      CircleChart unrealizedPLChart = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPLChart == null) {
        break missingId;
      }

      id = R.id.viewClickable;
      // viewClickable and viewIndicator are typed as plain View, so any view class with these ids
      // satisfies the lookup.
      View viewClickable = ViewBindings.findChildViewById(rootView, id);
      if (viewClickable == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The seven include slots receive nested bindings, not raw views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutMyPortfolioViewBinding((ConstraintLayout) rootView, barrierEndLegendLabel,
          clLegend, customChart, binditclLayoutTooltip, imgExpand, llProduct, llValuePortfolio,
          bindproductCFD, bindproductCFDVertical, bindproductEQ, bindproductEQVertical, bindproductUT,
          bindproductUTVertical, tvAccountType, tvCFDLegend, tvCFDLegendLabel, tvEQLegend,
          tvEQLegendLabel, tvEquivalent, tvUTLegend, tvUTLegendLabel, tvUnrealize, tvUnrealizeTitle,
          unrealizedPLChart, viewClickable, viewIndicator);
    }
    // Example: if tvEquivalent is absent, id holds R.id.tvEquivalent and the message ends with
    // that resource's full name in package:id/tvEquivalent form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
