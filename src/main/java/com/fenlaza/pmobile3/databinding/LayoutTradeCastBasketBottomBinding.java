/*
 * Binds a layout holding two TextViews under a LinearLayout root. Either inflate overload creates
 * the view and passes it to bind, which finds both children and builds the binding only when both
 * exist.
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

public final class LayoutTradeCastBasketBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAvailableCash;

  @NonNull
  public final TextView tvTradeClick;

  private LayoutTradeCastBasketBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAvailableCash, @NonNull TextView tvTradeClick) {
    this.rootView = rootView;
    this.tvAvailableCash = tvAvailableCash;
    this.tvTradeClick = tvTradeClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeCastBasketBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeCastBasketBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached; attaching happens below only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_trade_cast_basket_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeCastBasketBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A missing view breaks out with id still holding its resource id,
    // and the code after the block turns that id into a name and throws NullPointerException.
    missingId: {
      id = R.id.tvAvailableCash;
      TextView tvAvailableCash = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCash == null) {
        break missingId;
      }

      id = R.id.tvTradeClick;
      TextView tvTradeClick = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeClick == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new LayoutTradeCastBasketBottomBinding((LinearLayout) rootView, tvAvailableCash, tvTradeClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
