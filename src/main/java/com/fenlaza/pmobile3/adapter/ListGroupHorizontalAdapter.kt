/*
 * Shows groups as a row of tiles, each with a cover image and a name. When the caller turns on
 * "show more", the tile at index 7 gets an overlay with a "+number" counter.
 * setListGroupHorizontal replaces the list and both settings at once, then redraws every tile. A
 * tap goes to one of two callbacks that must be registered first: the group callback for an
 * ordinary tile, or the join-list callback for the counter tile. If the matching callback is not
 * set when the tap happens, nothing runs.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutItemListGroupHorizontalBinding
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.model.ResponseGroup

class ListGroupHorizontalAdapter : RecyclerView.Adapter<ListGroupHorizontalAdapter.ViewHolderGroup>() {

    companion object {
        /**
         * Zero-based position of the counter tile, so it is the eighth tile; it only appears when
         * the list has at least eight entries.
         */
        const val NUM_GROUP_SHOW_INDEX = 7
    }

    /**
     * Count shown after the plus sign on the counter tile; with number 12 the label reads "+12".
     */
    private var number: Int = 0
    private var mIsShowMoreImage: Boolean = false
    private var mGroupTabHorizontalModel: List<ResponseGroup> = listOf()
    private var mShowGroupCallBack: ((ResponseGroup) -> Unit)? = null
    private var mShowListGroupJoin: (() -> Unit)? = null

    fun setShowGroupCallBack(callBack: (ResponseGroup) -> Unit) {
        mShowGroupCallBack = callBack
    }

    fun callListGroup(onJoinGroup: () -> Unit) {
        mShowListGroupJoin = onJoinGroup
    }

    override fun getItemCount(): Int = mGroupTabHorizontalModel.size

    fun setListGroupHorizontal(
        listGroupHorizontal: List<ResponseGroup>,
        isShowMore: Boolean = false,
        number: Int = 0
    ) {
        // All three values change together and every tile is redrawn, because any tile may gain or
        // lose the counter overlay.
        mIsShowMoreImage = isShowMore
        this.number = number
        mGroupTabHorizontalModel = listGroupHorizontal
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolderGroup, position: Int) {
        val model = mGroupTabHorizontalModel[position]
        val binding = holder.itemBinding
        binding.imgImageGroup.loadRoundedCropImage(
            model.coverPhoto,
            defaultDrawableId = R.drawable.img_default_group_cover
        )
        binding.tvNameGroup.text = model.groupName
        // The item at the last shown index becomes a "+N more" tile
        val isMoreItem = mIsShowMoreImage && position == NUM_GROUP_SHOW_INDEX

        // Visibility is set on every bind because holders are recycled; a holder last used as the
        // counter tile would otherwise keep its overlay.
        binding.layerMarkGroupMore.isVisible = isMoreItem
        binding.txtCountGroupMore.isVisible = isMoreItem
        // The text is written on every tile but can only be seen on the counter tile.
        binding.txtCountGroupMore.text = "+${this@ListGroupHorizontalAdapter.number}"
        // The listener captures model and isMoreItem at bind time; setListGroupHorizontal rebinds
        // everything, so these values stay in step with the list.
        binding.root.setOnClickListener {
            if (!isMoreItem) {
                mShowGroupCallBack?.invoke(model)
            } else {
                mShowListGroupJoin?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderGroup {
        val bindingItemGroup = LayoutItemListGroupHorizontalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolderGroup(bindingItemGroup)
    }

    inner class ViewHolderGroup(
        var itemBinding: LayoutItemListGroupHorizontalBinding
    ) : RecyclerView.ViewHolder(itemBinding.root)
}
