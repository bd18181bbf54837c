/*
 * Collects typed references for the fragment_market_screen layout: a ConstraintLayout holding a
 * WebView and an ImageView, an included top bar wrapped in LayoutTopBarMarketBinding, and a
 * ViewPager2. The inflate overloads inflate the layout and send its root to bind. bind resolves
 * the five IDs in order and builds the instance through the private constructor. If any ID is
 * missing, it throws naming that ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class FragmentMarketScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctWebViewUsMarketTrading;

  @NonNull
  public final ImageView imgCloseUsMarketTrading;

  /**
   * Binding of the included top bar layout; its inner views are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final LayoutTopBarMarketBinding layoutTopBarMarket;

  @NonNull
  public final ViewPager2 pagerMarket;

  @NonNull
  public final WebView wvUsMarketTrading;

  private FragmentMarketScreenBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ctWebViewUsMarketTrading, @NonNull ImageView imgCloseUsMarketTrading, @NonNull LayoutTopBarMarketBinding layoutTopBarMarket, @NonNull ViewPager2 pagerMarket, @NonNull WebView wvUsMarketTrading) {
    this.rootView = rootView;
    this.ctWebViewUsMarketTrading = ctWebViewUsMarketTrading;
    this.imgCloseUsMarketTrading = imgCloseUsMarketTrading;
    this.layoutTopBarMarket = layoutTopBarMarket;
    this.pagerMarket = pagerMarket;
    this.wvUsMarketTrading = wvUsMarketTrading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attachToRoot false makes it return the
    // layout root, and addView attaches it afterwards. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_market_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each overwrites id first. For example, if the first
    // four views exist but wvUsMarketTrading does not, the break leaves id as that ID and the
    // message names it.
    missingId: {
      id = R.id.ctWebViewUsMarketTrading;
      ConstraintLayout ctWebViewUsMarketTrading = ViewBindings.findChildViewById(rootView, id);
      if (ctWebViewUsMarketTrading == null) {
        break missingId;
      }

      id = R.id.imgCloseUsMarketTrading;
      ImageView imgCloseUsMarketTrading = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseUsMarketTrading == null) {
        break missingId;
      }

      id = R.id.layoutTopBarMarket;
      View layoutTopBarMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBarMarket == null) {
        break missingId;
      }
      // The nested bind checks the IDs inside the top bar layout and may throw for one of them
      // before pagerMarket is looked up.
      LayoutTopBarMarketBinding binding_layoutTopBarMarket = LayoutTopBarMarketBinding.bind(layoutTopBarMarket);

      id = R.id.pagerMarket;
      ViewPager2 pagerMarket = ViewBindings.findChildViewById(rootView, id);
      if (pagerMarket == null) {
        break missingId;
      }

      id = R.id.wvUsMarketTrading;
      WebView wvUsMarketTrading = ViewBindings.findChildViewById(rootView, id);
      if (wvUsMarketTrading == null) {
        break missingId;
      }

      return new FragmentMarketScreenBinding((LinearLayout) rootView, ctWebViewUsMarketTrading, imgCloseUsMarketTrading, binding_layoutTopBarMarket, pagerMarket, wvUsMarketTrading);
    }
    // getResourceName converts the int ID into its resource name for the message; a
    // NullPointerException is thrown even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
