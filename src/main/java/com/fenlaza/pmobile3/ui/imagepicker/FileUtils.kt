package com.fenlaza.pmobile3.ui.imagepicker

import android.os.Environment
import com.fenlaza.pmobile3.app.AppApplication
import java.io.File

object FileUtils {

    /**
     * The path a downloaded file of the given name is written to, in the app's own downloads
     * folder (the internal files folder when no external storage is mounted).
     */
    fun getFileOutputDownload(fileName: String): String {
        val context = AppApplication.instance
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(context.filesDir, Environment.DIRECTORY_DOWNLOADS)
        if (!folder.exists()) folder.mkdirs()
        return File(folder, fileName).absolutePath
    }
}
