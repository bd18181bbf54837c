/*
 * Shows a feed of posts in a RecyclerView. FollowAdapter keeps the PostModel rows in the inherited
 * itemList, and for each row onBindViewHolder gives ViewHolderFollow the post, adapter flags and a
 * PostParamsModel of callbacks. ViewHolderFollow passes these on to the top-level binding
 * extensions below, which fill the post, its shared post, file attachments, article preview and
 * latest comment. Those extensions report each tap back as a TypeOfClickFollow with the post. The
 * adapter also keeps the blocked user ids, the position waiting for a like toggle, and two lists
 * that carry "see more" expansion across rebinds; Payload names allow partial rebinds of the like
 * count or download progress.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PostStatus
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.databinding.ItemFollowBinding
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.local.KEY_USER_SUSPENSION
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.PostParamsModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourceModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.TagContent
import com.fenlaza.pmobile3.model.responseapimodel.posts.addBookmark
import com.fenlaza.pmobile3.ui.customview.socialtextview.model.LinkedType
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.ICommentListener
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.fenlaza.pmobile3.constant.EditPrivacyOptions
import com.fenlaza.pmobile3.constant.PrivacyGroupInfo
import com.fenlaza.pmobile3.databinding.HeaderPostShareBinding
import com.fenlaza.pmobile3.databinding.ItemFileAttactmentBinding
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
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourceType
import com.fenlaza.pmobile3.network.request.SearchPostRequest.ContentType
import com.fenlaza.pmobile3.utils.distanceToNow
import com.fenlaza.pmobile3.utils.distanceToNowFollow

/**
 * Uses one view type and holder for every row; all rows come from NewLoadingAdapter's itemList,
 * and every mutator below edits that list in place and then notifies.
 */
