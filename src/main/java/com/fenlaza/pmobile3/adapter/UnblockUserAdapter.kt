/*
 * Lists blocked users on top of NewLoadingAdapter, which supplies itemList and removeItem. Each
 * row shows the display name with visual cues, a rounded avatar falling back to ic_avatar, and an
 * unblock control that hands the user to onUnblockClick. Tapping unblock does not remove the row.
 * The row disappears only when the caller later calls unBlockUserSuccess, which drops it and
 * reports how many remain.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemBlockedUserBinding
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.extensions.setVisualCues
import com.fenlaza.pmobile3.model.ResponseUser

class UnblockUserAdapter(layoutManager: RecyclerView.LayoutManager) :
    NewLoadingAdapter<ResponseUser>(layoutManager) {
    /**
     * Read at bind time and passed into each holder, so reassigning it affects only rows bound
     * afterwards.
     */
    var onUnblockClick: ((ResponseUser) -> Unit)? = null

    class UnblockUserViewHolder(val itemBinding: ItemBlockedUserBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(
            model: ResponseUser,
            callback: ((ResponseUser) -> Unit)?,
        ) {
            itemBinding.run {
                tvNameUser.text = model.displayName
                tvNameUser.setVisualCues(model.categoryCd)
                imgAvtUser.loadRoundedCropImage(model.avatar, defaultDrawableId = R.drawable.ic_avatar)
                tvUnblockUser.setOnClickListener {
                    callback?.invoke(model)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemBlockedUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UnblockUserViewHolder(binding)
    }

    /**
     * Matches by userId, searching from the end so only the last duplicate is removed. The count
     * is reported whether or not a match was found: with 3 rows, a match reports 2 and no match
     * reports 3.
     */
    fun unBlockUserSuccess(
        user: ResponseUser,
        callbackRemoveSuccess: ((Int) -> Unit)?
    ) {
        val index = itemList.indexOfLast {
            it.userId == user.userId
        }
        if (index != -1) {
            removeItem(index)
        }
        callbackRemoveSuccess?.invoke(itemList.size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only UnblockUserViewHolder instances are bound here; any other holder type passed in is
        // left untouched.
        when (holder) {
            is UnblockUserViewHolder -> {
                val model = itemList[position]
                holder.bind(model, onUnblockClick)
                holder.itemView.setOnClickListener {

                }
            }
        }
    }
}
