/*
 * Hands a remote file to the system DownloadManager, which saves it in the public Downloads folder
 * and shows a notification when it completes. downloadFile takes the file name from the last URL
 * segment and appends an extension built from mediaType when the name has none. It then picks a
 * MIME type from the URL's extension and enqueues the request.
 */
package com.fenlaza.pmobile3.digitalassetewallet.util

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import com.fenlaza.pmobile3.digitalassetewallet.data.model.getExtensionFile
import timber.log.Timber
import java.io.File

class FileDownloaderUtils(val context: Context,
                          private val mediaType: Int? = null) : Downloader {

    private val downloadManager =
        context.getSystemService(DownloadManager::class.java)

    override fun downloadFile(url: String): Long {
        Timber.d("Download Media File: $url" )
        var fileName = getFileNameFromUri(url)
        // A name such as "photo" or "photo." has nothing after its last dot, so it counts as
        // missing an extension.
        val isMissExtension = (fileName.substringAfterLast('.', "").isEmpty())
        if(isMissExtension) {
            fileName += mediaType.getExtensionFile()
        }
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
            .setMimeType(parseMimeType(url))
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setTitle(fileName)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

        // Returns the ID that DownloadManager assigns to the queued download; the transfer itself
        // runs in the system service.
        return downloadManager.enqueue(request)
    }

    private fun parseMimeType(url: String): String {
        val file = File(url)
        return MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.name)) ?: "*/*"
    }

    private fun getFileNameFromUri(url: String): String{
        // Keeps the text after the last slash, so "a/b/c.png" gives "c.png". With no slash,
        // lastIndexOf returns -1 and the start index becomes 0, so the whole URL is returned.
        return url.substring(url.lastIndexOf('/') + 1, url.length)
    }
}
