/*
 * Feeds a list of photo URL strings to a RecyclerView. Each item is an ImageView built in code
 * rather than inflated, and binding a position hands that position's URL to the loadImage
 * extension.
 */
package com.fenlaza.pmobile3.ui.screens.discover.photo

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.extensions.glide.loadImage

/**
 * One page per photo of a post, each photo fitted to the whole page.
 */
class PhotoAdapter(private val photos: List<String>) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    class PhotoViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
        })

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // photos[position] stays in range because getItemCount reports photos.size, so bound
        // positions run from 0 to size minus 1.
        holder.imageView.loadImage(photos[position])
    }

    override fun getItemCount(): Int = photos.size
}
