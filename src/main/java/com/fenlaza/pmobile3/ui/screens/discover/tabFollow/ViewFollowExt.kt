/*
 * Shows up to three images from a list whose items may be String addresses or Uri values, plus a
 * "+N" overlay counting the images past three. Tapping any image hands the null-filtered list and
 * that image's index to the caller.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import android.net.Uri
import android.view.View
import com.google.android.material.shape.ShapeAppearanceModel
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemImagesFollowBinding
import com.fenlaza.pmobile3.extensions.glide.loadImage

fun <T> ItemImagesFollowBinding.attachWithUrls(
    listImageBlog: List<T>,
    onClickImage: (List<T>, position: Int) -> Unit,
) {
    // filter data not null
    val list = listImageBlog.filterNotNull()
    // check list empty
    when (list.isEmpty()) {
        true -> layoutImageStatus.visibility = View.GONE
        false -> {
            val size = list.size
            layoutImageStatus.visibility = View.VISIBLE
            // The order of these views decides which list index each one shows, and their count of
            // three drives the extra-image checks below.
            val listView = mutableListOf(imgFirst, imgSecond, imgThree)
            listView.forEachIndexed { index, imageView ->
                imageView.visibility = if (index < size) View.VISIBLE else View.GONE
                if (index < size) {
                    val item = list[index]
                    // Items of any other type leave the view visible but with nothing loaded.
                    when (item) {
                        is String -> {
                            imageView.loadImage(item)
                        }
                        is Uri -> {
                            imageView.setImageURI(item)
                        }
                        else -> {}
                    }
                }

                imageView.shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCorners(0, imageView.resources.getDimension(R.dimen.dp8))
                    .build()
                imageView.setOnClickListener {
                    // The index refers to the filtered list, so it matches the shown images rather
                    // than positions in listImageBlog.
                    onClickImage.invoke(list, index)
                }
            }
            layoutImgThree.visibility = if (size >= listView.size) View.VISIBLE else View.GONE
            // With five images, size 5 > 3, so the overlay shows and reads +2; with exactly three
            // images, only layoutImgThree shows.
            layerMarkImageMore.visibility = if (size > listView.size) View.VISIBLE else View.GONE
            txtCountImageMore.visibility = if (size > listView.size) View.VISIBLE else View.GONE
            txtCountImageMore.text = "+${size - listView.size}"
        }
    }
}
