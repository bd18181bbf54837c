/*
 * DiffUtil callback for the chat list. Two sender rows, or two receiver rows, are the same item
 * when their chat ids match, so a changed copy of a message updates its row in place. Any other
 * pairing, including a sender against a receiver, counts as the same item only when the two are
 * equal.
 */
package com.fenlaza.pmobile3.adapter.conversation.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.fenlaza.pmobile3.model.conversation.ChatMessage
import com.fenlaza.pmobile3.model.conversation.ChatReceiver
import com.fenlaza.pmobile3.model.conversation.ChatSender

/** Chat rows are the same row when they carry the same message id; other rows by equality. */
object MessageChatDiff : DiffUtil.ItemCallback<ChatMessage>() {

    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean = when {
        oldItem is ChatSender && newItem is ChatSender -> oldItem.chat.idZ == newItem.chat.idZ
        oldItem is ChatReceiver && newItem is ChatReceiver -> oldItem.chat.idZ == newItem.chat.idZ
        else -> oldItem == newItem
    }

    /**
     * Plain equals decides content, so ChatMessage types need value equality for an unchanged row
     * to be skipped instead of redrawn.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean = oldItem == newItem
}
