package com.fenlaza.pmobile3.ui.imagepicker

import android.net.Uri
import java.util.Date

/** An image of the device's gallery, as the picker lists it; isSelected is its tick in the grid. */
data class MediaStoreImage(
    val id: Long,
    val displayName: String?,
    val dateAdded: Date,
    val contentUri: Uri,
    var isSelected: Boolean = false
) {
    /** The content uri as text, as the image loaders take it. */
    val stringUri: String
        get() = contentUri.toString()
}
