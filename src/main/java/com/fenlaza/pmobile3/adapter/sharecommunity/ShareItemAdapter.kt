/*
 * Shows share targets in a RecyclerView, picking one of two row layouts for each item from its
 * type. getItemViewType sends the clipboard, Facebook, WhatsApp and Telegram types to
 * DISPLAY_HORIZONTAL_ITEM, which is built as ShareItemVerticalViewHolder on
 * ItemShareVerticalBinding, and sends every other type to ShareItemHorizontalViewHolder on
 * ItemBottomSheetOptionBinding. onCreateViewHolder and onBindViewHolder branch on the same value,
 * so the cast at bind time matches the holder that was created. List updates are diffed through
 * ShareItem.DIFF.
 */
package com.fenlaza.pmobile3.adapter.sharecommunity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.TypeShareExternal
import com.fenlaza.pmobile3.databinding.ItemBottomSheetOptionBinding
import com.fenlaza.pmobile3.databinding.ItemShareVerticalBinding

class ShareItemAdapter : ListAdapter<ShareItem, RecyclerView.ViewHolder>(ShareItem.DIFF) {
    companion object {
        private const val DEFAULT_ID_DRAWABLE = 0
        private const val DISPLAY_HORIZONTAL_ITEM = 1
        private const val DISPLAY_VERTICAL_ITEM = 2
    }
    /**
     * Each holder receives this when it is created, so assigning a new callback later does not
     * reach holders that already exist; set it before the list is first shown.
     */
    var mOnClickItem: ((ShareItem) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        val type = getItem(position).type
        return when (type) {
            TypeShareExternal.COPY_CLIPBOARD,
            TypeShareExternal.FACEBOOK,
            TypeShareExternal.WHATSAPP,
            TypeShareExternal.TELEGRAM
            -> {
                DISPLAY_HORIZONTAL_ITEM
            }
            else -> {
                DISPLAY_VERTICAL_ITEM
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DISPLAY_HORIZONTAL_ITEM){
            ShareItemVerticalViewHolder(
                ItemShareVerticalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), mOnClickItem
            )
        } else {
            ShareItemHorizontalViewHolder(
                ItemBottomSheetOptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), mOnClickItem
            )
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is worked out again from the item at this position, and the casts below
        // hold because the holder was created for that same type.
        if (getItemViewType(position) == DISPLAY_HORIZONTAL_ITEM) {
            (holder as ShareItemVerticalViewHolder).bindData(getItem(position))
        } else {
            (holder as ShareItemHorizontalViewHolder).bindData(getItem(position))
        }
    }

    class ShareItemVerticalViewHolder(
        val binding: ItemShareVerticalBinding,
        var onClick: ((ShareItem) -> Unit)? = null
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: ShareItem) {
            binding.apply {
                imgIcon.setImageDrawable(
                    item.drawable?.let {
                        ContextCompat.getDrawable(
                            root.context,
                            it
                        )
                    }
                )
                tvTitle.text = item.name
            }
            // The listener is replaced on every bind so it reports the item shown now, not one
            // that a recycled holder showed before.
            itemView.setOnClickListener {
                onClick?.invoke(item)
            }
        }
    }

    class ShareItemHorizontalViewHolder(
        val binding: ItemBottomSheetOptionBinding,
        var onClick: ((ShareItem) -> Unit)? = null
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: ShareItem) {
            binding.apply {
                root.text = item.name
                // The icon goes in the left slot, and the top, right and bottom slots are cleared.
                root.setCompoundDrawablesWithIntrinsicBounds(
                    item.drawable?.let {
                        ContextCompat.getDrawable(
                            root.context,
                            it
                        )
                    }
                    , null, null, null
                )
            }
            itemView.setOnClickListener {
                onClick?.invoke(item)
            }
        }
    }
}
