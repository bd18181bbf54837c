/*
 * Gives typed access to three text views of the item_search_counter_unit_trust layout: market,
 * name and symbol display. inflate produces the view and passes it to bind. bind checks the three
 * ids in that order and either returns a binding with all of them set, or throws a
 * NullPointerException for the first one missing.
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

public final class ItemSearchCounterUnitTrustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCounterMarketUT;

  @NonNull
  public final TextView tvCounterNameUT;

  @NonNull
  public final TextView tvCounterSymbolDisplayUT;

  private ItemSearchCounterUnitTrustBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCounterMarketUT, @NonNull TextView tvCounterNameUT, @NonNull TextView tvCounterSymbolDisplayUT) {
    this.rootView = rootView;
    this.tvCounterMarketUT = tvCounterMarketUT;
    this.tvCounterNameUT = tvCounterNameUT;
    this.tvCounterSymbolDisplayUT = tvCounterSymbolDisplayUT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCounterUnitTrustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCounterUnitTrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. Attaching is done only through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_counter_unit_trust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCounterUnitTrustBinding bind(@NonNull View rootView) {
    // id records the lookup that failed. With tvCounterMarketUT present but tvCounterNameUT
    // absent, id stays R.id.tvCounterNameUT, and tvCounterSymbolDisplayUT is not searched.
    int id;
    missingId: {
      id = R.id.tvCounterMarketUT;
      TextView tvCounterMarketUT = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterMarketUT == null) {
        break missingId;
      }

      id = R.id.tvCounterNameUT;
      TextView tvCounterNameUT = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterNameUT == null) {
        break missingId;
      }

      id = R.id.tvCounterSymbolDisplayUT;
      TextView tvCounterSymbolDisplayUT = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterSymbolDisplayUT == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be a LinearLayout for this cast to pass.
      return new ItemSearchCounterUnitTrustBinding((LinearLayout) rootView, tvCounterMarketUT, tvCounterNameUT, tvCounterSymbolDisplayUT);
    }
    // Turns the int id into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
