/*
 * Keeps a single text log at filesDir/LOGGING/HttpLogging.txt and hands its content to other apps
 * through a send intent. Every function resolves the file through getFileLog, which creates the
 * LOGGING folder on first use. writeToFileLog appends one line per call, sendLogToEmail does
 * nothing until the file exists, and deleteFileLog removes it. I/O errors while writing are
 * printed, not thrown.
 */
package com.fenlaza.pmobile3.utils

import android.content.Context
import android.content.Intent
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

const val FOLDER_LOG_NAME = "LOGGING"
const val FILE_LOG_NAME = "HttpLogging"
const val FILE_LOG_SUFFIX = ".txt"
const val LOG_HTTP_REQUEST_PREFIX = "-->"

fun sendLogToEmail(context: Context) {
    val fileLog = getFileLog(context)

    if (fileLog.exists()) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"

        // The whole log is read into memory and sent as plain text.
        intent.putExtra(Intent.EXTRA_TEXT, String(FileInputStream(fileLog).use { it.readBytes() }))
        context.startActivity(intent)
    }
}

fun writeToFileLog(context: Context, data: String) {
    val fileLog = getFileLog(context)

    try {
        if (!fileLog.exists()) {
            fileLog.createNewFile()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }

    try {
        // Append mode keeps earlier entries, so the file grows until deleteFileLog removes it.
        val fos = FileOutputStream(fileLog, true)

        val outputStreamWriter = OutputStreamWriter(fos)
        outputStreamWriter.append(data)
        outputStreamWriter.append("\n")
        outputStreamWriter.close()

        fos.close()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

fun getFileLog(context: Context): File {
    val directory = File(context.filesDir, FOLDER_LOG_NAME)
    if (!directory.exists()) {
        directory.mkdir()
    }
    return File(directory, "$FILE_LOG_NAME$FILE_LOG_SUFFIX")
}

fun deleteFileLog(context: Context) {
    val fileLog = getFileLog(context)
    if (fileLog.exists()) {
        fileLog.delete()
    }
}
