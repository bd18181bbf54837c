/*
 * Holds typed references to the views of the item_stock_volume_gainer_losers layout, whose
 * ConstraintLayout root is also exposed as ctContentItemVolume. The inflate overloads inflate the
 * layout and hand the root to bind. bind checks six child IDs in a fixed order and either builds
 * the holder or throws a NullPointerException naming the first ID it failed to find. Callers
 * therefore get either every field set or no binding at all.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemStockVolumeGainerLosersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctContentItemVolume;

  @NonNull
  public final LinearLayoutCompat layoutMarketChange;

  @NonNull
  public final TextView tvMarketChange;

  @NonNull
  public final TextView tvMarketChangePercent;

  @NonNull
  public final TextView tvNameMarketSymbol;

  @NonNull
  public final TextView tvNameStockVolume;

  @NonNull
  public final TextView tvValuePriceVolume;

  private ItemStockVolumeGainerLosersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctContentItemVolume,
      @NonNull LinearLayoutCompat layoutMarketChange, @NonNull TextView tvMarketChange,
      @NonNull TextView tvMarketChangePercent, @NonNull TextView tvNameMarketSymbol,
      @NonNull TextView tvNameStockVolume, @NonNull TextView tvValuePriceVolume) {
    this.rootView = rootView;
    this.ctContentItemVolume = ctContentItemVolume;
    this.layoutMarketChange = layoutMarketChange;
    this.tvMarketChange = tvMarketChange;
    this.tvMarketChangePercent = tvMarketChangePercent;
    this.tvNameMarketSymbol = tvNameMarketSymbol;
    this.tvNameStockVolume = tvNameStockVolume;
    this.tvValuePriceVolume = tvValuePriceVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockVolumeGainerLosersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockVolumeGainerLosersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attaching below keeps the root, not the
    // parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.item_stock_volume_gainer_losers, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockVolumeGainerLosersBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that the code after the labeled block can report
    // which view was absent.
    int id;
    missingId: {
      // The content container is the root itself, so it needs no lookup; a root that is not a
      // ConstraintLayout fails this cast before any ID is checked.
      ConstraintLayout ctContentItemVolume = (ConstraintLayout) rootView;

      id = R.id.layoutMarketChange;
      // The found view is cast to LinearLayoutCompat, so a view with this ID but of another class
      // throws ClassCastException rather than breaking out.
      LinearLayoutCompat layoutMarketChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketChange == null) {
        break missingId;
      }

      id = R.id.tvMarketChange;
      TextView tvMarketChange = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketChange == null) {
        break missingId;
      }

      id = R.id.tvMarketChangePercent;
      TextView tvMarketChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketChangePercent == null) {
        break missingId;
      }

      id = R.id.tvNameMarketSymbol;
      TextView tvNameMarketSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMarketSymbol == null) {
        break missingId;
      }

      id = R.id.tvNameStockVolume;
      TextView tvNameStockVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStockVolume == null) {
        break missingId;
      }

      id = R.id.tvValuePriceVolume;
      TextView tvValuePriceVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePriceVolume == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; ctContentItemVolume and the root argument are
      // the same view.
      return new ItemStockVolumeGainerLosersBinding((ConstraintLayout) rootView,
          ctContentItemVolume, layoutMarketChange, tvMarketChange, tvMarketChangePercent,
          tvNameMarketSymbol, tvNameStockVolume, tvValuePriceVolume);
    }
    // Checks stop at the first failure, so if both tvMarketChange and tvValuePriceVolume are
    // missing, only "id/tvMarketChange" appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
