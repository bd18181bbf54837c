/*
 * Wraps the bottom_sheet_disclaimer_live_price layout, holding its ConstraintLayout root and three
 * required children: the rectangle image and the tvDisclaimer and tvDisclaimerContent text views.
 * Both inflate overloads end in bind, which finds each child by id and is the only caller of the
 * private constructor. bind either returns a binding with every field non-null or throws, so
 * callers never see a partly bound instance.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class BottomSheetDisclaimerLivePriceBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView rectangle;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvDisclaimerContent;

  private BottomSheetDisclaimerLivePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView rectangle, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvDisclaimerContent) {
    this.rootView = rootView;
    this.rectangle = rectangle;
    this.tvDisclaimer = tvDisclaimer;
    this.tvDisclaimerContent = tvDisclaimerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDisclaimerLivePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDisclaimerLivePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so a non-null parent still supplies layout parameters, then
    // attaches by hand; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_disclaimer_live_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDisclaimerLivePriceBinding bind(@NonNull View rootView) {
    // On leaving the labeled block, id holds the first required view that was not found.
    int id;
    // Example: when tvDisclaimer is absent, the second break leaves id at R.id.tvDisclaimer, so
    // the message names that id even if tvDisclaimerContent is also missing.
    missingId: {
      id = R.id.rectangle;
      AppCompatImageView rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerContent;
      TextView tvDisclaimerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new BottomSheetDisclaimerLivePriceBinding((ConstraintLayout) rootView, rectangle,
          tvDisclaimer, tvDisclaimerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
