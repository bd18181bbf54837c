/*
 * Gives typed access to the views of layout_options_stocks_positions: a LinearLayout root holding
 * a title row, a RecyclerView, an empty-page text and three control-bar texts. Both inflate
 * overloads end in bind, which looks each child up once by id and either returns a filled binding
 * or throws.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutOptionsStocksPositionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvPageNotData;

  @NonNull
  public final TextView tvTradeFirstControlBar;

  @NonNull
  public final TextView tvTradeSecondControlBar;

  @NonNull
  public final TextView tvTradeThirdControlBar;

  private LayoutOptionsStocksPositionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rvData, @NonNull TextView tvPageNotData, @NonNull TextView tvTradeFirstControlBar, @NonNull TextView tvTradeSecondControlBar, @NonNull TextView tvTradeThirdControlBar) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvData = rvData;
    this.tvPageNotData = tvPageNotData;
    this.tvTradeFirstControlBar = tvTradeFirstControlBar;
    this.tvTradeSecondControlBar = tvTradeSecondControlBar;
    this.tvTradeThirdControlBar = tvTradeThirdControlBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionsStocksPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionsStocksPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new view; the parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.layout_options_stocks_positions, parent, false);
    // A true flag needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionsStocksPositionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the first view not
    // found and skips the rest; if rvData is absent, id is R.id.rvData at the throw.
    missingId: {
      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      id = R.id.tvTradeFirstControlBar;
      TextView tvTradeFirstControlBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeFirstControlBar == null) {
        break missingId;
      }

      id = R.id.tvTradeSecondControlBar;
      TextView tvTradeSecondControlBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeSecondControlBar == null) {
        break missingId;
      }

      id = R.id.tvTradeThirdControlBar;
      TextView tvTradeThirdControlBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeThirdControlBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutOptionsStocksPositionsBinding((LinearLayout) rootView, layoutTitle, rvData, tvPageNotData, tvTradeFirstControlBar, tvTradeSecondControlBar, tvTradeThirdControlBar);
    }
    // Converts the numeric id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
