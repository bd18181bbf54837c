package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.EditPrivacyOptions
import com.fenlaza.pmobile3.constant.PostStatus
import com.fenlaza.pmobile3.constant.PrivacyGroupInfo
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.databinding.HeaderPostShareBinding
import com.fenlaza.pmobile3.databinding.ItemFileAttactmentBinding
import com.fenlaza.pmobile3.databinding.ItemFollowBinding
import com.fenlaza.pmobile3.databinding.ItemFollowRepostShareBinding
import com.fenlaza.pmobile3.databinding.ItemNewDetailBinding
import com.fenlaza.pmobile3.databinding.ItemViewFileBinding
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.enableParentViewCommunity
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setVisualCues
import com.fenlaza.pmobile3.extensions.glide.GlideApp
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.model.PostParamsModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourceModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourceType
import com.fenlaza.pmobile3.network.request.SearchPostRequest.ContentType
import com.fenlaza.pmobile3.utils.distanceToNow
import com.fenlaza.pmobile3.utils.distanceToNowFollow

/**
 * Zero width with weight 1 makes the view take the space left over in the LinearLayoutCompat row.
 */
val layoutParamsWeight = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
val layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

fun ItemFollowBinding.onResetSeeMore() {
    tvContent.onResetSeeMore()
    iclShare.tvContentRepost.onResetSeeMore()
}

fun ItemFollowBinding.setOnSeeMorePost(
    onClickSeeMore: ((Boolean) -> Unit)? = null,
    onClickSeeMoreRepost: ((Boolean) -> Unit)? = null
) {
    tvContent.setOnSeeMoreClickListener(onClickSeeMore)
    iclShare.tvContentRepost.setOnSeeMoreClickListener(onClickSeeMoreRepost)
}

fun ItemFollowBinding.updateDownloadProgress(post: PostModel) {
    post.resources?.filter { it.type == ResourceType.FILE.type }?.forEach { resourceModel ->
        itemViewFile.llFileContent.findViewWithTag<View>(resourceModel.resourceId)?.let {
            ItemFileAttactmentBinding.bind(it).apply {
                progressDownload.isVisible = resourceModel.isDownloading
                ivClose.isVisible = resourceModel.isDownloading
                progressDownload.setProgress(resourceModel.downloadProgress)
            }
        }
    }
}

fun ItemFollowBinding.bindPost(
    totalComment: Long,
    post: PostModel,
    checkScreenNameGroup: Boolean = false,
    activity: Activity? = null,
    isNeedUpdateLikePost: Boolean,
    postParamsModel: PostParamsModel
) {
    // The undo listener is set only for hidden posts. Visible posts keep whatever listener tvUndo
    // already had.
    showHidePost(this, post.hidePost != true)
    if (post.hidePost == true) {
        hidePost.tvUndo.setOnClickListener {
            postParamsModel.onClickUndoPost?.invoke()
        }
    }
    // Content is hidden when it is null or empty.
    tvContent.isVisible = !post.content.isNullOrEmpty()
    tvContent.setLinkClickListener(postParamsModel.onClickTag)
    iclShare.tvContentRepost.setLinkClickListener(postParamsModel.onClickTag)
    tvContent.setListUserTag(post.tagPeople)
    tvContent.setLinkText(post.content)
    itemViewFile.bindFile(post, postParamsModel.onDownloadFile, postParamsModel.onCancelDownload)
    layoutNewDetails.bindNewDetail(post, postParamsModel.fromNewDetail, isShare = false, onClickNewDetail = postParamsModel.onClickNewDetail)
    layoutImages.isVisible = post.resources?.any { it.type == ResourceType.IMAGE.type } ?: false
    post.imageResources?.let {
        layoutImages.setItemCallback { pos, isMore ->
            val onClickImageDetail = postParamsModel.onClickImageDetail
            if (onClickImageDetail != null) {
                // A tap on the "more" tile always passes position 3, whatever pos is. Without an
                // image callback, the tap opens the post instead.
                onClickImageDetail.invoke(post, if (isMore) 3 else pos)
            } else {
                postParamsModel.onClickPost?.invoke(TypeOfClickFollow.VIEW_POST, post)
            }
        }
        layoutImages.clearData()
        it.forEach { resource ->
            val url = resource.thumbnail?.takeIf { it.isNotNullOrEmpty() } ?: resource.url
            url?.let { it1 ->
                layoutImages.addImage(it1)
            }
        }
    }
    previewLink.setPostModel(post, activity)
    imgAvatar.loadCircleImage(post.author?.avatar, R.drawable.ic_avatar)
    tvNumComment.text = totalComment.toString()
    // Privacy is compared ignoring case. A null privacy matches none of the three values, so it
    // counts as shareable.
    val isSharePublic = !post.privacy.equals(PrivacyGroupInfo.PRIVATE.type, true) && !post.privacy.equals(PrivacyGroupInfo.ONLY_ME.type, true) && !post.privacy.equals(PrivacyGroupInfo.FRIENDS_ONLY.type, true)
    // isInvisible keeps the icon's space, so the row layout does not shift.
    imgShare.isInvisible = !isSharePublic
    bindPostStatus(post)
    tvTimeAgoPost.text = post.createDate?.distanceToNowFollow(root.context, excludeMinutes = true)
    imgPrivacy.setImageResource(EditPrivacyOptions.getDrawableResPrivacy(post.privacy))
    setOnClickPost(
        post,
        postParamsModel.onClickPost,
        checkScreenNameGroup,
        isUserSuspended = postParamsModel.isUserSuspended,
        isNeedUpdateLikePost = isNeedUpdateLikePost,
        onResetPositionLikePost = postParamsModel.onResetPositionLikePost
    )
}

