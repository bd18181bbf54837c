/*
 * Binds icl_dropdown_trade_holding to an overlay View and two Spinners held by a LinearLayout
 * root. The inflate overloads pass the inflated root to bind. bind resolves the overlay, then the
 * currency Spinner, then the month Spinner, and builds the binding only when all three are
 * present; otherwise it throws naming the first one missing.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class IclDropdownTradeHoldingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dropdownOverlay;

  @NonNull
  public final Spinner spinnerCurrencyTransaction;

  @NonNull
  public final Spinner spinnerMonthTransaction;

  private IclDropdownTradeHoldingBinding(@NonNull LinearLayout rootView, @NonNull View dropdownOverlay, @NonNull Spinner spinnerCurrencyTransaction, @NonNull Spinner spinnerMonthTransaction) {
    this.rootView = rootView;
    this.dropdownOverlay = dropdownOverlay;
    this.spinnerCurrencyTransaction = spinnerCurrencyTransaction;
    this.spinnerMonthTransaction = spinnerMonthTransaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclDropdownTradeHoldingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclDropdownTradeHoldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView attaches afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.icl_dropdown_trade_holding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclDropdownTradeHoldingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dropdownOverlay;
      // Typed as plain View, so any view type carrying this id is accepted.
      View dropdownOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dropdownOverlay == null) {
        break missingId;
      }

      // If the overlay was found but this Spinner is missing, id now holds
      // R.id.spinnerCurrencyTransaction and the month Spinner is never searched.
      id = R.id.spinnerCurrencyTransaction;
      Spinner spinnerCurrencyTransaction = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCurrencyTransaction == null) {
        break missingId;
      }

      id = R.id.spinnerMonthTransaction;
      // A view with this id that is not a Spinner makes the assignment throw ClassCastException.
      Spinner spinnerMonthTransaction = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonthTransaction == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IclDropdownTradeHoldingBinding((LinearLayout) rootView, dropdownOverlay, spinnerCurrencyTransaction, spinnerMonthTransaction);
    }
    // Reached only by a break from one of the three checks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
