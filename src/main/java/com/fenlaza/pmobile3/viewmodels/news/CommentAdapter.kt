/*
 * Renders a single fixed row whose only job is to show or hide an empty-comments placeholder.
 * setNoComment stores the flag that onBindViewHolder passes to the holder.
 */
package com.fenlaza.pmobile3.viewmodels.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemCommentBinding

class CommentAdapter : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    private var isNoComment: Boolean = false

    fun setNoComment(isNoComment: Boolean) {
        // Comparing first means setting the same value again does not trigger a rebind.
        if (this.isNoComment != isNoComment) {
            this.isNoComment = isNoComment
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding =
            ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bindData(isNoComment)
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, whether or not the placeholder is visible.
        return 1
    }

    inner class CommentViewHolder(private val viewBinding: ItemCommentBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bindData(isNoComment: Boolean) {
            viewBinding.llNoComment.visibility =
                if (isNoComment) View.VISIBLE else View.GONE
        }

    }


}
