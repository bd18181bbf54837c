/*
 * Holds direct references to the views of the layout_sub_comment layout, so callers need no
 * repeated id lookups. Both inflate paths build the view tree and hand its root to bind. bind
 * looks up all seventeen child views in a fixed order and wraps the included more-comments view in
 * its own binding before it calls the private constructor. A missing view stops the lookups at
 * once and raises a NullPointerException naming that view's id, so a returned binding has every
 * field set. The root must be a FrameLayout because bind casts it after the lookups succeed.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.socialtextview.SocialTextView;

public final class LayoutSubCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout rather
   * than as a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnEdit;

  @NonNull
  public final AppCompatCheckBox cbNumOfFavorite;

  @NonNull
  public final CardView cvImageComment;

  @NonNull
  public final Guideline guideline;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view; callers reach the
   * included layout's views through it.
   */
  @NonNull
  public final ItemViewMoreCommentBinding iclViewMoreCmt;

  @NonNull
  public final AppCompatImageView imgAvatarComment;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatTextView line;

  @NonNull
  public final AppCompatTextView lineChild;

  @NonNull
  public final AppCompatTextView lineViewStraight;

  @NonNull
  public final AppCompatTextView lineViewStraightSmall;

  @NonNull
  public final RecyclerView rcvSubComment;

  @NonNull
  public final SocialTextView tvContentComment;

  @NonNull
  public final AppCompatTextView tvNumOfComment;

  @NonNull
  public final AppCompatTextView tvTimeAgoComment;

  @NonNull
  public final AppCompatTextView tvUserComment;

  @NonNull
  public final View viewDot;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup returned non-null.
   */
  private LayoutSubCommentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnEdit, @NonNull AppCompatCheckBox cbNumOfFavorite,
      @NonNull CardView cvImageComment, @NonNull Guideline guideline,
      @NonNull ItemViewMoreCommentBinding iclViewMoreCmt,
      @NonNull AppCompatImageView imgAvatarComment, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatTextView line, @NonNull AppCompatTextView lineChild,
      @NonNull AppCompatTextView lineViewStraight,
      @NonNull AppCompatTextView lineViewStraightSmall, @NonNull RecyclerView rcvSubComment,
      @NonNull SocialTextView tvContentComment, @NonNull AppCompatTextView tvNumOfComment,
      @NonNull AppCompatTextView tvTimeAgoComment, @NonNull AppCompatTextView tvUserComment,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.cbNumOfFavorite = cbNumOfFavorite;
    this.cvImageComment = cvImageComment;
    this.guideline = guideline;
    this.iclViewMoreCmt = iclViewMoreCmt;
    this.imgAvatarComment = imgAvatarComment;
    this.imgComment = imgComment;
    this.line = line;
    this.lineChild = lineChild;
    this.lineViewStraight = lineViewStraight;
    this.lineViewStraightSmall = lineViewStraightSmall;
    this.rcvSubComment = rcvSubComment;
    this.tvContentComment = tvContentComment;
    this.tvNumOfComment = tvNumOfComment;
    this.tvTimeAgoComment = tvTimeAgoComment;
    this.tvUserComment = tvUserComment;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // own layout attributes may not be applied; use the three-argument form when a parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view. Attaching is done below so that bind receives the inflated
    // root itself, not the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.layout_sub_comment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The order of the steps below decides which id is reported when several views are absent,
    // because the first failed lookup ends the block.
    missingId: {
      id = R.id.btnEdit;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself. It finds nothing when rootView is not a ViewGroup, in which case the error names
      // btnEdit.
      AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cbNumOfFavorite;
      AppCompatCheckBox cbNumOfFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbNumOfFavorite == null) {
        break missingId;
      }

      id = R.id.cvImageComment;
      CardView cvImageComment = ViewBindings.findChildViewById(rootView, id);
      if (cvImageComment == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iclViewMoreCmt;
      // The included layout is fetched as a plain View because only its id is checked here. Its
      // binding is built next, before the remaining ids are checked, so any failure inside that
      // nested bind surfaces ahead of a later missing view.
      View iclViewMoreCmt = ViewBindings.findChildViewById(rootView, id);
      if (iclViewMoreCmt == null) {
        break missingId;
      }
      ItemViewMoreCommentBinding binditemViewMoreCmt = ItemViewMoreCommentBinding.bind(iclViewMoreCmt);

      id = R.id.imgAvatarComment;
      AppCompatImageView imgAvatarComment = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarComment == null) {
        break missingId;
      }

      id = R.id.imgComment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.line;
      AppCompatTextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineChild;
      AppCompatTextView lineChild = ViewBindings.findChildViewById(rootView, id);
      if (lineChild == null) {
        break missingId;
      }

      id = R.id.lineViewStraight;
      AppCompatTextView lineViewStraight = ViewBindings.findChildViewById(rootView, id);
      if (lineViewStraight == null) {
        break missingId;
      }

      id = R.id.lineViewStraightSmall;
      AppCompatTextView lineViewStraightSmall = ViewBindings.findChildViewById(rootView, id);
      if (lineViewStraightSmall == null) {
        break missingId;
      }

      id = R.id.rcvSubComment;
      RecyclerView rcvSubComment = ViewBindings.findChildViewById(rootView, id);
      if (rcvSubComment == null) {
        break missingId;
      }

      id = R.id.tvContentComment;
      SocialTextView tvContentComment = ViewBindings.findChildViewById(rootView, id);
      if (tvContentComment == null) {
        break missingId;
      }

      id = R.id.tvNumOfComment;
      AppCompatTextView tvNumOfComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfComment == null) {
        break missingId;
      }

      id = R.id.tvTimeAgoComment;
      AppCompatTextView tvTimeAgoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgoComment == null) {
        break missingId;
      }

      id = R.id.tvUserComment;
      AppCompatTextView tvUserComment = ViewBindings.findChildViewById(rootView, id);
      if (tvUserComment == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another type that contains
      // every id fails with ClassCastException instead of the NullPointerException below.
      return new LayoutSubCommentBinding((FrameLayout) rootView, btnEdit, cbNumOfFavorite,
          cvImageComment, guideline, binditemViewMoreCmt, imgAvatarComment, imgComment, line,
          lineChild, lineViewStraight, lineViewStraightSmall, rcvSubComment, tvContentComment,
          tvNumOfComment, tvTimeAgoComment, tvUserComment, viewDot);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/viewDot. A
    // missing viewDot therefore gives the message Missing required view with ID: followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
