/*
 * Binds the exchange-rate card item: a CardView root with a country view, a flag image, a country
 * name text, and annual and real interest-rate texts. Inflation uses
 * R.layout.item_layout_exchange_rate and always goes through bind, so every entry point runs the
 * same check that all five children exist. ItemLayoutExchangeRateHolderBinding has the same field
 * names plus statusTv, but it is a separate class with a different root type, so one binding
 * cannot be passed where the other is expected.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemLayoutExchangeRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  private ItemLayoutExchangeRateBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView annualInterestRateTv, @NonNull AppCompatTextView countryNameTv,
      @NonNull LinearLayoutCompat countryView, @NonNull AppCompatImageView flagImg,
      @NonNull AppCompatTextView realInterestRateTv) {
    this.rootView = rootView;
    this.annualInterestRateTv = annualInterestRateTv;
    this.countryNameTv = countryNameTv;
    this.countryView = countryView;
    this.flagImg = flagImg;
    this.realInterestRateTv = realInterestRateTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutExchangeRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutExchangeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attach stays false, so the card is
    // returned rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_exchange_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutExchangeRateBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, and a break leaves the block with id naming the first
    // view that is absent.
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
      // findChildViewById returns a generic view type, so a view of another class at this id fails
      // with ClassCastException at this assignment, not with the missing-view error.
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

      // The CardView cast requires that the view given to bind is the card itself, not a container
      // that holds it.
      return new ItemLayoutExchangeRateBinding((CardView) rootView, annualInterestRateTv,
          countryNameTv, countryView, flagImg, realInterestRateTv);
    }
    // Example message: "Missing required view with ID: com.fenlaza.pmobile3:id/flagImg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
