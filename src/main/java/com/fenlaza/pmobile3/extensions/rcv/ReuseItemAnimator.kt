package com.fenlaza.pmobile3.extensions.rcv

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator that always reuses the updated view holder.
 */
class ReuseItemAnimator : DefaultItemAnimator() {
    /**
     * Returning true animates changes on the existing holder instead of a copy.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean {
        return true
    }
}