class FollowAdapter(
    layoutManager: RecyclerView.LayoutManager,
    var checkScreenGroupName: Boolean,
    val activity: Activity? = null,
) :
    NewLoadingAdapter<PostModel>(layoutManager) {
    /**
     * Passed into every bindComment call; setHideComment only stores it, so it shows on the next
     * bind of each row.
     */
    private var checkHideComment = false
    /**
     * Read once from PrefUtil when the adapter is built; afterwards only changeUserStatus changes
     * it.
     */
    private var isUserSuspended =
        PrefUtil.getInstance().getValue(KEY_USER_SUSPENSION, false)

    /**
     * When true, onBindViewHolder returns before bindComment, so the latest-comment block is not
     * bound on this screen.
     */
    var isFromSearchScreen: Boolean = false

    /**
     * When true, bindNewDetail hides the main post's article preview block completely.
     */
    var fromNewDetail: Boolean = false
    var onClickNewDetail: ((PostModel) -> Unit)? = null

    /**
     * The position handed to this callback is the one captured when the row was bound, not the
     * holder's position at click time.
     */
    var onClickPost: ((type: TypeOfClickFollow, post: PostModel, pos: Int) -> Unit)? = null
    var onUndoPost: ((pos: Int, post: PostModel) -> Unit)? = null
    /**
     * Calls that come from bindComment pass bindingAdapterPosition as position and always pass -1
     * as childPosition.
     */
    var onClickComment: ((actionType: TypeOfClickFollow, post: PostModel, comment: CommentModel?, position: Int, childPosition:Int) -> Unit)? =
        null
    var onClickTag: ((type: LinkedType, text: String, content: TagContent?) -> Unit)? = null
    /**
     * -1 means that no row is waiting. onUpdateLikePost sets it, and the next bind at that
     * position flips isLiked once and resets it to -1 through a callback. Example:
     * onUpdateLikePost(4) makes a payload bind at 4, which toggles that post's isLiked and puts
     * this back to -1.
     */
    var mPositionLikePost = -1
    /**
     * User ids checked by isBlocked against the post author, the shared post's author and the
     * latest comment's author; addBlockedUser adds no duplicates.
     */
    var mListBlockedUser = ArrayList<String>()
    /**
     * A value equal to PROFILE_SCREEN skips comment binding, as the search flag does.
     */
    var screenName: String = ""
    /**
     * Posts whose main "see more" was toggled, matched by postId. onBindViewHolder copies isExpand
     * from the matching entry onto the post it binds.
     */
    var postListUseSeeMore:ArrayList<PostModel> = arrayListOf()
    /**
     * Same as postListUseSeeMore, but for the shared (reposted) post inside a row.
     */
    var repostListUseSeeMore:ArrayList<PostModel> = arrayListOf()

    /**
     * When null, addItemFile gives file rows no click listener, so tapping them starts no
     * download.
     */
    var onDownloadFile: ((ResourceModel, String) -> Unit)? = null
    var onCancelDownload: ((ResourceModel, String) -> Unit)? = null
    var onViewFile: ((String, String) -> Unit)? = null

    companion object {
        const val POS_IS_EXPAND_IMAGE = 3
        /**
         * Payload names checked by the three-argument onBindViewHolder; CHANGE_ITEM_DOWNLOAD
         * refreshes only the file progress views.
         */
        const val CHANGE_VIEW_COUNT_PAYLOAD = "CHANGE_VIEW_COUNT_PAYLOAD"
        const val PROFILE_SCREEN = "PROFILE_SCREEN"
        const val CHANGE_ITEM_DOWNLOAD = "CHANGE_ITEM_DOWNLOAD"
    }

    /**
     * Only the remembered lists are replaced. isExpand values already copied onto PostModel
     * objects stay in place, and no rebind is asked for.
     */
    fun onResetStateSeeMore(){
        postListUseSeeMore = arrayListOf()
        repostListUseSeeMore = arrayListOf()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderFollow.create(parent)
    }

    fun setHideComment(isHide: Boolean) {
        checkHideComment = isHide
    }

    /**
     * Rebinds everything only when the value really changes, because suspension turns the menu and
     * button container on or off in setOnClickPost and is passed to bindComment.
     */
    fun changeUserStatus(userSuspension: Boolean) {
        if (this.isUserSuspended != userSuspension) {
            this.isUserSuspended = userSuspension
            notifyDataSetChanged()
        }
    }

    fun setIsFromSearch() {
        this.isFromSearchScreen = true
    }

    /**
     * Asks for a partial rebind with a payload, so only the like checkbox and count of that row
     * are redrawn.
     */
    fun onUpdateLikePost(position: Int) {
        mPositionLikePost = position
        notifyItemChanged(position, Payload(CHANGE_VIEW_COUNT_PAYLOAD))
    }

    /**
     * Rows written by the user are gathered and removed together through removeItems. Rows that
     * only share the user's post are rebound so that bindShare shows the unavailable label.
     * Example: [A by u, B sharing u's post, C] notifies index 1 and then removes index 0.
     */
    fun addBlockedUser(userId: String) {
        if (!mListBlockedUser.contains(userId)) {
            mListBlockedUser.add(userId)
        }
        val listPos = arrayListOf<Int>()
        var isNeedRemove = false
        itemList.forEachIndexed { index, postModel ->
            if (postModel.author?.userId == userId) {
                isNeedRemove = true
                listPos.add(index)
            } else if (postModel.share?.author?.userId == userId) {
                notifyItemChanged(index)
            }
        }

        if (isNeedRemove) {
            removeItems(listPos)
        }

    }

    /**
     * Removes only the first row with that postId; an unknown id does nothing.
     */
    fun removeItemByPostId(postId: String) {
        val postModelDelete = this.itemList.find { it.postId == postId }
        postModelDelete?.let {
            val pos = this.itemList.indexOf(it)
            this.itemList.remove(it)
            notifyItemRemoved(pos)
        }
    }

    /**
     * Linear scan over the blocked ids; a null id never matches, because the list holds only
     * non-null strings.
     */
    private fun isBlocked(userId: String?): Boolean {
        mListBlockedUser.forEach {
            if (userId == it) {
                return true
            }
        }
        return false
    }

    fun clearBlockedList() {
        mListBlockedUser.clear()
    }

    fun checkDataEmpty(): Boolean {
        return itemList.isEmpty()
    }

    private fun isFromProfileScreen(screen:String?):Boolean {
        return screen == PROFILE_SCREEN
    }
    /**
     * Binds the row in this order: restore the expansion, bind the post unless its author is
     * blocked, bind the shared post, then the comment unless the screen is search or profile.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderFollow) {
            val post = this.itemList[position]
            var postSeeMore = postListUseSeeMore.find { it.postId == post.postId }
            // Takes the remembered expansion when there is an entry and otherwise keeps the post's
            // own isExpand.
            post.isExpand = postSeeMore?.isExpand?:post.isExpand
            // Overwritten on every bind with whether this post belongs to a group; the constructor
            // value only lasts until the first bind.
            checkScreenGroupName = post.group != null
            // For a blocked author, bindPost and the see-more wiring are skipped for this row.
            if (!isBlocked(post.author?.userId)) {
                holder.bindPost(
                    post.totalComment ?: 0,
                    post,
                    checkScreenGroupName,
                    activity,
                    mPositionLikePost == position,
                    PostParamsModel(
                        onClickTag = { type, text, content ->
                            onClickTag?.invoke(type, text, content)
                        },
                        onClickPost = { type, postFollow ->
                            onClickPost?.invoke(type, postFollow, position)
                        },
                        onClickUndoPost = {
                            onUndoPost?.invoke(position, post)
                        },
                        onResetPositionLikePost = {
                            mPositionLikePost = -1
                        },
                        onDownloadFile = onDownloadFile,
                        onCancelDownload = onCancelDownload,
                        onViewFile = onViewFile,
                        fromNewDetail = fromNewDetail,
                        onClickNewDetail = onClickNewDetail,
                        isUserSuspended = this.isUserSuspended
                    )

                )
                // The see-more taps add the post to its list or take it out again, so the next
                // bind restores the expansion it had when tapped.
                holder.getLastPostUseSeeMoreOption(
                    currentPost = post,
                    onClickSeeMore = {curentPost->
                        onAddPostUseSeeMore(postListUseSeeMore, curentPost)
                    },
                    currentRepostPost = post.share,
                    onClickSeeMoreRepost = { model ->
                        onAddPostUseSeeMore(repostListUseSeeMore, model)
                    }

                )
            }

            val share = post.share

            // Looks up the remembered expansion for the shared post in the same way; a null share
            // is left as it is.
            val repostSeeMore = repostListUseSeeMore.find { it.postId == share?.postId }
            share?.let { it.isExpand = repostSeeMore?.isExpand ?: it.isExpand }

            // Binds the shared post whether or not the main author is blocked; a blocked share
            // author gets the unavailable layout.
            holder.bindShare(
                share,
                isBlocked(share?.author?.userId)
            ) { type, postFollow ->
                onClickPost?.invoke(type, postFollow, position)
            }

            // Search and profile screens stop here, so the comment views keep whatever the layout
            // or an earlier bind left.
            if (isFromSearchScreen || isFromProfileScreen(screenName)) {
                return
            }

            holder.bindComment(
                post.latestComment,
                isBlocked(post.latestComment?.author?.userId),
                checkHideComment,
                post,
                onClickTag,
                onClickComment,
                isUserSuspension = this.isUserSuspended
            )
        }
    }

    // Adds the post to the see-more list, or removes it when it is already there
    private fun onAddPostUseSeeMore(posts:ArrayList<PostModel>,post: PostModel?){
        // A null post is ignored. Matching is by postId, so another instance of the same post also
        // toggles the entry. Example: a list with id "p1" loses it on a second tap on p1.
        post?.let { currentPost ->
            var indexPost = posts.indexOfFirst { it.postId == currentPost.postId }
            if (indexPost == -1) {
                posts.add(currentPost)

            } else {
                posts.removeAt(indexPost)

            }
        }
    }
    /**
     * Only the first payload is read. A Payload with a name matching neither constant binds
     * nothing; any other payload, or an empty list, goes to NewLoadingAdapter's own three-argument
     * bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val payloadValue = payloads.firstOrNull()
        when {
            payloadValue is Payload && holder is ViewHolderFollow -> {
                val item = this.itemList[position]
                val mPayloadValue = payloadValue as Payload
                when (mPayloadValue.name) {
                    CHANGE_VIEW_COUNT_PAYLOAD -> {
                        // Flips the like only when this row is the pending like position, then
                        // clears that position.
                        holder.bindCountFavorite(
                            mPositionLikePost == position,
                            item
                        ) {
                            mPositionLikePost = -1
                        }
                    }
                    CHANGE_ITEM_DOWNLOAD -> {
                        // Updates the progress of file rows already on screen and does not rebuild
                        // them.
                        holder.binding.updateDownloadProgress(item)
                    }
                }
            }
            else -> {
                super.onBindViewHolder(
                    holder,
                    position,
                    payloads
                )
            }
        }
    }

    /**
     * Sets isLiked to the opposite of the given value and then rebinds the whole row. Example:
     * resetLikePost(2, true) leaves post 2 unliked. An out-of-range position is ignored.
     */
    fun resetLikePost(position: Int, isLiked: Boolean) {
        this.itemList.getOrNull(position)?.let {
            it.isLiked = !isLiked
            notifyItemChanged(position)
        }
    }

    /**
     * Changes nothing and asks for no rebind when the row has no latest comment.
     */
    fun resetLikeComment(position: Int, isLiked: Boolean) {
        this.itemList.getOrNull(position)?.let {
            it.latestComment?.let { comment ->
                comment.liked = !isLiked
                notifyItemChanged(position)
            }
        }
    }

    /**
     * bindPost shows the hidden-post layout with its undo link when hidePost is true.
     */
    fun hidePost(position: Int, hidePost: Boolean) {
        this.itemList.getOrNull(position)?.let {
            it.hidePost = hidePost
            notifyItemChanged(position)
        }
    }

    /**
     * Compares by postId only, so a different instance of the same post counts as present.
     */
    fun hasContainPost(post: PostModel): Boolean {
        this.itemList.forEach {
            if (it.postId == post.postId) {
                return true
            }
        }
        return false
    }

    /**
     * Does the same as hidePost and is kept as a separate entry point.
     */
    fun hidePostWithRealPositionInAdapter(position: Int, hidePost: Boolean) {
        this.itemList.getOrNull(position)?.let {
            it.hidePost = hidePost
            notifyItemChanged(position)
        }
    }

    /**
     * Counts a share only when this row is not itself a repost, meaning its share postId is null
     * or empty. Example: totalShare 5 becomes 6. A null totalShare stays null. The row is rebound
     * in every case.
     */
    fun updateValueRepost(position: Int) {
        this.itemList.getOrNull(position)?.let {
            if (it.share?.postId.isNullOrEmpty()) {
                it.totalShare = it.totalShare?.plus(1)
                it.isShared = true
            }
            notifyItemChanged(position)
        }
    }

    /**
     * addBookmark updates the bookmark state on the model before the row is rebound.
     */
    fun updateBookmark(position: Int, isBookmark: Boolean) {
        this.itemList.getOrNull(position)?.let { item ->
            item.addBookmark(isBookmark)
            notifyItemChanged(position)
        }
    }

    /**
     * Clears the bookmark on the first row with that postId and rebinds it; an unknown id does
     * nothing.
     */
    fun removeBookmark(postId: String) {
        val item = this.itemList.find { it.postId == postId }
        item?.let { post ->
            post.addBookmark(false)
            notifyItemChanged(this.itemList.indexOf(post))
        }
    }

    /**
     * Returns the index of the first row with the same postId, or -1.
     */
    fun findPositionOfPost(post: PostModel): Int {
        var index = 0
        this.itemList.forEach {
            if (it.postId == post.postId) {
                return index
            }
            index += 1
        }
        return -1
    }

    fun getPostModel(): List<PostModel> {
        return itemList
    }

    /**
     * Copies only privacy onto the stored post matched by postId, then rebinds so that the privacy
     * icon and the share icon follow it.
     */
    fun updateItemPrivacy(postModel: PostModel?) {
        val post = this.itemList.find { it.postId == postModel?.postId }
        post?.let {
            it.privacy = postModel?.privacy
            notifyItemChanged(this.itemList.indexOf(post))
        }
    }

    /**
     * A thin holder. binding is public because the payload path calls updateDownloadProgress on it
     * directly.
     */
    class ViewHolderFollow constructor(val binding: ItemFollowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindPost(
            totalComment: Long,
            post: PostModel,
            screenGroupName: Boolean,
            activity: Activity? = null,
            isNeedUpdateLikePost: Boolean,
            postParamsModel: PostParamsModel
        ) {
            binding.bindPost(
                totalComment,
                post,
                screenGroupName,
                activity,
                isNeedUpdateLikePost,
                postParamsModel
            )
        }

        /**
         * The Boolean from the text view is dropped; each callback gets the post or share captured
         * at bind time.
         */
        fun getLastPostUseSeeMoreOption(
            currentPost: PostModel,
            onClickSeeMore: ((post: PostModel) -> Unit)? = null,
            currentRepostPost: PostModel?,
            onClickSeeMoreRepost: ((post: PostModel?) -> Unit)? = null
        ) {
            binding.setOnSeeMorePost(
                onClickSeeMore = { _ -> onClickSeeMore?.invoke(currentPost) },
                onClickSeeMoreRepost = { _ -> onClickSeeMoreRepost?.invoke(currentRepostPost) }
            )
        }

        /**
         * Flips isLiked only when isCheckLike is true; getTotalLike receives the same flag when
         * computing the count shown.
         */
        fun bindCountFavorite(
            isCheckLike: Boolean,
            post: PostModel,
            onResetPositionLikePost: (() -> Unit)? = null
        ) {
            if (isCheckLike) {
                post.isLiked = !(post.isLiked ?: false)
                onResetPositionLikePost?.invoke()
            }
            binding.cbNumFavorite.isChecked = post.isLiked == true
            binding.cbNumFavorite.hideTextFavoriteColor()
            binding.cbNumFavorite.text = post.getTotalLike(isCheckLike).toString()
        }

        /**
         * Picks one of three states. A blocked share author shows the deleted layout with the
         * unavailable label. A removed share shows the deleted layout with its existing title.
         * Anything else shows the share layout and binds it.
         */
        fun bindShare(
            share: PostModel?,
            isBlocked: Boolean,
            onClickShare: ((type: TypeOfClickFollow, post: PostModel) -> Unit)? = null
        ) {
            if (isBlocked.not()) {
                if (share?.status == PostStatus.REMOVED.status) {
                    binding.iclShare.root.visibility = View.GONE
                    binding.iclLayoutDeleted.root.visibility = View.VISIBLE
                } else {
                    binding.iclLayoutDeleted.root.visibility = View.GONE
                    binding.iclShare.root.visibility = View.VISIBLE
                    binding.iclShare.bindShare(share, onClickShare)
                }
            } else {
                binding.iclShare.root.visibility = View.GONE
                binding.iclLayoutDeleted.root.visibility = View.VISIBLE
                binding.iclLayoutDeleted.tvTitleDeleted.text =
                    binding.root.context.getString(R.string.unavailablePostLabel)
            }
        }

        fun bindComment(
            comment: CommentModel?,
            isBlocked: Boolean,
            checkHideComment: Boolean,
            post: PostModel,
            onClickTag: ((type: LinkedType, text: String, content: TagContent?) -> Unit)? = null,
            onClickComment: ((actionType: TypeOfClickFollow, post: PostModel, comment: CommentModel?, position:Int, childPosition:Int) -> Unit)? = null,
            isUserSuspension: Boolean
        ) {
            // For a blocked comment author the comment views are hidden, so a recycled row does
            // not keep showing what it last bound.
            if (isBlocked.not()) {
                // Each comment click reports bindingAdapterPosition read when the click happens.
                binding.iclComment.bindComment(
                    comment,
                    false,
                    checkHideComment,
                    object : ICommentListener {
                        override fun onClickComment(
                            typeClickComment: TypeOfClickFollow,
                            targetComment: CommentModel
                        ) {
                            onClickComment?.invoke(
                                typeClickComment,
                                post,
                                targetComment,
                                bindingAdapterPosition,
                                -1
                            )
                        }

                        override fun onClickTag(
                            type: LinkedType,
                            text: String,
                            content: TagContent
                        ) {
                            onClickTag?.invoke(type, text, content)
                        }

                        // Image and link taps inside the comment are ignored here.
                        override fun onClickImage(listPath: List<String>) {}

                        override fun onClickLink(url: String) {}
                    },
                    isUserSuspension
                )
            } else {
                binding.iclComment.root.visibility = View.GONE
            }
        }

        companion object {
            /**
             * Inflates against the parent for its layout params without attaching, since
             * RecyclerView attaches the view itself.
             */
            fun create(parent: ViewGroup): ViewHolderFollow {
                val binding = ItemFollowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolderFollow(binding)
            }
        }
    }
}

