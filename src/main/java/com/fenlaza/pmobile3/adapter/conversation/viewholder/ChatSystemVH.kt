/*
 * Holder for system lines, built in code: create makes one centred TextView with 8dp padding, 12sp
 * text and the sub-text colour. Because the constructor is private, every holder comes from
 * create. bind only sets the text.
 */
package com.fenlaza.pmobile3.adapter.conversation.viewholder

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.conversation.ChatSystem

/** A system line of the chat (a notice or a date), centred and grey. */
class ChatSystemVH private constructor(private val textView: TextView) : ConversationChatVH(textView) {

    fun bind(item: ChatSystem) {
        // orEmpty clears a recycled row's old text when the new item has none.
        textView.text = item.text.orEmpty()
    }

    companion object {
        fun create(parent: ViewGroup): ChatSystemVH {
            val context = parent.context
            val padding = dp(context, 8f)
            return ChatSystemVH(TextView(context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(ContextCompat.getColor(context, R.color.colorSubText))
            })
        }
    }
}
