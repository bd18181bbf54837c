/*
 * Exposes each child view of the item_follow layout as a typed final field, so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind, and a view inflated elsewhere
 * can go to bind directly. bind finds each child by id in field order and wraps each of the six
 * included sub-layouts in its own binding by calling that binding's bind. It then passes
 * everything to the private constructor, or throws if any required view is absent, so a caller
 * never gets a partly filled binding.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.PostNameHeader;
import com.fenlaza.pmobile3.ui.customview.PreviewLinkCustom;
import com.fenlaza.pmobile3.ui.customview.preview_image.PreviewMultipleImageView;
import com.fenlaza.pmobile3.ui.customview.socialtextview.SocialTextView;

/**
 * Every public field is non-null once an instance exists, because bind reaches the constructor
 * only after every lookup has succeeded.
 */
public final class ItemFollowBinding implements ViewBinding {
  @NonNull
  public final AppCompatCheckBox cbNumFavorite;

  @NonNull
  public final ConstraintLayout containerButton;

  @NonNull
  public final LinearLayoutCompat containerContentPost;

  @NonNull
  public final ConstraintLayout ctnAvtAndName;

  @NonNull
  public final ConstraintLayout ctnName;

  /**
   * This field holds a nested binding rather than a view; its own fields reach the views inside
   * the included layout, and its root is the view found under this id.
   */
  @NonNull
  public final ItemHidePostBinding hidePost;

  @NonNull
  public final ItemFollowCommentBinding iclComment;

  @NonNull
  public final LayoutPostDeletedBinding iclLayoutDeleted;

  /**
   * Built by ItemFollowRepostShareBinding.bind, so the included view must pass that class's
   * lookups and root cast too, or this outer bind throws.
   */
  @NonNull
  public final ItemFollowRepostShareBinding iclShare;

  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgMenuPost;

  @NonNull
  public final AppCompatImageView imgPrivacy;

  @NonNull
  public final AppCompatImageView imgShare;

  /**
   * This is its own binding object, created by a separate ItemViewFileBinding.bind call, and is
   * not the one held in iclShare.itemViewFile.
   */
  @NonNull
  public final ItemViewFileBinding itemViewFile;

  @NonNull
  public final PreviewMultipleImageView layoutImages;

  @NonNull
  public final ItemNewDetailBinding layoutNewDetails;

  @NonNull
  public final LinearLayout layoutPost;

  @NonNull
  public final LinearLayout llCommentAndNumber;

  @NonNull
  public final PreviewLinkCustom previewLink;

  @NonNull
  public final SocialTextView tvContent;

  @NonNull
  public final PostNameHeader tvNameWithGroupName;

  @NonNull
  public final AppCompatTextView tvNumComment;

  @NonNull
  public final AppCompatTextView tvTimeAgoPost;

  @NonNull
  public final View viewDot;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already been
   * null-checked when it arrives here.
   */
  private ItemFollowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbNumFavorite, @NonNull ConstraintLayout containerButton,
      @NonNull LinearLayoutCompat containerContentPost, @NonNull ConstraintLayout ctnAvtAndName,
      @NonNull ConstraintLayout ctnName, @NonNull ItemHidePostBinding hidePost,
      @NonNull ItemFollowCommentBinding iclComment, @NonNull LayoutPostDeletedBinding iclLayoutDeleted,
      @NonNull ItemFollowRepostShareBinding iclShare, @NonNull AppCompatImageView imgAvatar,
      @NonNull AppCompatImageView imgComment, @NonNull AppCompatImageView imgMenuPost,
      @NonNull AppCompatImageView imgPrivacy, @NonNull AppCompatImageView imgShare,
      @NonNull ItemViewFileBinding itemViewFile, @NonNull PreviewMultipleImageView layoutImages,
      @NonNull ItemNewDetailBinding layoutNewDetails, @NonNull LinearLayout layoutPost,
      @NonNull LinearLayout llCommentAndNumber, @NonNull PreviewLinkCustom previewLink,
      @NonNull SocialTextView tvContent, @NonNull PostNameHeader tvNameWithGroupName,
      @NonNull AppCompatTextView tvNumComment, @NonNull AppCompatTextView tvTimeAgoPost,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.cbNumFavorite = cbNumFavorite;
    this.containerButton = containerButton;
    this.containerContentPost = containerContentPost;
    this.ctnAvtAndName = ctnAvtAndName;
    this.ctnName = ctnName;
    this.hidePost = hidePost;
    this.iclComment = iclComment;
    this.iclLayoutDeleted = iclLayoutDeleted;
    this.iclShare = iclShare;
    this.imgAvatar = imgAvatar;
    this.imgComment = imgComment;
    this.imgMenuPost = imgMenuPost;
    this.imgPrivacy = imgPrivacy;
    this.imgShare = imgShare;
    this.itemViewFile = itemViewFile;
    this.layoutImages = layoutImages;
    this.layoutNewDetails = layoutNewDetails;
    this.layoutPost = layoutPost;
    this.llCommentAndNumber = llCommentAndNumber;
    this.previewLink = previewLink;
    this.tvContent = tvContent;
    this.tvNameWithGroupName = tvNameWithGroupName;
    this.tvNumComment = tvNumComment;
    this.tvTimeAgoPost = tvTimeAgoPost;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Declared below the methods, but as a final field it is assigned in the constructor before
   * getRoot can ever be called.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from, and the
    // root's layout_ attributes get no params until the root is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater only uses it to build the
    // root's layout params from the XML; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_follow, parent, false);
    // Precondition: passing true for attachToParent with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups behave the same whether or not the root was added
    // to a parent.
    return bind(root);
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being tried, so after a break it still names the
    // view that was not found.
    int id;
    // Every null check breaks out of this labeled block to a single failure exit, and only a full
    // pass through all lookups reaches the return inside it.
    missingId: {
      id = R.id.cbNumFavorite;
      AppCompatCheckBox cbNumFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbNumFavorite == null) {
        break missingId;
      }

