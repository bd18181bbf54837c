/*
 * Binds the item_market_stock_textview layout, a LinearLayout root with one required TextView,
 * tvMarketIcon, and fails with a NullPointerException naming that id when it is absent.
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

public final class ItemMarketStockTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarketIcon;

  /**
   * Only bind calls this, and only after tvMarketIcon has been found.
   */
  private ItemMarketStockTextviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMarketIcon) {
    this.rootView = rootView;
    this.tvMarketIcon = tvMarketIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketStockTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketStockTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_market_stock_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketStockTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMarketIcon;
      TextView tvMarketIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemMarketStockTextviewBinding((LinearLayout) rootView, tvMarketIcon);
    }
    // Reached only when tvMarketIcon was missing, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
