package com.fenlaza.pmobile3.adapter.sharecommunity

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import com.fenlaza.pmobile3.constant.TypeShareExternal

/** One share target of a share sheet: its label, icon and what a tap does. */
data class ShareItem(
    val name: String? = null,
    @DrawableRes val drawable: Int? = null,
    val type: TypeShareExternal? = null
) {
    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ShareItem>() {
            override fun areItemsTheSame(oldItem: ShareItem, newItem: ShareItem) = oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: ShareItem, newItem: ShareItem) = oldItem == newItem
        }
    }
}
