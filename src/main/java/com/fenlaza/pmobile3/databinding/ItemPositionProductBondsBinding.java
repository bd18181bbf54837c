/*
 * Binds the item_position_product_bonds layout, a LinearLayout root, to its direct children and to
 * three nested bindings for included trade rows. bind looks up each view by id in field order. For
 * the three included rows, it wraps the found view in an ItemTradePositionStockBinding through
 * that class's bind. The first missing id aborts the whole bind with an exception naming that id.
 * The nested bindings are final fields, so callers reach each trade row's views as, for example,
 * layoutTradeItemFirst plus that binding's own fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemPositionProductBondsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvProductSymbol;

  @NonNull
  public final ImageView ivRotateScreen;

  /**
   * A nested binding rather than a raw view, so the included row's children are already resolved.
   */
  @NonNull
  public final ItemTradePositionStockBinding layoutTradeItemFirst;

  /**
   * Second nested row, bound in the same way as the first.
   */
  @NonNull
  public final ItemTradePositionStockBinding layoutTradeItemSecond;

  /**
   * Third nested row, bound after the second.
   */
  @NonNull
  public final ItemTradePositionStockBinding layoutTradeItemThird;

  @NonNull
  public final TextView tvMartKetGrowPercent;

  @NonNull
  public final TextView tvProductCounter;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSymbolDisplay;

  private ItemPositionProductBondsBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProductSymbol, @NonNull ImageView ivRotateScreen, @NonNull ItemTradePositionStockBinding layoutTradeItemFirst, @NonNull ItemTradePositionStockBinding layoutTradeItemSecond, @NonNull ItemTradePositionStockBinding layoutTradeItemThird, @NonNull TextView tvMartKetGrowPercent, @NonNull TextView tvProductCounter, @NonNull TextView tvProductName, @NonNull TextView tvSymbolDisplay) {
    this.rootView = rootView;
    this.cvProductSymbol = cvProductSymbol;
    this.ivRotateScreen = ivRotateScreen;
    this.layoutTradeItemFirst = layoutTradeItemFirst;
    this.layoutTradeItemSecond = layoutTradeItemSecond;
    this.layoutTradeItemThird = layoutTradeItemThird;
    this.tvMartKetGrowPercent = tvMartKetGrowPercent;
    this.tvProductCounter = tvProductCounter;
    this.tvProductName = tvProductName;
    this.tvSymbolDisplay = tvSymbolDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositionProductBondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPositionProductBondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_position_product_bonds, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositionProductBondsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id being searched. For example, if
    // cvProductSymbol is found but ivRotateScreen is not, id equals R.id.ivRotateScreen and none
    // of the trade rows are bound.
    missingId: {
      id = R.id.cvProductSymbol;
      CardView cvProductSymbol = ViewBindings.findChildViewById(rootView, id);
      if (cvProductSymbol == null) {
        break missingId;
      }

      id = R.id.ivRotateScreen;
      ImageView ivRotateScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateScreen == null) {
        break missingId;
      }

      id = R.id.layoutTradeItemFirst;
      // Found as a plain View first; the presence check has to pass before the nested bind is
      // called.
      View layoutTradeItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemFirst == null) {
        break missingId;
      }
      // Nested binding happens right after the check and before the later lookups. If a later id
      // is then missing, this object is discarded along with the rest.
      ItemTradePositionStockBinding binding_layoutTradeItemFirst = ItemTradePositionStockBinding.bind(layoutTradeItemFirst);

      id = R.id.layoutTradeItemSecond;
      View layoutTradeItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemSecond == null) {
        break missingId;
      }
      // Same pattern as the first row: check for presence, then wrap.
      ItemTradePositionStockBinding binding_layoutTradeItemSecond = ItemTradePositionStockBinding.bind(layoutTradeItemSecond);

      id = R.id.layoutTradeItemThird;
      View layoutTradeItemThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemThird == null) {
        break missingId;
      }
      // The last of the three rows, so any failure after this point discards all three nested
      // bindings.
      ItemTradePositionStockBinding binding_layoutTradeItemThird = ItemTradePositionStockBinding.bind(layoutTradeItemThird);

      // The name is used exactly as the layout id spells it; renaming the field would break this
      // lookup.
      id = R.id.tvMartKetGrowPercent;
      TextView tvMartKetGrowPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMartKetGrowPercent == null) {
        break missingId;
      }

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

      // Reached only after all nine lookups succeed. The cast requires the layout's top view to be
      // a LinearLayout.
      return new ItemPositionProductBondsBinding((LinearLayout) rootView, cvProductSymbol, ivRotateScreen, binding_layoutTradeItemFirst, binding_layoutTradeItemSecond, binding_layoutTradeItemThird, tvMartKetGrowPercent, tvProductCounter, tvProductName, tvSymbolDisplay);
    }
    // Reports the missing view by resource name, including when the missing view is one of the
    // included trade rows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
