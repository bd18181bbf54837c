/*
 * Shows a list of groups and always adds one final "more" cell after them. Positions below the
 * current list size are group cells, and the position equal to that size is the more cell. Clicks
 * go out through two nullable callbacks that the owner sets. The diff callback matches groups by
 * id. When only the cover photo differs, it sends a payload so the holder reloads just the image
 * instead of rebinding the whole cell.
 */
package com.fenlaza.pmobile3.adapter.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemCommunityGroupBinding
import com.fenlaza.pmobile3.databinding.ItemCommunityMoreBinding
import com.fenlaza.pmobile3.extensions.glide.GlideApp
import com.fenlaza.pmobile3.extensions.glide.loadImage
import com.fenlaza.pmobile3.model.ResponseGroup
import com.fenlaza.pmobile3.utils.formatNumber
import java.util.Locale

/**
 * ListAdapter diffs each submitted list with ItemGroupDiffCallBack, and currentList holds only
 * groups, never the more cell.
 */
class CommunityGroupAdapter : ListAdapter<ResponseGroup, RecyclerView.ViewHolder>(ItemGroupDiffCallBack()) {

    /**
     * Read when the user taps, not when the cell is bound, so setting it after items are bound
     * still takes effect.
     */
    var onClickGroup: ((ResponseGroup) -> Unit)? = null
    var onClickMore: (() -> Unit)? = null

    companion object {
        /**
         * The grid's span lookup in CommunityViewHolder also reads these values, so TYPE_ITEM and
         * TYPE_MORE must stay distinct.
         */
        const val TYPE_ITEM = 0
        const val TYPE_MORE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_ITEM builds a more holder.
        return if (viewType == TYPE_ITEM) {
            CommunityGroupViewHolder(
                ItemCommunityGroupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            CommunityMoreViewHolder(
                ItemCommunityMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    // One extra trailing item for the "more" entry
    override fun getItemCount() = super.getItemCount() + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The more holder has nothing to bind, because its click is wired once in its init block.
        if (holder is CommunityGroupViewHolder) {
            holder.bindData(getItem(position))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind, and the base implementation forwards it to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads.firstOrNull() == "CHANGE_VIEW_COUNT_PAYLOAD") {
            // Only the cover changed, so the name, member count and click listener from the last
            // full bind stay as they are; any other non-empty payload is ignored.
            if (holder is CommunityGroupViewHolder) {
                holder.updateCoverPhoto(getItem(position))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 groups, getItemCount is 4, positions 0 to 2 are TYPE_ITEM and position 3
        // is TYPE_MORE; with an empty list only the more cell shows.
        return if (position < currentList.size) TYPE_ITEM else TYPE_MORE
    }

    inner class CommunityGroupViewHolder(private val viewBinding: ItemCommunityGroupBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Holds the Glide target of the last cover reload so that a later bind can cancel it.
         */
        private var coverTarget: CustomTarget<Bitmap>? = null

        /**
         * Cancelling a pending reload stops a bitmap for the previous group from landing in
         * ivGroup after this holder is reused for another group.
         */
        private fun clearCoverTarget() {
            coverTarget?.let { GlideApp.with(viewBinding.root.context).clear(it) }
            coverTarget = null
        }

        fun bindData(responseGroup: ResponseGroup) {
            viewBinding.run {
                clearCoverTarget()
                ivGroup.loadImage(responseGroup.coverPhoto, R.drawable.img_default_group_cover)
                // The text is the formatted count, a space, then the membersLabel string
                // lowercased with the default locale.
                tvGroupMember.text =
                    "${responseGroup.totalMember.formatNumber()} ${
                        root.context.getString(R.string.membersLabel).lowercase(Locale.getDefault())
                    }"
                tvGroupName.text = responseGroup.groupName.toString()
                // The listener captures the group from this bind, so a tap reports the item shown
                // now.
                root.setOnClickListener { onClickGroup?.invoke(responseGroup) }
            }
        }

        /**
         * The bitmap goes straight into ivGroup with no placeholder, so the old cover stays
         * visible until the new one arrives, and the returned target is also kept in coverTarget.
         */
        fun updateCoverPhoto(responseGroup: ResponseGroup): CustomTarget<Bitmap> {
            return viewBinding.run {
                clearCoverTarget()
                GlideApp.with(root.context)
                    .asBitmap()
                    .load(responseGroup.coverPhoto)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            ivGroup.setImageBitmap(resource)
                        }

                        // When Glide clears the request, the image already shown is left in place.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                    .also { coverTarget = it }
            }
        }
    }

    inner class CommunityMoreViewHolder(viewBinding: ItemCommunityMoreBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // Set once when the holder is created, because the more cell carries no item data.
            viewBinding.root.setOnClickListener { onClickMore?.invoke() }
        }
    }

    class ItemGroupDiffCallBack : DiffUtil.ItemCallback<ResponseGroup>() {
        override fun areItemsTheSame(oldItem: ResponseGroup, newItem: ResponseGroup): Boolean {
            return oldItem.groupId == newItem.groupId
        }

        /**
         * A change in any field other than these four does not cause a rebind.
         */
        override fun areContentsTheSame(oldItem: ResponseGroup, newItem: ResponseGroup): Boolean {
            return oldItem.groupId == newItem.groupId
                    && oldItem.coverPhoto == newItem.coverPhoto
                    && oldItem.groupName == newItem.groupName
                    && oldItem.totalMember == newItem.totalMember
        }

        // Only the cover photo changed: rebind the image without a full item rebind
        override fun getChangePayload(oldItem: ResponseGroup, newItem: ResponseGroup): Any? {
            // Example: the same id, name and member count with a new cover gives the payload; if
            // the name also changed, the base returns null and the item gets a full bind.
            return if (oldItem.coverPhoto != newItem.coverPhoto
                && oldItem.groupId == newItem.groupId
                && oldItem.groupName == newItem.groupName
                && oldItem.totalMember == newItem.totalMember
            ) "CHANGE_VIEW_COUNT_PAYLOAD" else super.getChangePayload(oldItem, newItem)
        }
    }

}
