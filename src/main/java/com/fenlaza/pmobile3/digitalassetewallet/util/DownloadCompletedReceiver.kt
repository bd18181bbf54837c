/*
 * Handles DownloadManager completion broadcasts. It queries the finished download by its ID, reads
 * COLUMN_STATUS, and passes that status to onStatusDownloadFile, which is a no-op until assigned.
 */
package com.fenlaza.pmobile3.digitalassetewallet.util

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

/**
 * This receiver take the action of Download Manager
 * */
class DownloadCompletedReceiver : BroadcastReceiver() {
    /**
     * Receives a DownloadManager STATUS_* value read from the status column.
     */
    var onStatusDownloadFile: (Int) -> Unit = {}
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // -1 is the default when the broadcast carries no download id, so such broadcasts are
            // ignored.
            if (downloadId != -1L) {
                Timber.d("Download with ID $downloadId finished!")
                val query = DownloadManager.Query()
                query.setFilterById(downloadId!!)
                val manager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val cursor = manager.query(query)
                // An unknown id gives an empty cursor, and then the callback is not called. The
                // cursor is closed in both cases.
                if (cursor.moveToFirst()) {
                    val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    val status = cursor.getInt(statusIndex)
                    onStatusDownloadFile(status)
                }
                cursor.close()
            }
        }
    }
}
