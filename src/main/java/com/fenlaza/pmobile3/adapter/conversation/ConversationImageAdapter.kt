/*
 * Builds every cell in code, with no layout file. Each holder is a square, centre-cropped
 * ImageView that fills its grid column, and binding loads the item's URL into it. ListAdapter
 * diffing treats entries with the same URL as the same image and redraws them only when the models
 * differ.
 */
package com.fenlaza.pmobile3.adapter.conversation

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.extensions.glide.loadImage
import com.fenlaza.pmobile3.model.conversation.response.RoomImageModel

/**
 * The images shared in a conversation, as square cells of the info screens' grid.
 */
class ConversationImageAdapter :
    ListAdapter<RoomImageModel, ConversationImageAdapter.ImageViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val imageView = SquareImageView(parent)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The width fills the column; the WRAP_CONTENT height is overridden by SquareImageView's
        // measure.
        imageView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ImageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.imageView.loadImage(getItem(position).url)
    }

    class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /** An image cell as tall as it is wide. */
    private class SquareImageView(parent: ViewGroup) : ImageView(parent.context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Passes the width spec as the height spec too, so the measured height equals the
            // width; e.g. a 120px column gives a 120 by 120 cell.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RoomImageModel>() {
            override fun areItemsTheSame(oldItem: RoomImageModel, newItem: RoomImageModel) = oldItem.url == newItem.url
            override fun areContentsTheSame(oldItem: RoomImageModel, newItem: RoomImageModel) = oldItem == newItem
        }
    }
}
