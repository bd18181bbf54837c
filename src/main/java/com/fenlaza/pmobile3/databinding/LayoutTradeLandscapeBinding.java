/*
 * Binds a LinearLayout root holding three TextViews. inflate creates the view and calls bind,
 * which can also be used on an existing view. bind finds all three children before building the
 * binding.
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

public final class LayoutTradeLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActionBuy;

  @NonNull
  public final TextView tvActionSell;

  @NonNull
  public final TextView tvActionTrade;

  private LayoutTradeLandscapeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActionBuy, @NonNull TextView tvActionSell, @NonNull TextView tvActionTrade) {
    this.rootView = rootView;
    this.tvActionBuy = tvActionBuy;
    this.tvActionSell = tvActionSell;
    this.tvActionTrade = tvActionTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned instead of the parent; attaching happens below only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_trade_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first gap. id always holds the id being searched,
    // so after a break it names the missing child for the message below.
    missingId: {
      id = R.id.tvActionBuy;
      TextView tvActionBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBuy == null) {
        break missingId;
      }

      id = R.id.tvActionSell;
      TextView tvActionSell = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSell == null) {
        break missingId;
      }

      id = R.id.tvActionTrade;
      TextView tvActionTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTrade == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new LayoutTradeLandscapeBinding((LinearLayout) rootView, tvActionBuy, tvActionSell, tvActionTrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
