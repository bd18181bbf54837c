/*
 * Holds the eighteen value TextViews of an options item laid out in a TableLayout, each as a final
 * field. Either inflate overload inflates the layout and passes the root to bind. bind searches
 * for the eighteen ids one by one in alphabetical order and calls the private constructor only
 * when every lookup succeeds. A missing view ends the search at once and raises a
 * NullPointerException carrying that id's resource name, so no holder with empty fields is ever
 * built. This class sets no text itself; callers write values into the fields.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemOptionsCallCounterOptionBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * The fields follow the same alphabetical order as the constructor parameters and the lookups in
   * bind, which keeps the long lists easy to check pair by pair.
   */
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
   * Arguments are positional and all of type TextView, so swapping two of them still compiles but
   * puts values into the wrong cells; bind passes them in field order.
   */
  private ItemOptionsCallCounterOptionBinding(@NonNull TableLayout rootView,
      @NonNull TextView tvAskSizeValue, @NonNull TextView tvAskValue,
      @NonNull TextView tvBidSizeValue, @NonNull TextView tvBidValue,
      @NonNull TextView tvChangeValue, @NonNull TextView tvCloseValue,
      @NonNull TextView tvDeltaValue, @NonNull TextView tvGammaValue,
      @NonNull TextView tvHighValue, @NonNull TextView tvIvValue, @NonNull TextView tvLowValue,
      @NonNull TextView tvOpenInterestValue, @NonNull TextView tvPercentChangeValue,
      @NonNull TextView tvPriceValue, @NonNull TextView tvRhoValue, @NonNull TextView tvThetaValue,
      @NonNull TextView tvVegaValue, @NonNull TextView tvVolumeValue) {
    this.rootView = rootView;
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
    // Returns the TableLayout that bind received and cast; all eighteen fields lie inside it.
    return rootView;
  }

  @NonNull
  public static ItemOptionsCallCounterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against, so
    // sizing depends on where the caller later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsCallCounterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. Attaching is done by hand so that bind
    // receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.item_options_call_counter_option, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups use the snake-case view ids, while the fields use camel case; renaming an id in
   * the layout must be matched by the lookup that reads it.
   */
  @NonNull
  public static ItemOptionsCallCounterOptionBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the first view that was not found.
    int id;
    missingId: {
      // Lookups run from ask size to volume, and only the first missing view in that order is
      // reported: a layout lacking both tv_bid_value and tv_volume_value fails naming
      // tv_bid_value.
      id = R.id.tv_ask_size_value;
      TextView tvAskSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAskSizeValue == null) {
        break missingId;
      }

      // Every check follows the same pattern: id is set before the search, so a break leaves it
      // naming the view just missed.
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

      id = R.id.tv_rho_value;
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

      // Reached only after all eighteen lookups returned views. The cast assumes the layout root
      // is a TableLayout; any other root throws a ClassCastException here.
      return new ItemOptionsCallCounterOptionBinding((TableLayout) rootView, tvAskSizeValue,
          tvAskValue, tvBidSizeValue, tvBidValue, tvChangeValue, tvCloseValue, tvDeltaValue,
          tvGammaValue, tvHighValue, tvIvValue, tvLowValue, tvOpenInterestValue,
          tvPercentChangeValue, tvPriceValue, tvRhoValue, tvThetaValue, tvVegaValue, tvVolumeValue);
    }
    // The id left by the break is turned back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If the price view is the first one missing, the message ends with
    // "com.fenlaza.pmobile3:id/tv_price_value".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
