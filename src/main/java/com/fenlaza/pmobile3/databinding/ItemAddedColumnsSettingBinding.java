/*
 * Holds typed references to the views of one inflated item_added_columns_setting layout, so
 * callers do not look them up again. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves each child by id and either returns a binding with every field set or throws
 * naming the first id it could not find. The root ConstraintLayout fills two fields, rootView and
 * cardView. All fields are final and set once in the private constructor, so a binding always
 * reflects the tree it was made from.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemAddedColumnsSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMoveItem;

  @NonNull
  public final CardView cardCounterProduct;

  /**
   * Not a child lookup: bind fills this with the root view cast to ConstraintLayout, so it and
   * getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final AppCompatCheckBox cbSettingItem;

  @NonNull
  public final AppCompatImageView ivFirstDownItem;

  @NonNull
  public final AppCompatImageView ivSecondDownItem;

  @NonNull
  public final LinearLayout layoutControlSetting;

  @NonNull
  public final LinearLayout layoutStockGroupSetting;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout lnSymbol;

  @NonNull
  public final TextView tvExchangeDisplay;

  @NonNull
  public final TextView tvProductCounter;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvSymbolDisplay;

  @NonNull
  public final TextView tvTitleItemSetting;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes in.
   */
  private ItemAddedColumnsSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMoveItem, @NonNull CardView cardCounterProduct,
      @NonNull ConstraintLayout cardView, @NonNull AppCompatCheckBox cbSettingItem,
      @NonNull AppCompatImageView ivFirstDownItem, @NonNull AppCompatImageView ivSecondDownItem,
      @NonNull LinearLayout layoutControlSetting, @NonNull LinearLayout layoutStockGroupSetting,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout lnSymbol,
      @NonNull TextView tvExchangeDisplay, @NonNull TextView tvProductCounter,
      @NonNull TextView tvSymbol, @NonNull TextView tvSymbolDisplay,
      @NonNull TextView tvTitleItemSetting) {
    this.rootView = rootView;
    this.btnMoveItem = btnMoveItem;
    this.cardCounterProduct = cardCounterProduct;
    this.cardView = cardView;
    this.cbSettingItem = cbSettingItem;
    this.ivFirstDownItem = ivFirstDownItem;
    this.ivSecondDownItem = ivSecondDownItem;
    this.layoutControlSetting = layoutControlSetting;
    this.layoutStockGroupSetting = layoutStockGroupSetting;
    this.llDetail = llDetail;
    this.lnSymbol = lnSymbol;
    this.tvExchangeDisplay = tvExchangeDisplay;
    this.tvProductCounter = tvProductCounter;
    this.tvSymbol = tvSymbol;
    this.tvSymbolDisplay = tvSymbolDisplay;
    this.tvTitleItemSetting = tvTitleItemSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddedColumnsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddedColumnsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams that suit it, while attaching is forced
    // off. This way inflate returns the item's own root rather than the parent, and bind receives
    // the right view; attaching is done below by addView.
    View root = inflater.inflate(R.layout.item_added_columns_setting, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddedColumnsSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw after it, with id still
    // holding that lookup's id. Reaching the return inside means all fourteen lookups found their
    // views.
    missingId: {
      id = R.id.btnMoveItem;
      AppCompatImageView btnMoveItem = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveItem == null) {
        break missingId;
      }

      id = R.id.cardCounterProduct;
      CardView cardCounterProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardCounterProduct == null) {
        break missingId;
      }

      // This cast sits between lookups and does not update id. A root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.cbSettingItem;
      AppCompatCheckBox cbSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (cbSettingItem == null) {
        break missingId;
      }

      id = R.id.ivFirstDownItem;
      AppCompatImageView ivFirstDownItem = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstDownItem == null) {
        break missingId;
      }

      id = R.id.ivSecondDownItem;
      AppCompatImageView ivSecondDownItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondDownItem == null) {
        break missingId;
      }

      id = R.id.layoutControlSetting;
      LinearLayout layoutControlSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutControlSetting == null) {
        break missingId;
      }

      id = R.id.layoutStockGroupSetting;
      LinearLayout layoutStockGroupSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockGroupSetting == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.lnSymbol;
      LinearLayout lnSymbol = ViewBindings.findChildViewById(rootView, id);
      if (lnSymbol == null) {
        break missingId;
      }

      id = R.id.tvExchangeDisplay;
      TextView tvExchangeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeDisplay == null) {
        break missingId;
      }

      id = R.id.tvProductCounter;
      TextView tvProductCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCounter == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvSymbolDisplay;
      TextView tvSymbolDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolDisplay == null) {
        break missingId;
      }

      id = R.id.tvTitleItemSetting;
      TextView tvTitleItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemSetting == null) {
        break missingId;
      }

      return new ItemAddedColumnsSettingBinding((ConstraintLayout) rootView, btnMoveItem,
          cardCounterProduct, cardView, cbSettingItem, ivFirstDownItem, ivSecondDownItem,
          layoutControlSetting, layoutStockGroupSetting, llDetail, lnSymbol, tvExchangeDisplay,
          tvProductCounter, tvSymbol, tvSymbolDisplay, tvTitleItemSetting);
    }
    // Reached only through a break. For example, if cbSettingItem is absent but btnMoveItem and
    // cardCounterProduct exist, id equals R.id.cbSettingItem and the message names that resource.
    // When several views are missing, the lookup order above decides which one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
