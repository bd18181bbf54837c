/*
 * Binds the item_header_symbol_market_bonds layout, a LinearLayout root with back and search
 * ImageViews plus TextViews for name, product icon and symbol. inflate builds the tree and passes
 * it to bind. bind finds the five children in declaration order and returns an immutable holder,
 * or throws on the first one absent from the tree.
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

/**
 * Unlike ItemHeaderSymbolMarketBinding it has no favorite icon and no nested bindings;
 * tvProductIcon is typed as a TextView, not an ImageView.
 */
public final class ItemHeaderSymbolMarketBondsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackCounterDetail;

  @NonNull
  public final ImageView ivSearchCounterDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProductIcon;

  @NonNull
  public final TextView tvSymbol;

  private ItemHeaderSymbolMarketBondsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackCounterDetail, @NonNull ImageView ivSearchCounterDetail, @NonNull TextView tvName, @NonNull TextView tvProductIcon, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.ivBackCounterDetail = ivBackCounterDetail;
    this.ivSearchCounterDetail = ivSearchCounterDetail;
    this.tvName = tvName;
    this.tvProductIcon = tvProductIcon;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderSymbolMarketBondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderSymbolMarketBondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent contributes only layout params. Attaching is done
    // separately, and requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_header_symbol_market_bonds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderSymbolMarketBondsBinding bind(@NonNull View rootView) {
    int id;
    // Each found view must also match the declared local type; a view with the right id but, say,
    // a non-TextView class for tvSymbol would fail the assignment with a ClassCastException.
    missingId: {
      id = R.id.ivBackCounterDetail;
      ImageView ivBackCounterDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCounterDetail == null) {
        break missingId;
      }

      id = R.id.ivSearchCounterDetail;
      ImageView ivSearchCounterDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCounterDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProductIcon;
      TextView tvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIcon == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new ItemHeaderSymbolMarketBondsBinding((LinearLayout) rootView, ivBackCounterDetail, ivSearchCounterDetail, tvName, tvProductIcon, tvSymbol);
    }
    // Example: if tvName is absent, the break leaves id at R.id.tvName, tvProductIcon and tvSymbol
    // are skipped, and the exception reports tvName's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
