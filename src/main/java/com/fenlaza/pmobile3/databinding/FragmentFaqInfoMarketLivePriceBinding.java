/*
 * Binds a back image and a MyBaseWebView from the layout fragment_faq_info_market_live_price,
 * whose root is a ConstraintLayout. Callers get an instance from inflate or bind. bind checks the
 * image first, then the web view, and throws on the first one that is missing.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.common.MyBaseWebView;

public final class FragmentFaqInfoMarketLivePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFAQInfoMarketLivePriceBack;

  @NonNull
  public final MyBaseWebView mbwvFAQInfoMarketLivePrice;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private FragmentFaqInfoMarketLivePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFAQInfoMarketLivePriceBack,
      @NonNull MyBaseWebView mbwvFAQInfoMarketLivePrice) {
    this.rootView = rootView;
    this.ivFAQInfoMarketLivePriceBack = ivFAQInfoMarketLivePriceBack;
    this.mbwvFAQInfoMarketLivePrice = mbwvFAQInfoMarketLivePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqInfoMarketLivePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqInfoMarketLivePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and parent is used only for layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_faq_info_market_live_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqInfoMarketLivePriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.ivFAQInfoMarketLivePriceBack;
      AppCompatImageView ivFAQInfoMarketLivePriceBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFAQInfoMarketLivePriceBack == null) {
        break missingId;
      }

      // Checked second, so if both views are missing, the exception names
      // ivFAQInfoMarketLivePriceBack and not this id.
      id = R.id.mbwvFAQInfoMarketLivePrice;
      MyBaseWebView mbwvFAQInfoMarketLivePrice = ViewBindings.findChildViewById(rootView, id);
      if (mbwvFAQInfoMarketLivePrice == null) {
        break missingId;
      }

      return new FragmentFaqInfoMarketLivePriceBinding((ConstraintLayout) rootView,
          ivFAQInfoMarketLivePriceBack, mbwvFAQInfoMarketLivePrice);
    }
    // id holds whichever lookup broke out of the block, so getResourceName gives that view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
