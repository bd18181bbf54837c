/*
 * Gives typed access to the views of the tab_follow_post layout, so callers can reach them without
 * doing their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind searches that tree for each required id in a fixed order, wraps the four included
 * sub-layouts in their own binding types, and only then calls the private constructor. When a view
 * is absent, the search stops at the first missing id and throws a NullPointerException that names
 * it, so a partly filled binding is never returned. The root must be a SwipeRefreshLayout, and
 * refreshFollowPost holds that same root object.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.SuggestionTextView;
import com.fenlaza.pmobile3.ui.customview.fix.FixFocusNestedScrollView;

public final class TabFollowPostBinding implements ViewBinding {
  /**
   * Kept apart from refreshFollowPost even though bind passes the same object for both; getRoot
   * returns this one.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout body;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatImageView btnSendComment;

  @NonNull
  public final ConstraintLayout ctComments;

  @NonNull
  public final SuggestionTextView edtPostComment;

  /**
   * Holds the binding of an included layout, not a view; it is built from the view found under the
   * iclLayoutNodata id, and the included children are reached through its fields.
   */
  @NonNull
  public final LayoutNodataCurrentlyBinding iclLayoutNodata;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imvChooseGallery;

  @NonNull
  public final AppCompatImageView imvDollar;

  @NonNull
  public final ItemFollowBinding itemFollow;

  @NonNull
  public final LayoutNoCommentBinding layoutNoComment;

  @NonNull
  public final ConstraintLayout layoutPostComment;

  @NonNull
  public final LinearLayoutCompat layoutReplyComment;

  @NonNull
  public final LayoutShimmerPostDetailBinding layoutShimmer;

  @NonNull
  public final FixFocusNestedScrollView nsvFollowPost;

  @NonNull
  public final RecyclerView rcvComment;

  /**
   * This is the same object that getRoot returns, because bind fills it by casting rootView
   * instead of searching for a child.
   */
  @NonNull
  public final SwipeRefreshLayout refreshFollowPost;

  @NonNull
  public final ConstraintLayout rootTabFollowPost;

  @NonNull
  public final RecyclerView rvImagePreview;

  @NonNull
  public final AppCompatTextView spCommentOptions;

  @NonNull
  public final TextView tvExceeded;

  @NonNull
  public final AppCompatTextView tvReplyUser;

  /**
   * Private, so instances come only from bind once every reference has been checked for null; the
   * arguments are stored without further checks.
   */
  private TabFollowPostBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout body, @NonNull AppCompatTextView btnBack,
      @NonNull AppCompatImageView btnSendComment, @NonNull ConstraintLayout ctComments,
      @NonNull SuggestionTextView edtPostComment, @NonNull LayoutNodataCurrentlyBinding iclLayoutNodata,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imvChooseGallery,
      @NonNull AppCompatImageView imvDollar, @NonNull ItemFollowBinding itemFollow,
      @NonNull LayoutNoCommentBinding layoutNoComment, @NonNull ConstraintLayout layoutPostComment,
      @NonNull LinearLayoutCompat layoutReplyComment,
      @NonNull LayoutShimmerPostDetailBinding layoutShimmer,
      @NonNull FixFocusNestedScrollView nsvFollowPost, @NonNull RecyclerView rcvComment,
      @NonNull SwipeRefreshLayout refreshFollowPost,
      @NonNull ConstraintLayout rootTabFollowPost, @NonNull RecyclerView rvImagePreview,
      @NonNull AppCompatTextView spCommentOptions, @NonNull TextView tvExceeded,
      @NonNull AppCompatTextView tvReplyUser) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.body = body;
    this.btnBack = btnBack;
    this.btnSendComment = btnSendComment;
    this.ctComments = ctComments;
    this.edtPostComment = edtPostComment;
    this.iclLayoutNodata = iclLayoutNodata;
    this.imageBack = imageBack;
    this.imvChooseGallery = imvChooseGallery;
    this.imvDollar = imvDollar;
    this.itemFollow = itemFollow;
    this.layoutNoComment = layoutNoComment;
    this.layoutPostComment = layoutPostComment;
    this.layoutReplyComment = layoutReplyComment;
    this.layoutShimmer = layoutShimmer;
    this.nsvFollowPost = nsvFollowPost;
    this.rcvComment = rcvComment;
    this.refreshFollowPost = refreshFollowPost;
    this.rootTabFollowPost = rootTabFollowPost;
    this.rvImagePreview = rvImagePreview;
    this.spCommentOptions = spCommentOptions;
    this.tvExceeded = tvExceeded;
    this.tvReplyUser = tvReplyUser;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers can use its refresh
   * methods without casting.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFollowPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes with no parent to build LayoutParams
    // from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFollowPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies the root's
    // LayoutParams. Attaching happens by hand below, which means bind always gets the layout's own
    // root rather than the parent that inflate would return if it attached itself.
    View root = inflater.inflate(R.layout.tab_follow_post, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree that was inflated elsewhere, as long as its root is a SwipeRefreshLayout
   * and every id below exists under it; it neither inflates nor attaches anything.
   */
  @NonNull
  public static TabFollowPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup that succeeds falls through to the next one. Any break skips the return and
    // reaches the error code with id still holding the id that failed. Lookups run in field order,
    // so when both appBar and body are absent, only appBar is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.body;
      CoordinatorLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_send_comment;
      AppCompatImageView btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.ctComments;
      ConstraintLayout ctComments = ViewBindings.findChildViewById(rootView, id);
      if (ctComments == null) {
        break missingId;
      }

      id = R.id.edtPostComment;
      SuggestionTextView edtPostComment = ViewBindings.findChildViewById(rootView, id);
      if (edtPostComment == null) {
        break missingId;
      }

      id = R.id.iclLayoutNodata;
      // An included layout is found as a plain View and then wrapped by its binding type's bind
      // right after the null check, before the next id is searched.
      View iclLayoutNodata = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutNodata == null) {
        break missingId;
      }
      LayoutNodataCurrentlyBinding binditclLayoutNodata = LayoutNodataCurrentlyBinding.bind(iclLayoutNodata);

      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imvChooseGallery;
      AppCompatImageView imvChooseGallery = ViewBindings.findChildViewById(rootView, id);
      if (imvChooseGallery == null) {
        break missingId;
      }

      id = R.id.imvDollar;
      AppCompatImageView imvDollar = ViewBindings.findChildViewById(rootView, id);
      if (imvDollar == null) {
        break missingId;
      }

      id = R.id.itemFollow;
      View itemFollow = ViewBindings.findChildViewById(rootView, id);
      if (itemFollow == null) {
        break missingId;
      }
      ItemFollowBinding binditemFollow = ItemFollowBinding.bind(itemFollow);

      id = R.id.layoutNoComment;
      View layoutNoComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoComment == null) {
        break missingId;
      }
      LayoutNoCommentBinding binblayoutNoComment = LayoutNoCommentBinding.bind(layoutNoComment);

      id = R.id.layoutPostComment;
      ConstraintLayout layoutPostComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostComment == null) {
        break missingId;
      }

      id = R.id.layoutReplyComment;
      LinearLayoutCompat layoutReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyComment == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The local is named binblayoutShimmer, but it still holds the wrapped included layout that
      // ends up in the layoutShimmer field.
      LayoutShimmerPostDetailBinding binblayoutShimmer = LayoutShimmerPostDetailBinding.bind(layoutShimmer);

      id = R.id.nsvFollowPost;
      FixFocusNestedScrollView nsvFollowPost = ViewBindings.findChildViewById(rootView, id);
      if (nsvFollowPost == null) {
        break missingId;
      }

      id = R.id.rcvComment;
      RecyclerView rcvComment = ViewBindings.findChildViewById(rootView, id);
      if (rcvComment == null) {
        break missingId;
      }

      // Not searched for, because findChildViewById only looks below rootView and would never
      // match the root's own id. The root itself is used, and this cast throws ClassCastException
      // if the layout's root is some other type.
      SwipeRefreshLayout refreshFollowPost = (SwipeRefreshLayout) rootView;

      id = R.id.rootTabFollowPost;
      ConstraintLayout rootTabFollowPost = ViewBindings.findChildViewById(rootView, id);
      if (rootTabFollowPost == null) {
        break missingId;
      }

      id = R.id.rvImagePreview;
      RecyclerView rvImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (rvImagePreview == null) {
        break missingId;
      }

      id = R.id.spCommentOptions;
      AppCompatTextView spCommentOptions = ViewBindings.findChildViewById(rootView, id);
      if (spCommentOptions == null) {
        break missingId;
      }

      id = R.id.tvExceeded;
      TextView tvExceeded = ViewBindings.findChildViewById(rootView, id);
      if (tvExceeded == null) {
        break missingId;
      }

      id = R.id.tvReplyUser;
      AppCompatTextView tvReplyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyUser == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again here to fill
      // the private rootView field.
      return new TabFollowPostBinding((SwipeRefreshLayout) rootView, appBar, body, btnBack,
          btnSendComment, ctComments, edtPostComment, binditclLayoutNodata, imageBack,
          imvChooseGallery, imvDollar, binditemFollow, binblayoutNoComment, layoutPostComment,
          layoutReplyComment, binblayoutShimmer, nsvFollowPost, rcvComment, refreshFollowPost,
          rootTabFollowPost, rvImagePreview, spCommentOptions, tvExceeded, tvReplyUser);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing appBar
    // is reported with a name ending in id/appBar instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
