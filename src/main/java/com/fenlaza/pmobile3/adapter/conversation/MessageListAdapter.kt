package com.fenlaza.pmobile3.adapter.conversation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemMessageConversationBinding
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.utils.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The conversations of the messaging screen, newest first: name, last message, its time and the
 * unread count. The list follows the live updates (a new last message moves its conversation to
 * the top); a tap hands the conversation and its position on.
 */
class MessageListAdapter : RecyclerView.Adapter<MessageListAdapter.ConversationViewHolder>() {

    private val mListConversation = arrayListOf<ConversationDialogModel>()
    private var onItemClick: ((ConversationDialogModel, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (ConversationDialogModel, Int) -> Unit) {
        onItemClick = listener
    }

    /** isSearch: the list is the result of a search rather than all conversations. */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<ConversationDialogModel>, isSearch: Boolean) {
        mListConversation.clear()
        mListConversation.addAll(if (isSearch) list else list.sortedByDescending { it.lastMessageZ?.date ?: 0L })
        notifyDataSetChanged()
    }

    fun setData(list: ArrayList<ConversationDialogModel>) = setList(list, false)

    fun updateLastMessageConversation(roomId: String, lastMessage: ConversationDialogModel.LastMessage) {
        val index = mListConversation.indexOfFirst { it.roomId == roomId }
        if (index < 0) return
        val item = mListConversation.removeAt(index)
        item.lastMessageZ = lastMessage
        mListConversation.add(0, item)
        notifyItemMoved(index, 0)
        notifyItemChanged(0)
    }

    fun addNewConversation(item: ConversationDialogModel) {
        if (mListConversation.any { it.roomId == item.roomId }) return
        mListConversation.add(0, item)
        notifyItemInserted(0)
    }

    fun deleteConversation(roomId: String) {
        val index = mListConversation.indexOfFirst { it.roomId == roomId }
        if (index < 0) return
        mListConversation.removeAt(index)
        notifyItemRemoved(index)
    }

    fun updateGeneralConversation(item: ConversationDialogModel) {
        val index = mListConversation.indexOfFirst { it.roomId == item.roomId }
        if (index < 0) return
        mListConversation[index] = item
        notifyItemChanged(index)
    }

    fun clearCounterLocal(roomId: String) {
        val index = mListConversation.indexOfFirst { it.roomId == roomId }
        if (index < 0) return
        mListConversation[index].unreadCountZ = 0
        notifyItemChanged(index)
    }

    /** Back from a search: the conversations are shown again in their order. */
    fun removeFilter(scope: CoroutineScope) {
        scope.launch { setList(ArrayList(mListConversation), false) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ConversationViewHolder(
        ItemMessageConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        holder.bind(mListConversation[position])
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            mListConversation.getOrNull(index)?.let { onItemClick?.invoke(it, index) }
        }
    }

    override fun getItemCount(): Int = mListConversation.size

    class ConversationViewHolder(val binding: ItemMessageConversationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ConversationDialogModel) {
            binding.cvMultiImage.visibility = View.GONE
            binding.imgAvatar.visibility = View.VISIBLE
            binding.imgAvatar.loadCircleImage(item.icon, R.drawable.ic_avatar)
            binding.txtNameConversation.text = item.dialogNameZ ?: item.roomName
            binding.txtMsgLastMessageConversation.text = item.lastMessageZ?.textZ.orEmpty()
            binding.txtTimeAgoConversation.text =
                item.lastMessageZ?.date?.takeIf { it > 0L }?.let { TimeUtils.format(Date(it), "hh:mm a").uppercase() }.orEmpty()
            binding.txtCounterMessage.visibility = if (item.unreadCountZ > 0) View.VISIBLE else View.GONE
            binding.txtCounterMessage.text = item.unreadCountZ.toString()
        }
    }
}
