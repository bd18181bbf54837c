/*
 * Keeps the ordered list of users picked for a conversation and shows each one as a round avatar.
 * A user enters or leaves either through addOrRemoveUser, which toggles by id, or through a tap on
 * the row's selected mark, which goes through deleteItem. Both paths change items and send the
 * matching notice before calling their callback.
 */
package com.fenlaza.pmobile3.adapter.conversation

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.conversation.viewholder.ConversationSelectedContactVH
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.model.conversation.UserMessageModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConversationSelectedContactAdapter :
    RecyclerView.Adapter<ConversationSelectedContactVH>() {
    var onDeleteItemListener: ((UserMessageModel) -> Unit)? = null

    val items: MutableList<UserMessageModel> = mutableListOf()

    fun isDataNotEmpty(): Boolean = this.itemCount > 0

    fun addOrRemoveUser(user: UserMessageModel, onUserChangeListener: () -> Unit) {
        // The toggle runs as a coroutine on the main thread, so it finishes after this call
        // returns, and onUserChangeListener fires only once the list and the notice are done.
        GlobalScope.launch(Dispatchers.Main) {
            // Toggle the user: remove if already selected, otherwise append
            val existingIndex = items.indexOfFirst { it.id == user.id }
            if (existingIndex >= 0) {
                items.removeAt(existingIndex)
                notifyItemRemoved(existingIndex)
            } else {
                items.add(user)
                // New users go at the end, so the index is size minus one: with two users
                // selected, a third lands at index 2.
                notifyItemInserted(items.size - 1)
            }
            onUserChangeListener()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationSelectedContactVH {
        return ConversationSelectedContactVH.create(parent)
    }

    override fun onBindViewHolder(holder: ConversationSelectedContactVH, position: Int) {
        val item = items[position]
        holder.binding.imgAvatarUser.loadCircleImage(item.avatar, R.drawable.ic_avatar)

        // The item is captured at bind time, but deleteItem looks it up again by id, so the tap
        // still removes the right row after earlier rows have moved.
        holder.binding.imgSelectedUser.setOnClickListener {
            deleteItem(item) {
                onDeleteItemListener?.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    internal fun deleteItem(item: UserMessageModel, deleteSuccessListener: () -> Unit) {
        val indexToRemove = items.indexOfFirst { it.id == item.id }

        // An id that is no longer present returns early without calling deleteSuccessListener, so
        // onDeleteItemListener hears only real removals.
        if (indexToRemove < 0) return

        items.removeAt(indexToRemove)

        notifyItemRemoved(indexToRemove)

        deleteSuccessListener()
    }
}
