/*
 * Maps the item_follow_comment layout, whose root is a ConstraintLayout, onto typed final fields.
 * Both inflate overloads end in bind, which looks up each child by id in field order and turns the
 * included iclViewMoreCmt view into an ItemViewMoreCommentBinding. It then passes the results to
 * the private constructor. ItemFollowBinding.bind calls this bind on its iclComment include, so a
 * view missing here also makes that outer bind throw. The first id that cannot be found is
 * reported in a NullPointerException, and no later lookups run.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.socialtextview.SocialTextView;

public final class ItemFollowCommentBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnEdit;

  @NonNull
  public final AppCompatCheckBox cbNumOfFavorite;

  @NonNull
  public final ConstraintLayout containerButton;

  @NonNull
  public final CardView cvImageComment;

  /**
   * This is a nested binding, not a view: its root is the view found under iclViewMoreCmt, and its
   * own fields reach the views inside that include.
   */
  @NonNull
  public final ItemViewMoreCommentBinding iclViewMoreCmt;

  @NonNull
  public final AppCompatImageView imgAvatarComment;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final FrameLayout layoutImgCommentPost;

  @NonNull
  public final AppCompatTextView line;

  /**
   * The RecyclerView is only looked up here; this class sets no adapter or layout manager on it,
   * so the caller must do both.
   */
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
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ItemFollowCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnEdit, @NonNull AppCompatCheckBox cbNumOfFavorite,
      @NonNull ConstraintLayout containerButton, @NonNull CardView cvImageComment,
      @NonNull ItemViewMoreCommentBinding iclViewMoreCmt, @NonNull AppCompatImageView imgAvatarComment,
      @NonNull AppCompatImageView imgComment, @NonNull FrameLayout layoutImgCommentPost,
      @NonNull AppCompatTextView line, @NonNull RecyclerView rcvSubComment,
      @NonNull SocialTextView tvContentComment, @NonNull AppCompatTextView tvNumOfComment,
      @NonNull AppCompatTextView tvTimeAgoComment, @NonNull AppCompatTextView tvUserComment,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.cbNumOfFavorite = cbNumOfFavorite;
    this.containerButton = containerButton;
    this.cvImageComment = cvImageComment;
    this.iclViewMoreCmt = iclViewMoreCmt;
    this.imgAvatarComment = imgAvatarComment;
    this.imgComment = imgComment;
    this.layoutImgCommentPost = layoutImgCommentPost;
    this.line = line;
    this.rcvSubComment = rcvSubComment;
    this.tvContentComment = tvContentComment;
    this.tvNumOfComment = tvNumOfComment;
    this.tvTimeAgoComment = tvTimeAgoComment;
    this.tvUserComment = tvUserComment;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent-built layout params until the
    // root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachToRoot stays false,
    // and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_follow_comment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowCommentBinding bind(@NonNull View rootView) {
    // After each failed check, id holds the id that was being looked up, which the code after the
    // block turns into the error message.
    int id;
    // Any null check breaks to the throw after this block, so the return inside it runs only when
    // all fifteen lookups succeed.
    missingId: {
      id = R.id.btnEdit;
      AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cbNumOfFavorite;
      AppCompatCheckBox cbNumOfFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbNumOfFavorite == null) {
        break missingId;
      }

      id = R.id.containerButton;
      ConstraintLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.cvImageComment;
      CardView cvImageComment = ViewBindings.findChildViewById(rootView, id);
      if (cvImageComment == null) {
        break missingId;
      }

      id = R.id.iclViewMoreCmt;
      View iclViewMoreCmt = ViewBindings.findChildViewById(rootView, id);
      if (iclViewMoreCmt == null) {
        break missingId;
      }
      // The nested bind runs its own lookups right away, so a view missing inside the include
      // throws from there before imgAvatarComment is even searched.
      ItemViewMoreCommentBinding binding_iclViewMoreCmt = ItemViewMoreCommentBinding.bind(iclViewMoreCmt);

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

      id = R.id.layoutImgCommentPost;
      FrameLayout layoutImgCommentPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgCommentPost == null) {
        break missingId;
      }

      id = R.id.line;
      AppCompatTextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // The cast to ConstraintLayout throws ClassCastException if the bound root is some other
      // type, even when every child was found.
      return new ItemFollowCommentBinding((ConstraintLayout) rootView, btnEdit, cbNumOfFavorite,
          containerButton, cvImageComment, binding_iclViewMoreCmt, imgAvatarComment, imgComment,
          layoutImgCommentPost, line, rcvSubComment, tvContentComment, tvNumOfComment,
          tvTimeAgoComment, tvUserComment, viewDot);
    }
    // Example: if btnEdit is absent, the first check breaks with id equal to R.id.btnEdit, and the
    // message ends with its resource name of the form package:id/btnEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
