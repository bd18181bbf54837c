/*
 * Wraps icl_bid_invest_rate, a LinearLayout root with one TextView, tvPriceRates. The inflate
 * overloads pass the root to bind, which throws if that TextView is absent.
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

public final class IclBidInvestRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPriceRates;

  private IclBidInvestRateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPriceRates) {
    this.rootView = rootView;
    this.tvPriceRates = tvPriceRates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclBidInvestRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclBidInvestRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, addView on parent does the attach,
    // so parent must be non-null.
    View root = inflater.inflate(R.layout.icl_bid_invest_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclBidInvestRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPriceRates;
      // This is the only lookup, so any failure here names tvPriceRates in the exception.
      TextView tvPriceRates = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRates == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IclBidInvestRateBinding((LinearLayout) rootView, tvPriceRates);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
