/*
 * Keeps the tab titles and one selected index. Bind styles the selected tab with setFontSelected
 * and the highlight colour, and the others with the sub text colour. A tap goes through
 * resetSelected, which redraws only the old and the new tab, and then reports the position.
 * Calling resetSelected directly moves the highlight without the callback.
 */
package com.fenlaza.pmobile3.adapter.phase1

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.setFontSelected

/**
 * A row of sub tabs (a group's posts, members ...; the kinds of a community search): the selected
 * one is highlighted, and a tap selects a tab and hands its position on.
 */
class DisplayGroupAdapter : RecyclerView.Adapter<DisplayGroupAdapter.SubTabViewHolder>() {

    private val mListTab = arrayListOf<String>()
    /**
     * Kept across setList while it is still in range. For example, with tab 3 selected, a new list
     * of 2 titles selects the first tab.
     */
    private var selectedPosition = 0
    private var callback: ((Int) -> Unit)? = null

    fun setCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<String>) {
        mListTab.clear()
        mListTab.addAll(list)
        if (selectedPosition !in mListTab.indices) selectedPosition = 0
        notifyDataSetChanged()
    }

    /** Selects the tab at position without telling the callback. */
    fun resetSelected(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // Only the old and the new tab are redrawn; when they are equal the same tab is notified
        // twice. position is used as given.
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubTabViewHolder {
        val context = parent.context
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics
        ).toInt()
        // Each tab is a bare TextView sized to its text, with half the padding above and below:
        // 12dp at the sides and 6dp at top and bottom.
        return SubTabViewHolder(TextView(context).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding / 2, padding, padding / 2)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })
    }

    override fun onBindViewHolder(holder: SubTabViewHolder, position: Int) {
        val isSelected = position == selectedPosition
        holder.tvTab.text = mListTab[position]
        holder.tvTab.setFontSelected(isSelected)
        holder.tvTab.setTextColor(
            ContextCompat.getColor(holder.tvTab.context, if (isSelected) R.color.colorHighLight else R.color.colorSubText)
        )
        holder.tvTab.setOnClickListener {
            // The position is read at tap time because items may move after bind. NO_POSITION
            // means the holder is no longer in the adapter, so the tap is ignored.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            resetSelected(index)
            callback?.invoke(index)
        }
    }

    override fun getItemCount(): Int = mListTab.size

    class SubTabViewHolder(val tvTab: TextView) : RecyclerView.ViewHolder(tvTab)
}
