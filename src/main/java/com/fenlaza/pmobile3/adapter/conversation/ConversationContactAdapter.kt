/*
 * Keeps two lists. rawList is the whole set last submitted from outside; the ListAdapter's
 * currentList is what is shown, and filter narrows it. Both public submitList overloads refresh
 * rawList, while filter and deleteItemAtRawList call super.submitList so they never overwrite it.
 * Selection is held in checkedIds by user id, apart from the models, and is read on each bind for
 * the activated look and the dimming. When a selection listener is set, taps toggle checks instead
 * of opening the contact.
 */
package com.fenlaza.pmobile3.adapter.conversation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemUserSimpleBinding
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.model.conversation.UserMessageModel

/**
 * The contacts of the messaging screens: avatar and name. A tap either opens the contact (click
 * listener) or, where a selection listener is set, checks or unchecks it. filter shows the
 * contacts whose name holds the text typed; the full list stays kept.
 */
class ConversationContactAdapter :
    ListAdapter<UserMessageModel, ConversationContactAdapter.ContactViewHolder>(DIFF) {

    /**
     * The source for filter. It is replaced only by the submitList overrides and trimmed only by
     * deleteItemAtRawList.
     */
    private var rawList: List<UserMessageModel> = emptyList()
    /**
     * Keyed by id, so a check survives filtering and resubmission as long as the user's id stays
     * the same.
     */
    private val checkedIds = mutableSetOf<String>()
    private var onClickListener: ((UserMessageModel) -> Unit)? = null
    private var onCreateGroupListener: (() -> Unit)? = null
    private var onSelectedChangeListener: ((UserMessageModel) -> Unit)? = null
    private var isShowMemberImage = true

    fun setSetOnClickListener(listener: (UserMessageModel) -> Unit) {
        onClickListener = listener
    }

    fun setSetOnCreateGroupListener(listener: () -> Unit) {
        onCreateGroupListener = listener
    }

    fun setSetOnSelectedChangeListener(listener: (UserMessageModel) -> Unit) {
        onSelectedChangeListener = listener
    }

    fun setListMemberImage(isShow: Boolean) {
        isShowMemberImage = isShow
        // Every row is rebound so the avatars appear or disappear at once.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun submitList(list: List<UserMessageModel>?) {
        // A null list is kept as an empty rawList.
        rawList = list.orEmpty()
        super.submitList(list)
    }

    override fun submitList(list: List<UserMessageModel>?, commitCallback: Runnable?) {
        rawList = list.orEmpty()
        super.submitList(list, commitCallback)
    }

    fun filter(text: String?) {
        val query = text?.trim().orEmpty()
        // Blank or whitespace-only text restores the full list. Otherwise the match uses the full
        // name, or the name when the full name is null, anywhere in it and ignoring case; e.g.
        // "ab" matches "xAby".
        val shown = if (query.isEmpty()) rawList else rawList.filter {
            (it.fullName ?: it.name).orEmpty().contains(query, ignoreCase = true)
        }
        // Calls super, not the override, so rawList keeps the full set while the filtered list is
        // shown.
        super.submitList(shown)
    }

    fun removeCheckedItem(item: UserMessageModel) {
        // remove returns false when the id was not checked, so nothing is redrawn then. A checked
        // user hidden by the filter is unchecked without a redraw.
        if (checkedIds.remove(item.id)) {
            val index = currentList.indexOfFirst { it.id == item.id }
            if (index >= 0) notifyItemChanged(index)
        }
    }

    fun deleteItemAtRawList(item: UserMessageModel) {
        // Removed from both lists so that a later filter cannot bring the user back.
        rawList = rawList.filter { it.id != item.id }
        super.submitList(currentList.filter { it.id != item.id })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContactViewHolder(
        ItemUserSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvNameUser.text = item.fullName ?: item.name
        holder.binding.tvLabel.visibility = if (item.isAdmin) android.view.View.VISIBLE else android.view.View.GONE
        holder.binding.imgAvatarUser.visibility =
            if (isShowMemberImage) android.view.View.VISIBLE else android.view.View.GONE
        if (isShowMemberImage) holder.binding.imgAvatarUser.loadCircleImage(item.avatar, R.drawable.ic_avatar)
        holder.binding.root.isActivated = checkedIds.contains(item.id)
        // Dimming applies only in selection mode. Unchecked rows drop to 0.6 alpha; checked rows,
        // and every row of the plain list, stay fully opaque.
        holder.binding.root.alpha = if (onSelectedChangeListener != null && !checkedIds.contains(item.id)) UNCHECKED_ALPHA else 1f
        holder.binding.root.setOnClickListener {
            val selectionListener = onSelectedChangeListener
            if (selectionListener != null) {
                // add returns false when the id was already present, and that id is then removed,
                // so this one line toggles the check.
                if (!checkedIds.add(item.id)) checkedIds.remove(item.id)
                // The row is redrawn with its new look before the listener hears of the change.
                notifyItemChanged(holder.bindingAdapterPosition)
                selectionListener(item)
            } else {
                onClickListener?.invoke(item)
            }
        }
    }

    class ContactViewHolder(val binding: ItemUserSimpleBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val UNCHECKED_ALPHA = 0.6f

        private val DIFF = object : DiffUtil.ItemCallback<UserMessageModel>() {
            // Identity is the user id, so a changed name or avatar updates the same row instead of
            // removing it and inserting a new one.
            override fun areItemsTheSame(oldItem: UserMessageModel, newItem: UserMessageModel) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: UserMessageModel, newItem: UserMessageModel) = oldItem == newItem
        }
    }
}
