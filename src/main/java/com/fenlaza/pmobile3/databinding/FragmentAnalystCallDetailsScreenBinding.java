/*
 * Binds the fragment_analyst_call_details_screen layout to typed fields for its back and share
 * icons, comment list, swipe-refresh container and back label, plus two included layouts. inflate
 * creates the view tree and delegates to bind. bind searches for each id in a fixed order, turns
 * the two include roots into their own binding objects as soon as they are found, and builds the
 * holder only if all seven lookups succeed. A missing view ends the search at once with a
 * NullPointerException naming that view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentAnalystCallDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Nested binding for the included comment layout; both this and layoutShimmer are typed by their
   * own binding classes, not by a view type.
   */
  @NonNull
  public final LayoutCommentBinding layoutComment;

  @NonNull
  public final LayoutShimmerIdeasAnalystCallDetailBinding layoutShimmer;

  @NonNull
  public final RecyclerView rcvComment;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBackAnalystCallDetails;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private FragmentAnalystCallDetailsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView ivShare,
      @NonNull LayoutCommentBinding layoutComment,
      @NonNull LayoutShimmerIdeasAnalystCallDetailBinding layoutShimmer,
      @NonNull RecyclerView rcvComment, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvBackAnalystCallDetails) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivShare = ivShare;
    this.layoutComment = layoutComment;
    this.layoutShimmer = layoutShimmer;
    this.rcvComment = rcvComment;
    this.refreshLayout = refreshLayout;
    this.tvBackAnalystCallDetails = tvBackAnalystCallDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalystCallDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalystCallDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_analyst_call_details_screen, parent, false);
    // Requires parent to be non-null when attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalystCallDetailsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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
      // The include's root view is handed to LayoutCommentBinding.bind before the next id is
      // looked up, so that binding is built even if a later lookup then fails.
      LayoutCommentBinding bindingLayoutComment = LayoutCommentBinding.bind(layoutComment);

      id = R.id.layout_shimmer;
      View layout_shimmer = ViewBindings.findChildViewById(rootView, id);
      if (layout_shimmer == null) {
        break missingId;
      }
      LayoutShimmerIdeasAnalystCallDetailBinding bindingLayoutShimmer = LayoutShimmerIdeasAnalystCallDetailBinding.bind(layout_shimmer);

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

      id = R.id.tvBackAnalystCallDetails;
      TextView tvBackAnalystCallDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBackAnalystCallDetails == null) {
        break missingId;
      }

      return new FragmentAnalystCallDetailsScreenBinding((ConstraintLayout) rootView, btnBack,
          ivShare, bindingLayoutComment, bindingLayoutShimmer, rcvComment, refreshLayout,
          tvBackAnalystCallDetails);
    }
    // If, say, rcvComment is absent, id still holds R.id.rcvComment here because it was set just
    // before that lookup, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
