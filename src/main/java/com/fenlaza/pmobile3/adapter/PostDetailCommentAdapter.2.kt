package com.fenlaza.pmobile3.adapter

import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.databinding.ItemFollowCommentBinding
import com.fenlaza.pmobile3.extensions.appendHttp
import com.fenlaza.pmobile3.extensions.clickLinkMore
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.enableParentViewCommunity
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.extensions.setClickableLink
import com.fenlaza.pmobile3.extensions.setVisualCues
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.addLike
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.ICommentListener
import com.fenlaza.pmobile3.utils.distanceToNow

fun ItemFollowCommentBinding.bindComment(
    comment: CommentModel?,
    isFromPostDetail: Boolean = true,
    checkHideComment: Boolean = false,
    iCommentListener: ICommentListener,
    isUserSuspended: Boolean
) {
    // This is reset on every bind, so a reused row does not keep a previous state.
    btnEdit.visibility = View.VISIBLE
    root.visibility = if (comment != null) View.VISIBLE else View.GONE
    if (comment == null) return

    // When checkHideComment is true, the row is always hidden, even though the comment is present.
    if (checkHideComment) root.visibility = if (!checkHideComment) View.VISIBLE else View.GONE

    // Suspended users get their action controls disabled.
    containerButton.enableParentViewCommunity(!isUserSuspended)
    btnEdit.enableCommunity(!isUserSuspended)

    imgAvatarComment.loadCircleImage(
        comment.author?.avatar,
        R.drawable.ic_avatar
    )

    tvUserComment.text = comment.author?.displayName
    tvUserComment.setVisualCues(comment.author?.categoryCd)

    tvTimeAgoComment.text = comment.createDate?.distanceToNow(root.context)

    tvContentComment.visibility =
        if (!comment.content.isNullOrBlank()) View.VISIBLE else View.GONE
    tvContentComment.setClickableLink(comment.content) {
        it.appendHttp()?.let {
            iCommentListener.onClickLink(it)
        }
    }

    tvContentComment.setLinkText(comment.content)
    tvContentComment.setLinkClickListener { linkType, originalValue, followValue ->
        iCommentListener.onClickTag(linkType, originalValue, followValue)
    }

    cvImageComment.visibility =
        if (!comment.resource?.thumbnail.isNullOrBlank()) View.VISIBLE else View.GONE
    imgComment.visibility =
        if (!comment.resource?.thumbnail.isNullOrBlank()) View.VISIBLE else View.GONE

    imgComment.loadRoundedCropImage(comment.resource?.thumbnail)
    cvImageComment.radius = 30f
    tvNumOfComment.text = "${comment.totalReply ?: 0}"

    val totalComment = comment.totalChildComment
    // One sub comment is already shown inline, so the count excludes it. For example, 3 child
    // comments show "2" with the plural label, and 2 child comments use the one-comment label.
    iclViewMoreCmt.tvViewMoreComment.text =
        if (totalComment - 1 == 1) root.context.getString(R.string.viewMoreOneCommentLabel)
        else root.context.getString(R.string.viewMoreCommentLabel, "${totalComment - 1}")

    // This shows only in post detail while sub comments are collapsed and more than one child
    // exists.
    iclViewMoreCmt.root.visibility = if (totalComment > 1 && isFromPostDetail
        && !comment.isShowSubComment
    ) View.VISIBLE else View.GONE

    cbNumOfFavorite.isChecked = comment.isLiked ?: false
    cbNumOfFavorite.hideTextFavoriteColor()
    cbNumOfFavorite.text = comment.totalLike.toString()

    setOnClickComment(comment, isFromPostDetail, iCommentListener, isUserSuspended)


    rcvSubComment.visibility =
        if (isFromPostDetail && comment.totalChildComment > 0) View.VISIBLE else View.GONE

    line.visibility = if ((comment.totalReply
            ?: 0) > 0 && isFromPostDetail
    ) View.VISIBLE else View.GONE

    comment.subComments?.let { subComments ->
        val adapter =
            SubCommentAdapter(
                comment,
                iCommentListener
            )
        adapter.changeUserStatus(isUserSuspended)
        rcvSubComment.adapter = adapter
        // While collapsed, at most the first sub comment is shown. An empty list stays empty.
        adapter.setData(
            if (comment.isShowSubComment) subComments
            else subComments.takeIf { it.isNotEmpty() }?.let {
                listOf(
                    it.first()
                )
            } ?: emptyList()
        )
    }

    imgComment.setOnClickListener {
        // If the resource has no url, the listener receives an empty list.
        arrayListOf<String>().apply {
            comment.resource?.url?.let {
                add(
                    it
                )
            }
        }.also {
            iCommentListener.onClickImage(it)
        }
    }
}

private fun View.onClickComment(
    iCommentListener: ICommentListener,
    comment: CommentModel,
    typeOfClickFollow: TypeOfClickFollow
) {
    clickLinkMore(R.color.colorTextIndicesPurple, R.color.colorRegular) {
        iCommentListener.onClickComment(
            typeOfClickFollow,
            comment
        )
    }
}

fun ItemFollowCommentBinding.setOnClickComment(
    comment: CommentModel,
    isFromPostDetail: Boolean,
    iCommentListener: ICommentListener,
    isUserSuspended: Boolean
) {
    btnEdit.onClickComment(
        iCommentListener,
        comment,
        TypeOfClickFollow.CLICK_EDIT_COMMENT
    )

    imgAvatarComment.onClickComment(
        iCommentListener,
        comment,
        TypeOfClickFollow.VIEW_USER
    )

    tvUserComment.onClickComment(
        iCommentListener,
        comment,
        TypeOfClickFollow.VIEW_USER
    )

    // The whole row and the image open the comment only outside post detail.
    if (!isFromPostDetail) {
        root.onClickComment(
            iCommentListener,
            comment,
            TypeOfClickFollow.VIEW_COMMENT
        )
        imgComment.onClickComment(
            iCommentListener,
            comment,
            TypeOfClickFollow.VIEW_COMMENT
        )
    }

    tvNumOfComment.onClickComment(iCommentListener, comment, TypeOfClickFollow.REPLY_COMMENT)

    iclViewMoreCmt.tvViewMoreComment.onClickComment(
        iCommentListener,
        comment,
        if (isFromPostDetail) {
            TypeOfClickFollow.SHOW_ALL_COMMENT
        } else {
            TypeOfClickFollow.VIEW_COMMENT
        }
    )
    cbNumOfFavorite.apply {
        // The like state is captured when the listener is attached, so each click must rebind
        // below to re-register the listener with the toggled value. Otherwise a second click would
        // repeat the same like or unlike.
        val check = !(comment.isLiked ?: false)
        setOnClickListener {
            iCommentListener.onClickComment(
                if (check) TypeOfClickFollow.CLICK_LIKE_COMMENT else TypeOfClickFollow.CLICK_UNLIKE_COMMENT,
                comment
            )
            // The listener is notified either way, but only when the stored "KEY_IS_REGISTER" flag
            // is true is the like applied locally and the row redrawn. Otherwise the checkbox is
            // forced back to unchecked.
            if (PrefUtil.getInstance().getValue("KEY_IS_REGISTER", false)) {
                addLike(comment, check)
                bindComment(comment, isFromPostDetail, false, iCommentListener, isUserSuspended)
            } else {
                isChecked = false
            }
        }
    }
}
