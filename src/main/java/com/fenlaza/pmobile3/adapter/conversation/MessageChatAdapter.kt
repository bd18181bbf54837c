/*
 * Shows a conversation as a list of system notes, sent messages, received messages and an unread
 * marker, diffing each new list through MessageChatDiff. Callers add messages by copying
 * currentList, changing the copy and submitting it, so older pages go to the front and new
 * messages to the back. Each item class maps to a view type and a matching view holder. Every
 * bound row also gets a touch listener that calls onDismissKeyboard when the touch is released.
 * isSingleChat is read at bind time and passed only to received messages.
 */
package com.fenlaza.pmobile3.adapter.conversation

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.fenlaza.pmobile3.adapter.conversation.diff.MessageChatDiff
import com.fenlaza.pmobile3.adapter.conversation.viewholder.ChatReceiverVH
import com.fenlaza.pmobile3.adapter.conversation.viewholder.ChatSenderVH
import com.fenlaza.pmobile3.adapter.conversation.viewholder.ChatSystemVH
import com.fenlaza.pmobile3.adapter.conversation.viewholder.ChatUnreadVH
import com.fenlaza.pmobile3.adapter.conversation.viewholder.ConversationChatVH
import com.fenlaza.pmobile3.model.conversation.ChatMessage
import com.fenlaza.pmobile3.model.conversation.ChatReceiver
import com.fenlaza.pmobile3.model.conversation.ChatSender
import com.fenlaza.pmobile3.model.conversation.ChatSystem
import com.fenlaza.pmobile3.model.conversation.ChatUnread
import com.fenlaza.pmobile3.model.conversation.MessageChatModel

class MessageChatAdapter : ListAdapter<ChatMessage, ConversationChatVH>(MessageChatDiff) {

    var onDismissKeyboard: (() -> Unit)? = null

    var isSingleChat = true

    /**
     * Prepends the given messages to the current list
     */
    fun addMore(arr: List<ChatMessage>, callback: (() -> Unit)? = null) {
        val completedList = currentList.toMutableList().also {
            it.addAll(0, arr)
        }
        // submitList runs the Runnable once the diff is committed, so the callback sees the
        // prepended items in currentList. A null callback passes no Runnable.
        submitList(completedList, if (callback != null) Runnable { callback() } else null)
    }

    fun addLastItem(item: ChatMessage) {
        val completedList = currentList.toMutableList().also {
            it.add(item)
        }
        submitList(completedList)
    }

    fun addLastListItem(item: List<ChatMessage>) {
        val completedList = currentList.toMutableList().also {
            it.addAll(item)
        }
        submitList(completedList)
    }

    /**
     * Get last message from the list
     */
    fun getLastMessage(): MessageChatModel? {
        // Searching from the end skips system notes and unread markers: with [sender, receiver,
        // unread] it returns the receiver's chat, and a list with neither kind returns null.
        val lastMessage: ChatMessage? = currentList.findLast { it is ChatSender || it is ChatReceiver}
        return when (lastMessage) {
            is ChatSender -> lastMessage.chat
            is ChatReceiver -> lastMessage.chat
            else -> null
        }
    }

    override fun getItemViewType(position: Int): Int {
        // If getItem fails, the type falls back to TYPE_NONE, which onCreateViewHolder turns into
        // a system holder.
        return try {
            when (getItem(position)) {
                is ChatSystem -> TYPE_SYSTEM
                is ChatSender -> TYPE_SENDER
                is ChatReceiver -> TYPE_RECEIVER
                is ChatUnread -> TYPE_UNREAD
                else -> TYPE_NONE
            }
        } catch (ex: Exception) {
            TYPE_NONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationChatVH {
        return when (viewType) {
            TYPE_SYSTEM -> ChatSystemVH.create(parent)
            TYPE_SENDER -> ChatSenderVH.create(parent)
            TYPE_RECEIVER -> ChatReceiverVH.create(parent)
            TYPE_UNREAD -> ChatUnreadVH.create(parent)
            else -> ChatSystemVH.create(parent)
        }
    }

    override fun onBindViewHolder(holder: ConversationChatVH, position: Int) {
        // The touch listener is set again on every bind, replacing any earlier one on the recycled
        // views.
        hideKeyBoardMessage(holder.itemView)

        val item = try {
            getItem(position)
        } catch (ex: Exception) {
            null
        }

        // Each holder binds only an item of its own class. A system holder made for TYPE_NONE, or
        // an item that could not be read, gets no bind call.
        if (holder is ChatSystemVH) {
            if (item is ChatSystem) {
                holder.bind(item)
            }
        } else if (holder is ChatSenderVH) {
            if (item is ChatSender) {
                holder.bind(item)
            }
        } else if (holder is ChatReceiverVH) {
            if (item is ChatReceiver) {
                holder.bind(item, isSingle = isSingleChat)
            }
        } else if (holder is ChatUnreadVH) {
            if (item is ChatUnread) {
                holder.bind()
            }
        }
    }

    private fun hideKeyBoardMessage(view: View) {
        view.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onDismissKeyboard?.invoke()
                v.performClick()
            }
            // Returning true consumes every touch, so a tap's click runs only through performClick.
            true
        }

        // Apply the same touch handling to every child view recursively
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView: View = view.getChildAt(i)
                hideKeyBoardMessage(innerView)
            }
        }
    }

    companion object {
        /**
         * These numbers only need to be distinct. TYPE_NONE has no view of its own.
         */
        private const val TYPE_NONE = 0
        private const val TYPE_SYSTEM = 1
        private const val TYPE_SENDER = 2
        private const val TYPE_RECEIVER = 3
        private const val TYPE_UNREAD = 4
    }

}
