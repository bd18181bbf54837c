/*
 * Shows groups as rows with a rounded cover image and a name, built on NewLoadingAdapter, which
 * supplies the itemList read here. Each row tap goes to one callback with true, the group and the
 * bound position. The callback can be set through setCallback or by assigning mCallback directly.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenlaza.pmobile3.databinding.ItemUserSimpleBinding
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.model.ResponseGroup

class ShareGroupAdapter(layoutManager: RecyclerView.LayoutManager) :
    NewLoadingAdapter<ResponseGroup>(layoutManager) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GroupViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only GroupViewHolder rows are filled; any other holder type is left untouched.
        if (holder is GroupViewHolder) {
            val group = itemList[position]
            with(holder.itemBinding) {
                // A null coverPhoto skips the image load.
                group.coverPhoto?.let {
                    imgAvatarUser.loadRoundedCropImage(it)
                }
                tvNameUser.text = group.groupName
                root.setOnClickListener {
                    mCallback?.invoke(true, group, position)
                }
            }
        }
    }

    var mCallback: ((Boolean, ResponseGroup, Int) -> Unit)? = null
    fun setCallback(callback: (Boolean, ResponseGroup, Int) -> Unit) {
        this.mCallback = callback
    }

    private class GroupViewHolder(var itemBinding: ItemUserSimpleBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        companion object {
            /**
             * Inflates the row without attaching it, since RecyclerView adds the view to the
             * parent itself.
             */
            fun create(parent: ViewGroup): GroupViewHolder {
                val binding =
                    ItemUserSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GroupViewHolder(binding)
            }
        }
    }
}
