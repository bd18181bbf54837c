/*
 * Binds R.layout.layout_edt_currency, whose LinearLayout root holds an EditText and a TextView
 * that callers reach through the public fields. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up both children by id and builds the binding only when both
 * are found; otherwise it throws, naming the first id it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutEdtCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCurrency;

  @NonNull
  public final TextView tvCurrency;

  private LayoutEdtCurrencyBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCurrency, @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.edtCurrency = edtCurrency;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEdtCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEdtCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it. The following addView does the attaching only on request.
    View root = inflater.inflate(R.layout.layout_edt_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEdtCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failures. Each failed lookup breaks out while id
    // still holds the id being searched, so the code after the block reports exactly that view.
    missingId: {
      id = R.id.edtCurrency;
      EditText edtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrency == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      return new LayoutEdtCurrencyBinding((LinearLayout) rootView, edtCurrency, tvCurrency);
    }
    // For example, if edtCurrency is found but tvCurrency is not, id is R.id.tvCurrency here, and
    // the message ends with that entry's full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
