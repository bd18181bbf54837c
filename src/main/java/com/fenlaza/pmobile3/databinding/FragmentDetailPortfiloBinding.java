/*
 * Binds the thirteen child views of the portfolio detail layout to typed fields under a
 * ConstraintLayout root. Those views include a WebView, a RecyclerView and a nested shimmer
 * layout. Both inflate overloads inflate fragment_detail_portfilo and hand the root to bind. bind
 * looks each view up in declaration order and wraps the shimmer child in its own binding. An
 * instance exists only when every view was found; otherwise bind throws a NullPointerException
 * naming the first missing ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentDetailPortfiloBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imageDetailPortfolio;

  @NonNull
  public final AppCompatImageView ivGradient;

  /**
   * Its layout ID is layout_card_view_main, not the field name, so search the layout by that ID.
   */
  @NonNull
  public final CardView layoutCardViewMain;

  @NonNull
  public final ConstraintLayout layoutHeaderControlBar;

  /**
   * Holds the wrapper binding built from the view with ID layout_shimmer, not the raw view.
   */
  @NonNull
  public final LayoutShimmerCommunityIdeasThematicPortfolioDetailBinding layoutShimmer;

  @NonNull
  public final RecyclerView rvDetailPortfolio;

  @NonNull
  public final AppCompatTextView tvBackDetailPortfolio;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvMarketCap;

  @NonNull
  public final AppCompatTextView tvPercentReturn;

  @NonNull
  public final AppCompatTextView tvThematicImageTitle;

  @NonNull
  public final WebView wedViewDetail;

  private FragmentDetailPortfiloBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imageDetailPortfolio,
      @NonNull AppCompatImageView ivGradient, @NonNull CardView layoutCardViewMain,
      @NonNull ConstraintLayout layoutHeaderControlBar,
      @NonNull LayoutShimmerCommunityIdeasThematicPortfolioDetailBinding layoutShimmer,
      @NonNull RecyclerView rvDetailPortfolio, @NonNull AppCompatTextView tvBackDetailPortfolio,
      @NonNull AppCompatTextView tvCompany, @NonNull AppCompatTextView tvMarketCap,
      @NonNull AppCompatTextView tvPercentReturn, @NonNull AppCompatTextView tvThematicImageTitle,
      @NonNull WebView wedViewDetail) {
    // Assigned only from bind through this private constructor, so every field is non-null for the
    // life of the object.
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageDetailPortfolio = imageDetailPortfolio;
    this.ivGradient = ivGradient;
    this.layoutCardViewMain = layoutCardViewMain;
    this.layoutHeaderControlBar = layoutHeaderControlBar;
    this.layoutShimmer = layoutShimmer;
    this.rvDetailPortfolio = rvDetailPortfolio;
    this.tvBackDetailPortfolio = tvBackDetailPortfolio;
    this.tvCompany = tvCompany;
    this.tvMarketCap = tvMarketCap;
    this.tvPercentReturn = tvPercentReturn;
    this.tvThematicImageTitle = tvThematicImageTitle;
    this.wedViewDetail = wedViewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailPortfiloBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailPortfiloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always giving false lets the inflater build matching layout params.
    // Attaching happens only through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_detail_portfilo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailPortfiloBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in declaration order, and any null jumps past the constructor to the throw.
    // A layout missing both imageBack and tvCompany therefore reports imageBack, the first one
    // checked.
    missingId: {
      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageDetailPortfolio;
      AppCompatImageView imageDetailPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailPortfolio == null) {
        break missingId;
      }

      id = R.id.ivGradient;
      AppCompatImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.layout_card_view_main;
      CardView layoutCardViewMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardViewMain == null) {
        break missingId;
      }

      id = R.id.layoutHeaderControlBar;
      ConstraintLayout layoutHeaderControlBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderControlBar == null) {
        break missingId;
      }

      // The snake_case ID differs from the camelCase field layoutShimmer. The local keeps the ID's
      // spelling.
      id = R.id.layout_shimmer;
      View layout_shimmer = ViewBindings.findChildViewById(rootView, id);
      if (layout_shimmer == null) {
        break missingId;
      }
      // The nested bind runs before rvDetailPortfolio and the later views are checked.
      LayoutShimmerCommunityIdeasThematicPortfolioDetailBinding binding_layoutShimmer = LayoutShimmerCommunityIdeasThematicPortfolioDetailBinding.bind(layout_shimmer);

      id = R.id.rvDetailPortfolio;
      RecyclerView rvDetailPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailPortfolio == null) {
        break missingId;
      }

      id = R.id.tvBackDetailPortfolio;
      AppCompatTextView tvBackDetailPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (tvBackDetailPortfolio == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvMarketCap;
      AppCompatTextView tvMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCap == null) {
        break missingId;
      }

      id = R.id.tvPercentReturn;
      AppCompatTextView tvPercentReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentReturn == null) {
        break missingId;
      }

      id = R.id.tvThematicImageTitle;
      AppCompatTextView tvThematicImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThematicImageTitle == null) {
        break missingId;
      }

      id = R.id.wedViewDetail;
      WebView wedViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (wedViewDetail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDetailPortfiloBinding((ConstraintLayout) rootView, imageBack,
          imageDetailPortfolio, ivGradient, layoutCardViewMain, layoutHeaderControlBar,
          binding_layoutShimmer, rvDetailPortfolio, tvBackDetailPortfolio, tvCompany, tvMarketCap,
          tvPercentReturn, tvThematicImageTitle, wedViewDetail);
    }
    // Example: if only wedViewDetail is missing, all twelve earlier lookups succeed and are
    // discarded. id holds R.id.wedViewDetail, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
