/*
 * Binds one row of a financial summary table, a title text view and a container for value views,
 * to typed fields. The inflate overloads end in bind, which checks the container first and then
 * the title, and throws for the first ID it cannot find.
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

public final class ItemFinancialSummaryTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as ViewGroup, so whatever container class the layout uses for this ID is accepted,
   * and callers can add or remove child views through it.
   */
  @NonNull
  public final ViewGroup layoutFinancialValue;

  @NonNull
  public final TextView tvFinancialTitle;

  private ItemFinancialSummaryTableBinding(@NonNull LinearLayout rootView, @NonNull ViewGroup layoutFinancialValue, @NonNull TextView tvFinancialTitle) {
    this.rootView = rootView;
    this.layoutFinancialValue = layoutFinancialValue;
    this.tvFinancialTitle = tvFinancialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinancialSummaryTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinancialSummaryTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching. Attaching happens below through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_financial_summary_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancialSummaryTableBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing ID. If both views are
    // absent, the container is reported because it is checked first.
    missingId: {
      id = R.id.layoutFinancialValue;
      ViewGroup layoutFinancialValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinancialValue == null) {
        break missingId;
      }

      id = R.id.tvFinancialTitle;
      TextView tvFinancialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancialTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemFinancialSummaryTableBinding((LinearLayout) rootView, layoutFinancialValue, tvFinancialTitle);
    }
    // Converts the numeric ID to its resource name so the exception text names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
