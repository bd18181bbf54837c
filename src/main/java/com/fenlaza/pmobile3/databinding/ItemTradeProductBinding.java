/*
 * Binds the item_trade_product layout, whose LinearLayout root is itself exposed as
 * containerTradeItemProduct and which embeds three copies of a layout bound through
 * LayoutTradeProductItemBinding. inflate builds the tree and hands it to bind. bind walks the
 * required IDs in order, wraps each embedded copy in its own binding as soon as it is found, and
 * throws naming the first ID that is absent. Callers therefore get both plain views and nested
 * bindings for the first, second and third item, each reaching into its own copy of the embedded
 * layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemTradeProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by a cast, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout containerTradeItemProduct;

  @NonNull
  public final CardView cvProductSymbol;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutProductParent;

  /**
   * This field and the two like it below are nested bindings rather than views, so the children of
   * each embedded copy are reached through that copy's own binding.
   */
  @NonNull
  public final LayoutTradeProductItemBinding layoutTradeItemFirst;

  @NonNull
  public final LayoutTradeProductItemBinding layoutTradeItemSecond;

  @NonNull
  public final LinearLayout layoutTradeItemSecondContainer;

  @NonNull
  public final LayoutTradeProductItemBinding layoutTradeItemThird;

  @NonNull
  public final LinearLayout layoutTradeProduct;

  @NonNull
  public final TextView tvChildOrder;

  @NonNull
  public final TextView tvProductCounter;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSymbolDisplay;

  private ItemTradeProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerTradeItemProduct, @NonNull CardView cvProductSymbol,
      @NonNull Guideline guideline, @NonNull ConstraintLayout layoutProductParent,
      @NonNull LayoutTradeProductItemBinding layoutTradeItemFirst,
      @NonNull LayoutTradeProductItemBinding layoutTradeItemSecond,
      @NonNull LinearLayout layoutTradeItemSecondContainer,
      @NonNull LayoutTradeProductItemBinding layoutTradeItemThird,
      @NonNull LinearLayout layoutTradeProduct, @NonNull TextView tvChildOrder,
      @NonNull TextView tvProductCounter, @NonNull TextView tvProductName,
      @NonNull TextView tvSymbolDisplay) {
    this.rootView = rootView;
    this.containerTradeItemProduct = containerTradeItemProduct;
    this.cvProductSymbol = cvProductSymbol;
    this.guideline = guideline;
    this.layoutProductParent = layoutProductParent;
    this.layoutTradeItemFirst = layoutTradeItemFirst;
    this.layoutTradeItemSecond = layoutTradeItemSecond;
    this.layoutTradeItemSecondContainer = layoutTradeItemSecondContainer;
    this.layoutTradeItemThird = layoutTradeItemThird;
    this.layoutTradeProduct = layoutTradeProduct;
    this.tvChildOrder = tvChildOrder;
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
  public static ItemTradeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams during inflation; when attachToParent is true it must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ItemTradeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trade_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as containerTradeItemProduct, so it needs no lookup or null check.
      // findChildViewById would not match the root anyway, since it searches only below it. A root
      // that is not a LinearLayout fails here with ClassCastException before any lookup runs.
      LinearLayout containerTradeItemProduct = (LinearLayout) rootView;

      id = R.id.cvProductSymbol;
      CardView cvProductSymbol = ViewBindings.findChildViewById(rootView, id);
      if (cvProductSymbol == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layoutProductParent;
      ConstraintLayout layoutProductParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductParent == null) {
        break missingId;
      }

      id = R.id.layoutTradeItemFirst;
      // Kept as a plain View because only its presence is checked here; its children are resolved
      // by LayoutTradeProductItemBinding.bind, which receives this embedded root.
      View layoutTradeItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemFirst == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so a problem inside the first copy
      // surfaces before the second and third copies are looked up. Nothing here catches
      // exceptions, so anything the nested bind throws propagates out of this method unchanged.
      LayoutTradeProductItemBinding binding_layoutTradeItemFirst = LayoutTradeProductItemBinding.bind(layoutTradeItemFirst);

      id = R.id.layoutTradeItemSecond;
      View layoutTradeItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemSecond == null) {
        break missingId;
      }
      LayoutTradeProductItemBinding binding_layoutTradeItemSecond = LayoutTradeProductItemBinding.bind(layoutTradeItemSecond);

      id = R.id.layoutTradeItemSecondContainer;
      LinearLayout layoutTradeItemSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemSecondContainer == null) {
        break missingId;
      }

      id = R.id.layoutTradeItemThird;
      View layoutTradeItemThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemThird == null) {
        break missingId;
      }
      LayoutTradeProductItemBinding binding_layoutTradeItemThird = LayoutTradeProductItemBinding.bind(layoutTradeItemThird);

      id = R.id.layoutTradeProduct;
      LinearLayout layoutTradeProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeProduct == null) {
        break missingId;
      }

      id = R.id.tvChildOrder;
      TextView tvChildOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvChildOrder == null) {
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

      // Reached only after the three embedded copies and nine other views were all found. rootView
      // is passed twice: once as the private root and once as containerTradeItemProduct.
      return new ItemTradeProductBinding((LinearLayout) rootView, containerTradeItemProduct,
          cvProductSymbol, guideline, layoutProductParent, binding_layoutTradeItemFirst,
          binding_layoutTradeItemSecond, layoutTradeItemSecondContainer,
          binding_layoutTradeItemThird, layoutTradeProduct, tvChildOrder, tvProductCounter,
          tvProductName, tvSymbolDisplay);
    }
    // id holds the last ID assigned before the break. For example, if layoutTradeItemSecond is
    // missing, the message names that ID and not layoutTradeItemFirst, which was already found and
    // bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
