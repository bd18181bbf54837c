/*
 * Binds the LinearLayout root of layout_bottom_navigation_customview to six
 * ItemBottomNavigationCustomView children, one per navigation entry. bind finds each child by id
 * and throws if any is absent; the inflate overloads inflate the layout and then call bind.
 * Callers hold the binding to reach each entry view directly instead of searching the tree again.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.mainview.ItemBottomNavigationCustomView;

public final class LayoutBottomNavigationCustomviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six item fields share the custom view type, so a view at one of these ids declared as
   * another class fails with ClassCastException in bind.
   */
  @NonNull
  public final ItemBottomNavigationCustomView itemCommunity;

  @NonNull
  public final ItemBottomNavigationCustomView itemHome;

  @NonNull
  public final ItemBottomNavigationCustomView itemMarket;

  @NonNull
  public final ItemBottomNavigationCustomView itemMe;

  @NonNull
  public final ItemBottomNavigationCustomView itemTrade;

  @NonNull
  public final ItemBottomNavigationCustomView itemWatchList;

  private LayoutBottomNavigationCustomviewBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBottomNavigationCustomView itemCommunity,
      @NonNull ItemBottomNavigationCustomView itemHome,
      @NonNull ItemBottomNavigationCustomView itemMarket,
      @NonNull ItemBottomNavigationCustomView itemMe,
      @NonNull ItemBottomNavigationCustomView itemTrade,
      @NonNull ItemBottomNavigationCustomView itemWatchList) {
    this.rootView = rootView;
    this.itemCommunity = itemCommunity;
    this.itemHome = itemHome;
    this.itemMarket = itemMarket;
    this.itemMe = itemMe;
    this.itemTrade = itemTrade;
    this.itemWatchList = itemWatchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavigationCustomviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build LayoutParams for the root. When attachToParent is true it
   * must be non-null, because the view is added with addView after inflation.
   */
  @NonNull
  public static LayoutBottomNavigationCustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_navigation_customview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavigationCustomviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids use underscores, for example R.id.item_watch_list, while the fields use camel
      // case, for example itemWatchList; search the layout XML by the id form.
      id = R.id.item_community;
      ItemBottomNavigationCustomView itemCommunity = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunity == null) {
        break missingId;
      }

      id = R.id.item_home;
      ItemBottomNavigationCustomView itemHome = ViewBindings.findChildViewById(rootView, id);
      if (itemHome == null) {
        break missingId;
      }

      id = R.id.item_market;
      ItemBottomNavigationCustomView itemMarket = ViewBindings.findChildViewById(rootView, id);
      if (itemMarket == null) {
        break missingId;
      }

      id = R.id.item_me;
      ItemBottomNavigationCustomView itemMe = ViewBindings.findChildViewById(rootView, id);
      if (itemMe == null) {
        break missingId;
      }

      id = R.id.item_trade;
      ItemBottomNavigationCustomView itemTrade = ViewBindings.findChildViewById(rootView, id);
      if (itemTrade == null) {
        break missingId;
      }

      // Last of the six lookups. Reaching the constructor below means every item view was found.
      id = R.id.item_watch_list;
      ItemBottomNavigationCustomView itemWatchList = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchList == null) {
        break missingId;
      }

      // The casted root must be a LinearLayout; the item views are passed in the same order as the
      // fields.
      return new LayoutBottomNavigationCustomviewBinding((LinearLayout) rootView, itemCommunity,
          itemHome, itemMarket, itemMe, itemTrade, itemWatchList);
    }
    // id holds the first id, in the order item_community to item_watch_list, whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
