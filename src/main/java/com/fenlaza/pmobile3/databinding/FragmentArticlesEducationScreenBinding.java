/*
 * Gives typed access to the views of the fragment_articles_education_screen layout. Either inflate
 * method builds the view tree from that layout and hands its root to bind. bind looks up each
 * required child by id, wraps the included layoutArticle view in a LayoutArticleBinding, and
 * passes everything to the private constructor. An instance exists only when all eight children
 * were found and the root is a LinearLayout; otherwise bind throws.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field is final and assigned once in the private constructor, so bind is the only place an
 * instance is built.
 */
public final class FragmentArticlesEducationScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LayoutArticleBinding layoutArticle;

  @NonNull
  public final RecyclerView recycleViewInvestment;

  @NonNull
  public final RecyclerView rvSlideArticlesEducation;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutTrendimg;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutViewInvestment;

  @NonNull
  public final View viewTrending;

  private FragmentArticlesEducationScreenBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull LayoutArticleBinding layoutArticle, @NonNull RecyclerView recycleViewInvestment, @NonNull RecyclerView rvSlideArticlesEducation, @NonNull ShimmerFrameLayout shimmerLayoutCategory, @NonNull ShimmerFrameLayout shimmerLayoutTrendimg, @NonNull ShimmerFrameLayout shimmerLayoutViewInvestment, @NonNull View viewTrending) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutArticle = layoutArticle;
    this.recycleViewInvestment = recycleViewInvestment;
    this.rvSlideArticlesEducation = rvSlideArticlesEducation;
    this.shimmerLayoutCategory = shimmerLayoutCategory;
    this.shimmerLayoutTrendimg = shimmerLayoutTrendimg;
    this.shimmerLayoutViewInvestment = shimmerLayoutViewInvestment;
    this.viewTrending = viewTrending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with no attach means the root gets no layout params from a container; the caller
   * must add getRoot() to one itself.
   */
  @NonNull
  public static FragmentArticlesEducationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticlesEducationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without attaching, and the attaching
    // happens below instead; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_articles_education_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticlesEducationScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so breaking out of this labeled block
    // leaves id holding the first missing view; if appBar is found but layoutArticle is not, the
    // message names layoutArticle and no later lookups run.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layoutArticle;
      View layoutArticle = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticle == null) {
        break missingId;
      }
      // The include is wrapped only after its null check, so LayoutArticleBinding.bind never
      // receives null.
      LayoutArticleBinding binding_layoutArticle = LayoutArticleBinding.bind(layoutArticle);

      id = R.id.recycleViewInvestment;
      RecyclerView recycleViewInvestment = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewInvestment == null) {
        break missingId;
      }

      id = R.id.rvSlideArticlesEducation;
      RecyclerView rvSlideArticlesEducation = ViewBindings.findChildViewById(rootView, id);
      if (rvSlideArticlesEducation == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutCategory;
      ShimmerFrameLayout shimmerLayoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutCategory == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutTrendimg;
      ShimmerFrameLayout shimmerLayoutTrendimg = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutTrendimg == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutViewInvestment;
      ShimmerFrameLayout shimmerLayoutViewInvestment = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutViewInvestment == null) {
        break missingId;
      }

      id = R.id.viewTrending;
      View viewTrending = ViewBindings.findChildViewById(rootView, id);
      if (viewTrending == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new FragmentArticlesEducationScreenBinding((LinearLayout) rootView, appBar, binding_layoutArticle, recycleViewInvestment, rvSlideArticlesEducation, shimmerLayoutCategory, shimmerLayoutTrendimg, shimmerLayoutViewInvestment, viewTrending);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
