/*
 * Shows DataFileGroup items as rounded, cropped images, taking the items and layout manager from
 * the NewLoadingAdapter base. Each row is a PhotoHolder, and tapping a row reports its position
 * and model through onImageClick.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemPhotoBinding
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.model.DataFileGroup

class PhotoGalleryAdapter(layoutManager: RecyclerView.LayoutManager) :
    NewLoadingAdapter<DataFileGroup>(layoutManager) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhotoHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PhotoHolder instances are bound, and holders of any other type are left untouched
        // here.
        if (holder is PhotoHolder) {
            val model = itemList[position] as DataFileGroup
            holder.binding.imgPhotoGallery.loadRoundedCropImage(model.url)
            holder.binding.root.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, so the index follows later
                // moves, while the model is the one captured at bind time.
                onImageClick?.invoke(holder.bindingAdapterPosition, model)
            }

        }
    }

    /**
     * Stays null until set, and taps are ignored while it is null.
     */
    var onImageClick: ((Int, DataFileGroup) -> Unit)? = null


    private class PhotoHolder(var binding: ItemPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): PhotoHolder {
                val view =
                    ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PhotoHolder(view)
            }
        }
    }
}