fun ItemNewDetailBinding.bindNewDetail(
    postModel: PostModel,
    fromNewDetail: Boolean,
    isShare: Boolean = false,
    onClickNewDetail: ((PostModel) -> Unit)? = null
) {
    if (fromNewDetail) {
        root.isVisible = false
        return
    }
    viewLines.isVisible = isShare
    viewRect.isVisible = !isShare
    root.isVisible = postModel.isContainsNewDetails
    val radius = root.context.resources.getDimension(if (isShare) R.dimen.dp8 else R.dimen.dp4)
    // A fallback image exists only for the two article types. Other types get null, so a failed
    // load has no error drawable.
    val error = when (postModel.contentType) {
        ContentType.ARTICLES.type -> {
            R.drawable.thumbnail_article_default
        }

        ContentType.COUNTER_DETAIL_ARTICLES.type -> {
            R.drawable.img_articles_bonds
        }

        else -> {
            null
        }
    }
    GlideApp.with(root.context)
        .load(postModel.contentImg)
        .transform(CenterCrop(), GranularRoundedCorners(if (isShare) 0f else radius, 0f, 0f, radius))
        .error(error)
        .into(ivImage)
    // Article types keep the image view visible even without contentImg, so their error drawable
    // can show.
    ivImage.isVisible = !postModel.contentImg.isNullOrEmpty() || postModel.contentType == ContentType.ARTICLES.type || postModel.contentType == ContentType.COUNTER_DETAIL_ARTICLES.type
    tvTitle.text = postModel.contentTitle
    root.setOnSafeclickListener {
        onClickNewDetail?.invoke(postModel)
    }
}

private fun ItemFollowBinding.bindPostStatus(post: PostModel) {
    // Only a REMOVED share changes these two views. Any other status leaves them as they were.
    post.share?.let {
        if (it.status == PostStatus.REMOVED.status) {
            iclShare.root.isVisible = false
            iclLayoutDeleted.root.isVisible = true
        }
    }
}

