package com.fenlaza.pmobile3.model.responseapimodel.posts

import android.content.Context
import android.net.Uri

/**
 * An attachment of a post being written: a picked image (uri), an image already on the server
 * (resourceId with its data) or a link.
 */
data class ResourcePost(
    val resourceId: String? = null,
    val uri: Uri? = null,
    val link: String? = null,
    val data: String? = null,
    val url: String? = null,
    val type: String? = null,
    val thumbnail: String? = null,
    val isSelectFromSuggestedList: Boolean? = null
) {
    /**
     * Size in bytes of the picked file; 0 when there is none or it cannot be read.
     */
    fun getFileSize(context: Context): Long {
        val fileUri = uri ?: return 0L
        return try {
            context.contentResolver.openFileDescriptor(fileUri, "r")?.use { it.statSize.coerceAtLeast(0L) } ?: 0L
        } catch (e: Exception) {
            0L
        }
    }
}
