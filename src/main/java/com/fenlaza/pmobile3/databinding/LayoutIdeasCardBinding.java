/*
 * Binds the layout_ideas_card layout, a LinearLayout root holding a favorite icon, a line chart
 * and four text views, to final public fields. Both inflate overloads build the view tree and hand
 * it to bind. bind resolves each child by id in a fixed order and either constructs the binding or
 * throws, naming the first id it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.github.mikephil.charting.charts.LineChart;

public final class LayoutIdeasCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIdeasCardFavorite;

  @NonNull
  public final LineChart lineHistoryChartCounterItemDiscovery;

  @NonNull
  public final TextView tvChangeDiscoverItem;

  @NonNull
  public final TextView tvCounterNameDiscoverItem;

  @NonNull
  public final TextView tvMarketSymbol;

  @NonNull
  public final TextView tvPriceDiscoverItem;

  private LayoutIdeasCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIdeasCardFavorite, @NonNull LineChart lineHistoryChartCounterItemDiscovery, @NonNull TextView tvChangeDiscoverItem, @NonNull TextView tvCounterNameDiscoverItem, @NonNull TextView tvMarketSymbol, @NonNull TextView tvPriceDiscoverItem) {
    this.rootView = rootView;
    this.ivIdeasCardFavorite = ivIdeasCardFavorite;
    this.lineHistoryChartCounterItemDiscovery = lineHistoryChartCounterItemDiscovery;
    this.tvChangeDiscoverItem = tvChangeDiscoverItem;
    this.tvCounterNameDiscoverItem = tvCounterNameDiscoverItem;
    this.tvMarketSymbol = tvMarketSymbol;
    this.tvPriceDiscoverItem = tvPriceDiscoverItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdeasCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdeasCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true, so the returned view
    // is the layout root rather than the parent and can be passed to bind. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_ideas_card, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdeasCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id being searched for. For example, if the layout lacks both tvMarketSymbol and
    // tvPriceDiscoverItem, tvMarketSymbol is checked first and is the one reported.
    missingId: {
      id = R.id.ivIdeasCardFavorite;
      ImageView ivIdeasCardFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivIdeasCardFavorite == null) {
        break missingId;
      }

      id = R.id.lineHistoryChartCounterItemDiscovery;
      LineChart lineHistoryChartCounterItemDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (lineHistoryChartCounterItemDiscovery == null) {
        break missingId;
      }

      id = R.id.tvChangeDiscoverItem;
      TextView tvChangeDiscoverItem = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDiscoverItem == null) {
        break missingId;
      }

      id = R.id.tvCounterNameDiscoverItem;
      TextView tvCounterNameDiscoverItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterNameDiscoverItem == null) {
        break missingId;
      }

      id = R.id.tvMarketSymbol;
      TextView tvMarketSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketSymbol == null) {
        break missingId;
      }

      id = R.id.tvPriceDiscoverItem;
      TextView tvPriceDiscoverItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscoverItem == null) {
        break missingId;
      }

      return new LayoutIdeasCardBinding((LinearLayout) rootView, ivIdeasCardFavorite, lineHistoryChartCounterItemDiscovery, tvChangeDiscoverItem, tvCounterNameDiscoverItem, tvMarketSymbol, tvPriceDiscoverItem);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message names the view, for example ending in id/tvMarketSymbol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
