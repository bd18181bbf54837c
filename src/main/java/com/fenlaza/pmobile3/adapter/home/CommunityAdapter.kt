/*
 * Keeps its own list of posts, replaced as a whole by setList, and binds each post into a
 * HomeCardViewHolder built for the given screen width. The author's avatar goes into the cover
 * image, with a default cover image as fallback. The display name becomes the title, and the
 * content is passed through SocialTextView's span builder for the subtitle.
 */
package com.fenlaza.pmobile3.adapter.home

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.glide.loadImage
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.ui.customview.socialtextview.SocialTextView

/**
 * The community posts of the home screen: the author's picture and name above the post's text.
 * A tap hands the post and its position on.
 */
class CommunityAdapter(private val widthScreen: Int?) : RecyclerView.Adapter<HomeCardViewHolder>() {

    private val mListPost = arrayListOf<PostModel>()
    private var onItemClick: ((PostModel, Int) -> Unit)? = null

    fun setItemClick(onItemClick: (PostModel, Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<PostModel>) {
        mListPost.clear()
        mListPost.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HomeCardViewHolder.create(parent, widthScreen)

    override fun onBindViewHolder(holder: HomeCardViewHolder, position: Int) {
        val item = mListPost[position]
        // A missing author leaves the avatar null and the title empty.
        holder.imgCover.loadImage(item.author?.avatar, R.drawable.img_default_group_cover)
        holder.tvTitle.text = item.author?.displayName.orEmpty()
        // A new SocialTextView is created on each bind only to build the span; the holder's own
        // subtitle view shows the result.
        holder.tvSubTitle.text = SocialTextView(holder.itemView.context).buildSocialSpan(item.content.orEmpty())
        // The position is read at tap time so that it is current after moves; the post is the one
        // captured at bind.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = mListPost.size
}
