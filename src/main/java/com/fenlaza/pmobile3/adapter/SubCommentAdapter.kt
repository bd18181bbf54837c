/*
 * Shows the replies under one parent comment in a RecyclerView, and each row holds another
 * SubCommentAdapter for that reply's own replies. setData replaces the list. onBindViewHolder
 * gives each comment its chain of ancestor ids and a level one above the parent's, then the holder
 * fills the row. Edit, profile, reply, like and show-all clicks go to ICommentListener. A
 * suspension flag read from PrefUtil turns off edit and like, and changeUserStatus can change it
 * later.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.databinding.LayoutSubCommentBinding
import com.fenlaza.pmobile3.extensions.setVisualCues
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.local.KEY_IS_REGISTER
import com.fenlaza.pmobile3.local.KEY_USER_SUSPENSION
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.addLike
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.ICommentListener
import com.fenlaza.pmobile3.utils.distanceToNow

class SubCommentAdapter(
    val parentComment: CommentModel? = null,
    val iCommentListener: ICommentListener,
) :
    RecyclerView.Adapter<SubCommentAdapter.SubCommentViewHolder>() {
    private val mSubComment = arrayListOf<CommentModel>()
    /**
     * Read once when the adapter is built, defaulting to false if nothing is stored.
     */
    private var isUserSuspended = PrefUtil.getInstance().getValue(KEY_USER_SUSPENSION, false)

    /**
     * Rebinds every row only when the value really changes, so calling it again with the same flag
     * does nothing.
     */
    fun changeUserStatus(userSuspension: Boolean) {
        if (this.isUserSuspended != userSuspension) {
            this.isUserSuspended = userSuspension
            notifyDataSetChanged()
        }
    }

    inner class SubCommentViewHolder(val itemBinding: LayoutSubCommentBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Can run again on the same holder after a like click, so every view state is set each
         * time and never assumed from a prior bind.
         */
        fun bind(comment: CommentModel, isLastItem: Boolean) {
            itemBinding.apply {

                btnEdit.visibility = View.VISIBLE

                imgAvatarComment.loadCircleImage(comment.author?.avatar, R.drawable.ic_avatar)

                tvUserComment.text = comment.author?.displayName

                tvUserComment.setVisualCues(comment.author?.categoryCd)

                tvTimeAgoComment.text = comment.createDate?.distanceToNow(root.context, isScreenTimeAgo = true)

                tvContentComment.visibility =
                    if (comment.content.isNullOrBlank()) View.GONE else View.VISIBLE

                tvContentComment.setLinkText(comment.content)
                tvContentComment.setLinkClickListener { linkType, str, content ->
                    iCommentListener.onClickTag(linkType, str, content)
                }
                // The card and the image are hidden or shown together, both keyed on a non-blank
                // thumbnail.
                cvImageComment.visibility =
                    if (comment.resource?.thumbnail.isNullOrBlank()) View.GONE else View.VISIBLE

                imgComment.visibility =
                    if (comment.resource?.thumbnail.isNullOrBlank()) View.GONE else View.VISIBLE

                imgComment.loadRoundedCropImage(comment.resource?.thumbnail)

                btnEdit.enableCommunity(!isUserSuspended)
                cbNumOfFavorite.enableCommunity(!isUserSuspended)
                //click edit comment
                btnEdit.setOnClickListener {

                    iCommentListener.onClickComment(
                        TypeOfClickFollow.CLICK_EDIT_COMMENT,
                        comment
                    )


                }

                //click view profile
                imgAvatarComment.setOnClickListener {
                    iCommentListener.onClickComment(TypeOfClickFollow.VIEW_USER, comment)
                }


                tvUserComment.setOnClickListener {
                    iCommentListener.onClickComment(TypeOfClickFollow.VIEW_USER, comment)
                }


                // The condition works out to: show when this row is not last, or when the parent
                // is collapsed with more than one child. For example, a collapsed parent with 3
                // children shows only its first reply. That row is last but still draws the line.
                val isHasManyChild = (parentComment?.totalChildComment ?: 0) > 1
                lineViewStraight.visibility = if ((parentComment?.isShowSubComment == false &&
                            isHasManyChild) ||
                    (isHasManyChild.not() || isLastItem.not()) && isLastItem.not()
                ) View.VISIBLE else View.GONE

                // A null parent counts as expanded here, because only an explicit false hides the
                // line.
                lineChild.visibility = if (!comment.subComments.isNullOrEmpty() &&
                    comment.totalSecSubComment >= 1
                    && (parentComment?.isShowSubComment != false)
                ) View.VISIBLE else View.GONE

                comment.subComments?.apply {

                    // A new nested adapter is made on every bind, with this comment as its parent,
                    // so its rows get this comment's level plus one and its id in their ancestor
                    // chain.
                    val adapter = SubCommentAdapter(comment, iCommentListener)
                    itemBinding.rcvSubComment.adapter = adapter
                    // collapsed replies show only the first sub comment
                    val mSubComment = if (comment.isShowSubComment) {
                        this
                    } else {
                        // An empty sub-comment list gives an empty nested list and not an
                        // exception from first().
                        if (this.isNotEmpty()) listOf(this.first()) else listOf()
                    }
                    adapter.setData(mSubComment)

                }

                // Level is 1 only for rows whose parent has level 0 or no parent, so only
                // first-level replies show the reply count.
                tvNumOfComment.visibility =
                    if (comment.level == 1)
                        View.VISIBLE
                    else View.GONE

                tvNumOfComment.text = "${comment.totalSecSubComment}"
                tvNumOfComment.setOnClickListener {
                    iCommentListener.onClickComment(TypeOfClickFollow.REPLY_COMMENT, comment)
                }

                bindViewMore(comment)
                bindFavorite(comment, isLastItem)
            }
        }


        private fun bindFavorite(comment: CommentModel, isLastItem: Boolean) {
            // A null isLiked counts as not liked.
            val isLiked = comment.isLiked ?: false

            itemBinding.cbNumOfFavorite.isChecked = isLiked
            itemBinding.cbNumOfFavorite.hideTextFavoriteColor()
            itemBinding.cbNumOfFavorite.text = "${comment.totalLike}"
            itemBinding.cbNumOfFavorite.setOnClickListener {

                // Like or unlike is chosen from the state captured at bind time. The listener is
                // told before the login check, so it hears the click even from users who are not
                // registered.
                val typeOfClickFollow =
                    if (isLiked.not()) TypeOfClickFollow.CLICK_LIKE_COMMENT else TypeOfClickFollow.CLICK_UNLIKE_COMMENT
                iCommentListener.onClickComment(typeOfClickFollow, comment)


                val isLogin =
                    PrefUtil.getInstance().getValue(KEY_IS_REGISTER, false)
                // Registered users get the like count and state toggled locally and the row
                // rebound at once. Other users have the checkbox set back to unchecked.
                if (isLogin) {
                    comment.addLike(isLiked.not())
                    bind(comment, isLastItem)
                } else {
                    itemBinding.cbNumOfFavorite.isChecked = false
                }


            }
        }

        /**
         * Counts the replies beyond the first one shown. A totalSecSubComment of 2 gives the
         * single-comment label, and 5 gives the other label with "4".
         */
        private fun bindViewMore(comment: CommentModel) {
            itemBinding.iclViewMoreCmt.tvViewMoreComment.text =
                if (comment.totalSecSubComment - 1 == 1) itemBinding.root.context.getString(
                    R.string.viewMoreOneCommentLabel
                ) else itemBinding.root.context.getString(
                    R.string.viewMoreCommentLabel,
                    "${comment.totalSecSubComment - 1}"
                )

            // Needs the parent to be expanded with an explicit true, so a null parent never shows
            // this link.
            itemBinding.iclViewMoreCmt.root.visibility =
                if (comment.totalSecSubComment > 1 && parentComment?.isShowSubComment == true && comment.isShowSubComment.not() &&
                    !comment.subComments.isNullOrEmpty()
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            itemBinding.iclViewMoreCmt.tvViewMoreComment.setOnClickListener {
                iCommentListener.onClickComment(TypeOfClickFollow.SHOW_ALL_COMMENT, comment)
            }
        }

    }

    /**
     * Copies the given items into this adapter's own list, so later adds or removes on the
     * caller's list do not change what is shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<CommentModel>) {
        mSubComment.clear()
        mSubComment.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCommentViewHolder {
        val view =
            LayoutSubCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubCommentViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubCommentViewHolder, position: Int) {
        val comment = mSubComment[position]
        // Never runs on an empty list, because getItemCount is then 0.
        val lastIndex = mSubComment.size - 1
        val isLastItem = position == lastIndex

        // Built fresh for each bind from the parent's ancestors and then the parent id. For
        // example, a parent with idParents [a] and id b gives [a, b]. The result is written onto
        // the shared comment model.
        val idParents = arrayListOf<String>()

        parentComment?.apply {
            idParents.addAll(this.idParents.orEmpty())
        }

        parentComment?.id?.apply {
            idParents.add(this)
        }

        comment.idParents = idParents
        // A missing parent or parent level counts as 0, so top-level rows get level 1.
        comment.level = (parentComment?.level ?: 0) + 1

        holder.bind(comment, isLastItem)
    }

    override fun getItemCount(): Int {
        return mSubComment.size
    }

}
