/*
 * Holds one image string to preview; it is null when unset.
 */
package com.fenlaza.pmobile3.model

data class ImagePreviewModel(
    val image: String? = null
)
