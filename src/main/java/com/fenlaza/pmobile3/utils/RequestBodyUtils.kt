package com.fenlaza.pmobile3.utils

import android.content.Context
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/** Builds the multipart file parts of the upload requests from picked content URIs. */
class RequestBodyUtils {

    private fun fileName(uri: Uri): String = uri.lastPathSegment?.substringAfterLast('/') ?: "file"

    private fun mimeType(context: Context, uri: Uri): String = context.contentResolver.getType(uri) ?: "image/*"

    /** A part streamed from the file behind [uri]; its bytes are read when the path is unknown. */
    fun changeUriToMultiPart(context: Context, uri: Uri, name: String): MultipartBody.Part {
        val path = PathUtils.getPathFromUri(context, uri) ?: return changeUriToMultiPartUseByteArray(context, uri, name)
        val file = File(path)
        return MultipartBody.Part.createFormData(
            name, file.name, file.asRequestBody(mimeType(context, uri).toMediaTypeOrNull())
        )
    }

    /** A part holding the bytes of [uri]; unreadable content gives an empty part. */
    fun changeUriToMultiPartUseByteArray(context: Context, uri: Uri, name: String): MultipartBody.Part {
        val bytes = try {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        } ?: ByteArray(0)
        return MultipartBody.Part.createFormData(
            name, fileName(uri), bytes.toRequestBody(mimeType(context, uri).toMediaTypeOrNull())
        )
    }

    /** One part per URI, all under [name]; null when there are none. */
    fun changeUrisToListMultiPartUseByteArray(context: Context, uris: List<Uri>?, name: String): List<MultipartBody.Part>? =
        uris?.takeIf { it.isNotEmpty() }?.map { changeUriToMultiPartUseByteArray(context, it, name) }
}
