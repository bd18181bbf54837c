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
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.addLike
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.ICommentListener

class PostDetailCommentAdapter constructor(
    layoutManager: RecyclerView.LayoutManager,
    nestedScrollView: NestedScrollView? = null,
    val iCommentListener: ICommentListener
) : NewLoadingAdapter<CommentModel>(layoutManager, nestedScrollView = nestedScrollView) {

    /**
     * Read once when the adapter is built; later changes arrive only through changeUserStatus.
     */
    private var isUserSuspended =
        PrefUtil.getInstance().getValue("KEY_USER_SUSPENSION", false)

    fun changeUserStatus(userSuspension: Boolean) {
        // Every row shows the suspension state, so all rows are rebound, but only when the value
        // actually changes.
        if (isUserSuspended != userSuspension) {
            isUserSuspended = userSuspension
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderComment =
        ViewHolderComment.create(parent)

    /**
     * Holders that are not ViewHolderComment are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolderComment)?.bind(itemList[position], iCommentListener, isUserSuspended)
    }

    class ViewHolderComment(
        val binding: ItemFollowCommentBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(comment: CommentModel, iCommentListener: ICommentListener, isUserSuspended: Boolean) {
            binding.bindComment(
                comment,
                true,
                iCommentListener = iCommentListener,
                isUserSuspended = isUserSuspended
            )
        }

        companion object {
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
        // Replies are drawn inside their top-level row, so refreshing that one row is enough for
        // any level.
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
        // An unknown commentId changes nothing. A null list clears the matched sub comment's
        // replies.
        val comment = itemList.find { it.id == commentId } ?: return
        comment.subComments?.forEach { subComment ->
            if (subComment.id == subCommentId) subComment.subComments = listSecSubComments
        }
        notifyItemChanged(itemList.indexOf(comment))
    }

    fun deleteComment(
        commentId: String,
        subCommentId: String?,
        secSubCommentId: String?
    ) {
        val comment = itemList.find { it.id == commentId } ?: return

        // Without a sub id the whole top-level comment goes, and every later position shifts, so
        // all rows are rebound.
        if (subCommentId.isNullOrEmpty()) {
            itemList.remove(comment)
            notifyDataSetChanged()
        } else {

            val subComment = comment.subComments?.find { it.id == subCommentId } ?: return

            if (secSubCommentId.isNullOrEmpty()) {
                comment.subComments?.remove(subComment)
                // A null totalReply stays null instead of becoming -1.
                val totalReply = comment.totalReply?.minus(1)
                comment.totalReply = totalReply
            } else {
                val secSubComment =
                    subComment.subComments?.find { secSubComment -> secSubComment.id == secSubCommentId }
                        ?: return

                subComment.subComments?.remove(secSubComment)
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
        // If the id is not found this gives -1, getOrNull returns null, and the comment is
        // inserted at the top instead.
        val i = itemList.indexOfFirst { it.id == replyCommentId }
        val comment = itemList.getOrNull(i)

        if (comment != null) {
            if (replySubCommentId.isNotNullOrEmpty()) addNewSecSubComment(
                comment,
                replySubCommentId,
                newComment
            )
            else {
                // Hidden replies are expanded through the listener before the new reply is
                // appended.
                if (!comment.isShowSubComment) iCommentListener.onClickComment(
                    TypeOfClickFollow.SHOW_ALL_COMMENT,
                    comment
                )

                val subComments = comment.subComments?.addItem(newComment)
                    ?: listOf(newComment)
                // Stored as a new ArrayList holding the old replies plus newComment.
                comment.subComments = ArrayList(subComments)
                comment.totalReply = comment.totalReply?.plus(1)
            }
            comment.isShowSubComment = true
            notifyItemChanged(i)
            // The callback gets true with the updated row index, or false with 0 when the comment
            // was added as the first item.
            onUpdateSuccess.invoke(true, i)
        } else {
            addFirstItem(newComment)
            onUpdateSuccess.invoke(false, 0)
        }
    }

    private fun addNewSecSubComment(
        comment: CommentModel,
        replySubCommentId: String?,
        newComment: CommentModel
    ) {
        comment.subComments?.forEach { subComment ->
            if (subComment.id == replySubCommentId) {
                // If replies exist but are hidden, the listener is asked to show them and
                // newComment is not appended here.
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
                // The count goes up in both branches, for example 2 becomes 3 even when nothing
                // was appended.
                subComment.totalSecSubComment = subComment.totalSecSubComment + 1
                subComment.isShowSubComment = true
            }
        }
    }

    fun showSubComments(position: Int) {
        itemList.getOrNull(position)?.isShowSubComment = true
        notifyItemChanged(position)
    }

    fun showSecSubComment(position: Int, subCommentId: String) {
        itemList.getOrNull(position)?.subComments?.find { it.id == subCommentId }?.isShowSubComment =
            true
        notifyItemChanged(position)
    }

    fun isNoData(): Boolean {
        return itemList.isEmpty()
    }

    fun getTotalChildCommentDelete(commentId: String, subCommentId: String?): Int {
        val comment = itemList.find { it.id == commentId }
        // An unmatched sub id falls back to the top-level comment, and an unknown commentId
        // returns 0.
        var commentFull =
            comment?.subComments?.find { it.id == subCommentId } ?: comment ?: return 0
        // The deleted comment counts itself, so 3 children give 4.
        return commentFull.totalChildComment + 1
    }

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
            // A null newComment clears both content and resource at the matched level.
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
