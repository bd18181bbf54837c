/*
 * Shows wallet notifications as rows with a message, a relative time and a read-state look, built
 * on NewLoadingAdapter, whose itemList supplies the rows. bind styles each row from notiStatus,
 * where false means unread, and reports taps through onClickContent. updateItem marks one unread
 * row as read and redraws only that row.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemDigitalAssetsNotificationBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications.DigitalAssetNotificationItem
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.DateTimeExtension
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.extensions.setOpacityEnable

class DigitalAssetsNotificationAdapter(layoutManager: RecyclerView.LayoutManager)
    : NewLoadingAdapter<DigitalAssetNotificationItem>(layoutManager) {

    /**
     * Null until set, and taps are ignored while it is null.
     */
    var onClickContent: ((position: Int, itemData: DigitalAssetNotificationItem) -> Unit)? = null

    inner class DigitalAssetsNotificationViewHolder(val binding: ItemDigitalAssetsNotificationBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: DigitalAssetNotificationItem, position: Int) {
            binding.tvNotificationTitle.text = itemData.msg
            // A null createdDate leaves the time text null.
            binding.tvNotificationTimeAgo.text = itemData.createdDate?.run {
                with(DateTimeExtension) { distanceToNow(binding.root.context) }
            }
            binding.tvNotificationTitle.setTextColor(
                ContextCompat.getColor(binding.root.context, getColor(itemData.notiStatus))
            )
            // The argument is true unless notiStatus is true, so a null status is handled like
            // unread here.
            binding.imgDigitalAssetNotify.setOpacityEnable(!(itemData.notiStatus ?: false))
            binding.root.setOnClickListener {
                // The position is captured at bind time, so it can be stale if rows shift without
                // a rebind.
                onClickContent?.invoke(position, itemData)
            }
        }
    }

    private fun getColor(isRead: Boolean?): Int {
        // Only an explicit false picks colorRegular, while true and null both pick colorSubText,
        // unlike the icon, which treats null as unread.
        return if (isRead == false) R.color.colorRegular else R.color.colorSubText
    }

    fun updateItem(position: Int) {
        // getOrNull turns an out-of-range position into a no-op instead of an exception.
        val item = itemList.getOrNull(position)
        item?.let { it ->
            if (it.notiStatus == false) {
                it.notiStatus = true
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DigitalAssetsNotificationViewHolder {
        // The cast needs the parent's context to be an Activity, and any other context throws
        // ClassCastException.
        val binding = ItemDigitalAssetsNotificationBinding.inflate((parent.context as Activity).layoutInflater,parent,false)
        return DigitalAssetsNotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is DigitalAssetsNotificationViewHolder) {
            holder.bind(itemList[position], position)
        }
    }
}
