/*
 * Shows notifications in a RecyclerView, binding each one's title, short text, relative time and
 * read state, and lets callers mark entries read. The entries live in itemList, inherited from
 * NewLoadingAdapter. The mark-read methods set isRead on those objects and then call
 * notifyItemChanged, so bind redraws the row with the read text colour and icon opacity. A row
 * click is passed to onClickNotify with the position and item captured at bind time.
 */
package com.fenlaza.pmobile3.adapter.phase1

import android.app.Activity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemNotificationPromotionsBinding
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.model.responseapimodel.NotificationDataResponse
import com.fenlaza.pmobile3.utils.distanceToNow
import com.fenlaza.pmobile3.utils.formatDateStr
import com.fenlaza.pmobile3.utils.parseDate

class NotificationItemAdapter(
    layoutManager: RecyclerView.LayoutManager,
    val notifyIcon: Int? = null
) :
    NewLoadingAdapter<NotificationDataResponse>(layoutManager) {

    /**
     * Receives the position recorded when the row was last bound and the bound item; clicks do
     * nothing until a caller assigns it.
     */
    var onClickNotify: ((Int, NotificationDataResponse) -> Unit)? = null

    /**
     * An out-of-range position is ignored, and a row whose isRead is already true or null is not
     * redrawn.
     */
    fun updateItem(position: Int) {
        itemList.getOrNull(position)?.apply {
            if (isRead == false) {
                isRead = true
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Only isRead exactly false counts, so entries with a null isRead are left out.
     */
    fun getItemUnRead() : List<NotificationDataResponse> {
        return itemList.filter { it.isRead == false }
    }

    /**
     * Only changed rows are redrawn; for example, with rows 0 and 2 unread, just those two get
     * notifyItemChanged.
     */
    fun readAllItem() {
        itemList.forEachIndexed { position, data ->
            if (data.isRead == false){
                data.isRead = true
                notifyItemChanged(position)
            }
        }
    }

    /**
     * The first entry with a matching id is set read and redrawn even if it was already read; no
     * match does nothing.
     */
    fun readItemByID(notifyId : String?){
        itemList.firstOrNull { it.notifyId == notifyId }?.apply {
            isRead = true
            val position = itemList.indexOf(this)
            notifyItemChanged(position)
        }
    }

    /**
     * The parent's context must be an Activity, or the cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationItemViewHolder {
        val view = ItemNotificationPromotionsBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )
        return NotificationItemViewHolder(view)
    }

    /**
     * Only false gets the regular colour; true and null both get the sub-text colour.
     */
    private fun getColor(isRead: Boolean?): Int {
        return if (isRead == false) R.color.colorRegular else R.color.colorSubText
    }

    inner class NotificationItemViewHolder(val binding: ItemNotificationPromotionsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: NotificationDataResponse, position: Int) {
            binding.apply {
                tvTitle.text = data.title
                tvDescription.text = data.shortContent
                tvDescription.isVisible = !(data.shortContent.isNullOrEmpty())
                // If notifyTime is null or any step in the chain yields null, the text is set to
                // null and the view shows nothing.
                tvDateTime.text = data.notifyTime?.parseDate("yyyy-MM-dd HH:mm:ss")
                    ?.formatDateStr("yyyy-MM-dd HH:mm:ss")?.distanceToNow(
                        this.root.context,
                        "dd MMM yyyy, hh:mm aa",
                        true
                    )
                val textColor = ContextCompat.getColor(binding.root.context, getColor(data.isRead))
                tvTitle.setTextColor(textColor)
                tvDescription.setTextColor(textColor)
                // Item clicks are only handled when an icon is configured
                notifyIcon?.let {
                    icIconType.setImageResource(it)
                    // Here a null isRead counts as unread, so the icon is enabled, while the text
                    // colour above treats null as read.
                    icIconType.setOpacityEnable(!(data.isRead ?: false))

                    root.setOnClickListener {
                        onClickNotify?.invoke(position, data)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NotificationItemViewHolder -> {
                holder.bind(itemList[position], position)
            }
        }
    }
}
