/*
 * Gives typed access to a LinearLayout row from item_detail_thematic_portfolio and its four
 * TextViews for market cap, company name, percent return and company symbol. inflate creates the
 * tree and passes it to bind, which resolves the four ids in order. The binding is built only when
 * every id is found. Its fields are final, so an instance stays tied to the views it was bound to.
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

public final class ItemDetailThematicPortfolioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarketCap;

  @NonNull
  public final TextView tvNameCompany;

  @NonNull
  public final TextView tvPercentReturn;

  @NonNull
  public final TextView tvSymbolCompany;

  private ItemDetailThematicPortfolioBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMarketCap, @NonNull TextView tvNameCompany, @NonNull TextView tvPercentReturn, @NonNull TextView tvSymbolCompany) {
    this.rootView = rootView;
    this.tvMarketCap = tvMarketCap;
    this.tvNameCompany = tvNameCompany;
    this.tvPercentReturn = tvPercentReturn;
    this.tvSymbolCompany = tvSymbolCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailThematicPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailThematicPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the row itself; attaching during inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.item_detail_thematic_portfolio, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailThematicPortfolioBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in a fixed order: market cap, name, percent return, symbol. The first null ends
    // the block, and the later ids are never searched for.
    missingId: {
      id = R.id.tvMarketCap;
      TextView tvMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCap == null) {
        break missingId;
      }

      id = R.id.tvNameCompany;
      TextView tvNameCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCompany == null) {
        break missingId;
      }

      id = R.id.tvPercentReturn;
      TextView tvPercentReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentReturn == null) {
        break missingId;
      }

      id = R.id.tvSymbolCompany;
      TextView tvSymbolCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolCompany == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new ItemDetailThematicPortfolioBinding((LinearLayout) rootView, tvMarketCap, tvNameCompany, tvPercentReturn, tvSymbolCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tvMarketCap and tvNameCompany present but tvPercentReturn absent, id holds
    // R.id.tvPercentReturn, tvSymbolCompany is never looked up, and the message names that
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
