/*
 * Common base of the chat holders. Its dp helper turns density-independent pixels into whole
 * pixels, truncating; e.g. 8dp at density 2.75 gives 22.
 */
package com.fenlaza.pmobile3.adapter.conversation.viewholder

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the chat screen. */
abstract class ConversationChatVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        internal fun dp(context: Context, value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
    }
}
