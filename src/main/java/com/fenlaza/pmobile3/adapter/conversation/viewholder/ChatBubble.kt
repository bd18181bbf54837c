/*
 * Builds a chat bubble's views in code: a vertical LinearLayout root holding the message TextView
 * above a small info TextView. isMine picks the side (end or start gravity) and the text and
 * background colours. ChatSenderVH and ChatReceiverVH each create one per holder and keep it, so
 * binding reaches the two text views without lookups.
 */
package com.fenlaza.pmobile3.adapter.conversation.viewholder

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R

/** The views of a chat bubble: the message in a rounded box and a small line under it. */
internal class ChatBubble(parent: ViewGroup, isMine: Boolean) {
    val tvMessage: TextView
    val tvInfo: TextView
    val root: LinearLayout

    init {
        val context = parent.context
        // 8dp in pixels. The root gets half of it above and below, the message gets a full 8dp all
        // round, and the corners get twice it (16dp).
        val padding = ConversationChatVH.dp(context, 8f)
        root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = if (isMine) Gravity.END else Gravity.START
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        tvMessage = TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            // Long messages wrap at three quarters of the screen width; e.g. a 1080px screen gives
            // 810px.
            maxWidth = (parent.resources.displayMetrics.widthPixels * 0.75f).toInt()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ContextCompat.getColor(context, if (isMine) R.color.whiteFFFFF else R.color.colorHighLight))
            background = GradientDrawable().apply {
                cornerRadius = padding * 2f
                setColor(ContextCompat.getColor(context, if (isMine) R.color.blue2571E7 else R.color.grayD3D3D3))
            }
        }
        tvInfo = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            setTextColor(ContextCompat.getColor(context, R.color.colorSubText))
        }
        root.addView(tvMessage)
        root.addView(tvInfo)
    }
}
