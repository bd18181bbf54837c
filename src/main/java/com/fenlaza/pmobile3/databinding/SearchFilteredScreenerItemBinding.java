/*
 * Gives typed access to the views of the search_filtered_screener_item layout: a LinearLayout root
 * holding a CardView and three TextViews. Either inflate overload builds the view tree from the
 * layout resource and passes it to bind. bind looks up each required child by id and throws as
 * soon as one is absent. The object it returns cannot be changed, so callers only read the public
 * fields.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class SearchFilteredScreenerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCounterProduct;

  @NonNull
  public final TextView tvNameCompany;

  @NonNull
  public final TextView tvProductIcon;

  @NonNull
  public final TextView tvSymbolDisplay;

  private SearchFilteredScreenerItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardCounterProduct, @NonNull TextView tvNameCompany, @NonNull TextView tvProductIcon, @NonNull TextView tvSymbolDisplay) {
    this.rootView = rootView;
    this.cardCounterProduct = cardCounterProduct;
    this.tvNameCompany = tvNameCompany;
    this.tvProductIcon = tvProductIcon;
    this.tvSymbolDisplay = tvSymbolDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilteredScreenerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilteredScreenerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind gets the layout's own root rather than the
    // parent. The parent is still passed so that its LayoutParams are applied to the root.
    View root = inflater.inflate(R.layout.search_filtered_screener_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilteredScreenerItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path below. At that point
    // id still holds the id of the first view that was not found.
    missingId: {
      id = R.id.cardCounterProduct;
      CardView cardCounterProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardCounterProduct == null) {
        break missingId;
      }

      id = R.id.tvNameCompany;
      TextView tvNameCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCompany == null) {
        break missingId;
      }

      id = R.id.tvProductIcon;
      TextView tvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIcon == null) {
        break missingId;
      }

      id = R.id.tvSymbolDisplay;
      TextView tvSymbolDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolDisplay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a view of any other type throws
      // ClassCastException.
      return new SearchFilteredScreenerItemBinding((LinearLayout) rootView, cardCounterProduct, tvNameCompany, tvProductIcon, tvSymbolDisplay);
    }
    // Converts the numeric id into its resource name, of the form package:id/name, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
