/*
 * Binds the largest of these layouts: a LinearLayout root with twenty-two children, including
 * eleven TextViews and three included rows wrapped in ItemTradePositionStockBinding. inflate
 * creates the view and passes it to bind, and bind may also be called on a view inflated
 * elsewhere. bind walks the ids in the same order as the fields and builds each nested binding as
 * soon as its view is found. It constructs this binding only after all twenty-two lookups succeed,
 * so every public field is non-null on any instance.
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

public final class LayoutTradeMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerTotal;

  @NonNull
  public final CardView cvProductSymbol;

  @NonNull
  public final ImageView ivRotateScreen;

  @NonNull
  public final ImageView ivTradeNetPositionArrow;

  /**
   * Each of these three holds a separate nested binding over its own included view; they share a
   * class but not instances, so changing one row leaves the others as they are.
   */
  @NonNull
  public final ItemTradePositionStockBinding layoutTradeItemFirst;

  @NonNull
  public final ItemTradePositionStockBinding layoutTradeItemSecond;

  @NonNull
  public final ItemTradePositionStockBinding layoutTradeItemThird;

  @NonNull
  public final LinearLayout layoutTradeProduct;

  /**
   * llSubDetail and llTradeSubItem are typed only as ViewGroup, so any container class at their
   * ids is accepted. The LinearLayout fields, by contrast, need that exact class or a subclass.
   */
  @NonNull
  public final ViewGroup llSubDetail;

  @NonNull
  public final LinearLayout llTradeProduct;

  @NonNull
  public final ViewGroup llTradeSubItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMartKetGrowPercent;

  @NonNull
  public final TextView tvMartKetPrice;

  @NonNull
  public final TextView tvNameMarket;

  @NonNull
  public final TextView tvProductCounter;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSymbolDisplay;

  @NonNull
  public final TextView tvTitle;

  /**
   * These three ids also appear in LayoutTradeControlBarBinding, but here all three are plain
   * TextView. Each binding searches only under its own root.
   */
  @NonNull
  public final TextView tvTradeFirstControlBar;

  @NonNull
  public final TextView tvTradeSecondControlBar;

  @NonNull
  public final TextView tvTradeThirdControlBar;

  private LayoutTradeMarketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerTotal, @NonNull CardView cvProductSymbol, @NonNull ImageView ivRotateScreen, @NonNull ImageView ivTradeNetPositionArrow, @NonNull ItemTradePositionStockBinding layoutTradeItemFirst, @NonNull ItemTradePositionStockBinding layoutTradeItemSecond, @NonNull ItemTradePositionStockBinding layoutTradeItemThird, @NonNull LinearLayout layoutTradeProduct, @NonNull ViewGroup llSubDetail, @NonNull LinearLayout llTradeProduct, @NonNull ViewGroup llTradeSubItem, @NonNull TextView tvContent, @NonNull TextView tvMartKetGrowPercent, @NonNull TextView tvMartKetPrice, @NonNull TextView tvNameMarket, @NonNull TextView tvProductCounter, @NonNull TextView tvProductName, @NonNull TextView tvSymbolDisplay, @NonNull TextView tvTitle, @NonNull TextView tvTradeFirstControlBar, @NonNull TextView tvTradeSecondControlBar, @NonNull TextView tvTradeThirdControlBar) {
    this.rootView = rootView;
    this.containerTotal = containerTotal;
    this.cvProductSymbol = cvProductSymbol;
    this.ivRotateScreen = ivRotateScreen;
    this.ivTradeNetPositionArrow = ivTradeNetPositionArrow;
    this.layoutTradeItemFirst = layoutTradeItemFirst;
    this.layoutTradeItemSecond = layoutTradeItemSecond;
    this.layoutTradeItemThird = layoutTradeItemThird;
    this.layoutTradeProduct = layoutTradeProduct;
    this.llSubDetail = llSubDetail;
    this.llTradeProduct = llTradeProduct;
    this.llTradeSubItem = llTradeSubItem;
    this.tvContent = tvContent;
    this.tvMartKetGrowPercent = tvMartKetGrowPercent;
    this.tvMartKetPrice = tvMartKetPrice;
    this.tvNameMarket = tvNameMarket;
    this.tvProductCounter = tvProductCounter;
    this.tvProductName = tvProductName;
    this.tvSymbolDisplay = tvSymbolDisplay;
    this.tvTitle = tvTitle;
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
  public static LayoutTradeMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached, so the returned view is this
    // layout's root. addView below runs only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_trade_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeMarketBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing child. Lookups
    // stop at the first gap, so at most one missing id is reported per call.
    missingId: {
      id = R.id.containerTotal;
      LinearLayout containerTotal = ViewBindings.findChildViewById(rootView, id);
      if (containerTotal == null) {
        break missingId;
      }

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

      id = R.id.ivTradeNetPositionArrow;
      ImageView ivTradeNetPositionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeNetPositionArrow == null) {
        break missingId;
      }

      id = R.id.layoutTradeItemFirst;
      View layoutTradeItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemFirst == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. Whatever it throws propagates out of this
      // method, skipping both the remaining lookups and the missing-id message below.
      ItemTradePositionStockBinding binding_layoutTradeItemFirst = ItemTradePositionStockBinding.bind(layoutTradeItemFirst);

      id = R.id.layoutTradeItemSecond;
      View layoutTradeItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemSecond == null) {
        break missingId;
      }
      ItemTradePositionStockBinding binding_layoutTradeItemSecond = ItemTradePositionStockBinding.bind(layoutTradeItemSecond);

      id = R.id.layoutTradeItemThird;
      View layoutTradeItemThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemThird == null) {
        break missingId;
      }
      ItemTradePositionStockBinding binding_layoutTradeItemThird = ItemTradePositionStockBinding.bind(layoutTradeItemThird);

      id = R.id.layoutTradeProduct;
      LinearLayout layoutTradeProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeProduct == null) {
        break missingId;
      }

      id = R.id.llSubDetail;
      // Accepts any ViewGroup subclass; a non-container view at this id throws ClassCastException
      // on assignment.
      ViewGroup llSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSubDetail == null) {
        break missingId;
      }

      id = R.id.llTradeProduct;
      LinearLayout llTradeProduct = ViewBindings.findChildViewById(rootView, id);
      if (llTradeProduct == null) {
        break missingId;
      }

      id = R.id.llTradeSubItem;
      ViewGroup llTradeSubItem = ViewBindings.findChildViewById(rootView, id);
      if (llTradeSubItem == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMartKetGrowPercent;
      TextView tvMartKetGrowPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMartKetGrowPercent == null) {
        break missingId;
      }

      id = R.id.tvMartKetPrice;
      TextView tvMartKetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMartKetPrice == null) {
        break missingId;
      }

      id = R.id.tvNameMarket;
      TextView tvNameMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMarket == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Arguments must stay in constructor order. Many of them share the TextView type, so
      // swapping two would still compile but would wire the wrong views. The cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new LayoutTradeMarketBinding((LinearLayout) rootView, containerTotal, cvProductSymbol, ivRotateScreen, ivTradeNetPositionArrow, binding_layoutTradeItemFirst, binding_layoutTradeItemSecond, binding_layoutTradeItemThird, layoutTradeProduct, llSubDetail, llTradeProduct, llTradeSubItem, tvContent, tvMartKetGrowPercent, tvMartKetPrice, tvNameMarket, tvProductCounter, tvProductName, tvSymbolDisplay, tvTitle, tvTradeFirstControlBar, tvTradeSecondControlBar, tvTradeThirdControlBar);
    }
    // Reached only through a break, with id holding the first missing child; getResourceName gives
    // its name for the message, and the NullPointerException ends bind without a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
