/*
 * Shows group search results as rows with a rounded cover image and the group name. Taps on a row
 * go to one callback, set through setCallback. Item storage comes from NewLoadingAdapter, whose
 * itemList this class reads by position.
 */
package com.fenlaza.pmobile3.adapter.conversation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutItemGroupSearchBinding
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.model.ResponseGroup

class GroupSearchAdapter(layoutManager: RecyclerView.LayoutManager) :
    NewLoadingAdapter<ResponseGroup>(layoutManager) {

    private var mCallback: ((isClick: Boolean, data: ResponseGroup, position: Int) -> Unit)? = null

    fun setCallback(callback: (isClick: Boolean, data: ResponseGroup, position: Int) -> Unit) {
        this.mCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GroupSearchViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only GroupSearchViewHolder rows are bound here, and their entries are cast to
        // ResponseGroup.
        if (holder is GroupSearchViewHolder) {
            val itemData = itemList[position] as ResponseGroup
            holder.binding.apply {
                ivGroupImage.loadRoundedCropImage(
                    url = itemData.coverPhoto,
                    defaultDrawableId = R.drawable.img_default_group_cover
                )
                tvGroupName.text = itemData.groupName
            }

            holder.binding.root.setOnClickListener {
                // The click always passes true for isClick, together with the entry and the
                // position given at bind time.
                mCallback?.invoke(true, itemData, position)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clearing the callback on detach means taps after the list leaves its RecyclerView call
        // nothing until setCallback runs again.
        mCallback = null
    }

    class GroupSearchViewHolder(var binding: LayoutItemGroupSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): GroupSearchViewHolder {
                return GroupSearchViewHolder(
                    LayoutItemGroupSearchBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }
}
