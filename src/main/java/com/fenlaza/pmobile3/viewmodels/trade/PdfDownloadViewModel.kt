/*
 * Writes a file into a caller-chosen content Uri on the IO dispatcher, either streamed from a URL
 * or decoded from a Base64 string. Both methods set isLoading to true and clear messageError on
 * the calling thread, then open the output stream inside the coroutine. A failure stores the
 * exception text in messageError on the main thread. The finally block closes the stream and posts
 * false to isLoading, so observers should read messageError once loading ends.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.OutputStream
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PdfDownloadViewModel : ViewModel() {
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var messageError: String? = null

    fun downloadFileFromServer(context: Context?, uri: Uri?, urlDownloadFile: String) {
        // A null context or uri returns before isLoading is touched, so no loading state starts.
        context ?: return
        uri ?: return
        val outputStream = Ref.ObjectRef<OutputStream?>()
        isLoading.value = true
        messageError = null

        viewModelScope.launch(Dispatchers.IO) {
            try {
                outputStream.element = context.contentResolver.openOutputStream(uri)
                // Copy the remote file into the target document
                URL(urlDownloadFile).openStream().use { input ->
                    outputStream.element?.let { input.copyTo(it) }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    messageError = e.message.toString()
                }
            } finally {
                // The stream is held in a Ref so this block can close it even when copying throws;
                // it stays null if opening failed.
                outputStream.element?.close()
                isLoading.postValue(false)
            }
        }
    }

    fun writeFileBase64OnInternalStorage(context: Context?, uri: Uri?, body: String) {
        context ?: return
        uri ?: return
        val outputStream = Ref.ObjectRef<OutputStream?>()
        isLoading.value = true
        messageError = null

        viewModelScope.launch(Dispatchers.IO) {
            try {
                outputStream.element = context.contentResolver.openOutputStream(uri)
                // Malformed Base64 throws IllegalArgumentException, which the catch turns into
                // messageError.
                val bytes = Base64.decode(body, Base64.DEFAULT)
                outputStream.element?.write(bytes)
            } catch (e: Exception) {
                Timber.d("writeFileOnInternalStorage Fail ${e.message}")
                withContext(Dispatchers.Main) {
                    messageError = e.message.toString()
                }
            } finally {
                outputStream.element?.close()
                isLoading.postValue(false)
            }
        }
    }
}
