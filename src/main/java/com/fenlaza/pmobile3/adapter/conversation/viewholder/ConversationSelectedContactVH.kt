package com.fenlaza.pmobile3.adapter.conversation.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemConversationSelectedContactBinding

/** A user picked for a new conversation: the avatar, and the mark that takes the user out again. */
class ConversationSelectedContactVH(val binding: ItemConversationSelectedContactBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup) = ConversationSelectedContactVH(
            ItemConversationSelectedContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
