/*
 * Holds typed references to the seventeen required views of one layout whose root is a
 * NestedScrollView: a ConstraintLayout bar, image and text views, four LinearLayouts, a
 * ShimmerFrameLayout and a WebView. Both inflate overloads load the layout and pass the new root
 * to bind, which checks each child in a fixed order and constructs the binding only once all are
 * present. An absent child aborts binding with a NullPointerException naming its id, and a root of
 * any other type fails at the cast. Callers therefore get either a complete binding or an
 * exception.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class WebViewCashBinding implements ViewBinding {
  /**
   * Kept as NestedScrollView so getRoot can return it with that type and callers can scroll it
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final ImageView ivCastCurrency;

  @NonNull
  public final ImageView ivCastFunding;

  @NonNull
  public final ImageView ivCastWithdraw;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ConstraintLayout layoutBar;

  @NonNull
  public final LinearLayout llCastCurrency;

  @NonNull
  public final LinearLayout llCastDeposit;

  @NonNull
  public final LinearLayout llCastFunding;

  @NonNull
  public final LinearLayout llCastWithdraw;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCastCurrency;

  @NonNull
  public final TextView tvCastDeposit;

  @NonNull
  public final TextView tvCastFunding;

  @NonNull
  public final TextView tvCastWithdraw;

  /**
   * Bound like any other child; nothing here loads content into it.
   */
  @NonNull
  public final WebView webViewCash;

  private WebViewCashBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imageBack, @NonNull ImageView ivCastCurrency,
      @NonNull ImageView ivCastFunding, @NonNull ImageView ivCastWithdraw,
      @NonNull ImageView ivHistory, @NonNull ConstraintLayout layoutBar,
      @NonNull LinearLayout llCastCurrency, @NonNull LinearLayout llCastDeposit,
      @NonNull LinearLayout llCastFunding, @NonNull LinearLayout llCastWithdraw,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvBack,
      @NonNull TextView tvCastCurrency, @NonNull TextView tvCastDeposit,
      @NonNull TextView tvCastFunding, @NonNull TextView tvCastWithdraw,
      @NonNull WebView webViewCash) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.ivCastCurrency = ivCastCurrency;
    this.ivCastFunding = ivCastFunding;
    this.ivCastWithdraw = ivCastWithdraw;
    this.ivHistory = ivHistory;
    this.layoutBar = layoutBar;
    this.llCastCurrency = llCastCurrency;
    this.llCastDeposit = llCastDeposit;
    this.llCastFunding = llCastFunding;
    this.llCastWithdraw = llCastWithdraw;
    this.shimmerLayout = shimmerLayout;
    this.tvBack = tvBack;
    this.tvCastCurrency = tvCastCurrency;
    this.tvCastDeposit = tvCastDeposit;
    this.tvCastFunding = tvCastFunding;
    this.tvCastWithdraw = tvCastWithdraw;
    this.webViewCash = webViewCash;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and never attaches, leaving placement of the
   * root to the caller.
   */
  @NonNull
  public static WebViewCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the NestedScrollView itself, which
    // bind then casts; when parent is given, it still supplies layout parameters.
    View root = inflater.inflate(R.layout.web_view_cash, parent, false);
    // attachToParent true needs a non-null parent, because addView is invoked on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewCashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup: a null result breaks out while id
    // still names that view. For example, if shimmerLayout were absent, the ten lookups before it
    // would have succeeded, the six after it would be skipped, and the message would name
    // shimmerLayout.
    missingId: {
      id = R.id.imageBack;
      // findChildViewById returns its generic type through an unchecked cast, so a view with this
      // id but a different class surfaces as a ClassCastException on this assignment rather than
      // as null.
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.ivCastCurrency;
      ImageView ivCastCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCastCurrency == null) {
        break missingId;
      }

      id = R.id.ivCastFunding;
      ImageView ivCastFunding = ViewBindings.findChildViewById(rootView, id);
      if (ivCastFunding == null) {
        break missingId;
      }

      id = R.id.ivCastWithdraw;
      ImageView ivCastWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (ivCastWithdraw == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.layoutBar;
      ConstraintLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.llCastCurrency;
      LinearLayout llCastCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llCastCurrency == null) {
        break missingId;
      }

      id = R.id.llCastDeposit;
      LinearLayout llCastDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llCastDeposit == null) {
        break missingId;
      }

      id = R.id.llCastFunding;
      LinearLayout llCastFunding = ViewBindings.findChildViewById(rootView, id);
      if (llCastFunding == null) {
        break missingId;
      }

      id = R.id.llCastWithdraw;
      LinearLayout llCastWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llCastWithdraw == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCastCurrency;
      TextView tvCastCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCastCurrency == null) {
        break missingId;
      }

      id = R.id.tvCastDeposit;
      TextView tvCastDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvCastDeposit == null) {
        break missingId;
      }

      id = R.id.tvCastFunding;
      TextView tvCastFunding = ViewBindings.findChildViewById(rootView, id);
      if (tvCastFunding == null) {
        break missingId;
      }

      id = R.id.tvCastWithdraw;
      TextView tvCastWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvCastWithdraw == null) {
        break missingId;
      }

      id = R.id.webViewCash;
      WebView webViewCash = ViewBindings.findChildViewById(rootView, id);
      if (webViewCash == null) {
        break missingId;
      }

      // Casting to NestedScrollView ties bind to this layout's root type; another root throws
      // ClassCastException here, after all the lookups have succeeded.
      return new WebViewCashBinding((NestedScrollView) rootView, imageBack, ivCastCurrency,
          ivCastFunding, ivCastWithdraw, ivHistory, layoutBar, llCastCurrency, llCastDeposit,
          llCastFunding, llCastWithdraw, shimmerLayout, tvBack, tvCastCurrency, tvCastDeposit,
          tvCastFunding, tvCastWithdraw, webViewCash);
    }
    // Reached only through a break; the id is turned into its resource name so the exception
    // reports which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