fun ItemViewFileBinding.bindFile(postModel: PostModel, onDownloadFile: ((resource: ResourceModel, postId: String?) -> Unit)? = null, onCancelDownload: ((resource: ResourceModel, postId: String?) -> Unit)? = null, fromRepost: Boolean = false) {
    val resources = postModel.fileResources.orEmpty()
    if (resources.isEmpty()) {
        llFileParent.isVisible = false
    } else {
        llFileParent.isVisible = resources.isNotEmpty()
        // The toggle appears only for more than one file, and never in a repost.
        llSeeMore.isVisible = resources.size > 1 && fromRepost.not()
        // isShowMore is true while the list is collapsed: then only the first file is bound and
        // the label offers the rest. When it is false, every file is bound. A repost always binds
        // just the first file.
        val resourceSubList = if (postModel.isShowMore.not() && fromRepost.not()) {
            resources
        } else {
            resources.take(1)
        }
        // Clears rows left from an earlier bind of this recycled view before adding the new ones.
        llFileContent.removeAllViews()
        resourceSubList.forEach {
            addItemFile(it, postModel.postId, onDownloadFile, onCancelDownload, fromRepost)
        }
        if (postModel.isShowMore) {
            // The count excludes the file already shown. For example, 4 files give "3 " followed
            // by the more_files string.
            tvSeeMore.text = resources.size.minus(1).toString() + " " + root.context.resources.getString(R.string.more_files)
            ivSeeMore.rotation = 180f
        } else {
            tvSeeMore.text = root.context.resources.getString(R.string.show_less)
            ivSeeMore.rotation = 0f
        }
    }
    // Toggles between the two states without rebinding. Expanding appends files 2..n after the
    // first row. Collapsing removes every row except index 0. Then the flag is flipped, so the
    // text, arrow and flag stay in step.
    llSeeMore.setOnClickListener {
        if (postModel.isShowMore) {
            resources.drop(1).forEach {
                addItemFile(it, postModel.postId, onDownloadFile, onCancelDownload, fromRepost)
            }
            tvSeeMore.text = root.context.resources.getString(R.string.show_less)
            ivSeeMore.rotation = 0f
        } else {
            tvSeeMore.text = resources.size.minus(1).toString() + " " + root.context.resources.getString(R.string.more_files)
            ivSeeMore.rotation = 180f
            llFileContent.removeViews(1, llFileContent.childCount - 1)
        }
        postModel.isShowMore = !postModel.isShowMore
    }
}

fun ItemViewFileBinding.addItemFile(resourceModel: ResourceModel, postId: String?, onDownloadFile: ((resource: ResourceModel, postId: String?) -> Unit)? = null, onCancelDownload: ((resource: ResourceModel, postId: String?) -> Unit)? = null, fromRepost: Boolean) {
    val binding = ItemFileAttactmentBinding.inflate(LayoutInflater.from(root.context), root, false)
    with(binding) {
        tvFileName.text = resourceModel.name
        progressDownload.isVisible = resourceModel.isDownloading
        ivClose.isVisible = resourceModel.isDownloading
        progressDownload.setProgress(resourceModel.downloadProgress)
        tvFileKb.text = resourceModel.size
        ivFile.setImageResource(resourceModel.icon)
        root.tag = resourceModel.resourceId
        viewLineBg.isVisible = fromRepost
        viewRectBg.isVisible = fromRepost.not()
        ivMore.isVisible = fromRepost.not()
        llFileContent.addView(binding.root)
        progressDownload.setOnClickListener {
            // The model and the row are reset locally before the cancel callback runs.
            resourceModel.setProgress(0f)
            resourceModel.isDownloading = false
            progressDownload.isVisible = false
            ivClose.isVisible = false
            onCancelDownload?.invoke(resourceModel, postId)
        }
        if (fromRepost) {
            root.setPadding(0, 0, 0, 0)
        } else {
            root.setPadding(0, 0, 0, root.context.resources.getDimensionPixelSize(R.dimen.dp16))
        }
    }
    // Without a download callback, for example for repost files, rows get no click listener.
    onDownloadFile ?: return
    binding.root.setOnClickListener {
        // A tap during a running download is ignored, so the same file is never requested twice at
        // once.
        if (resourceModel.isDownloading) return@setOnClickListener
        onDownloadFile(resourceModel, postId)
    }
}

fun showHidePost(itemBinding: ItemFollowBinding, isShowPost: Boolean) {
    itemBinding.containerContentPost.isVisible = isShowPost
    itemBinding.hidePost.root.isVisible = !isShowPost
}

/**
 * Replaces any previous listener on the view, so rebinding never stacks handlers.
 */
