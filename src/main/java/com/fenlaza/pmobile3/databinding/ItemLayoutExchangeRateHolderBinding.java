/*
 * Binds the holder form of the exchange-rate row, whose root is a ConstraintLayout instead of a
 * card. It has the country view, flag image, country name and the two interest-rate texts, plus a
 * status text. Both inflate overloads read R.layout.item_layout_exchange_rate_holder and delegate
 * to bind. bind finds the six children by id in order and returns a binding only if all six exist.
 * Otherwise it throws a NullPointerException that names the missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemLayoutExchangeRateHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView annualInterestRateTv;

  @NonNull
  public final AppCompatTextView countryNameTv;

  @NonNull
  public final LinearLayoutCompat countryView;

  @NonNull
  public final AppCompatImageView flagImg;

  @NonNull
  public final AppCompatTextView realInterestRateTv;

  @NonNull
  public final AppCompatTextView statusTv;

  private ItemLayoutExchangeRateHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView annualInterestRateTv, @NonNull AppCompatTextView countryNameTv,
      @NonNull LinearLayoutCompat countryView, @NonNull AppCompatImageView flagImg,
      @NonNull AppCompatTextView realInterestRateTv, @NonNull AppCompatTextView statusTv) {
    this.rootView = rootView;
    this.annualInterestRateTv = annualInterestRateTv;
    this.countryNameTv = countryNameTv;
    this.countryView = countryView;
    this.flagImg = flagImg;
    this.realInterestRateTv = realInterestRateTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutExchangeRateHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutExchangeRateHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root its layout params and returns the item
    // rather than the parent. addView then attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_layout_exchange_rate_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutExchangeRateHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the failure path below reports exactly the view whose
    // lookup returned null.
    missingId: {
      id = R.id.annualInterestRateTv;
      AppCompatTextView annualInterestRateTv = ViewBindings.findChildViewById(rootView, id);
      if (annualInterestRateTv == null) {
        break missingId;
      }

      id = R.id.countryNameTv;
      AppCompatTextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      id = R.id.countryView;
      // A child at this id that is not a LinearLayoutCompat fails here with ClassCastException,
      // not with the missing-view message.
      LinearLayoutCompat countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.flagImg;
      AppCompatImageView flagImg = ViewBindings.findChildViewById(rootView, id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.realInterestRateTv;
      AppCompatTextView realInterestRateTv = ViewBindings.findChildViewById(rootView, id);
      if (realInterestRateTv == null) {
        break missingId;
      }

      // statusTv is checked last, so the error names it only when the other five views were found.
      id = R.id.statusTv;
      AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast sets the root type this binding requires. A root of another
      // class throws ClassCastException even when all six children were found.
      return new ItemLayoutExchangeRateHolderBinding((ConstraintLayout) rootView,
          annualInterestRateTv, countryNameTv, countryView, flagImg, realInterestRateTv, statusTv);
    }
    // Example message: "Missing required view with ID: com.fenlaza.pmobile3:id/statusTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
