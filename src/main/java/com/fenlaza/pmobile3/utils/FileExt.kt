/*
 * Loads contest rows from a bundled CSV asset, writes bytes to a content URI, decodes Base64 text
 * and turns JSON assets into models. Failures do not propagate from the CSV reader,
 * saveDataToFile, decodeBase64 or readJsonFromAsset: they give back the rows read so far, false or
 * null. Both model readers get their text from readJsonFromAsset, which may be null, and pass it
 * straight to JsonHelper.
 */
package com.fenlaza.pmobile3.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Base64
import com.fenlaza.pmobile3.model.ContestData
import com.fenlaza.pmobile3.network.JsonHelper
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStream
import timber.log.Timber

fun Context.readContestFileCsv(): MutableList<ContestData> {
    val result = mutableListOf<ContestData>()
    try {
        val fin = assets.open("contest/contestDetail.csv")
        BufferedReader(InputStreamReader(fin, Charsets.UTF_8)).use { reader ->

        var line = reader.readLine()

        while (line != null) {
            // Splits on every comma with no quoting, so a comma inside a field shifts the later
            // columns.
            val tokens = line.split(",")

            val time1 = tokens.getOrNull(0)?.trim()?.parseContestDate()
            val time2 = tokens.getOrNull(1)?.trim()?.parseContestDate()
            val link = tokens.getOrNull(2)?.trim()
            val type = tokens.getOrNull(3)?.trim()

            // A row is kept only if both dates parse and link and type are non-blank; for example
            // "a,b" has no third token, so link is null and the row is dropped.
            if (time1 != null && time2 != null && !link.isNullOrBlank() && !type.isNullOrBlank()) {
                val contest = ContestData(
                    time1,
                    time2,
                    link,
                    type
                )
                result.add(contest)
            }
            line = reader.readLine()
        }
        }

        Timber.d("Data contest list = $result")
    } catch (e: Exception) {
        // do nothing...
    }

    // If an exception occurs, such as a missing asset, the rows added before it are still
    // returned.
    return result
}

// region   SAVE DATA TO FILE

/**
 * Save bytes to uri's file
 */
fun Activity.saveDataToFile(data: ByteArray?, uri: Uri?): Boolean {
    data ?: return false
    uri ?: return false

    var os: OutputStream? = null

    return try {
        // A null stream from the resolver ends the call with false before anything is written.
        os = contentResolver.openOutputStream(uri) ?: return false
        os.write(data)
        os.close()
        return true
    } catch (e: Exception) {
        Timber.e(e)
        os?.close()
        false
    }
}

// endregion


// region   DECODE
fun String?.decodeBase64(): ByteArray? {
    // Null or blank input gives null without calling Base64, and malformed Base64 that makes
    // decode throw also ends as null.
    this.let {
        if (it.isNullOrBlank()) {
            return null
        }

        return try {
            Base64.decode(it, Base64.DEFAULT)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
// endregion

// region   READ JSON FILE AS MODEL

fun <T> Context.readModelFromAsset(jsonName: String, clazz: Class<T>): T? {
    val strJson = readJsonFromAsset(jsonName)
    return JsonHelper.getObject(strJson, clazz)
}

fun <T> Context.readModelListFromAsset(jsonName: String, clazz: Class<T>): List<T> {
    val stringJson = readJsonFromAsset(jsonName)
    return JsonHelper.getList(stringJson, clazz)
}

fun Context.readJsonFromAsset(jsonName: String): String? {
    var json: String? = null
    try {
        val inputStream = assets.open(jsonName)
        // The buffer is sized from available() and filled with a single read call.
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
        json = String(buffer)
    } catch (ex: Exception) {
        Timber.e(ex)
        return null
    }
    return json
}

// endregion
