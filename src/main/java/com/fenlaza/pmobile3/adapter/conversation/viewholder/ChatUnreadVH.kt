/*
 * A holder with no data. create builds a padded FrameLayout holding a full-width view one dp tall,
 * filled with the negative colour. bind does nothing because every unread marker looks the same.
 */
package com.fenlaza.pmobile3.adapter.conversation.viewholder

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R

/** The marker above the first unread message: a coloured line across the chat. */
class ChatUnreadVH private constructor(root: FrameLayout) : ConversationChatVH(root) {

    fun bind() = Unit

    companion object {
        fun create(parent: ViewGroup): ChatUnreadVH {
            val context = parent.context
            // 8dp padding on each side of the 1dp line makes the row about 17dp tall.
            val margin = dp(context, 8f)
            val root = FrameLayout(context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(margin, margin, margin, margin)
                addView(android.view.View(context).apply {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.colorNegative))
                }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 1f)))
            }
            return ChatUnreadVH(root)
        }
    }
}
