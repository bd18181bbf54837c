/*
 * Holds the views of the item_smart_park layout: a LinearLayoutCompat root, a nested
 * LinearLayoutCompat, an ImageView and four TextViews. The inflate overloads create the views and
 * pass the root to bind. bind checks six children by id in a fixed order and either builds the
 * instance from all of them or throws on the first one missing. The constructor is private, so
 * instances come only from inflate or bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemSmartParkBinding implements ViewBinding {

  /**
   * The Root view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the first child that bind searches for, so when it is absent, the error names it
   * whatever the state of the other five.
   */
  @NonNull
  public final ImageView imgFlagCountry;

  /**
   * The Linear layout compat.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * The Tv name.
   */
  @NonNull
  public final TextView tvName;

  /**
   * The Tv total earning percent.
   */
  @NonNull
  public final TextView tvTotalEarningPercent;

  /**
   * The Tv total earning price.
   */
  @NonNull
  public final TextView tvTotalEarningPrice;

  /**
   * The Tv total price.
   */
  @NonNull
  public final TextView tvTotalPrice;

  private ItemSmartParkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgFlagCountry, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull TextView tvName, @NonNull TextView tvTotalEarningPercent,
      @NonNull TextView tvTotalEarningPrice, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.imgFlagCountry = imgFlagCountry;
    this.linearLayoutCompat = linearLayoutCompat;
    this.tvName = tvName;
    this.tvTotalEarningPercent = tvTotalEarningPercent;
    this.tvTotalEarningPrice = tvTotalEarningPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartParkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops it from
    // attaching. Attaching happens on the next line if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_smart_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartParkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides the error text. With imgFlagCountry present but tvName and
    // tvTotalPrice both absent, the break at the tvName check leaves id set to R.id.tvName, and
    // tvTotalPrice is never searched.
    missingId: {
      id = R.id.imgFlagCountry;
      ImageView imgFlagCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagCountry == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalEarningPercent;
      TextView tvTotalEarningPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarningPercent == null) {
        break missingId;
      }

      id = R.id.tvTotalEarningPrice;
      TextView tvTotalEarningPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarningPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a
      // LinearLayoutCompat.
      return new ItemSmartParkBinding((LinearLayoutCompat) rootView, imgFlagCountry,
          linearLayoutCompat, tvName, tvTotalEarningPercent, tvTotalEarningPrice, tvTotalPrice);
    }
    // This runs only after a break, and getResourceName turns the stored int id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
