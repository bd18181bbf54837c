/*
 * Gives typed access to the views of the fragment_analyst_call layout. The inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up every required child by
 * id and wraps the included shimmer layout in its own binding class before it calls the private
 * constructor. An instance therefore exists only when all eight lookups succeeded, and it holds
 * nothing but the view references it was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentAnalystCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final AppCompatImageView imageAnalystCallChart;

  @NonNull
  public final AppCompatImageView ivGradient;

  /**
   * Holds the binding of the included shimmer layout rather than the view itself, so the views
   * inside that include are reached through its fields.
   */
  @NonNull
  public final LayoutShimmerCommunityEducationGuideDetailBinding layoutShimmer;

  @NonNull
  public final RecyclerView rvAnalystCall;

  @NonNull
  public final TextView tvBackAnalystCall;

  @NonNull
  public final TextView tvTitleImageAnalystCall;

  private FragmentAnalystCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull CardView cvImg,
      @NonNull AppCompatImageView imageAnalystCallChart, @NonNull AppCompatImageView ivGradient,
      @NonNull LayoutShimmerCommunityEducationGuideDetailBinding layoutShimmer,
      @NonNull RecyclerView rvAnalystCall, @NonNull TextView tvBackAnalystCall,
      @NonNull TextView tvTitleImageAnalystCall) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cvImg = cvImg;
    this.imageAnalystCallChart = imageAnalystCallChart;
    this.ivGradient = ivGradient;
    this.layoutShimmer = layoutShimmer;
    this.rvAnalystCall = rvAnalystCall;
    this.tvBackAnalystCall = tvBackAnalystCall;
    this.tvTitleImageAnalystCall = tvTitleImageAnalystCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalystCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is left detached, and layout attributes on its root element
    // have no container to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalystCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root, not the parent; a
    // non-null parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_analyst_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalystCallBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so breaking out of this labelled block leaves id
    // naming the first missing view; if btnBack is found but cvImg is not, id is still R.id.cvImg
    // when the error is built.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cvImg;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.imageAnalystCallChart;
      AppCompatImageView imageAnalystCallChart = ViewBindings.findChildViewById(rootView, id);
      if (imageAnalystCallChart == null) {
        break missingId;
      }

      id = R.id.ivGradient;
      AppCompatImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      View layout_shimmer = ViewBindings.findChildViewById(rootView, id);
      if (layout_shimmer == null) {
        break missingId;
      }
      LayoutShimmerCommunityEducationGuideDetailBinding bindingLayoutShimmer = LayoutShimmerCommunityEducationGuideDetailBinding.bind(layout_shimmer);

      id = R.id.rvAnalystCall;
      RecyclerView rvAnalystCall = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalystCall == null) {
        break missingId;
      }

      id = R.id.tvBackAnalystCall;
      TextView tvBackAnalystCall = ViewBindings.findChildViewById(rootView, id);
      if (tvBackAnalystCall == null) {
        break missingId;
      }

      id = R.id.tvTitleImageAnalystCall;
      TextView tvTitleImageAnalystCall = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleImageAnalystCall == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the layout's root element to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentAnalystCallBinding((ConstraintLayout) rootView, btnBack, cvImg,
          imageAnalystCallChart, ivGradient, bindingLayoutShimmer, rvAnalystCall,
          tvBackAnalystCall, tvTitleImageAnalystCall);
    }
    // Turns the numeric id into its full resource name so the exception message says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
