/*
 * Exposes the views of the fragment_articles_detail_screen layout as typed fields: back and share
 * icons, a comment list, a swipe-refresh container, a back title and two included layouts. inflate
 * only builds and optionally attaches the tree; all checking happens in bind. bind finds each id
 * in declaration order, wraps the two includes in their own binding classes, and passes everything
 * to the private constructor once the last lookup succeeds. The fields are final, so an instance
 * keeps the same views for its whole life.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentArticlesDetailScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LayoutCommentBinding layoutComment;

  /**
   * Binding object for the included shimmer layout; the include's inner views are reached through
   * it rather than through fields here.
   */
  @NonNull
  public final LayoutShimmerCommunityEducationArticlesDetailBinding layoutShimmer;

  @NonNull
  public final RecyclerView rcvComment;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvTitleBack;

  private FragmentArticlesDetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvBack, @NonNull AppCompatImageView ivShare,
      @NonNull LayoutCommentBinding layoutComment,
      @NonNull LayoutShimmerCommunityEducationArticlesDetailBinding layoutShimmer,
      @NonNull RecyclerView rcvComment, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvTitleBack) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.ivShare = ivShare;
    this.layoutComment = layoutComment;
    this.layoutShimmer = layoutShimmer;
    this.rcvComment = rcvComment;
    this.refreshLayout = refreshLayout;
    this.tvTitleBack = tvTitleBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticlesDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticlesDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view and
    // bind can cast it; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_articles_detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticlesDetailScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with id
    // still set to the view that was not found, e.g. R.id.refreshLayout when only that one is
    // absent.
    missingId: {
      id = R.id.imvBack;
      AppCompatImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      View layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }
      LayoutCommentBinding bindingLayoutComment = LayoutCommentBinding.bind(layoutComment);

      id = R.id.layout_shimmer;
      View layout_shimmer = ViewBindings.findChildViewById(rootView, id);
      if (layout_shimmer == null) {
        break missingId;
      }
      // Created from the include root before rcvComment, refreshLayout and tvTitleBack are
      // checked.
      LayoutShimmerCommunityEducationArticlesDetailBinding bindingLayoutShimmer = LayoutShimmerCommunityEducationArticlesDetailBinding.bind(layout_shimmer);

      id = R.id.rcvComment;
      RecyclerView rcvComment = ViewBindings.findChildViewById(rootView, id);
      if (rcvComment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitleBack;
      AppCompatTextView tvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBack == null) {
        break missingId;
      }

      return new FragmentArticlesDetailScreenBinding((ConstraintLayout) rootView, imvBack, ivShare,
          bindingLayoutComment, bindingLayoutShimmer, rcvComment, refreshLayout, tvTitleBack);
    }
    // Names the resource of the missing view and throws NullPointerException, so an absent view
    // fails here rather than later as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