/**
 * Shared LayoutParams objects reused by every bindHeader call; width 0 with weight 1 makes a view
 * take the space left over.
 */
val layoutParamsWeight = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
val layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

/**
 * Resets see-more on both the post text and the repost text.
 */
fun ItemFollowBinding.onResetSeeMore() {
    tvContent.onResetSeeMore()
    iclShare.tvContentRepost.onResetSeeMore()
}

/**
 * Wires the see-more listeners on the post text and the repost text; either may be null.
 */
fun ItemFollowBinding.setOnSeeMorePost(
    onClickSeeMore: ((Boolean) -> Unit)? = null,
    onClickSeeMoreRepost: ((Boolean) -> Unit)? = null
) {
    tvContent.setOnSeeMoreClickListener(onClickSeeMore)
    iclShare.tvContentRepost.setOnSeeMoreClickListener(onClickSeeMoreRepost)
}

/**
 * Finds each file row by the resourceId tag set in addItemFile; collapsed files have no row, so
 * they are skipped.
 */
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

/**
 * Fills the main post: hidden state, text and tags, files, article preview, images, link preview,
 * avatar, counts, privacy, time, and last the click handlers and like state.
 */
fun ItemFollowBinding.bindPost(
    totalComment: Long,
    post: PostModel,
    checkScreenNameGroup: Boolean = false,
    activity: Activity? = null,
    isNeedUpdateLikePost: Boolean,
    postParamsModel: PostParamsModel
) {
    // The undo listener is set only while the post is hidden.
    showHidePost(this, post.hidePost != true)
    if (post.hidePost == true) {
        hidePost.tvUndo.setOnClickListener {
            postParamsModel.onClickUndoPost?.invoke()
        }
    }
    tvContent.isVisible = !post.content.isNullOrEmpty()
    tvContent.setLinkClickListener(postParamsModel.onClickTag)
    iclShare.tvContentRepost.setLinkClickListener(postParamsModel.onClickTag)
    tvContent.setListUserTag(post.tagPeople)
    tvContent.setLinkText(post.content)
    itemViewFile.bindFile(post, postParamsModel.onDownloadFile, postParamsModel.onCancelDownload)
    layoutNewDetails.bindNewDetail(post, postParamsModel.fromNewDetail, isShare = false, onClickNewDetail = postParamsModel.onClickNewDetail)
    // The grid is shown when any resource has the image type, whether or not imageResources is
    // set.
    layoutImages.isVisible = post.resources?.any { it.type == ResourceType.IMAGE.type } ?: false
    post.imageResources?.let {
        layoutImages.setItemCallback { pos, isMore ->
            val onClickImageDetail = postParamsModel.onClickImageDetail
            if (onClickImageDetail != null) {
                // A tap on the overflow tile reports index 3; other taps report the tapped index.
                // Without an image callback the tap opens the post.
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
    // Private, only-me and friends-only posts are not shareable (compared ignoring case); a null
    // privacy counts as public.
    val isSharePublic = !post.privacy.equals(PrivacyGroupInfo.PRIVATE.type, true) && !post.privacy.equals(PrivacyGroupInfo.ONLY_ME.type, true) && !post.privacy.equals(PrivacyGroupInfo.FRIENDS_ONLY.type, true)
    // Invisible rather than gone, so the share icon keeps its place in the row.
    imgShare.isInvisible = !isSharePublic
    // Only hides the share block for a removed share; the later bindShare call in onBindViewHolder
    // sets both layouts again.
    bindPostStatus(post)
    tvTimeAgoPost.text = post.createDate?.distanceToNowFollow(root.context, isScreenTimeAgo = true)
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

/**
 * Hidden completely when opened from a news detail. Otherwise it is visible only when
 * isContainsNewDetails is true, with line or rectangle styling depending on isShare.
 */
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
    root.isVisible = postModel.isContainsNewDetails()
    // The radius goes to the bottom-left corner in both cases and to the top-left corner only for
    // the main post.
    val radius = root.context.resources.getDimension(if (isShare) R.dimen.dp8 else R.dimen.dp4)
    // Article types get a default image when loading fails; other types get no error image.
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
    // Shown when there is an image url, or for article types so that their error image can appear.
    ivImage.isVisible = !postModel.contentImg.isNullOrEmpty() || postModel.contentType == ContentType.ARTICLES.type || postModel.contentType == ContentType.COUNTER_DETAIL_ARTICLES.type
    tvTitle.text = postModel.contentTitle
    root.setOnSafeclickListener {
        onClickNewDetail?.invoke(postModel)
    }
}

/**
 * Acts only on a removed share and leaves the views as they are in every other case.
 */
private fun ItemFollowBinding.bindPostStatus(post: PostModel) {
    post.share?.let {
        if (it.status == PostStatus.REMOVED.status) {
            iclShare.root.isVisible = false
            iclLayoutDeleted.root.isVisible = true
        }
    }
}

/**
 * isShowMore true means collapsed: only the first file plus an "N more files" row. False shows all
 * files and "show less". Reposts always show one file and no see-more row. Example: 3 files
 * collapsed shows 1 row and the text "2 more files".
 */
fun ItemViewFileBinding.bindFile(postModel: PostModel, onDownloadFile: ((resource: ResourceModel, postId: String) -> Unit)? = null, onCancelDownload: ((resource: ResourceModel, postId: String) -> Unit)? = null, fromRepost: Boolean = false) {
    val resources = postModel.fileResources.orEmpty()
    if (resources.isEmpty()) {
        llFileParent.isVisible = false
    } else {
        llFileParent.isVisible = resources.isNotEmpty()
        llSeeMore.isVisible = resources.size > 1 && fromRepost.not()
        val resourceSubList = if (postModel.isShowMore.not() && fromRepost.not()) {
            resources
        } else {
            resources.take(1)
        }
        // Clears old rows first, so a recycled row does not collect file views from earlier binds.
        llFileContent.removeAllViews()
        resourceSubList.forEach {
            addItemFile(it, postModel.postId, onDownloadFile, onCancelDownload, fromRepost)
        }
        if (postModel.isShowMore) {
            tvSeeMore.text = resources.size.minus(1).toString() + " " + root.context.resources.getString(R.string.more_files)
            ivSeeMore.rotation = 180f
        } else {
            tvSeeMore.text = root.context.resources.getString(R.string.show_less)
            ivSeeMore.rotation = 0f
        }
    }
    // The tap works out the new state from the current flag and then flips it. Expanding appends
    // files 2 onward; collapsing removes every row after the first.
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

/**
 * Builds one file row. Its root is tagged with the resourceId so updateDownloadProgress can find
 * it later. Tapping the progress bar cancels: progress goes back to 0, the downloading flag is
 * cleared, both views are hidden and onCancelDownload is called.
 */
fun ItemViewFileBinding.addItemFile(resourceModel: ResourceModel, postId: String?, onDownloadFile: ((resource: ResourceModel, postId: String) -> Unit)? = null, onCancelDownload: ((resource: ResourceModel, postId: String) -> Unit)? = null, fromRepost: Boolean) {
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
            resourceModel.setProgress(0f)
            resourceModel.isDownloading = false
            progressDownload.isVisible = false
            ivClose.isVisible = false
            onCancelDownload?.invoke(resourceModel, postId.orEmpty())
        }
        // Repost rows get no padding; main post rows get bottom padding of the dp16 size.
        if (fromRepost) {
            root.setPadding(0, 0, 0, 0)
        } else {
            root.setPadding(0, 0, 0, root.context.resources.getDimensionPixelSize(R.dimen.dp16))
        }
    }
    // Without a download callback, as in reposts, the row gets no click listener.
    onDownloadFile ?: return
    binding.root.setOnClickListener {
        // Ignores taps while this resource is already downloading.
        if (resourceModel.isDownloading) return@setOnClickListener
        onDownloadFile(resourceModel, postId.orEmpty())
    }
}

/**
 * Switches between the post content and the hidden-post layout.
 */
fun showHidePost(itemBinding: ItemFollowBinding, isShowPost: Boolean) {
    itemBinding.containerContentPost.isVisible = isShowPost
    itemBinding.hidePost.root.isVisible = !isShowPost
}

private fun bindPostClick(view: View, function: ((type: TypeOfClickFollow, model: PostModel) -> Unit)?, model: PostModel, follow: TypeOfClickFollow) = view.setOnClickListener {
    function?.invoke(follow, model)
}

/**
 * When isNameClick is true and the post is not shown with a group name, it reports VIEW_USER right
 * away; otherwise it fills the name view. It then sets the tap targets and binds the like
 * checkbox, flipping the like when a like update is pending.
 */
fun ItemFollowBinding.setOnClickPost(
    post: PostModel,
    onClickPost: ((type: TypeOfClickFollow, model: PostModel) -> Unit)? = null,
    checkScreenNameGroup: Boolean = false,
    isNameClick: Boolean = false,
    isUserSuspended: Boolean,
    isNeedUpdateLikePost: Boolean,
    onResetPositionLikePost: (() -> Unit)? = null
) {
    if (isNameClick && !checkScreenNameGroup) {
        onClickPost?.invoke(TypeOfClickFollow.VIEW_USER, post)
    } else {
        tvNameWithGroupName.setData(post)
        tvNameWithGroupName.setCallback { type, _ ->
            onClickPost?.invoke(type, post)
        }
    }
    // Suspension turns off the menu and the button container, so the taps set below have no effect
    // while suspended.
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
    if (isNeedUpdateLikePost) {
        post.isLiked = post.isLiked != true
        onResetPositionLikePost?.invoke()
    }
    val isLiked = post.isLiked ?: false
    cbNumFavorite.isChecked = isLiked
    cbNumFavorite.hideTextFavoriteColor()
    cbNumFavorite.text = post.getTotalLike(isNeedUpdateLikePost).toString()
    // The tap puts the checkbox back to the bound state and only reports like or unlike. The
    // change shows after the host rebinds. Example: a bound unliked post reports CLICK_LIKE_POST.
    cbNumFavorite.setOnClickListener {
        cbNumFavorite.isChecked = isLiked
        val typeOfClickFollow = if (isLiked.not()) TypeOfClickFollow.CLICK_LIKE_POST else TypeOfClickFollow.CLICK_UNLIKE_POST
        onClickPost?.invoke(typeOfClickFollow, post)
    }
}

/**
 * Hides the repost block when there is no share. Otherwise it fills the header, text, link
 * preview, expansion, a single file and the share-style article preview.
 */
fun ItemFollowRepostShareBinding.bindShare(share: PostModel?, onClickShare: ((type: TypeOfClickFollow, m: PostModel) -> Unit)?) {
    root.isVisible = share != null
    if (share == null) return
    layoutHeader.bindHeader(share, onClickShare)
    tvContentRepost.setLinkText(share.content)
    previewLink.setPostModel(share)
    tvContentRepost.onExpandText(share.isExpand)
    imgThumbRepost.isVisible = share.resources?.any { it.type == ResourceType.IMAGE.type } ?: false
    itemViewFile.bindFile(share, fromRepost = true)
    layoutNewDetails.bindNewDetail(share, false, isShare = true)
    share.imageResources?.let {
        // Any image tap in a repost opens the shared post rather than an image.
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

/**
 * Fills the share header and sizes the name views to fit. Text widths are measured right away, but
 * the layout choice waits for root.post, when root.width is known. Example: width 1000, spacing
 * 300, time 100, name 400, group 300 gives a total of 800, which is over 700. The half of the
 * remaining 600 is 300, so the name gets the weight and the group wraps.
 */
fun HeaderPostShareBinding.bindHeader(share: PostModel, onClickShare: ((type: TypeOfClickFollow, m: PostModel) -> Unit)? = null) {
    ivArrow.isVisible = share.group != null
    tvGroupName.isVisible = share.group != null
    tvUserShare.setVisualCues(share.author?.categoryCd)
    imgUserShare.loadCircleImage(share.author?.avatar, R.drawable.ic_avatar)
    tvTimeAgoShare.text = share.createDate?.distanceToNowFollow(root.context, isScreenTimeAgo = false)
    imgPrivacy.setImageResource(EditPrivacyOptions.getDrawableResPrivacy(share.privacy))
    val mTimeAgoWidth = tvTimeAgoShare.paint.measureText(share.createDate?.distanceToNow(root.context, isScreenTimeAgo = false).toString())
    val mNameShareWidth = tvUserShare.paint.measureText(share.author?.displayName.toString())
    val mGroupNameWidth = tvGroupName.paint.measureText(share.group?.groupName.toString())
    val mTotalWidth = mTimeAgoWidth + mGroupNameWidth + mNameShareWidth
    val aroundSpace = root.context.resources.getDimensionPixelSize(R.dimen.dp125)
    root.post {
        // When the header overflows, names wider than half the remaining space get a weighted width
        if (mTotalWidth > root.width - aroundSpace) {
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

/**
 * Colours the count text by checked state, highlight when liked and sub-text otherwise.
 */
fun AppCompatCheckBox.hideTextFavoriteColor() {
    if (isChecked) {
        setTextColor(ContextCompat.getColor(context, R.color.colorHighLight))
    } else {
        setTextColor(ContextCompat.getColor(context, R.color.colorSubText))
    }
}

private fun bindShareClick(view: View, function: ((type: TypeOfClickFollow, m: PostModel) -> Unit)?, model: PostModel, typeOfClickFollow: TypeOfClickFollow) = view.setOnClickListener {
    function?.invoke(typeOfClickFollow, model)
}

/**
 * Both the repost body and its thumbnails open the shared post.
 */
fun ItemFollowRepostShareBinding.setOnClickShare(post: PostModel, onClickShare: ((type: TypeOfClickFollow, m: PostModel) -> Unit)?) {
    bindShareClick(layoutItemRepost, onClickShare, post, TypeOfClickFollow.VIEW_POST)
    bindShareClick(imgThumbRepost, onClickShare, post, TypeOfClickFollow.VIEW_POST)
}
