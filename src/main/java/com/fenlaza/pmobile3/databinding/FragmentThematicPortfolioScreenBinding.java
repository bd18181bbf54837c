/*
 * Gives typed access to the views of the thematic portfolio screen, so callers do not have to look
 * views up by id again. Both inflate overloads inflate R.layout.fragment_thematic_portfolio_screen
 * and hand the result to bind. bind finds ten required descendants by id, wraps the shimmer
 * include in its own binding, and passes everything to the private constructor. All fields are
 * final and set once, so an instance reflects the view tree as it was at bind time. If any
 * required id is absent, bind fails with a NullPointerException that names that id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentThematicPortfolioScreenBinding implements ViewBinding {
  /**
   * The layout's top view stays private and is reached only through getRoot, which is how this
   * class meets the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImageDetailPortfolio;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imageThematicPortfolio;

  @NonNull
  public final AppCompatImageView ivGradient;

  @NonNull
  public final NestedScrollView layoutMain;

  /**
   * This field holds a nested binding for an included layout rather than a raw view, so its own
   * children are reached through that binding's fields.
   */
  @NonNull
  public final LayoutShimmerCommunityIdeasThematicBinding layoutShimmer;

  @NonNull
  public final RecyclerView rvThematicPortfolio;

  @NonNull
  public final TextView tvBackThematicPortfolio;

  @NonNull
  public final TextView tvThematicPortfolio;

  @NonNull
  public final TextView tvTitleImageAnalystCall;

  private FragmentThematicPortfolioScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvImageDetailPortfolio, @NonNull AppCompatImageView imageBack,
      @NonNull AppCompatImageView imageThematicPortfolio, @NonNull AppCompatImageView ivGradient,
      @NonNull NestedScrollView layoutMain,
      @NonNull LayoutShimmerCommunityIdeasThematicBinding layoutShimmer,
      @NonNull RecyclerView rvThematicPortfolio, @NonNull TextView tvBackThematicPortfolio,
      @NonNull TextView tvThematicPortfolio, @NonNull TextView tvTitleImageAnalystCall) {
    this.rootView = rootView;
    this.cvImageDetailPortfolio = cvImageDetailPortfolio;
    this.imageBack = imageBack;
    this.imageThematicPortfolio = imageThematicPortfolio;
    this.ivGradient = ivGradient;
    this.layoutMain = layoutMain;
    this.layoutShimmer = layoutShimmer;
    this.rvThematicPortfolio = rvThematicPortfolio;
    this.tvBackThematicPortfolio = tvBackThematicPortfolio;
    this.tvThematicPortfolio = tvThematicPortfolio;
    this.tvTitleImageAnalystCall = tvTitleImageAnalystCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentThematicPortfolioScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThematicPortfolioScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_thematic_portfolio_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object points at views that are already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentThematicPortfolioScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and success returns
    // from inside it. id is set before every lookup, so on a break it names the absent view.
    // Checks run in field order, so when several views are missing only the first is reported.
    missingId: {
      id = R.id.cvImageDetailPortfolio;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to this
      // variable's type, so a view with this id but another class fails with ClassCastException
      // rather than null.
      CardView cvImageDetailPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (cvImageDetailPortfolio == null) {
        break missingId;
      }

      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageThematicPortfolio;
      AppCompatImageView imageThematicPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (imageThematicPortfolio == null) {
        break missingId;
      }

      id = R.id.ivGradient;
      AppCompatImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.layout_main;
      NestedScrollView layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The included layout gets its own bind, which can throw for its own missing children even
      // after this id check has passed.
      LayoutShimmerCommunityIdeasThematicBinding binding_layoutShimmer = LayoutShimmerCommunityIdeasThematicBinding.bind(layoutShimmer);

      id = R.id.rvThematicPortfolio;
      RecyclerView rvThematicPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (rvThematicPortfolio == null) {
        break missingId;
      }

      id = R.id.tvBackThematicPortfolio;
      TextView tvBackThematicPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (tvBackThematicPortfolio == null) {
        break missingId;
      }

      id = R.id.tvThematicPortfolio;
      TextView tvThematicPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (tvThematicPortfolio == null) {
        break missingId;
      }

      id = R.id.tvTitleImageAnalystCall;
      TextView tvTitleImageAnalystCall = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleImageAnalystCall == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's top element is a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new FragmentThematicPortfolioScreenBinding((ConstraintLayout) rootView,
          cvImageDetailPortfolio, imageBack, imageThematicPortfolio, ivGradient, layoutMain,
          binding_layoutShimmer, rvThematicPortfolio, tvBackThematicPortfolio, tvThematicPortfolio,
          tvTitleImageAnalystCall);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.fenlaza.pmobile3:id/layout_main".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
