/*
 * Holds typed references to a table layout: one TableRow and eighteen value TextViews, all found
 * under a TableLayout root. Every inflate overload inflates the layout and then calls bind. bind
 * looks up each child by id in a fixed order, and the private constructor only runs once all
 * nineteen are found. Callers can therefore read every public field without null checks. If any
 * lookup fails, bind throws instead of returning a partly filled holder.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemOptionsPutCounterOptionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the TableLayout type so callers need
   * no cast.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * This is a row found beneath the root, distinct from the root table itself.
   */
  @NonNull
  public final TableRow tblItem;

  @NonNull
  public final TextView tvAskSizeValue;

  @NonNull
  public final TextView tvAskValue;

  @NonNull
  public final TextView tvBidSizeValue;

  @NonNull
  public final TextView tvBidValue;

  @NonNull
  public final TextView tvChangeValue;

  @NonNull
  public final TextView tvCloseValue;

  @NonNull
  public final TextView tvDeltaValue;

  @NonNull
  public final TextView tvGammaValue;

  @NonNull
  public final TextView tvHighValue;

  @NonNull
  public final TextView tvIvValue;

  @NonNull
  public final TextView tvLowValue;

  @NonNull
  public final TextView tvOpenInterestValue;

  @NonNull
  public final TextView tvPercentChangeValue;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvRhoValue;

  @NonNull
  public final TextView tvThetaValue;

  @NonNull
  public final TextView tvVegaValue;

  @NonNull
  public final TextView tvVolumeValue;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemOptionsPutCounterOptionBinding(@NonNull TableLayout rootView,
      @NonNull TableRow tblItem, @NonNull TextView tvAskSizeValue, @NonNull TextView tvAskValue,
      @NonNull TextView tvBidSizeValue, @NonNull TextView tvBidValue,
      @NonNull TextView tvChangeValue, @NonNull TextView tvCloseValue,
      @NonNull TextView tvDeltaValue, @NonNull TextView tvGammaValue,
      @NonNull TextView tvHighValue, @NonNull TextView tvIvValue, @NonNull TextView tvLowValue,
      @NonNull TextView tvOpenInterestValue, @NonNull TextView tvPercentChangeValue,
      @NonNull TextView tvPriceValue, @NonNull TextView tvRhoValue,
      @NonNull TextView tvThetaValue, @NonNull TextView tvVegaValue,
      @NonNull TextView tvVolumeValue) {
    this.rootView = rootView;
    this.tblItem = tblItem;
    this.tvAskSizeValue = tvAskSizeValue;
    this.tvAskValue = tvAskValue;
    this.tvBidSizeValue = tvBidSizeValue;
    this.tvBidValue = tvBidValue;
    this.tvChangeValue = tvChangeValue;
    this.tvCloseValue = tvCloseValue;
    this.tvDeltaValue = tvDeltaValue;
    this.tvGammaValue = tvGammaValue;
    this.tvHighValue = tvHighValue;
    this.tvIvValue = tvIvValue;
    this.tvLowValue = tvLowValue;
    this.tvOpenInterestValue = tvOpenInterestValue;
    this.tvPercentChangeValue = tvPercentChangeValue;
    this.tvPriceValue = tvPriceValue;
    this.tvRhoValue = tvRhoValue;
    this.tvThetaValue = tvThetaValue;
    this.tvVegaValue = tvVegaValue;
    this.tvVolumeValue = tvVolumeValue;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionsPutCounterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsPutCounterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose: a non-null parent only shapes the layout params,
    // and adding happens below. With attachToParent true, parent must not be null or addView
    // fails.
    View root = inflater.inflate(R.layout.item_options_put_counter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsPutCounterOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order, and the first one that returns null breaks out,
    // skipping the remaining lookups and the return.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds exactly the id that
      // was missing. Example: if tbl_item and tv_ask_size_value are found but tv_ask_value is not,
      // id equals R.id.tv_ask_value when control reaches the throw.
      id = R.id.tbl_item;
      TableRow tblItem = ViewBindings.findChildViewById(rootView, id);
      if (tblItem == null) {
        break missingId;
      }

      id = R.id.tv_ask_size_value;
      TextView tvAskSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAskSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_ask_value;
      TextView tvAskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAskValue == null) {
        break missingId;
      }

      id = R.id.tv_bid_size_value;
      TextView tvBidSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBidSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_bid_value;
      TextView tvBidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBidValue == null) {
        break missingId;
      }

      id = R.id.tv_change_value;
      TextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeValue == null) {
        break missingId;
      }

      id = R.id.tv_close_value;
      TextView tvCloseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseValue == null) {
        break missingId;
      }

      id = R.id.tv_delta_value;
      TextView tvDeltaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeltaValue == null) {
        break missingId;
      }

      id = R.id.tv_gamma_value;
      TextView tvGammaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGammaValue == null) {
        break missingId;
      }

      id = R.id.tv_high_value;
      TextView tvHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighValue == null) {
        break missingId;
      }

      id = R.id.tv_iv_value;
      TextView tvIvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIvValue == null) {
        break missingId;
      }

      id = R.id.tv_low_value;
      TextView tvLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowValue == null) {
        break missingId;
      }

      id = R.id.tv_open_interest_value;
      TextView tvOpenInterestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenInterestValue == null) {
        break missingId;
      }

      id = R.id.tv_percent_change_value;
      TextView tvPercentChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentChangeValue == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      // The lookup uses this id exactly as spelled, including the capital R. Renaming it in the
      // layout without changing it here makes bind throw at this step.
      id = R.id.tv_Rho_value;
      TextView tvRhoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRhoValue == null) {
        break missingId;
      }

      id = R.id.tv_theta_value;
      TextView tvThetaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThetaValue == null) {
        break missingId;
      }

      id = R.id.tv_vega_value;
      TextView tvVegaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVegaValue == null) {
        break missingId;
      }

      id = R.id.tv_volume_value;
      TextView tvVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeValue == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the passed view to be
      // a TableLayout, otherwise ClassCastException is thrown.
      return new ItemOptionsPutCounterOptionBinding((TableLayout) rootView, tblItem, tvAskSizeValue,
          tvAskValue, tvBidSizeValue, tvBidValue, tvChangeValue, tvCloseValue, tvDeltaValue,
          tvGammaValue, tvHighValue, tvIvValue, tvLowValue, tvOpenInterestValue,
          tvPercentChangeValue, tvPriceValue, tvRhoValue, tvThetaValue, tvVegaValue,
          tvVolumeValue);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the checks stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
