/*
 * Reuses MessageListAdapter's ConversationViewHolder and its bind, then replaces the last-message
 * text with a bold span when the stored keyword occurs in it. setList replaces the results and
 * clears the keyword unless isSearch is true. getStringSearch stores the keyword and redraws every
 * row. Results and keyword can therefore arrive in either order, and the highlight follows on the
 * next bind.
 */
package com.fenlaza.pmobile3.adapter.conversation

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemMessageConversationBinding
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel

/**
 * The conversations found by a message search, shown like the conversation list with the words
 * searched for set in bold in the last message; a tap hands the conversation and position on.
 */
class MessageListSearchAdapter : RecyclerView.Adapter<MessageListAdapter.ConversationViewHolder>() {

    private val mListConversation = arrayListOf<ConversationDialogModel>()
    /**
     * Trimmed search text; an empty value means no highlight.
     */
    private var keyword: String = ""
    private var onItemSearchClick: ((ConversationDialogModel, Int) -> Unit)? = null

    fun setOnItemSearchClickListener(listener: (ConversationDialogModel, Int) -> Unit) {
        onItemSearchClick = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<ConversationDialogModel>, isSearch: Boolean) {
        mListConversation.clear()
        mListConversation.addAll(list)
        if (!isSearch) keyword = ""
        notifyDataSetChanged()
    }

    /** The text searched for, to be marked in the results. */
    @SuppressLint("NotifyDataSetChanged")
    fun getStringSearch(text: String) {
        // Trimmed, so spaces before or after the typed text do not prevent a match.
        keyword = text.trim()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MessageListAdapter.ConversationViewHolder(
        ItemMessageConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: MessageListAdapter.ConversationViewHolder, position: Int) {
        val item = mListConversation[position]
        holder.bind(item)
        val message = item.lastMessageZ?.textZ.orEmpty()
        // Only the first match is set in bold, found ignoring case. E.g. keyword "ok" in "Okay,
        // ok" marks characters 0 to 2. With no match, the text set by bind stays.
        val start = if (keyword.isEmpty()) -1 else message.indexOf(keyword, ignoreCase = true)
        if (start >= 0) {
            holder.binding.txtMsgLastMessageConversation.text = SpannableString(message).apply {
                setSpan(StyleSpan(Typeface.BOLD), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        holder.itemView.setOnClickListener {
            // The position is read at tap time. getOrNull drops a tap on a row that is no longer
            // in the list, including NO_POSITION (-1).
            val index = holder.bindingAdapterPosition
            mListConversation.getOrNull(index)?.let { onItemSearchClick?.invoke(it, index) }
        }
    }

    override fun getItemCount(): Int = mListConversation.size
}
