package com.fenlaza.pmobile3.model.conversation

/**
 * A message from another member; visibleTimeAndAvatar marks where the speaker's avatar and the
 * time are shown.
 */
data class ChatReceiver(
    val chat: MessageChatModel,
    var visibleTimeAndAvatar: Boolean = false
) : ChatMessage()