      id = R.id.containerButton;
      ConstraintLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.containerContentPost;
      LinearLayoutCompat containerContentPost = ViewBindings.findChildViewById(rootView, id);
      if (containerContentPost == null) {
        break missingId;
      }

      id = R.id.ctnAvtAndName;
      ConstraintLayout ctnAvtAndName = ViewBindings.findChildViewById(rootView, id);
      if (ctnAvtAndName == null) {
        break missingId;
      }

      id = R.id.ctnName;
      ConstraintLayout ctnName = ViewBindings.findChildViewById(rootView, id);
      if (ctnName == null) {
        break missingId;
      }

      // Included layouts are found as plain Views and handed to the child binding's bind. If a
      // view inside the include is missing, the exception comes from that nested bind, and the
      // lookups after it here never run.
      id = R.id.hidePost;
      View hidePost = ViewBindings.findChildViewById(rootView, id);
      if (hidePost == null) {
        break missingId;
      }
      ItemHidePostBinding binding_hidePost = ItemHidePostBinding.bind(hidePost);

      id = R.id.iclComment;
      View iclComment = ViewBindings.findChildViewById(rootView, id);
      if (iclComment == null) {
        break missingId;
      }
      ItemFollowCommentBinding binding_iclComment = ItemFollowCommentBinding.bind(iclComment);

      id = R.id.iclLayoutDeleted;
      View iclLayoutDeleted = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutDeleted == null) {
        break missingId;
      }
      LayoutPostDeletedBinding binding_iclLayoutDeleted = LayoutPostDeletedBinding.bind(iclLayoutDeleted);

      id = R.id.iclShare;
      View iclShare = ViewBindings.findChildViewById(rootView, id);
      if (iclShare == null) {
        break missingId;
      }
      ItemFollowRepostShareBinding binding_iclShare = ItemFollowRepostShareBinding.bind(iclShare);

      id = R.id.imgAvatar;
      AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgComment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.imgMenuPost;
      AppCompatImageView imgMenuPost = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuPost == null) {
        break missingId;
      }

      id = R.id.imgPrivacy;
      AppCompatImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacy == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.itemViewFile;
      View itemViewFile = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFile == null) {
        break missingId;
      }
      ItemViewFileBinding binding_itemViewFile = ItemViewFileBinding.bind(itemViewFile);

      id = R.id.layoutImages;
      PreviewMultipleImageView layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.layoutNewDetails;
      View layoutNewDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewDetails == null) {
        break missingId;
      }
      ItemNewDetailBinding binding_layoutNewDetails = ItemNewDetailBinding.bind(layoutNewDetails);

      id = R.id.layoutPost;
      LinearLayout layoutPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutPost == null) {
        break missingId;
      }

      id = R.id.llCommentAndNumber;
      LinearLayout llCommentAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCommentAndNumber == null) {
        break missingId;
      }

      id = R.id.previewLink;
      PreviewLinkCustom previewLink = ViewBindings.findChildViewById(rootView, id);
      if (previewLink == null) {
        break missingId;
      }

      id = R.id.tvContent;
      SocialTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNameWithGroupName;
      PostNameHeader tvNameWithGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvNameWithGroupName == null) {
        break missingId;
      }

      id = R.id.tvNumComment;
      AppCompatTextView tvNumComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumComment == null) {
        break missingId;
      }

      id = R.id.tvTimeAgoPost;
      AppCompatTextView tvTimeAgoPost = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgoPost == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException even
      // when every child was found.
      return new ItemFollowBinding((LinearLayout) rootView, cbNumFavorite, containerButton,
          containerContentPost, ctnAvtAndName, ctnName, binding_hidePost, binding_iclComment,
          binding_iclLayoutDeleted, binding_iclShare, imgAvatar, imgComment, imgMenuPost, imgPrivacy,
          imgShare, binding_itemViewFile, layoutImages, binding_layoutNewDetails, layoutPost,
          llCommentAndNumber, previewLink, tvContent, tvNameWithGroupName, tvNumComment,
          tvTimeAgoPost, viewDot);
    }
    // Example: if tvContent is absent, the break leaves id equal to R.id.tvContent.
    // getResourceName then gives a name of the form package:id/tvContent, which becomes the end of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull promise made by bind and by both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
