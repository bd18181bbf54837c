/*
 * Shows a post's comment thread in a RecyclerView with three levels: top comments, their sub
 * comments, and those sub comments' own replies (sec sub comments). The adapter's methods find a
 * comment by id in itemList, change the model in place, then redraw only the top-level row that
 * holds it, because bindComment draws the whole nested thread inside that one row through a
 * SubCommentAdapter. setOnClickComment sends each tap to ICommentListener as a TypeOfClickFollow
 * value. The suspension flag is read from preferences when the adapter is built and is passed into
 * every bind.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.databinding.ItemFollowCommentBinding
import com.fenlaza.pmobile3.extensions.addItem
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.local.KEY_IS_REGISTER
import com.fenlaza.pmobile3.local.KEY_USER_SUSPENSION
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.addLike
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.ICommentListener
import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.appendHttp
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.enableParentViewCommunity
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.extensions.setClickableLink
import com.fenlaza.pmobile3.extensions.setVisualCues
import com.fenlaza.pmobile3.utils.distanceToNow

class PostDetailCommentAdapter constructor(
    layoutManager: RecyclerView.LayoutManager,
    nestedScrollView: NestedScrollView? = null,
    val iCommentListener: ICommentListener
) : NewLoadingAdapter<CommentModel>(layoutManager, nestedScrollView = nestedScrollView) {

    /**
     * Read once when the adapter is built, with a default of false. Later changes reach the rows
     * only through changeUserStatus.
     */
    private var isUserSuspended =
        PrefUtil.getInstance().getValue(KEY_USER_SUSPENSION, false)

    fun changeUserStatus(userSuspension: Boolean) {
        // Every row's enabled state depends on this flag, so all rows are redrawn, but only when
        // the value really changes.
        if (isUserSuspended != userSuspension) {
            isUserSuspended = userSuspension
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderComment =
        ViewHolderComment.create(parent)

    /**
     * Any holder that is not a ViewHolderComment is left as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolderComment)?.bind(itemList[position], iCommentListener, isUserSuspended)
    }

    class ViewHolderComment(
        val binding: ItemFollowCommentBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(comment: CommentModel, iCommentListener: ICommentListener, isUserSuspended: Boolean) {
            // isFromPostDetail is always true here, so rows show the nested reply list and the
            // view-more label instead of opening the comment.
            binding.bindComment(
                comment,
                true,
                iCommentListener = iCommentListener,
                isUserSuspended = isUserSuspended
            )
        }

        companion object {
            /**
             * The view is inflated with attachToRoot false because RecyclerView attaches it
             * itself.
             */
            fun create(parent: ViewGroup): ViewHolderComment {
                return ViewHolderComment(
                    ItemFollowCommentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Flips the like state of the deepest comment that matches. Ids are resolved from the top down
     * and the first matching branch of the when wins. For example, if commentId and subCommentId
     * match and secSubCommentId is null, only the sub comment is toggled. A null isLiked counts as
     * false, so it becomes liked.
     */
    fun resetLikeComment(commentId: String?, subCommentId: String?, secSubCommentId: String?) {
        val comment = itemList.find { it.id == commentId }
        val subComment = comment?.subComments?.find { it.id == subCommentId }
        val secSubComment = subComment?.subComments?.find { secSubComment -> secSubComment.id == secSubCommentId }
        when {
            secSubComment != null -> {
                secSubComment.addLike(!(secSubComment.isLiked ?: false))
            }
            subComment != null -> {
                subComment.addLike(!(subComment.isLiked ?: false))
            }
            comment != null -> {
                comment.addLike(!(comment.isLiked ?: false))
            }
        }
        // The top-level row is redrawn because nested levels are drawn inside it.
        notifyItemChanged(itemList.indexOf(comment))
    }


    /**
     * find the position of a comment in itemList
     * @param commentId : id of the comment
     * @return position of the comment, or -1 if not found
     */
    fun getCommentPosition(commentId: String): Int {
        val comment = itemList.find { it.id == commentId }
        return itemList.indexOf(comment)
    }

    /**
     * find comment value in itemList and replace the sec subcomments of one of its subcomments
     * @param commentId : id of comment
     * @param subCommentId : id of sub comment
     * @param listSecSubComments : list sec subcomment
     */
    fun updateDataSecSubComment(
        commentId: String?,
        subCommentId: String?,
        listSecSubComments: ArrayList<CommentModel>?
    ) {
        // If no top comment matches, nothing is changed. Every sub comment with the matching id
        // gets the list, and a null list clears its replies.
        val comment = itemList.find { it.id == commentId } ?: return
        comment.subComments?.forEach { subComment ->
            if (subComment.id == subCommentId) subComment.subComments = listSecSubComments
        }
        notifyItemChanged(itemList.indexOf(comment))
    }

    /**
     * Which level is deleted depends on which ids are empty: no subCommentId removes the top
     * comment, no secSubCommentId removes a sub comment, and otherwise a reply under that sub
     * comment is removed.
     */
    fun deleteComment(
        commentId: String,
        subCommentId: String?,
        secSubCommentId: String?
    ) {
        val comment = itemList.find { it.id == commentId } ?: return

        if (subCommentId.isNullOrEmpty()) {
            // Removing a whole row shifts the positions after it, so the full data set is redrawn.
            itemList.remove(comment)
            notifyDataSetChanged()
        } else {

            val subComment = comment.subComments?.find { it.id == subCommentId } ?: return

            if (secSubCommentId.isNullOrEmpty()) {
                comment.subComments?.remove(subComment)
                // totalReply counts direct sub comments only. If it is null, it stays null.
                val totalReply = comment.totalReply?.minus(1)
                comment.totalReply = totalReply
            } else {
                val secSubComment =
                    subComment.subComments?.find { secSubComment -> secSubComment.id == secSubCommentId }
                        ?: return

                subComment.subComments?.remove(secSubComment)
                // Only the sub comment's own counter drops here. The top comment's totalReply is
                // not changed.
                subComment.totalSecSubComment = subComment.totalSecSubComment - 1
            }

            notifyItemChanged(itemList.indexOf(comment))
        }
    }

    /**
     * find the replied comment in itemList and add newComment to its replies,
     * or add newComment as the first item if it is not found
     * @param newComment : new comment to insert
     */
    fun addNewComment(
        newComment: CommentModel,
        replyCommentId: String?,
        replySubCommentId: String?,
        onUpdateSuccess: (Boolean, Int) -> Unit
    ) {
        // When nothing matches, i is -1, getOrNull gives null, and the comment is treated as a new
        // top-level one.
        val i = itemList.indexOfFirst { it.id == replyCommentId }
        val comment = itemList.getOrNull(i)

        if (comment != null) {
            if (replySubCommentId.isNotNullOrEmpty()) addNewSecSubComment(
                comment,
                replySubCommentId,
                newComment
            )
            else {
                // If the thread is collapsed, the listener is asked to show all comments, and the
                // reply is still added locally after that.
                if (!comment.isShowSubComment) iCommentListener.onClickComment(
                    TypeOfClickFollow.SHOW_ALL_COMMENT,
                    comment
                )

                // If subComments is null, a one-item list is used instead. The result is copied
                // into a new ArrayList.
                val subComments = comment.subComments?.addItem(newComment)
                    ?: listOf(newComment)
                comment.subComments = ArrayList(subComments)
                comment.totalReply = comment.totalReply?.plus(1)
            }
            comment.isShowSubComment = true
            notifyItemChanged(i)
            // Tells the caller that the comment went into an existing thread, and at which row.
            onUpdateSuccess.invoke(true, i)
        } else {
            // A comment that replies to nothing is inserted as the first row, so its position is
            // 0.
            addFirstItem(newComment)
            onUpdateSuccess.invoke(false, 0)
        }
    }

    /**
     * If the target sub comment has replies that are not shown yet, the listener is asked to show
     * all comments and newComment is not added locally. Otherwise it is appended. In both cases
     * the count goes up and the sub comment is marked expanded. For example, a hidden sub comment
     * with a count of 2 triggers the listener, and its count becomes 3 while its list stays the
     * same.
     */
    private fun addNewSecSubComment(
        comment: CommentModel,
        replySubCommentId: String?,
        newComment: CommentModel
    ) {
        comment.subComments?.forEach { subComment ->
            if (subComment.id == replySubCommentId) {
                if (subComment.totalSecSubComment > 0 && !subComment.isShowSubComment) {
                    iCommentListener.onClickComment(
                        TypeOfClickFollow.SHOW_ALL_COMMENT,
                        comment
                    )
                } else {
                    val secSubComments = subComment.subComments?.addItem(newComment)
                        ?: listOf(newComment)
                    subComment.subComments = ArrayList(secSubComments)
                }
                subComment.totalSecSubComment = subComment.totalSecSubComment + 1
                subComment.isShowSubComment = true
            }
        }
    }

    fun showSubComments(position: Int) {
        // A position outside the list leaves the model untouched, but notifyItemChanged is still
        // called.
        itemList.getOrNull(position)?.isShowSubComment = true
        notifyItemChanged(position)
    }

    fun showSecSubComment(position: Int, subCommentId: String) {
        // Expands only the matching sub comment's replies. Its parent row is then redrawn.
        itemList.getOrNull(position)?.subComments?.find { it.id == subCommentId }?.isShowSubComment =
            true
        notifyItemChanged(position)
    }

    fun isNoData(): Boolean {
        return itemList.isEmpty()
    }

    /**
     * Returns how many comments go away with a delete: the matched sub comment's
     * totalChildComment, or the top comment's when no sub comment matches, plus one for the
     * deleted comment itself. It returns 0 when the top comment is missing. For example, a sub
     * comment with totalChildComment 3 gives 4.
     */
    fun getTotalChildCommentDelete(commentId: String, subCommentId: String?): Int {
        val comment = itemList.find { it.id == commentId }
        var commentFull =
            comment?.subComments?.find { it.id == subCommentId } ?: comment ?: return 0
        return commentFull.totalChildComment + 1
    }

    /**
     * Copies content and resource onto the deepest matching comment. A null newComment clears
     * both.
     */
    fun updateComment(
        newComment: CommentModel?,
        commentId: String?,
        subCommentId: String?,
        secSubCommentId: String?
    ) {
        val comment = itemList.find { it.id == commentId }
        val subComment = comment?.subComments?.find { it.id == subCommentId }
        val secSubComment =
            subComment?.subComments?.find { it.id == secSubCommentId }

        when {
            secSubComment != null -> {
                secSubComment.content = newComment?.content
                secSubComment.resource = newComment?.resource
            }
            subComment != null -> {
                subComment.content = newComment?.content
                subComment.resource = newComment?.resource
            }
            comment != null -> {
                comment.content = newComment?.content
                comment.resource = newComment?.resource
            }
        }

        notifyItemChanged(itemList.indexOf(comment))
    }


}

/**
 * Fills one comment row. It is also called again from the like click to redraw after a change.
 */
fun ItemFollowCommentBinding.bindComment(
    comment: CommentModel?,
    isFromPostDetail: Boolean = true,
    checkHideComment: Boolean = false,
    iCommentListener: ICommentListener,
    isUserSuspended: Boolean
) {
    // Views are recycled, so visibility is reset on every bind.
    btnEdit.visibility = View.VISIBLE
    root.visibility = if (comment != null) View.VISIBLE else View.GONE
    if (comment == null) return

    // When checkHideComment is true, the row ends up hidden.
    if (checkHideComment) root.visibility = if (!checkHideComment) View.VISIBLE else View.GONE

    // A suspended user's buttons and edit action are disabled.
    containerButton.enableParentViewCommunity(!isUserSuspended)
    btnEdit.enableCommunity(!isUserSuspended)

    imgAvatarComment.loadCircleImage(
        comment.author?.avatar,
        R.drawable.ic_avatar
    )

    tvUserComment.text = comment.author?.displayName
    tvUserComment.setVisualCues(comment.author?.categoryCd)

    tvTimeAgoComment.text = comment.createDate?.distanceToNow(root.context, isScreenTimeAgo = true)

    tvContentComment.visibility =
        if (!comment.content.isNullOrBlank()) View.VISIBLE else View.GONE
    // Tapped links go through appendHttp, and a null result is ignored.
    tvContentComment.setClickableLink(comment.content) {
        it.appendHttp()?.let {
            iCommentListener.onClickLink(it)
        }
    }

    tvContentComment.setLinkText(comment.content)
    // Tag taps pass the link type and both values straight to the listener.
    tvContentComment.setLinkClickListener { linkType, originalValue, followValue ->
        iCommentListener.onClickTag(linkType, originalValue, followValue)
    }

    // The image card and image are shown only when there is a non-blank thumbnail.
    cvImageComment.visibility =
        if (!comment.resource?.thumbnail.isNullOrBlank()) View.VISIBLE else View.GONE
    imgComment.visibility =
        if (!comment.resource?.thumbnail.isNullOrBlank()) View.VISIBLE else View.GONE

    imgComment.loadRoundedCropImage(comment.resource?.thumbnail)
    cvImageComment.radius = 30f
    // Shows 0 when totalReply is null.
    tvNumOfComment.text = "${comment.totalReply ?: 0}"

    // One child is already shown when collapsed, so the label counts totalChildComment minus one.
    // A total of 2 gives the singular label, and a total of 5 gives "4".
    val totalComment = comment.totalChildComment
    iclViewMoreCmt.tvViewMoreComment.text =
        if (totalComment - 1 == 1) root.context.getString(R.string.viewMoreOneCommentLabel)
        else root.context.getString(R.string.viewMoreCommentLabel, "${totalComment - 1}")

    // The label appears only in post detail, with more than one child, while the thread is
    // collapsed.
    iclViewMoreCmt.root.visibility = if (totalComment > 1 && isFromPostDetail
        && !comment.isShowSubComment
    ) View.VISIBLE else View.GONE

    cbNumOfFavorite.isChecked = comment.isLiked ?: false
    cbNumOfFavorite.hideTextFavoriteColor()
    cbNumOfFavorite.text = comment.totalLike.toString()

    setOnClickComment(comment, isFromPostDetail, iCommentListener, isUserSuspended)


    // The nested list is shown only in post detail when there are child comments.
    rcvSubComment.visibility =
        if (isFromPostDetail && comment.totalChildComment > 0) View.VISIBLE else View.GONE

    line.visibility = if ((comment.totalReply
            ?: 0) > 0 && isFromPostDetail
    ) View.VISIBLE else View.GONE

    // A new SubCommentAdapter is made on every bind. While collapsed it gets only the first sub
    // comment, or nothing if the list is empty.
    comment.subComments?.let { subComments ->
        val adapter =
            SubCommentAdapter(
                comment,
                iCommentListener
            )
        adapter.changeUserStatus(isUserSuspended)
        rcvSubComment.adapter = adapter
        adapter.setData(
            if (comment.isShowSubComment) subComments
            else subComments.takeIf { it.isNotEmpty() }?.let {
                listOf(
                    it.first()
                )
            } ?: emptyList()
        )
    }

    // Sends the full-size url as a one-item list, or an empty list when the url is null.
    imgComment.setOnClickListener {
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

/**
 * Each call replaces any click listener already on the view.
 */
private fun View.onClickComment(
    iCommentListener: ICommentListener,
    comment: CommentModel,
    typeOfClickFollow: TypeOfClickFollow
) {
    setOnClickListener {
        iCommentListener.onClickComment(
            typeOfClickFollow,
            comment
        )
    }
}

/**
 * Connects the row's views to the listener. Which taps open the comment depends on
 * isFromPostDetail.
 */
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

    // Outside post detail, tapping the row or its image opens the comment.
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

    // The same label expands the thread in post detail and opens the comment elsewhere.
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
        // The target state is fixed when the listener is attached. The rebind after a like
        // attaches a new listener with the flipped value.
        val check = !(comment.isLiked ?: false)
        setOnClickListener {
            iCommentListener.onClickComment(
                if (check) TypeOfClickFollow.CLICK_LIKE_COMMENT else TypeOfClickFollow.CLICK_UNLIKE_COMMENT,
                comment
            )
            // The listener is told in every case. Only registered users get the like applied
            // through addLike and the row redrawn; for others the checkbox is unchecked again.
            if (PrefUtil.getInstance().getValue(KEY_IS_REGISTER, false)) {
                addLike(comment, check)
                bindComment(comment, isFromPostDetail, false, iCommentListener, isUserSuspended)
            } else {
                isChecked = false
            }
        }
    }
}
