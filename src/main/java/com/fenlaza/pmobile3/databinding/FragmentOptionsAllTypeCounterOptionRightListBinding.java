/*
 * Wraps the inflated options row layout so callers reach its value text views through typed final
 * fields instead of repeated id lookups. Either inflate method builds the layout and hands the
 * root to bind, or a caller passes an already inflated view straight to bind. bind treats the root
 * as the LinearLayout held in sclView and finds each of sixteen text views by id. It stops at the
 * first view it cannot find and throws, naming that id. The constructor is private, so every
 * instance comes from bind with all references already checked as non-null.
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

public final class FragmentOptionsAllTypeCounterOptionRightListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and it refers to the same LinearLayout object as sclView because
   * bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind casts the root itself into this field, so it is the outer layout
   * rather than a view nested inside it.
   */
  @NonNull
  public final LinearLayout sclView;

  /**
   * Each text view field from here on is set once, in bind, and only after its lookup returned
   * non-null, so it is never null while the binding exists.
   */
  @NonNull
  public final TextView tvAskValue;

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
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private FragmentOptionsAllTypeCounterOptionRightListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sclView, @NonNull TextView tvAskValue, @NonNull TextView tvBidValue,
      @NonNull TextView tvChangeValue, @NonNull TextView tvCloseValue,
      @NonNull TextView tvDeltaValue, @NonNull TextView tvGammaValue, @NonNull TextView tvHighValue,
      @NonNull TextView tvIvValue, @NonNull TextView tvLowValue,
      @NonNull TextView tvOpenInterestValue, @NonNull TextView tvPercentChangeValue,
      @NonNull TextView tvPriceValue, @NonNull TextView tvRhoValue, @NonNull TextView tvThetaValue,
      @NonNull TextView tvVegaValue, @NonNull TextView tvVolumeValue) {
    this.rootView = rootView;
    this.sclView = sclView;
    this.tvAskValue = tvAskValue;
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
  public LinearLayout getRoot() {
    // Returns the same top-level view that inflate created or that the caller handed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentOptionsAllTypeCounterOptionRightListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means the new view is not attached anywhere and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsAllTypeCounterOptionRightListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and the inflater returns the new root rather than the parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_options_all_type_counter_option_right_list, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside the inflater so that root stays the inflated
      // layout. With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsAllTypeCounterOptionRightListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // looked up.
      LinearLayout sclView = (LinearLayout) rootView;

      // id is set before each lookup, so after a break it still holds the id that failed, and the
      // throw reports the first missing view in this order.
      id = R.id.tv_ask_value;
      // Searches the root's descendants for the id and returns null when none matches. A match of
      // a type other than TextView fails with ClassCastException at this assignment, not with
      // null.
      TextView tvAskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAskValue == null) {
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

      // Reached only when all sixteen lookups found their views.
      return new FragmentOptionsAllTypeCounterOptionRightListBinding((LinearLayout) rootView,
          sclView, tvAskValue, tvBidValue, tvChangeValue, tvCloseValue, tvDeltaValue, tvGammaValue,
          tvHighValue, tvIvValue, tvLowValue, tvOpenInterestValue, tvPercentChangeValue,
          tvPriceValue, tvRhoValue, tvThetaValue, tvVegaValue, tvVolumeValue);
    }
    // getResourceName turns the failing numeric id into its package:type/entry form, so a layout
    // lacking tv_bid_value but holding tv_ask_value produces a message ending in id/tv_bid_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
