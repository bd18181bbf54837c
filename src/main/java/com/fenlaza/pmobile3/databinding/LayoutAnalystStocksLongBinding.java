/*
 * Binds the analyst-stock layout. inflate inflates it unattached, adds it to the parent only when
 * asked, and hands the root to bind. bind resolves three TextViews in order and throws a
 * NullPointerException naming the first id that is not found. Otherwise it wraps the three views
 * together with the root LinearLayout.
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

public final class LayoutAnalystStocksLongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuySellStatus;

  @NonNull
  public final TextView tvContentStatus;

  @NonNull
  public final TextView tvValueTarget;

  private LayoutAnalystStocksLongBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuySellStatus, @NonNull TextView tvContentStatus, @NonNull TextView tvValueTarget) {
    this.rootView = rootView;
    this.tvBuySellStatus = tvBuySellStatus;
    this.tvContentStatus = tvContentStatus;
    this.tvValueTarget = tvValueTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalystStocksLongBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and the caller places getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalystStocksLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_analyst_stocks_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalystStocksLongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBuySellStatus;
      // findChildViewById searches the root's descendants, never the root view itself.
      TextView tvBuySellStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySellStatus == null) {
        break missingId;
      }

      id = R.id.tvContentStatus;
      TextView tvContentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStatus == null) {
        break missingId;
      }

      id = R.id.tvValueTarget;
      TextView tvValueTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTarget == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new LayoutAnalystStocksLongBinding((LinearLayout) rootView, tvBuySellStatus, tvContentStatus, tvValueTarget);
    }
    // If, for example, only tvValueTarget was missing, id still holds that view's id here, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
