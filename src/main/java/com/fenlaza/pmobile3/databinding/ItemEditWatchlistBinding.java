/*
 * Wraps the item_edit_watchlist layout in a view binding: a ConstraintLayout root with nine
 * required views, among them a move handle, a checkbox, a counter card, and name, symbol and
 * counter texts. inflate inflates the layout detached, adds the root to the parent only on
 * request, and passes it to bind. bind looks up each view by id in a fixed order and builds the
 * binding only when all nine exist; otherwise it throws, naming the first id it could not find.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemEditWatchlistBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind fills it by casting the inflated root, so the layout root must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMoveItem;

  @NonNull
  public final CardView cardCounterProduct;

  @NonNull
  public final AppCompatCheckBox cbSettingEdit;

  @NonNull
  public final ImageView fractionalShareIndicator;

  @NonNull
  public final AppCompatImageView imgDelay;

  @NonNull
  public final LinearLayout layoutNameCounterItem;

  @NonNull
  public final TextView tvProductCounter;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSymbolDisplay;

  private ItemEditWatchlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMoveItem, @NonNull CardView cardCounterProduct,
      @NonNull AppCompatCheckBox cbSettingEdit, @NonNull ImageView fractionalShareIndicator,
      @NonNull AppCompatImageView imgDelay, @NonNull LinearLayout layoutNameCounterItem,
      @NonNull TextView tvProductCounter, @NonNull TextView tvProductName,
      @NonNull TextView tvSymbolDisplay) {
    this.rootView = rootView;
    this.btnMoveItem = btnMoveItem;
    this.cardCounterProduct = cardCounterProduct;
    this.cbSettingEdit = cbSettingEdit;
    this.fractionalShareIndicator = fractionalShareIndicator;
    this.imgDelay = imgDelay;
    this.layoutNameCounterItem = layoutNameCounterItem;
    this.tvProductCounter = tvProductCounter;
    this.tvProductName = tvProductName;
    this.tvSymbolDisplay = tvSymbolDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_edit_watchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditWatchlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block, and id is reassigned before each lookup, so
    // after a break it holds the one that failed.
    missingId: {
      id = R.id.btnMoveItem;
      // findChildViewById searches the views below rootView, and the result type is taken from the
      // assignment, so a view of another class under this id fails with ClassCastException.
      AppCompatImageView btnMoveItem = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveItem == null) {
        break missingId;
      }

      id = R.id.cardCounterProduct;
      CardView cardCounterProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardCounterProduct == null) {
        break missingId;
      }

      id = R.id.cbSettingEdit;
      AppCompatCheckBox cbSettingEdit = ViewBindings.findChildViewById(rootView, id);
      if (cbSettingEdit == null) {
        break missingId;
      }

      id = R.id.fractionalShareIndicator;
      ImageView fractionalShareIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fractionalShareIndicator == null) {
        break missingId;
      }

      id = R.id.imgDelay;
      AppCompatImageView imgDelay = ViewBindings.findChildViewById(rootView, id);
      if (imgDelay == null) {
        break missingId;
      }

      id = R.id.layoutNameCounterItem;
      LinearLayout layoutNameCounterItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameCounterItem == null) {
        break missingId;
      }

      // Lookup stops at the first gap: if tvProductCounter were absent, id would hold
      // R.id.tvProductCounter, tvProductName and tvSymbolDisplay would never be searched, and the
      // message would name tvProductCounter.
      id = R.id.tvProductCounter;
      TextView tvProductCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCounter == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSymbolDisplay;
      TextView tvSymbolDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolDisplay == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast assumes the root is a
      // ConstraintLayout.
      return new ItemEditWatchlistBinding((ConstraintLayout) rootView, btnMoveItem,
          cardCounterProduct, cbSettingEdit, fractionalShareIndicator, imgDelay,
          layoutNameCounterItem, tvProductCounter, tvProductName, tvSymbolDisplay);
    }
    // Converts the failing int id to its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
