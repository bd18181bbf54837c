/*
 * Holds typed references to the four text views of layoutsmartportfolio so callers can set their
 * text without id lookups. Both inflate overloads end in bind, which checks the children in a
 * fixed order and builds the object only when all four are found. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the LinearLayout that was
 * bound.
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

public final class LayoutsmartportfolioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuyingPower;

  @NonNull
  public final TextView tvCashBalance;

  @NonNull
  public final TextView tvCashPlusLabel;

  @NonNull
  public final TextView tvIdAccount;

  private LayoutsmartportfolioBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuyingPower, @NonNull TextView tvCashBalance, @NonNull TextView tvCashPlusLabel, @NonNull TextView tvIdAccount) {
    this.rootView = rootView;
    this.tvBuyingPower = tvBuyingPower;
    this.tvCashBalance = tvCashBalance;
    this.tvCashPlusLabel = tvCashPlusLabel;
    this.tvIdAccount = tvIdAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutsmartportfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutsmartportfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root comes back, then adds it to parent only when
    // attachToParent is true; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layoutsmartportfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutsmartportfolioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvBuyingPower, tvCashBalance, tvCashPlusLabel, tvIdAccount, each writing its id
    // first. If tvCashBalance is missing, id holds R.id.tvCashBalance at the break and the last
    // two are never looked up.
    missingId: {
      id = R.id.tvBuyingPower;
      TextView tvBuyingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingPower == null) {
        break missingId;
      }

      id = R.id.tvCashBalance;
      TextView tvCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBalance == null) {
        break missingId;
      }

      id = R.id.tvCashPlusLabel;
      TextView tvCashPlusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPlusLabel == null) {
        break missingId;
      }

      id = R.id.tvIdAccount;
      TextView tvIdAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvIdAccount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException.
      return new LayoutsmartportfolioBinding((LinearLayout) rootView, tvBuyingPower, tvCashBalance, tvCashPlusLabel, tvIdAccount);
    }
    // Resolves the remembered id to its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
