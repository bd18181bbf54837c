/*
 * Shows device images in a grid, loading each thumbnail with Glide and marking chosen ones with an
 * overlay group. Selection state lives on each MediaStoreImage's isSelected flag, while
 * totalItemSelected keeps a running count of those flags. In multiple mode a tap toggles the flag,
 * limited by maximumSelected. Otherwise a tap hands the single image to onChooseImageListener.
 */
package com.fenlaza.pmobile3.ui.imagepicker

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenlaza.pmobile3.databinding.LayoutGalleryBinding

class GalleryAdapter : RecyclerView.Adapter<GalleryAdapter.ImageViewHolder>() {

    var items: List<MediaStoreImage> = emptyList()
        set(value) {
            // The old range is reported as removed before the new one is inserted, so the
            // RecyclerView never sees a count that disagrees with the list.
            if (field.isNotEmpty()) {
                val oldSize = field.size
                field = emptyList()
                notifyItemRangeRemoved(0, oldSize)
            }
            field = value
            // The count is rebuilt from the incoming flags, so a list of 10 with 3 pre-selected
            // starts at 3.
            totalItemSelected = value.count { it.isSelected }
            notifyItemRangeInserted(0, field.size)
        }

    var onChooseImageListener: ((MediaStoreImage) -> Unit)? = null

    var isMultipleSelected: Boolean = false
    var totalItemSelected: Int = 0
        private set

    var maximumSelected: Int = 30

    /**
     * With a cap of 30 and 30 already selected, this returns false and further new picks are
     * ignored.
     */
    private fun isMultipleAvailable(): Boolean {
        return totalItemSelected < maximumSelected
    }

    /**
     * The filter reads the flags directly, so the result follows list order, not tap order.
     */
    fun getArrSelected(): List<MediaStoreImage> {
        return items.filter { it.isSelected }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setImageList(list: List<MediaStoreImage>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = LayoutGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = items[position]

        Glide.with(holder.binding.imgPicture)
                .load(image.contentUri)
                .thumbnail(0.33f)
                .centerCrop()
                .into(holder.binding.imgPicture)

        holder.binding.groupSelected.visibility = if (image.isSelected) View.VISIBLE else View.GONE
        // onclick
        holder.binding.root.setOnClickListener {
            if (isMultipleSelected) {
                // Deselecting is always allowed, even at the cap, so a full selection can still be
                // reduced.
                if (isMultipleAvailable() || image.isSelected) {
                    image.isSelected = !image.isSelected
                    holder.binding.groupSelected.visibility = if (image.isSelected) View.VISIBLE else View.GONE
                    // The counter moves with each flip, which keeps it equal to the number of set
                    // flags.
                    totalItemSelected += if (image.isSelected) 1 else -1
                }
            } else {
                onChooseImageListener?.invoke(image)
            }
        }
    }

    override fun getItemCount() = items.size

    inner class ImageViewHolder(val binding: LayoutGalleryBinding) : RecyclerView.ViewHolder(binding.root)
}
