package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentSelfAssessmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ConstraintLayout layoutProgressBar;

  @NonNull
  public final ViewPager2 layoutViewPager;

  /**
   * The lookup casts to ShimmerFrameLayout from the Shimmer library, so the layout's view under
   * this id must be of that type.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Plain View, so any widget under this id passes the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller, and it supplies non-null views only.
   */
  private FragmentSelfAssessmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvBack, @NonNull ConstraintLayout layoutProgressBar, @NonNull ViewPager2 layoutViewPager, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.layoutProgressBar = layoutProgressBar;
    this.layoutViewPager = layoutViewPager;
    this.shimmerLayout = shimmerLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when asked, the root is added below, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_self_assessment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfAssessmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view. If layoutViewPager is missing, the back
    // image and progress container are found first, and the message names layoutViewPager.
    missingId: {
      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.layoutProgressBar;
      ConstraintLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.layoutViewPager;
      ViewPager2 layoutViewPager = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewPager == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot.
      return new FragmentSelfAssessmentBinding((LinearLayout) rootView, imvBack, layoutProgressBar, layoutViewPager, shimmerLayout, viewLine);
    }
    // The numeric id is turned into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
