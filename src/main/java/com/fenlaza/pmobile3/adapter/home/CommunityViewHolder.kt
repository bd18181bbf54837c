/*
 * Shows the home community section as a two-row grid of groups that scrolls sideways, ending in a
 * more cell, with a title row above. The holder owns its CommunityGroupAdapter and passes the
 * click callbacks to it, and bindData only submits the list.
 */
package com.fenlaza.pmobile3.adapter.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fenlaza.pmobile3.databinding.ItemHomeCommunityBinding
import com.fenlaza.pmobile3.model.ResponseGroup

class CommunityViewHolder(
    viewBinding: ItemHomeCommunityBinding,
    onClickGroup: ((ResponseGroup) -> Unit)? = null,
    onClickMore: (() -> Unit)? = null,
) : RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * Each holder has its own adapter, so each section keeps its own list and diff state.
     */
    private val adapter: CommunityGroupAdapter = CommunityGroupAdapter()
    private lateinit var layoutManager: GridLayoutManager

    init {
        // Because the grid is horizontal, the span count of 2 means two rows per column.
        layoutManager = GridLayoutManager(viewBinding.root.context, 2, RecyclerView.HORIZONTAL, false)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A group cell fills one row, while the more cell fills both rows and takes a
                // column of its own at the end.
                return when (adapter.getItemViewType(position)) {
                    CommunityGroupAdapter.TYPE_ITEM -> {
                        1
                    }
                    else -> {
                        2
                    }
                }
            }
        }
        viewBinding.run {
            rclvGroup.layoutManager = layoutManager
            rclvGroup.adapter = adapter
            rclvGroup.setHasFixedSize(true)
            (rclvGroup.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        adapter.onClickGroup = onClickGroup
        adapter.onClickMore = onClickMore


        // The title row triggers the same more action as the trailing cell.
        viewBinding.llTitle.setOnClickListener {
            onClickMore?.invoke()
        }
    }

    fun bindData(
        listResponseGroup: ArrayList<ResponseGroup>?,
    ) {
        // Submitting null clears the adapter and leaves only the more cell.
        adapter.submitList(listResponseGroup)

    }

}
