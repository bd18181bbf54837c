/*
 * Gives typed access to the views of the fragment_base_trade_screen layout, built by bind from
 * either an inflated root or an existing one. bind finds five children by id, wraps the included
 * tab view in a TabBinding, and throws naming the first id it cannot find, so a returned instance
 * always holds all five.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBaseTradeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHideOrShowBuyingPower;

  /**
   * nameID is kept as a plain View, so using it as a more specific widget needs a cast by the
   * caller.
   */
  @NonNull
  public final View nameID;

  @NonNull
  public final TabBinding tab;

  @NonNull
  public final TabLayout tabLayoutTradeScreen;

  @NonNull
  public final ViewPager2 viewPaperTrade;

  private FragmentBaseTradeScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHideOrShowBuyingPower, @NonNull View nameID, @NonNull TabBinding tab, @NonNull TabLayout tabLayoutTradeScreen, @NonNull ViewPager2 viewPaperTrade) {
    this.rootView = rootView;
    this.ivHideOrShowBuyingPower = ivHideOrShowBuyingPower;
    this.nameID = nameID;
    this.tab = tab;
    this.tabLayoutTradeScreen = tabLayoutTradeScreen;
    this.viewPaperTrade = viewPaperTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseTradeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller decides where to add
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseTradeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so parent only supplies layout params; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_base_trade_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseTradeScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is set before each, so the thrown message names the
    // earliest missing view; with ivHideOrShowBuyingPower missing, none of the other four are
    // searched.
    missingId: {
      id = R.id.ivHideOrShowBuyingPower;
      ImageView ivHideOrShowBuyingPower = ViewBindings.findChildViewById(rootView, id);
      if (ivHideOrShowBuyingPower == null) {
        break missingId;
      }

      id = R.id.nameID;
      View nameID = ViewBindings.findChildViewById(rootView, id);
      if (nameID == null) {
        break missingId;
      }

      id = R.id.tab;
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      // TabBinding.bind runs only after the null check, so it always receives the found include
      // root.
      TabBinding binding_tab = TabBinding.bind(tab);

      id = R.id.tabLayoutTradeScreen;
      TabLayout tabLayoutTradeScreen = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTradeScreen == null) {
        break missingId;
      }

      id = R.id.viewPaperTrade;
      ViewPager2 viewPaperTrade = ViewBindings.findChildViewById(rootView, id);
      if (viewPaperTrade == null) {
        break missingId;
      }

      return new FragmentBaseTradeScreenBinding((LinearLayout) rootView, ivHideOrShowBuyingPower, nameID, binding_tab, tabLayoutTradeScreen, viewPaperTrade);
    }
    // Reached only through a break, when id still holds the id of the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
