/*
 * Binds the item_bonds_column_data layout to a LinearLayout root whose ten required children are
 * all TextViews. inflate produces the view tree, and bind resolves each id in field order,
 * stopping at the first absent one. The constructor runs only after every lookup succeeds, so
 * callers never see a null field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemBondsColumnDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBidYield;

  @NonNull
  public final TextView tvCallDate;

  @NonNull
  public final TextView tvCouponRate;

  @NonNull
  public final TextView tvCouponSchedule;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvInvestAmount;

  @NonNull
  public final TextView tvMaturityDate;

  @NonNull
  public final TextView tvOfferYield;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRelatedArticles;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemBondsColumnDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBidYield, @NonNull TextView tvCallDate, @NonNull TextView tvCouponRate, @NonNull TextView tvCouponSchedule, @NonNull TextView tvCurrency, @NonNull TextView tvInvestAmount, @NonNull TextView tvMaturityDate, @NonNull TextView tvOfferYield, @NonNull TextView tvRanking, @NonNull TextView tvRelatedArticles) {
    this.rootView = rootView;
    this.tvBidYield = tvBidYield;
    this.tvCallDate = tvCallDate;
    this.tvCouponRate = tvCouponRate;
    this.tvCouponSchedule = tvCouponSchedule;
    this.tvCurrency = tvCurrency;
    this.tvInvestAmount = tvInvestAmount;
    this.tvMaturityDate = tvMaturityDate;
    this.tvOfferYield = tvOfferYield;
    this.tvRanking = tvRanking;
    this.tvRelatedArticles = tvRelatedArticles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBondsColumnDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-generated layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBondsColumnDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root. bind therefore receives
    // that root rather than parent.
    View root = inflater.inflate(R.layout.item_bonds_column_data, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBondsColumnDataBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten steps first sets id, then looks up the view and checks for null, so a break
    // always leaves id naming the view that failed.
    missingId: {
      id = R.id.tvBidYield;
      // findChildViewById looks only below rootView, so rootView's own id never matches here.
      TextView tvBidYield = ViewBindings.findChildViewById(rootView, id);
      if (tvBidYield == null) {
        break missingId;
      }

      id = R.id.tvCallDate;
      TextView tvCallDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDate == null) {
        break missingId;
      }

      id = R.id.tvCouponRate;
      TextView tvCouponRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRate == null) {
        break missingId;
      }

      id = R.id.tvCouponSchedule;
      TextView tvCouponSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSchedule == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvInvestAmount;
      TextView tvInvestAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestAmount == null) {
        break missingId;
      }

      id = R.id.tvMaturityDate;
      TextView tvMaturityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityDate == null) {
        break missingId;
      }

      id = R.id.tvOfferYield;
      TextView tvOfferYield = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferYield == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvRelatedArticles;
      TextView tvRelatedArticles = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedArticles == null) {
        break missingId;
      }

      // Reached only after all ten TextViews are found.
      return new ItemBondsColumnDataBinding((LinearLayout) rootView, tvBidYield, tvCallDate, tvCouponRate, tvCouponSchedule, tvCurrency, tvInvestAmount, tvMaturityDate, tvOfferYield, tvRanking, tvRelatedArticles);
    }
    // Example: with tvOfferYield missing, the seven earlier lookups pass and id is
    // R.id.tvOfferYield, whose resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
