/*
 * Binds the fragment_education_category_page_screen layout to a back image and label, a
 * RecyclerView, a no-data text view, and a nested binding for the included layout_shimmer layout.
 * Both inflate overloads pass the inflated root to bind, which checks five ids in a fixed order
 * and either returns a fully populated instance or throws a NullPointerException naming the first
 * missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentEducationCategoryPageScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  /**
   * The field is camel-cased, but bind finds its view by R.id.layout_shimmer; the included
   * layout's children are reached through this nested binding.
   */
  @NonNull
  public final LayoutShimmerCommunityEducationGuideDetailBinding layoutShimmer;

  @NonNull
  public final RecyclerView rcvCategoryPage;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final AppCompatTextView tvPageNotData;

  private FragmentEducationCategoryPageScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBack,
      @NonNull LayoutShimmerCommunityEducationGuideDetailBinding layoutShimmer,
      @NonNull RecyclerView rcvCategoryPage, @NonNull TextView tvBack,
      @NonNull AppCompatTextView tvPageNotData) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.layoutShimmer = layoutShimmer;
    this.rcvCategoryPage = rcvCategoryPage;
    this.tvBack = tvBack;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationCategoryPageScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is inflated without a container and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationCategoryPageScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_education_category_page_screen, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationCategoryPageScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      // Taken as a plain View only for the null check; it is wrapped in its own binding on the
      // next line.
      View layout_shimmer = ViewBindings.findChildViewById(rootView, id);
      if (layout_shimmer == null) {
        break missingId;
      }
      LayoutShimmerCommunityEducationGuideDetailBinding binding_layout_shimmer = LayoutShimmerCommunityEducationGuideDetailBinding.bind(layout_shimmer);

      id = R.id.rcvCategoryPage;
      RecyclerView rcvCategoryPage = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategoryPage == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      AppCompatTextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; it runs
      // only after all five lookups succeed.
      return new FragmentEducationCategoryPageScreenBinding((ConstraintLayout) rootView, imageBack,
          binding_layout_shimmer, rcvCategoryPage, tvBack, tvPageNotData);
    }
    // Reached only through a break; id holds the lookup that failed, turned into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
