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
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.PostParamsModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourceModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.TagContent
import com.fenlaza.pmobile3.model.responseapimodel.posts.addBookmark
import com.fenlaza.pmobile3.ui.customview.socialtextview.model.LinkedType
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.ICommentListener

class FollowAdapter(
    layoutManager: RecyclerView.LayoutManager,
    var checkScreenGroupName: Boolean,
    val activity: Activity? = null,
) :
    NewLoadingAdapter<PostModel>(layoutManager) {
    private var checkHideComment = false
    /**
     * Starts from the stored suspension flag. changeUserStatus later refreshes every row, but only
     * when the value actually changes.
     */
    private var isUserSuspended =
        PrefUtil.getInstance().getValue("KEY_USER_SUSPENSION", false)

    var isFromSearchScreen: Boolean = false

    var fromNewDetail: Boolean = false
    var onClickNewDetail: ((PostModel) -> Unit)? = null

    var onClickPost: ((type: TypeOfClickFollow, post: PostModel, pos: Int) -> Unit)? = null
    var onUndoPost: ((pos: Int, post: PostModel) -> Unit)? = null
    var onClickComment: ((actionType: TypeOfClickFollow, post: PostModel, comment: CommentModel?, position: Int, childPosition:Int) -> Unit)? =
        null
    var onClickTag: ((type: LinkedType, text: String, content: TagContent?) -> Unit)? = null
    var mPositionLikePost = -1
    var mListBlockedUser = ArrayList<String>()
    var screenName: String = ""
    var postListUseSeeMore:ArrayList<PostModel> = arrayListOf()
    var repostListUseSeeMore:ArrayList<PostModel> = arrayListOf()

    var onDownloadFile: ((ResourceModel, String) -> Unit)? = null
    var onCancelDownload: ((ResourceModel, String) -> Unit)? = null
    var onViewFile: ((String, String) -> Unit)? = null

    companion object {
        const val POS_IS_EXPAND_IMAGE = 3
        const val CHANGE_VIEW_COUNT_PAYLOAD = "CHANGE_VIEW_COUNT_PAYLOAD"
        const val PROFILE_SCREEN = "PROFILE_SCREEN"
        const val CHANGE_ITEM_DOWNLOAD = "CHANGE_ITEM_DOWNLOAD"
    }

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

    fun changeUserStatus(userSuspension: Boolean) {
        if (this.isUserSuspended != userSuspension) {
            this.isUserSuspended = userSuspension
            notifyDataSetChanged()
        }
    }

    fun setIsFromSearch() {
        this.isFromSearchScreen = true
    }

    fun onUpdateLikePost(position: Int) {
        mPositionLikePost = position
        notifyItemChanged(position, Payload(CHANGE_VIEW_COUNT_PAYLOAD))
    }

    /**
     * A user id is stored once. Posts they wrote are dropped, and posts that only share their
     * content are rebound to show the unavailable placeholder.
     */
    fun addBlockedUser(userId: String) {
        if (!mListBlockedUser.contains(userId)) {
            mListBlockedUser.add(userId)
        }
        val listPos = arrayListOf<Int>()
        var isNeedRemove = false
        getItemList().forEachIndexed { index, postModel ->
            if (postModel.author?.userId == userId) {
                isNeedRemove = true
                listPos.add(index)
            } else if (postModel.share?.author?.userId == userId) {
                notifyItemChanged(index)
            }
        }

        // Indices are collected first and removed in one call, so removing rows does not shift the
        // indices still being visited.
        if (isNeedRemove) {
            removeItems(listPos)
        }

    }

    fun removeItemByPostId(postId: String) {
        val postModelDelete = this.getItemList().find { it.postId == postId }
        postModelDelete?.let {
            // The index is read before removal so notifyItemRemoved gets the old position. Only
            // the first post with this id is removed.
            val pos = this.getItemList().indexOf(it)
            this.getItemList().remove(it)
            notifyItemRemoved(pos)
        }
    }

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
        return getItemList().isEmpty()
    }

    private fun isFromProfileScreen(screen:String?):Boolean {
        return screen == PROFILE_SCREEN
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderFollow) {
            val post = this.getItemList()[position]
            // Expand state is kept in postListUseSeeMore by postId rather than only on the item,
            // so a recycled or rebound row gets back the state the user last toggled; with no
            // entry, the item's own flag stays.
            var postSeeMore = postListUseSeeMore.find { it.postId == post.postId }
            post.isExpand = postSeeMore?.isExpand?:post.isExpand
            // Overwritten on every bind from post.group, so the constructor value only counts
            // until the first row is bound.
            checkScreenGroupName = post.group != null
            // For a blocked author the post body and see-more wiring are skipped, but the share
            // and comment sections below are still bound.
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
                        onUndoPost = {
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
                        isUserSuspension = this.isUserSuspended
                    )

                )
                // Each tap toggles membership: the first adds the post, the second removes it
                // again.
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

            // A repost's expand state is tracked in its own list, so the outer post and its shared
            // post expand independently.
            val repostSeeMore = repostListUseSeeMore.find { it.postId == share?.postId }
            share?.let { it.isExpand = repostSeeMore?.isExpand ?: it.isExpand }

            holder.bindShare(
                share,
                isBlocked(share?.author?.userId)
            ) { type, postFollow ->
                onClickPost?.invoke(type, postFollow, position)
            }

            // Search and profile rows never bind the comment section.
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
        // A null post is ignored. Matching is by postId, so an entry is removed by id even when it
        // is a different object.
        post?.let { currentPost ->
            var indexPost = posts.indexOfFirst { it.postId == currentPost.postId }
            if (indexPost == -1) {
                posts.add(currentPost)

            } else {
                posts.removeAt(indexPost)

            }
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // Only the first payload is looked at. Anything that is not a Payload, or a holder of
        // another type, goes to the base class.
        val payloadValue = payloads.firstOrNull()
        when {
            payloadValue is Payload && holder is ViewHolderFollow -> {
                val item = this.getItemList()[position]
                val mPayloadValue = payloadValue as Payload
                when (mPayloadValue.name) {
                    CHANGE_VIEW_COUNT_PAYLOAD -> {
                        // Flips isLiked only when this row is the one marked by onUpdateLikePost,
                        // then clears the mark. For example, onUpdateLikePost(4) sets
                        // mPositionLikePost to 4; this bind turns false into true and resets the
                        // mark to -1, so a later rebind does not flip it back.
                        holder.bindCountFavorite(
                            mPositionLikePost == position,
                            item
                        ) {
                            mPositionLikePost = -1
                        }
                    }
                    CHANGE_ITEM_DOWNLOAD -> {
                        updateDownloadProgress(holder.binding, item)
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

    fun resetLikePost(position: Int, isLiked: Boolean) {
        this.getItemList().getOrNull(position)?.let {
            // Sets the opposite of isLiked, which rolls an optimistic like back to its previous
            // state. Positions out of range are ignored.
            it.isLiked = !isLiked
            notifyItemChanged(position)
        }
    }

    fun resetLikeComment(position: Int, isLiked: Boolean) {
        this.getItemList().getOrNull(position)?.let {
            it.latestComment?.let { comment ->
                comment.liked = !isLiked
                notifyItemChanged(position)
            }
        }
    }

    fun hidePost(position: Int, hidePost: Boolean) {
        this.getItemList().getOrNull(position)?.let {
            it.hidePost = hidePost
            notifyItemChanged(position)
        }
    }

    fun hasContainPost(post: PostModel): Boolean {
        this.getItemList().forEach {
            if (it.postId == post.postId) {
                return true
            }
        }
        return false
    }

    fun hidePostWithRealPositionInAdapter(position: Int, hidePost: Boolean) {
        this.getItemList().getOrNull(position)?.let {
            it.hidePost = hidePost
            notifyItemChanged(position)
        }
    }

    fun updateValueRepost(position: Int) {
        this.getItemList().getOrNull(position)?.let {
            // The share count only goes up for a post that is not itself a repost. A null
            // totalShare stays null. The row is refreshed either way.
            if (it.share?.postId.isNullOrEmpty()) {
                it.totalShare = it.totalShare?.plus(1)
                it.shared = true
            }
            notifyItemChanged(position)
        }
    }

    fun updateBookmark(position: Int, isBookmark: Boolean) {
        this.getItemList().getOrNull(position)?.let { item ->
            item.addBookmark(isBookmark)
            notifyItemChanged(position)
        }
    }

    fun removeBookmark(postId: String) {
        val item = this.getItemList().find { it.postId == postId }
        item?.let { post ->
            post.addBookmark(false)
            notifyItemChanged(this.getItemList().indexOf(post))
        }
    }

    /**
     * Matches by postId and returns -1 when no post has that id.
     */
    fun findPositionOfPost(post: PostModel): Int {
        var index = 0
        this.getItemList().forEach {
            if (it.postId == post.postId) {
                return index
            }
            index += 1
        }
        return -1
    }

    fun getPostModel(): List<PostModel> {
        return getItemList()
    }

    fun updateItemPrivacy(postModel: PostModel?) {
        // Privacy is copied onto the listed post with the same postId; the row is refreshed only
        // when one is found.
        val post = this.getItemList().find { it.postId == postModel?.postId }
        post?.let {
            it.privacy = postModel?.privacy
            notifyItemChanged(this.getItemList().indexOf(post))
        }
    }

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

        fun getLastPostUseSeeMoreOption(
            currentPost: PostModel,
            onClickSeeMore: ((post: PostModel) -> Unit)? = null,
            currentRepostPost: PostModel?,
            onClickSeeMoreRepost: ((post: PostModel?) -> Unit)? = null
        ) {
            // Both callbacks ignore their argument and report the posts captured at this bind,
            // which can be null for the repost.
            setOnSeeMorePost(
                itemPostBinding = binding,
                seeMoreParam = { _ -> onClickSeeMore?.invoke(currentPost) },
                seeMoreRepostParam = { _ -> onClickSeeMoreRepost?.invoke(currentRepostPost) }
            )
        }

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

        fun bindShare(
            share: PostModel?,
            isBlocked: Boolean,
            onClickShare: ((type: TypeOfClickFollow, post: PostModel) -> Unit)? = null
        ) {
            // A blocked share author shows the deleted layout with the unavailable label. A
            // removed share shows the same layout but leaves its title text unchanged.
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
            // For a blocked comment author nothing is rebound, so the comment views keep whatever
            // they last showed.
            if (isBlocked.not()) {
                binding.iclComment.bindComment(
                    comment,
                    false,
                    checkHideComment,
                    object : ICommentListener {
                        override fun onClickComment(
                            typeClickComment: TypeOfClickFollow,
                            targetComment: CommentModel
                        ) {
                            // bindingAdapterPosition is read at click time, so it reflects the
                            // row's current position. -1 marks that the click is on the top-level
                            // comment, not a child.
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
                            content: TagContent?
                        ) {
                            onClickTag?.invoke(type, text, content)
                        }

                        override fun onClickImage(listPath: List<String>) {}

                        override fun onClickLink(url: String) {}
                    },
                    isUserSuspension
                )
            }
        }

        companion object {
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