private fun bindPostClick(view: View, function: ((type: TypeOfClickFollow, model: PostModel) -> Unit)?, model: PostModel, follow: TypeOfClickFollow) = view.setOnClickListener {
    function?.invoke(follow, model)
}

fun ItemFollowBinding.setOnClickPost(
    post: PostModel,
    onClickPost: ((type: TypeOfClickFollow, model: PostModel) -> Unit)? = null,
    checkScreenNameGroup: Boolean = false,
    isNameClick: Boolean = false,
    isUserSuspended: Boolean,
    isNeedUpdateLikePost: Boolean,
    onResetPositionLikePost: (() -> Unit)? = null
) {
    // In this case VIEW_USER fires at once and the name view is not bound at all. bindPost never
    // passes isNameClick, so it always takes the else branch.
    if (isNameClick && !checkScreenNameGroup) {
        onClickPost?.invoke(TypeOfClickFollow.VIEW_USER, post)
    } else {
        tvNameWithGroupName.setData(post)
        tvNameWithGroupName.setCallback { type, _ ->
            onClickPost?.invoke(type, post)
        }
    }
    imgMenuPost.enableCommunity(!isUserSuspended)
    containerButton.enableParentViewCommunity(!isUserSuspended)
    bindPostClick(imgAvatar, onClickPost, post, TypeOfClickFollow.VIEW_USER)
    bindPostClick(imgMenuPost, onClickPost, post, TypeOfClickFollow.VIEW_MENU)
    bindPostClick(tvTimeAgoPost, onClickPost, post, TypeOfClickFollow.VIEW_POST)
    bindPostClick(ctnAvtAndName, onClickPost, post, TypeOfClickFollow.VIEW_POST)
    bindPostClick(layoutPost, onClickPost, post, TypeOfClickFollow.VIEW_POST)
    bindPostClick(containerButton, onClickPost, post, TypeOfClickFollow.VIEW_POST)
    bindPostClick(llCommentAndNumber, onClickPost, post, TypeOfClickFollow.VIEW_COMMENT)
    bindPostClick(imgShare, onClickPost, post, TypeOfClickFollow.VIEW_SHARE)
    // Flips the stored like state before it is read below. A null state counts as not liked, so it
    // becomes true. The caller is notified right after the flip, and getTotalLike gets the same
    // flag.
    if (isNeedUpdateLikePost) {
        post.isLiked = post.isLiked != true
        onResetPositionLikePost?.invoke()
    }
    val isLiked = post.isLiked ?: false
    cbNumFavorite.isChecked = isLiked
    // Reads isChecked, so it has to run after the checked state is set.
    hideTextFavoriteColor(cbNumFavorite)
    cbNumFavorite.text = post.getTotalLike(isNeedUpdateLikePost).toString()
    cbNumFavorite.setOnClickListener {
        // A tap has already toggled the checkbox, so it is put back to the bound state. The
        // checked state changes only when the post is bound again. The event type comes from the
        // state captured at bind time.
        cbNumFavorite.isChecked = isLiked
        val typeOfClickFollow = if (isLiked.not()) TypeOfClickFollow.CLICK_LIKE_POST else TypeOfClickFollow.CLICK_UNLIKE_POST
        onClickPost?.invoke(typeOfClickFollow, post)
    }
}

fun ItemFollowRepostShareBinding.bindShare(share: PostModel?, onClickShare: ((type: TypeOfClickFollow, m: PostModel) -> Unit)?) {
    // A null share hides the whole block, and nothing below runs.
    root.isVisible = share != null
    if (share == null) return
    layoutHeader.bindHeader(share, onClickShare)
    tvContentRepost.setLinkText(share.content)
    previewLink.setPostModel(share)
    // The expanded state is read from the model so a recycled row restores it.
    tvContentRepost.onExpandText(share.isExpand)
    imgThumbRepost.isVisible = share.resources?.any { it.type == ResourceType.IMAGE.type } ?: false
    itemViewFile.bindFile(share, fromRepost = true)
    // fromNewDetail is false here, so visibility depends only on isContainsNewDetails.
    layoutNewDetails.bindNewDetail(share, false, isShare = true)
    share.imageResources?.let {
        imgThumbRepost.setItemCallback { _, _ ->
            onClickShare?.invoke(TypeOfClickFollow.VIEW_POST, share)
        }
        imgThumbRepost.clearData()
        it.forEach { resource ->
            val url = resource.thumbnail?.takeIf { it.isNotNullOrEmpty() } ?: resource.url
            url?.let {
                imgThumbRepost.addImage(it)
            }
        }
    }
    setOnClickShare(share, onClickShare)
}

