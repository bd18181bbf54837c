/*
 * Binds the single date text view of a financial row to a typed field. Either inflate overload
 * leads to bind, which finds that one child or throws a NullPointerException naming its ID.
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

public final class ItemFinancialDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFinancialDate;

  private ItemFinancialDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFinancialDate) {
    this.rootView = rootView;
    this.tvFinancialDate = tvFinancialDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinancialDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinancialDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must pass
    // the container.
    View root = inflater.inflate(R.layout.item_financial_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancialDateBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means tvFinancialDate was not found.
    missingId: {
      id = R.id.tvFinancialDate;
      TextView tvFinancialDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancialDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemFinancialDateBinding((LinearLayout) rootView, tvFinancialDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
