/*
 * Holds typed references to the twelve required child views of item_my_portfolio_product. Unlike
 * the ConstraintLayout roots of the other item bindings here, its root is a FrameLayout. Each
 * inflate overload defers to bind, which searches the root for each ID in turn. bind either
 * returns a fully populated instance or throws with the first missing view's name. The text,
 * image, card, layout and plain View fields are all final, so a binding keeps pointing at the same
 * view objects for its whole life.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemMyPortfolioProductBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as FrameLayout, so callers that need layout-specific methods
   * avoid a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView availableCashLabel;

  @NonNull
  public final TextView availableCashValue;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final ImageView imgNavigateProduct;

  @NonNull
  public final ImageView ivToolTip;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView marketValueLabel;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProduct;

  /**
   * viewIndicator and viewMargin are plain Views, so bind accepts any view class under those IDs;
   * the ID only has to exist.
   */
  @NonNull
  public final View viewIndicator;

  @NonNull
  public final View viewMargin;

  private ItemMyPortfolioProductBinding(@NonNull FrameLayout rootView,
      @NonNull TextView availableCashLabel, @NonNull TextView availableCashValue,
      @NonNull CardView cvProduct, @NonNull ImageView imgNavigateProduct,
      @NonNull ImageView ivToolTip, @NonNull ConstraintLayout layoutContent,
      @NonNull TextView marketValueLabel, @NonNull TextView tvPercent, @NonNull TextView tvPrice,
      @NonNull TextView tvProduct, @NonNull View viewIndicator, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.availableCashLabel = availableCashLabel;
    this.availableCashValue = availableCashValue;
    this.cvProduct = cvProduct;
    this.imgNavigateProduct = imgNavigateProduct;
    this.ivToolTip = ivToolTip;
    this.layoutContent = layoutContent;
    this.marketValueLabel = marketValueLabel;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvProduct = tvProduct;
    this.viewIndicator = viewIndicator;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPortfolioProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and its own layout_ attributes are ignored
    // for lack of parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPortfolioProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to addView below, so bind always receives the unattached root.
    View root = inflater.inflate(R.layout.item_my_portfolio_product, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPortfolioProductBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.availableCashLabel;
      // Lookups follow field order, so if both availableCashLabel and viewMargin are missing, only
      // availableCashLabel is reported.
      TextView availableCashLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableCashLabel == null) {
        break missingId;
      }

      id = R.id.availableCashValue;
      TextView availableCashValue = ViewBindings.findChildViewById(rootView, id);
      if (availableCashValue == null) {
        break missingId;
      }

      id = R.id.cvProduct;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.imgNavigateProduct;
      ImageView imgNavigateProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigateProduct == null) {
        break missingId;
      }

      id = R.id.ivToolTip;
      // A view of another class under this ID fails here with ClassCastException at the
      // assignment, not with the missing-view message, because the lookup's generic result is cast
      // on assignment.
      ImageView ivToolTip = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTip == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.marketValueLabel;
      TextView marketValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketValueLabel == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.viewMargin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. A different root type throws ClassCastException, and
      // only after all twelve lookups have passed.
      return new ItemMyPortfolioProductBinding((FrameLayout) rootView, availableCashLabel, availableCashValue, cvProduct, imgNavigateProduct, ivToolTip, layoutContent, marketValueLabel, tvPercent, tvPrice, tvProduct, viewIndicator, viewMargin);
    }
    // Reached only through a break, so id still holds the ID that came back null. getResourceName
    // gives its package:type/name form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
