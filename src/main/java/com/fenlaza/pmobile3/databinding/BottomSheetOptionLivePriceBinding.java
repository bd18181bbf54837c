/*
 * Binds the bottom_sheet_option_live_price layout, whose ConstraintLayout root holds the rcvOption
 * list, a MaxHeightRecycleView, and the rectangle image. The inflate overloads inflate the layout
 * and delegate to bind, which resolves both children by id and calls the private constructor only
 * when both exist. Otherwise bind throws a NullPointerException naming the missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.MaxHeightRecycleView;

public final class BottomSheetOptionLivePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxHeightRecycleView rcvOption;

  @NonNull
  public final AppCompatImageView rectangle;

  private BottomSheetOptionLivePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightRecycleView rcvOption, @NonNull AppCompatImageView rectangle) {
    this.rootView = rootView;
    this.rcvOption = rcvOption;
    this.rectangle = rectangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOptionLivePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOptionLivePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters only; attaching is a separate step so bind
    // always receives the inflated layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_option_live_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOptionLivePriceBinding bind(@NonNull View rootView) {
    // On leaving the labeled block, id holds the first required view that was not found.
    int id;
    // rcvOption is checked first, so if both views are missing the exception reports rcvOption.
    missingId: {
      id = R.id.rcvOption;
      MaxHeightRecycleView rcvOption = ViewBindings.findChildViewById(rootView, id);
      if (rcvOption == null) {
        break missingId;
      }

      id = R.id.rectangle;
      AppCompatImageView rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new BottomSheetOptionLivePriceBinding((ConstraintLayout) rootView, rcvOption,
          rectangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