fun HeaderPostShareBinding.bindHeader(share: PostModel, onClickShare: ((type: TypeOfClickFollow, m: PostModel) -> Unit)? = null) {
    ivArrow.isVisible = share.group != null
    tvGroupName.isVisible = share.group != null
    tvUserShare.setVisualCues(share.author?.categoryCd)
    imgUserShare.loadCircleImage(share.author?.avatar, R.drawable.ic_avatar)
    tvTimeAgoShare.text = share.createDate?.distanceToNowFollow(root.context, excludeMinutes = false)
    imgPrivacy.setImageResource(EditPrivacyOptions.getDrawableResPrivacy(share.privacy))
    val mTimeAgoWidth = tvTimeAgoShare.paint.measureText(share.createDate?.distanceToNow(root.context, excludeMinutes = false).toString())
    val mNameShareWidth = tvUserShare.paint.measureText(share.author?.displayName.toString())
    val mGroupNameWidth = tvGroupName.paint.measureText(share.group?.groupName.toString())
    val mTotalWidth = mTimeAgoWidth + mGroupNameWidth + mNameShareWidth
    val aroundSpace = root.context.resources.getDimensionPixelSize(R.dimen.dp125)
    // Deferred until after layout, because root.width is 0 before the view has been measured.
    root.post {
        // When the header overflows, names wider than half the remaining space get a weighted width
        if (mTotalWidth > root.width - aroundSpace) {
            // For example, a root width of 1000, aroundSpace 300 and a time width of 100 leave
            // 600. A name wider than 300 then gets the weighted params.
            val remainingWidth = root.width - aroundSpace - mTimeAgoWidth
            layoutName.layoutParams = layoutParamsWeight
            tvUserShare.layoutParams = if (mNameShareWidth > remainingWidth / 2) layoutParamsWeight else layoutParams
            tvGroupName.layoutParams = if (mGroupNameWidth > remainingWidth / 2) layoutParamsWeight else layoutParams
        } else {
            layoutName.layoutParams = layoutParams
            tvUserShare.layoutParams = layoutParams
            tvGroupName.layoutParams = layoutParams
        }
    }
    tvUserShare.text = share.author?.displayName
    tvGroupName.text = share.group?.groupName
    imgUserShare.setOnClickListener {
        onClickShare?.invoke(TypeOfClickFollow.VIEW_USER, share)
    }
    tvUserShare.setOnClickListener {
        onClickShare?.invoke(TypeOfClickFollow.VIEW_USER, share)
    }
}

fun hideTextFavoriteColor(cbNumFavorite: AppCompatCheckBox) {
    if (cbNumFavorite.isChecked) {
        cbNumFavorite.setTextColor(ContextCompat.getColor(cbNumFavorite.context, R.color.colorHighLight))
    } else {
        cbNumFavorite.setTextColor(ContextCompat.getColor(cbNumFavorite.context, R.color.colorSubText))
    }
}

private fun bindShareClick(view: View, function: ((type: TypeOfClickFollow, m: PostModel) -> Unit)?, model: PostModel, typeOfClickFollow: TypeOfClickFollow) = view.setOnClickListener {
    function?.invoke(typeOfClickFollow, model)
}

fun ItemFollowRepostShareBinding.setOnClickShare(post: PostModel, onClickShare: ((type: TypeOfClickFollow, m: PostModel) -> Unit)?) {
    bindShareClick(layoutItemRepost, onClickShare, post, TypeOfClickFollow.VIEW_POST)
    bindShareClick(imgThumbRepost, onClickShare, post, TypeOfClickFollow.VIEW_POST)
}
