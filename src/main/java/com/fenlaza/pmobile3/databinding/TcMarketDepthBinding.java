/*
 * Gives typed access to the tc_market_depth layout: four TextViews inside a LinearLayout root.
 * inflate creates the views from the layout resource and passes the tree to bind. bind looks the
 * children up in a fixed order and throws NullPointerException naming the first one it cannot
 * find.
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

public final class TcMarketDepthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuy1;

  @NonNull
  public final TextView tvBvol1;

  @NonNull
  public final TextView tvSell1;

  @NonNull
  public final TextView tvSvol1;

  private TcMarketDepthBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuy1, @NonNull TextView tvBvol1, @NonNull TextView tvSell1, @NonNull TextView tvSvol1) {
    this.rootView = rootView;
    this.tvBuy1 = tvBuy1;
    this.tvBvol1 = tvBvol1;
    this.tvSell1 = tvSell1;
    this.tvSvol1 = tvSvol1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TcMarketDepthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TcMarketDepthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root rather than the parent, while the
    // parent's LayoutParams still apply.
    View root = inflater.inflate(R.layout.tc_market_depth, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TcMarketDepthBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all four lookups a single failure exit. id records which lookup
    // failed.
    missingId: {
      id = R.id.tvBuy1;
      TextView tvBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy1 == null) {
        break missingId;
      }

      id = R.id.tvBvol1;
      TextView tvBvol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBvol1 == null) {
        break missingId;
      }

      id = R.id.tvSell1;
      TextView tvSell1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSell1 == null) {
        break missingId;
      }

      id = R.id.tvSvol1;
      TextView tvSvol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSvol1 == null) {
        break missingId;
      }

      // The four views are stored in the same order they were looked up.
      return new TcMarketDepthBinding((LinearLayout) rootView, tvBuy1, tvBvol1, tvSell1, tvSvol1);
    }
    // Example message: "Missing required view with ID: " followed by package:id/tvSvol1 if that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
