/*
 * Displays ImagePreviewModel images, each with a delete icon. setList replaces the whole list and
 * redraws every row. A tap on any delete icon fires one shared callback that receives no position
 * or model.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemImagePreviewBinding
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.model.ImagePreviewModel

class PhotoPreviewAdapter : RecyclerView.Adapter<PhotoPreviewAdapter.PhotoPreviewViewHolder>() {
    private val mListImagePreview = mutableListOf<ImagePreviewModel>()
    /**
     * Stays null until set, so delete taps do nothing until then.
     */
    var onClickDeleteImagePreview: (() -> Unit)? = null
    /**
     * Copies the items into the adapter's own list, so later edits to the caller's list do not
     * show until setList runs again.
     */
    fun setList(model: List<ImagePreviewModel>) {
        mListImagePreview.clear()
        mListImagePreview.addAll(model)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoPreviewViewHolder {
        val view = PhotoPreviewViewHolder(
            ItemImagePreviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        return view
    }

    override fun onBindViewHolder(holder: PhotoPreviewViewHolder, position: Int) {
        holder.bind(mListImagePreview[position])
        // The listener is set again on every bind, so a recycled holder always points at the
        // current callback.
        holder.itemBinding.ivDeleteImagePreview.setOnClickListener {
            onClickDeleteImagePreview?.invoke()
        }

    }

    override fun getItemCount(): Int = mListImagePreview.size

    class PhotoPreviewViewHolder(var itemBinding: ItemImagePreviewBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(model: ImagePreviewModel) {
            // Passes R.dimen.dp4 as the corner argument, whereas the gallery adapter calls the
            // same extension with the URL alone.
            itemBinding.ivPhotoGallery.loadRoundedCropImage(model.image, R.dimen.dp4)
        }
    }
}
