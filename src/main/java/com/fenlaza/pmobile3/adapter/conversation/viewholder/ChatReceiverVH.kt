package com.fenlaza.pmobile3.adapter.conversation.viewholder

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.model.conversation.ChatReceiver

/**
 * A message from another member, on the left. Where visibleTimeAndAvatar is set its time shows,
 * with the speaker's name in a group chat.
 */
class ChatReceiverVH private constructor(private val bubble: ChatBubble) : ConversationChatVH(bubble.root) {

    fun bind(item: ChatReceiver, isSingle: Boolean) {
        bubble.tvMessage.text = item.chat.textZ
        bubble.tvInfo.text = if (isSingle) item.chat.timeHour else item.chat.timeHourAndName
        bubble.tvInfo.isVisible = item.visibleTimeAndAvatar
    }

    companion object {
        fun create(parent: ViewGroup) = ChatReceiverVH(ChatBubble(parent, isMine = false))
    }
}
