package com.fenlaza.pmobile3.model

/** The size of an image attached to a post, as the post's resource size sends it. */
data class ImageInfo(
    val fileName: String,
    val width: Int,
    val height: Int
)
