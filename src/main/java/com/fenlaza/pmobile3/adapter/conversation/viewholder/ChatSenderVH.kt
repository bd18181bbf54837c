package com.fenlaza.pmobile3.adapter.conversation.viewholder

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.model.conversation.ChatSender

/** A message the user sent, on the right; its time shows where showTime is set. */
class ChatSenderVH private constructor(private val bubble: ChatBubble) : ConversationChatVH(bubble.root) {

    fun bind(item: ChatSender) {
        bubble.tvMessage.text = item.chat.textZ
        bubble.tvInfo.text = item.chat.timeHour
        bubble.tvInfo.isVisible = item.showTime
    }

    companion object {
        fun create(parent: ViewGroup) = ChatSenderVH(ChatBubble(parent, isMine = true))
    }
}
